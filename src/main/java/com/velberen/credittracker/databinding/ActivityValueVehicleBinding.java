/*
 * Holds the views of one inflated layout: a RelativeLayout root, a FrameLayout and a
 * CreditWiseToolbar, which bind looks up by id and stores in fields. inflate inflates the layout
 * with no parent and passes the tree to bind. If a child is absent, bind throws a
 * NullPointerException naming that child's id. getRoot and getRootLayout both reach rootView
 * through dispatch, which hands the instance to dispatchRoot inside an Object array. Several
 * methods step the shared static counters tokenA and tokenB, and decodeString builds the error
 * message prefix through reflectively loaded helpers.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import o.IntBox;
import runtime.MethodCache;

public final class ActivityValueVehicleBinding implements ViewBinding {
  /**
   * Read by decryptLiteral one byte per extra output character, so it is consulted only when the
   * requested length exceeds one.
   */
  private static final byte[] cipherBytes;
  private static final int blockSize;
  /**
   * stateIndex and stateSeed are touched only by decodeString, which sets stateIndex from
   * stateSeed plus a constant, modulo 128.
   */
  private static int stateIndex;
  private static int stateSeed;
  /**
   * tokenA and tokenB are read and overwritten alternately; every write is a sum modulo 128, so
   * both stay in 0..127.
   */
  private static int tokenA;
  private static int tokenB;
  /**
   * Source characters for decodeString, read from its offset argument for length entries.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the key argument to the second reflective helper in decodeString.
   */
  private static long secretKey;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind sets this to the same RelativeLayout as rootView.
   */
  private RelativeLayout contentLayout;

  private FrameLayout frameLayout;

  @NonNull
  public final CreditWiseToolbar toolbar;

  // Only the object array is used; the other arguments are ignored.
  public static Object dispatch(Object[] args, int selector, int checkValue, int identityHash) {
    return dispatchRoot(args);
  }

  @Override
  @NonNull
  public View getRoot() {
    int unused = 2 % 2;
    // Worked example: with tokenA at its initial 0, next is 113, tokenB becomes 113 and the odd
    // value selects the else branch; both branches make the same dispatch call.
    int next = tokenA + 113;
    tokenB = next % 128;
    RelativeLayout root;
    if (next % 2 == 0) {
      root = (RelativeLayout) dispatch(new Object[]{this}, -1200969673, 1200969673,
          System.identityHashCode(this));
      int trap = 90 / 0;
    } else {
      root = (RelativeLayout) dispatch(new Object[]{this}, -1200969673, 1200969673,
          System.identityHashCode(this));
    }
    return root;
  }

  private static Object dispatchRoot(Object[] args) {
    // args must hold the binding at index 0, or the cast throws ClassCastException.
    ActivityValueVehicleBinding binding = (ActivityValueVehicleBinding) args[0];
    int unused = 2 % 2;
    int current = tokenB;
    int next = current + 51;
    tokenA = next % 128;
    int parity = next % 2;
    RelativeLayout root = binding.rootView;
    int nextCheck = current + 87;
    tokenA = nextCheck % 128;
    if (nextCheck % 2 != 0) {
      int trap = 42 / 0;
    }
    return root;
  }

  static {
    blockSize = 16;
    stateIndex = 0;
    stateSeed = 1;
    tokenA = 0;
    tokenB = 1;
    cipherBytes = new byte[]{};
    encodedChars = new char[]{};
    secretKey = 7815464194403593519L;
  }

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private ActivityValueVehicleBinding(@NonNull RelativeLayout rootView, RelativeLayout contentLayout,
      FrameLayout frameLayout, @NonNull CreditWiseToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public static ActivityValueVehicleBinding inflate(LayoutInflater inflater) {
    int unused = 2 % 2;
    int next = tokenA + 67;
    tokenB = next % 128;
    int parity = next % 2;
    // parity is taken from next before inflateInternal runs, because inflateInternal rewrites
    // tokenA and tokenB.
    ActivityValueVehicleBinding binding = inflateInternal(inflater);
    if (parity == 0) {
      int trap = 85 / 0;
    }
    return binding;
  }

  private static ActivityValueVehicleBinding inflateInternal(LayoutInflater inflater) {
    int unused = 2 % 2;
    int next = tokenB + 53;
    tokenA = next % 128;
    int parity = next % 2;
    // The null parent with attachToRoot false makes inflate return the layout's own top view,
    // which bind then casts.
    ActivityValueVehicleBinding binding = bind(inflater.inflate(R.layout.IMediaControllerCallback,
        null, false));
    int nextCheck = tokenA + 69;
    tokenB = nextCheck % 128;
    if (nextCheck % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  private static ActivityValueVehicleBinding bind(View view) {
    int unused = 2 % 2;
    // The cast requires the layout's top view to be a RelativeLayout; the same object becomes both
    // rootView and contentLayout.
    RelativeLayout rootLayout = (RelativeLayout) view;
    // missingId always holds the id being looked up next, so the exception reports the child that
    // was not found: the first id if the frame is absent, the second if the toolbar is.
    int missingId = R.id.SearchView2;
    // A null result from findChildViewById skips to the error path below.
    FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, 2131364361);
    if (frame != null) {
      int next = tokenA + 45;
      tokenB = next % 128;
      int parity = next % 2;
      missingId = R.id.SearchViewOnCloseListener;
      CreditWiseToolbar toolbarView = (CreditWiseToolbar) ViewBindings.findChildViewById(view, 2131364370);
      if (toolbarView != null) {
        ActivityValueVehicleBinding binding = new ActivityValueVehicleBinding(rootLayout, rootLayout, frame,
            toolbarView);
        int nextCheck = tokenB + 31;
        tokenA = nextCheck % 128;
        if (nextCheck % 2 != 0) {
          int trap = 4 / 0;
        }
        return binding;
      }
    }
    // getResourceName gives the package:type/entry name of the missing id, appended after the
    // decoded prefix.
    String resourceName = view.getResources().getResourceName(missingId);
    char seed = (char) (TextUtils.indexOf("", "") + 51696);
    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
    int offset = View.MeasureSpec.getMode(0);
    Object[] out = new Object[1];
    // decodeString returns nothing and writes its string into out[0].
    decodeString(seed, length, offset, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes length chars of encodedChars starting at offset through reflectively loaded helpers; the result goes to out[0].
  private static void decodeString(char seed, int length, int offset, Object[] out) {
    try {
      int unused = 2 % 2;
      // index is passed to the reflective helper after each step; neither loop increments
      // index.value itself, so both advance only through that call.
      IntBox index = new IntBox();
      // values keeps one decoded long per position until all length positions are filled; each is
      // then narrowed to a char.
      long[] values = new long[length];
      index.value = 0;
      Throwable failure;
      decode:
      while (true) {
        // Once every position holds a value, index is reset and the same (index, index) helper
        // drives the copy loop.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (index.value < length) {
            chars[index.value] = (char) (int) values[index.value];
            try {
              Object[] args = {index, index};
              // When MethodCache.get yields null for this key, the method comes from
              // MethodCache.load with its parameter types; the result is cast to Method and
              // invoked with a null receiver.
              Object method = MethodCache.get(-1967682321);
              if (method == null) {
                int nameStart = (ViewConfiguration.getTouchSlop() >> 8) + 17;
                int nameEnd = View.MeasureSpec.makeMeasureSpec(0, 0) + 2183;
                char nameKey = (char) (KeyEvent.normalizeMetaState(0) + 32849);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.load(nameStart, nameEnd, nameKey, 1853807807, false,
                    decryptLiteral(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            int next = stateSeed + 91;
            stateIndex = next % 128;
            if (next % 2 != 0) {
              int ignored = 5 / 5;
            }
          }
          String result = new String(chars);
          int next = stateSeed + 49;
          stateIndex = next % 128;
          int parity = next % 2;
          out[0] = result;
          return;
        }
        int position = index.value;
        // offset plus position must stay inside encodedChars, otherwise
        // ArrayIndexOutOfBoundsException reaches the outer catch and leaves through rethrow.
        char encoded = encodedChars[offset + position];
        long encodedValue;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodCache.get(660603269);
          if (method == null) {
            int nameStart = TextUtils.indexOf("", "", 0) + 30;
            int nameEnd = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 771;
            char nameKey = (char) (View.resolveSizeAndState(0, 0, 0) + 38418);
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            method = MethodCache.load(nameStart, nameEnd, nameKey, -1012313643, false,
                decryptLiteral(first, second, (byte) (second - 1)), new Class[]{int.class});
          }
          // The first helper maps the character's int value to a boxed Long, which is unboxed
          // here.
          encodedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        long positionValue = position;
        long key = secretKey;
        long decodedValue;
        try {
          // The four slots match the long, long, long, int signature given to load: encoded value,
          // position, secretKey, seed.
          Object[] args = new Object[4];
          args[3] = (int) seed;
          args[2] = key;
          args[1] = positionValue;
          args[0] = encodedValue;
          Object method = MethodCache.get(-2045371220);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = MethodCache.load(33
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                192 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (android.os.Process.getGidForName("") + 65161), 1658801404, false, "",
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decodedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        values[position] = decodedValue;
        try {
          Object[] args = {index, index};
          Object method = MethodCache.get(-1967682321);
          if (method == null) {
            int nameStart = 16 - ImageFormat.getBitsPerPixel(0);
            float length0 = PointF.length(0.0F, 0.0F);
            int nameEnd = 2183 - (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1);
            char nameKey = (char) (android.os.Process.getGidForName("") + 32850);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodCache.load(nameStart, nameEnd, nameKey, 1853807807, false,
                decryptLiteral(first, second, (byte) second), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // continue re-tests index.value against length; reaching the break below means the
          // helper threw.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions in InvocationTargetException, so the cause is thrown when
      // present, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Takes the same route as getRoot but does not step the counters first; dispatchRoot still
   * updates tokenA.
   */
  public RelativeLayout getRootLayout() {
    return (RelativeLayout) dispatch(new Object[]{this}, -1200969673, 1200969673,
        System.identityHashCode(this));
  }

  private static String decryptLiteral(short tableIndex, short keyIndex, byte lengthCode) {
    // lengthCode 0 gives arrayLen 1, so the loop writes only the starting key and returns without
    // reading cipherBytes; lengthCode -1 gives arrayLen 5 and reads four table bytes from offset.
    int offset = tableIndex * 4 + 4;
    int key = keyIndex * 52 + 65;
    int arrayLen = 1 - lengthCode * 4;
    byte[] cArray = cipherBytes;
    byte[] result = new byte[arrayLen];
    int i;
    if (cArray == null) {
      key = offset + key;
      offset++;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      int next = i + 1;
      result[i] = (byte) key;
      if (next == arrayLen) {
        // The hibyte constructor sets each char's upper byte to 0, so each output byte becomes one
        // char in 0..255.
        return new String(result, 0);
      }
      key += cArray[offset];
      offset++;
      i = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so thrown passes through unchanged; the RuntimeException return
    // type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
