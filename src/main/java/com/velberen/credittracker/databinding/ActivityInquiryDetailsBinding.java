/*
 * Binds the activity_inquiry_details layout to typed fields. inflate inflates it with no parent
 * and hands the root view to bind, which finds a ComposeView and three included layouts by id,
 * wraps each included layout in its own binding class, and builds the instance. getRoot reaches
 * the root LinearLayout through dispatch, rootOf and getRootLayout. If a child view is absent,
 * bind throws a NullPointerException whose message is text produced by decodeChars followed by the
 * missing id's resource name. decodeChars and decryptString call reflectively loaded methods held
 * in MethodCache, and most methods share and update the static counters stateA and stateB modulo
 * 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IntBox;
import runtime.MethodCache;

/**
 * Holds the root view plus the views found by bind; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityInquiryDetailsBinding implements ViewBinding {
  private static final byte[] EMPTY_BYTES = {};
  /**
   * Its low two bits feed decryptString when decodeChars builds the method name for the stepping
   * lookup.
   */
  private static final int NAME_SEED;
  /**
   * decodeCounter is read and decodeCounterNext is written on every pass of decodeChars, and each
   * write is kept in 0..127 by the modulo.
   */
  private static int decodeCounter;
  private static int decodeCounterNext;
  // Parity counters that only drive opaque branches.
  private static int stateA;
  private static int stateB;
  /**
   * Source characters for decodeChars, read at offset loopSplitGreaterThan plus the loop index.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the combining call in decodeChars, together with the
   * mapped value, the position and charLookup.
   */
  private static long decodeKey;
  /**
   * The LinearLayout that getRoot returns; bind passes the same inflated view for rootLayout as
   * well.
   */
  private final LinearLayout rootView;
  private LinearLayout rootLayout;

  public final ComposeView composeView;

  /**
   * Bindings of the included sub-layouts, each built by its own bind method from the view found
   * under the matching id.
   */
  public final FcrInquiryDetailsInfoBinding inquiryDetailsInfo;

  public final FcrSeeSomethingWrongLayoutBinding seeSomethingWrong;

  public final FcrLenderInfoRemarksBinding lenderInfoRemarks;

  static {
    NAME_SEED = 13;
    decodeCounter = 0;
    decodeCounterNext = 1;
    stateA = 0;
    stateB = 1;
    encodedChars = new char[]{};
    decodeKey = -5145736906311400524L;
  }

  // Indirect entry point used by getRoot().
  public static Object dispatch(Object[] args, int salt, int saltInverse, int identity) {
    // The three int arguments are not read; only args[0] is used.
    return rootOf(args);
  }

  /**
   * Casts args[0] back to the binding and returns getRootLayout's result, so args must hold an
   * ActivityInquiryDetailsBinding first or a ClassCastException follows.
   */
  private static Object rootOf(Object[] args) {
    ActivityInquiryDetailsBinding activityInquiryDetailsBinding = (ActivityInquiryDetailsBinding) args[0];
    int zero = 2 % 2;
    int next = stateB + 41;
    stateA = next % 128;
    int parity = next % 2;
    LinearLayout linearLayout = activityInquiryDetailsBinding.getRootLayout();
    int after = stateA + 113;
    stateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return linearLayout;
  }

  /**
   * Stores the looked-up views as given; bind, the only caller, has already checked that each of
   * them is non-null.
   */
  private ActivityInquiryDetailsBinding(LinearLayout rootView, LinearLayout rootLayout,
      ComposeView composeView, FcrInquiryDetailsInfoBinding inquiryDetailsInfo,
      FcrSeeSomethingWrongLayoutBinding seeSomethingWrong,
      FcrLenderInfoRemarksBinding lenderInfoRemarks) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.composeView = composeView;
    this.inquiryDetailsInfo = inquiryDetailsInfo;
    this.seeSomethingWrong = seeSomethingWrong;
    this.lenderInfoRemarks = lenderInfoRemarks;
  }

  /**
   * Returns rootView rather than the rootLayout field; both hold the same view when the instance
   * comes from bind.
   */
  public final LinearLayout getRootLayout() {
    int zero = 2 % 2;
    int next = stateB + 37;
    stateA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Public factory that delegates to inflateBinding, which inflates and binds in one step.
   */
  public static ActivityInquiryDetailsBinding inflate(LayoutInflater inflater) {
    int zero = 2 % 2;
    int next = stateA + 95;
    stateB = next % 128;
    if (!(next % 2 == 0)) {
      ActivityInquiryDetailsBinding activityInquiryDetailsBinding = inflateBinding(inflater);
      int after = stateA + 27;
      stateB = after % 128;
      int parity = after % 2;
      return activityInquiryDetailsBinding;
    }
    inflateBinding(inflater);
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * Inflating with a null parent and attachToRoot false yields a detached tree whose root layout
   * params are not applied against any parent; bind then takes that tree's root.
   */
  private static ActivityInquiryDetailsBinding inflateBinding(LayoutInflater inflater) {
    int zero = 2 % 2;
    int next = stateB + 11;
    stateA = next % 128;
    int parity = next % 2;
    ActivityInquiryDetailsBinding activityInquiryDetailsBinding = bind(inflater.inflate(R.layout.activity_inquiry_details,
        null, false));
    int after = stateA + 7;
    stateB = after % 128;
    int afterParity = after % 2;
    return activityInquiryDetailsBinding;
  }

  // Rebuilds a string from encodedChars through reflectively loaded transforms.
  private static void decodeChars(char charLookup, int loopLimit, int loopSplitGreaterThan, Object[] loopSplitLessThanOrEqualTo) {
    try {
      int zero = 2 % 2;
      // intBox is the shared loop index. Phase one fills longArr while intBox.value < loopLimit,
      // then phase two resets it and copies longArr into chars. Nothing here increments it, so
      // each loop ends only if the reflective call taking (intBox, intBox) advances it.
      IntBox intBox = new IntBox();
      // Holds one long per output character, so loopLimit is also the length of the resulting
      // string. A loopLimit of zero writes an empty string, and a negative one throws
      // NegativeArraySizeException.
      long[] longArr = new long[loopLimit];
      intBox.value = 0;
      while (true) {
        Throwable failure;
        // Labeled block: every break decodeStep carries a caught Throwable in failure to the
        // unwrap-and-rethrow code after the block, while a continue restarts the outer loop for
        // the next index.
        decodeStep: {
          if (intBox.value >= loopLimit) {
            char[] cArr = new char[loopLimit];
            intBox.value = 0;
            while (intBox.value < loopLimit) {
              int next = decodeCounter + 107;
              decodeCounterNext = next % 128;
              if (next % 2 == 0) {
                cArr[intBox.value] = (char) (int) longArr[intBox.value];
                try {
                  Object[] args = {intBox, intBox};
                  Object method = MethodCache.get(-1967682321);
                  if (method == null) {
                    int start = KeyEvent.normalizeMetaState(0) + 17;
                    int count = View.getDefaultSize(0, 0) + 2183;
                    char salt = (char) (32849 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    byte nameStart = (byte) (NAME_SEED & 3);
                    byte nameStep = (byte) (nameStart - 1);
                    method = MethodCache.load(start, count, salt, 1853807807, false,
                        decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decodeStep;
                }
                ((Object) null).hashCode();
                throw null;
              }
              // Narrowing keeps the low 16 bits of each decoded long; for example, a long of 65601
              // becomes char 65 (65601 - 65536).
              cArr[intBox.value] = (char) (int) longArr[intBox.value];
              try {
                Object[] args = {intBox, intBox};
                // The stepping method is tried from MethodCache.get first. MethodCache.load runs
                // only when that returns null, with a parameter list of two Objects that matches
                // args.
                Object method = MethodCache.get(-1967682321);
                if (method == null) {
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  int start = 16
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                  int count = 2182 - TextUtils.indexOf("", '0');
                  char salt = (char) (32848 - MotionEvent.axisFromString(""));
                  byte nameStart = (byte) (NAME_SEED & 3);
                  byte nameStep = (byte) (nameStart - 1);
                  method = MethodCache.load(start, count, salt, 1853807807, false,
                      decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Reflective invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the target's own
                // exception. A null cause means invoke itself failed, and the original is thrown.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
            // The result goes into slot 0 of the caller's array, the only way this void method
            // hands it back.
            loopSplitLessThanOrEqualTo[0] = new String(cArr);
            return;
          }
          int next = decodeCounter + 125;
          decodeCounterNext = next % 128;
          if (next % 2 == 0) {
            int index = intBox.value;
            // The index grows from zero, so encodedChars must hold at least loopSplitGreaterThan
            // plus loopLimit characters; otherwise the array access throws and the exception
            // leaves through the outer catch.
            char encoded = encodedChars[loopSplitGreaterThan + index];
            long mapped;
            try {
              // The first transform maps the character, widened to int, to a long.
              Object[] args = {(int) encoded};
              Object method = MethodCache.get(660603269);
              if (method == null) {
                int start = KeyEvent.getDeadChar(0, 0) + 30;
                int count = 771 - View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                char salt = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38418);
                byte nameStart = (byte) 0;
                byte nameStep = (byte) nameStart;
                method = MethodCache.load(start, count, salt, -1012313643, false,
                    decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{int.class});
              }
              mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeStep;
            }
            long position = index;
            long key = decodeKey;
            long decoded;
            try {
              // The second transform combines the mapped value, the position, decodeKey and
              // charLookup; the args order must match the long, long, long, int parameter list
              // given to load.
              Object[] args = new Object[4];
              args[3] = (int) charLookup;
              args[2] = key;
              args[1] = position;
              args[0] = mapped;
              Object method = MethodCache.get(-2045371220);
              if (method == null) {
                method = MethodCache.load((ViewConfiguration.getPressedStateDuration()
                    >> 16) + 32, KeyEvent.normalizeMetaState(0) + 192,
                    (char) (KeyEvent.keyCodeFromString("") + 65160), 1658801404, false, "",
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeStep;
            }
            // Stored at the current index, then the stepping call runs and continue starts the
            // next iteration.
            longArr[index] = decoded;
            try {
              Object[] args = {intBox, intBox};
              Object method = MethodCache.get(-1967682321);
              if (method == null) {
                int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                int count = 2183 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char salt = (char) (KeyEvent.getDeadChar(0, 0) + 32849);
                byte nameStart = (byte) (NAME_SEED & 3);
                byte nameStep = (byte) (nameStart - 1);
                method = MethodCache.load(start, count, salt, 1853807807, false,
                    decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          } else {
            // Makes the same three calls as the other branch; only the expressions feeding
            // MethodCache.load on a cache miss differ.
            int index = intBox.value;
            char encoded = encodedChars[loopSplitGreaterThan + index];
            long mapped;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodCache.get(660603269);
              if (method == null) {
                int start = 30 - TextUtils.indexOf("", "", 0);
                int count = ExpandableListView.getPackedPositionChild(0L) + 772;
                char salt = (char) ((android.os.Process.myTid() >> 22) + 38418);
                byte nameStart = (byte) 0;
                byte nameStep = (byte) nameStart;
                method = MethodCache.load(start, count, salt, -1012313643, false,
                    decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{int.class});
              }
              mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeStep;
            }
            long position = index;
            long key = decodeKey;
            long decoded;
            try {
              Object[] args = new Object[4];
              args[3] = (int) charLookup;
              args[2] = key;
              args[1] = position;
              args[0] = mapped;
              Object method = MethodCache.get(-2045371220);
              if (method == null) {
                int start = 31 - ExpandableListView.getPackedPositionChild(0L);
                int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 192;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                method = MethodCache.load(start, count,
                    (char) (65160
                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                    1658801404, false, "",
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeStep;
            }
            longArr[index] = decoded;
            try {
              Object[] args = {intBox, intBox};
              Object method = MethodCache.get(-1967682321);
              if (method == null) {
                int start = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                int count = 2183 - KeyEvent.getDeadChar(0, 0);
                char salt = (char) (32848 - (byte) KeyEvent.getModifierMetaStateMask());
                byte nameStart = (byte) (NAME_SEED & 3);
                byte nameStep = (byte) (nameStart - 1);
                method = MethodCache.load(start, count, salt, 1853807807, false,
                    decryptString(nameStart, nameStep, (byte) nameStep), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
        }
        // Reached by any break decodeStep or a failed stepping call, and unwraps the failure the
        // same way as the copy loop.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      // Every Throwable, checked or not, leaves through rethrow, which lets the method declare no
      // exceptions.
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up each child in a fixed order, updating id before each search so that whichever lookup
   * returns null leaves id naming that view. The cast of rootView to LinearLayout throws
   * ClassCastException if the layout root is another type.
   */
  private static ActivityInquiryDetailsBinding bind(View rootView) {
    int zero = 2 % 2;
    LinearLayout container = (LinearLayout) rootView;
    int id = R.id.compose_view;
    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362232);
    if (composeView != null) {
      int next = stateB + 27;
      stateA = next % 128;
      if (next % 2 != 0) {
        int pendingId = R.id.inquiry_details_info;
        ViewBindings.findChildViewById(rootView, 2131362894);
        throw null;
      }
      id = R.id.inquiry_details_info;
      View inquiryDetailsInfoView = ViewBindings.findChildViewById(rootView, 2131362894);
      if (inquiryDetailsInfoView != null) {
        // Each included layout gets its own binding from the found view before the next lookup
        // runs.
        FcrInquiryDetailsInfoBinding inquiryDetailsInfo = FcrInquiryDetailsInfoBinding.bind(inquiryDetailsInfoView);
        id = R.id.see_something_wrong;
        View seeSomethingWrongView = ViewBindings.findChildViewById(rootView, 2131363443);
        if (seeSomethingWrongView != null) {
          FcrSeeSomethingWrongLayoutBinding seeSomethingWrong = FcrSeeSomethingWrongLayoutBinding.bind(seeSomethingWrongView);
          id = R.id.lender_info_remarks;
          View lenderInfoRemarksView = ViewBindings.findChildViewById(rootView, 2131363460);
          if (lenderInfoRemarksView != null) {
            FcrLenderInfoRemarksBinding lenderInfoRemarks = FcrLenderInfoRemarksBinding.bind(lenderInfoRemarksView);
            // container is passed for both rootView and rootLayout.
            ActivityInquiryDetailsBinding activityInquiryDetailsBinding = new ActivityInquiryDetailsBinding(container, container,
                composeView, inquiryDetailsInfo, seeSomethingWrong, lenderInfoRemarks);
            int after = stateA + 69;
            stateB = after % 128;
            if (after % 2 == 0) {
              int crash = 27 / 0;
            }
            return activityInquiryDetailsBinding;
          }
        }
      }
    }
    // Failure path: getResourceName turns id into the full resource name, which is appended after
    // the decoded text, and the result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    char key = (char) (20902 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30;
    int green = Color.green(0);
    Object[] decodedOut = new Object[1];
    // key, length and the start offset from Color.green(0), which is 0, are passed as charLookup,
    // loopLimit and loopSplitGreaterThan.
    decodeChars(key, length, green, decodedOut);
    // intern returns the pooled canonical instance of the decoded text before concatenation.
    String message = ((String) decodedOut[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  @Override
  public final View getRoot() {
    // Wraps this in a one-element array for dispatch; the three int arguments are not read there.
    return (View) dispatch(new Object[]{this}, 206812830, -206812830, System.identityHashCode(this));
  }

  // Expands a short seed over EMPTY_BYTES into a method name for MethodCache.
  private static String decryptString(short start, short charMultiplied, byte step) {
    byte[] result = EMPTY_BYTES;
    // The output length is 1 - 2 * charMultiplied. With charMultiplied 0, the loop writes one byte
    // and returns before reading result. Each later byte subtracts the next result element,
    // starting at index 4 - 2 * step, from value.
    int value = 117 - start * 52;
    int charAtIndex = 3 - step * 2;
    int substringSubIndex = 1 - charMultiplied * 2;
    // A charMultiplied of 1 or more gives a negative size, so this allocation throws
    // NegativeArraySizeException.
    byte[] bytes = new byte[substringSubIndex];
    int index;
    if (result == null) {
      value = substringSubIndex + -charAtIndex;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int substringMinusAt = index + 1;
      bytes[index] = (byte) value;
      charAtIndex++;
      if (substringMinusAt == substringSubIndex) {
        // The two-argument String constructor uses the int as the high byte of each char, so 0
        // maps each byte to a char from 0 to 255 by its low eight bits.
        return new String(bytes, 0);
      }
      value += -result[charAtIndex];
      index = substringMinusAt;
    }
  }

  /**
   * Casts to the type parameter, which the compiler infers as RuntimeException at the throw site.
   * Because the cast is unchecked, the original Throwable propagates unchanged and no checked
   * exception must be declared. The return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable rethrowThrowable) throws T {
    throw (T) rethrowThrowable;
  }
}
