/*
 * Binds the views of the biometrics prompt layout. inflate inflates the layout with no parent and
 * passes the tree to bind, which looks up four child views by id. When all four are found, bind
 * wraps them and the ConstraintLayout root in a new instance; otherwise it throws
 * NullPointerException with a text from decode followed by the name of the id that failed. getRoot
 * reaches the stored root through dispatchRoot, rootOf and getRootLayoutCustomTab. Most methods
 * also step shared static counters that are always stored modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityFtuxBiometricsPromptBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  // This pair of counters is shared by all instances and threads; each write stores a sum modulo
  // 128, so the values stay in 0 to 127.
  private static int decodeCounter;
  private static int decodeCounterNext;
  private static int callCounter;
  private static int callCounterNext;
  // These are the characters that decode indexes into. decode maps each one through a reflective
  // call into a new array before use, so the field itself keeps its contents.
  private static char[] alphabet;
  // decode passes this through a reflective call and subtracts the result from every character it
  // picks.
  private static int charShift;
  // These two flags choose which index array decode reads. Both are set true and never changed in
  // the code shown, so the byte-index branch runs and the char and int branches are not reached.
  private static boolean useCharIndices;
  private static boolean useByteIndices;

  // bind casts the inflated root to ConstraintLayout, so the layout's root element must be one or
  // that cast fails.
  private final ConstraintLayout rootView;

  private ScrollView biometricsPromptContent;

  public final AppCompatButton primaryButton;

  private LinearLayout ftuxLayoutSlot;

  public final AppCompatButton secondaryButton;

  static {
    NAME_SEED = 85;
    decodeCounter = 0;
    decodeCounterNext = 1;
    callCounter = 0;
    callCounterNext = 1;
    alphabet = new char[]{};
    charShift = 1089839244;
    useCharIndices = true;
    useByteIndices = true;
  }

  // Only args[0] is used, and it must be a binding instance; key, check and hash do not affect the
  // result.
  public static Object dispatchRoot(Object[] args, int key, int check, int hash) {
    return rootOf(args);
  }

  private static Object rootOf(Object[] args) {
    ActivityFtuxBiometricsPromptBinding binding = (ActivityFtuxBiometricsPromptBinding) args[0];
    int x = 2 % 2;
    int next = callCounter + 109;
    callCounterNext = next % 128;
    int parity = next % 2;
    ConstraintLayout constraintLayout = binding.getRootLayoutCustomTab();
    int next2 = callCounterNext + 99;
    callCounter = next2 % 128;
    if (next2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  // Only bind calls this, and it does so after all four lookups have returned non-null views; the
  // constructor does no checks of its own.
  private ActivityFtuxBiometricsPromptBinding(ConstraintLayout rootView,
      ScrollView biometricsPromptContent, AppCompatButton primaryButton,
      LinearLayout ftuxLayoutSlot, AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.biometricsPromptContent = biometricsPromptContent;
    this.primaryButton = primaryButton;
    this.ftuxLayoutSlot = ftuxLayoutSlot;
    this.secondaryButton = secondaryButton;
  }

  // Returns the rootView field as set by the constructor.
  public final ConstraintLayout getRootLayoutCustomTab() {
    int x = 2 % 2;
    int counter = callCounter;
    int next = counter + 5;
    callCounterNext = next % 128;
    int parity = next % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int next2 = counter + 15;
    callCounterNext = next2 % 128;
    if (next2 % 2 == 0) {
      int crash = 89 / 0;
    }
    return constraintLayout;
  }

  @Override
  public final View getRoot() {
    // The receiver is wrapped in a one-element array because rootOf reads the binding from
    // args[0].
    return (View) dispatchRoot(new Object[]{this}, -1703486579, 1703486579, System.identityHashCode(this));
  }

  public static ActivityFtuxBiometricsPromptBinding inflate(LayoutInflater inflater) {
    int x = 2 % 2;
    int next = callCounter + 99;
    callCounterNext = next % 128;
    int parity = next % 2;
    ActivityFtuxBiometricsPromptBinding activityFtuxBiometricsPromptBinding = inflateGlTextureConverter(inflater);
    int next2 = callCounterNext + 1;
    callCounter = next2 % 128;
    int parity2 = next2 % 2;
    return activityFtuxBiometricsPromptBinding;
  }

  private static ActivityFtuxBiometricsPromptBinding inflateGlTextureConverter(LayoutInflater inflater) {
    int x = 2 % 2;
    int next = callCounter + 15;
    callCounterNext = next % 128;
    int parity = next % 2;
    // Passing a null parent with attachToRoot false makes inflate return the layout's own root
    // view, which bind then casts.
    ActivityFtuxBiometricsPromptBinding activityFtuxBiometricsPromptBinding = bind(
        inflater.inflate(R.layout.activity_ftux_biometrics_prompt, null, false));
    int next2 = callCounter + 87;
    callCounterNext = next2 % 128;
    if (next2 % 2 == 0) {
      throw null;
    }
    return activityFtuxBiometricsPromptBinding;
  }

  // The lookups run in a fixed order: scroll view, primary button, slot layout, secondary button.
  // missingId is set before each lookup, so on failure it holds the id of the first view not
  // found. For example, if the scroll view and primary button are found but the slot is not,
  // missingId ends as R.id.ftux_layout_slot and the secondary button is never looked up.
  private static ActivityFtuxBiometricsPromptBinding bind(View rootView) {
    int x = 2 % 2;
    int next = callCounterNext + 55;
    callCounter = next % 128;
    int parity = next % 2;
    int missingId = R.id.biometrics_prompt_content;
    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.biometrics_prompt_content);
    if (scrollView != null) {
      int next2 = callCounter + 7;
      callCounterNext = next2 % 128;
      int parity2 = next2 % 2;
      missingId = R.id.primary_button;
      AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton != null) {
        int next3 = callCounterNext + 91;
        callCounter = next3 % 128;
        int parity3 = next3 % 2;
        missingId = R.id.ftux_layout_slot;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ftux_layout_slot);
        if (linearLayout != null) {
          missingId = R.id.secondary_button;
          AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView,
              R.id.secondary_button);
          if (appCompatButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            ActivityFtuxBiometricsPromptBinding activityFtuxBiometricsPromptBinding = new ActivityFtuxBiometricsPromptBinding(
                constraintLayout, scrollView, primaryButton, linearLayout, appCompatButton);
            int next4 = callCounter + 13;
            callCounterNext = next4 % 128;
            int parity4 = next4 % 2;
            return activityFtuxBiometricsPromptBinding;
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the id that failed.
    String resourceName = rootView.getResources().getResourceName(missingId);
    float zero = TypedValue.complexToFloat(0);
    // complexToFloat(0) gives 0, so the sign term is 0 and offset is 127.
    int offset = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 127;
    byte[] indices = {};
    Object[] result = new Object[1];
    decode(offset, null, indices, null, result);
    // The decoded prefix is interned, then the resource name is appended to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from the shared alphabet, reading the given indices back to front.
  private static void decode(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] result) {
    try {
      int x = 2 % 2;
      // cursor carries the loop bound and the loop index as fields. The byte and char loops below
      // have no increment of their own, so the index moves only through the method that is invoked
      // with cursor on each pass.
      ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
      char[] chars = alphabet;
      Throwable error;
      decoding: {
        if (chars != null) {
          int length = chars.length;
          char[] mapped = new char[length];
          int next = decodeCounter + 79;
          decodeCounterNext = next % 128;
          int parity = next % 2;
          // Each character's int value is passed to a static method found at runtime, and the
          // returned Character takes its place.
          for (int index = 0; index < length; index++) {
            char ch = chars[index];
            char charValue;
            try {
              Object[] args = {(int) ch};
              // The one-argument lookup is tried first. Only when it yields null is the longer
              // form called, with the parameter types of the wanted method. Here the fraction is
              // 0, so the first argument works out to 26.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
              if (method == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                method = MediaBrowserCompat.CoroutineDebuggingKt(26
                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    2200 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 55234), 350973864,
                    false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              // Any failure in a reflective call leaves the labelled block and goes to the
              // unwrapping step below, so no partial result is stored.
              break decoding;
            }
            mapped[index] = charValue;
          }
          chars = mapped;
        }
        int shift = charShift;
        int shiftValue;
        try {
          Object[] args = {shift};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
          shiftValue = (Integer) ((Method) (method == null
              ? MediaBrowserCompat.CoroutineDebuggingKt(40 - TextUtils.indexOf("", "", 0),
              Color.green(0) + 118, (char) (31112 - (ViewConfiguration.getTouchSlop() >> 8)), -1142432620,
              false, "", new Class[]{int.class}) : method)).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break decoding;
        }
        if (useByteIndices) {
          cursor.a = byteIndices.length;
          char[] decoded = new char[cursor.a];
          cursor.ICustomTabsCallback = 0;
          while (cursor.ICustomTabsCallback < cursor.a) {
            int next = decodeCounter + 33;
            decodeCounterNext = next % 128;
            int parity = next % 2;
            // Output position i reads index byteIndices[length - 1 - i], so the indices are
            // consumed in reverse. For length 3, position 0 reads byteIndices[2]. offset is added
            // to that index, and the shift is subtracted from the selected character.
            decoded[cursor.ICustomTabsCallback] = (char) (chars[byteIndices[cursor.a - 1 - cursor.ICustomTabsCallback] + offset]
                - shiftValue);
            try {
              Object[] args = {cursor, cursor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                // TextUtils.indexOf on an empty string returns -1, so argLength is 34; the
                // matching lookup in the char branch also gets 34, from lastIndexOf.
                int argLength = 33 - TextUtils.indexOf("", '0', 0);
                int argOffset = 1983 - KeyEvent.normalizeMetaState(0);
                char argKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8567);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                // decodeName is called with all three keys 0, which gives it a length of 1.
                method = MediaBrowserCompat.CoroutineDebuggingKt(argLength, argOffset, argKey, 433909899, false,
                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        if (useCharIndices) {
          int next = decodeCounter + 73;
          decodeCounterNext = next % 128;
          int parity = next % 2;
          cursor.a = charIndices.length;
          char[] decoded = new char[cursor.a];
          cursor.ICustomTabsCallback = 0;
          while (cursor.ICustomTabsCallback < cursor.a) {
            // Unlike the byte branch, this branch subtracts offset from each index instead of
            // adding it.
            decoded[cursor.ICustomTabsCallback] = (char) (chars[charIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                - shiftValue);
            try {
              Object[] args = {cursor, cursor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                int argLength = TextUtils.lastIndexOf("", '0', 0) + 35;
                int argOffset = 1983 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char argKey = (char) (View.resolveSize(0, 0) + 8567);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(argLength, argOffset, argKey, 433909899, false,
                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
            int next2 = decodeCounterNext + 125;
            decodeCounter = next2 % 128;
            if (next2 % 2 != 0) {
              int one = 4 / 4;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // This branch is the fallback when both flags are false, and it is the only loop that
        // advances its index itself.
        cursor.a = intIndices.length;
        char[] decoded = new char[cursor.a];
        cursor.ICustomTabsCallback = 0;
        while (cursor.ICustomTabsCallback < cursor.a) {
          decoded[cursor.ICustomTabsCallback] = (char) (chars[intIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
              - shiftValue);
          cursor.ICustomTabsCallback++;
        }
        result[0] = new String(decoded);
        return;
      }
      // Method.invoke wraps an exception thrown by the invoked method in an
      // InvocationTargetException, so that exception's cause is rethrown when there is one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow lets any Throwable, checked ones included, leave decode, which declares none.
      throw sneakyThrow(undeclared);
    }
  }

  // length is 1 - 3 * lengthKey and position is 4 - 2 * indexKey. Each later byte is the previous
  // value minus the next step read from source. With lengthKey 0 the length is 1, so only the
  // first byte, taken from value, is written, and the loop is skipped without reading source.
  private static String decodeName(int lengthKey, short startKey, short indexKey) {
    byte[] source = NAME_BYTES;
    int value = 104 - startKey * 3;
    int length = 1 - lengthKey * 3;
    int position = 4 - indexKey * 2;
    byte[] bytes = new byte[length];
    building: {
      int step;
      int written;
      // With a null source, step becomes the full length and no byte is written before the loop.
      if (source == null) {
        step = length;
        written = 0;
      } else {
        int start = 0;
        written = start + 1;
        bytes[start] = (byte) value;
        if (written == length) {
          break building;
        }
        step = source[position];
      }
      while (true) {
        value += -step;
        position++;
        int current = written;
        written = current + 1;
        bytes[current] = (byte) value;
        if (written == length) {
          break;
        }
        step = source[position];
      }
    }
    // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a char whose
    // high byte is zero.
    return new String(bytes, 0);
  }

  // T is inferred at the call site, so the unchecked cast lets the compiler accept any Throwable.
  // The RuntimeException return type lets the caller write throw sneakyThrow(...), although the
  // method itself never returns.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
