/*
 * Builds and exposes a view binding that pairs a root view with one TextView found by resource id.
 * inflate inflates the layout into the given parent and hands the parent to bind, which looks up
 * the child and wraps both in a new binding. If the child is missing, bind builds an error
 * message: it combines a prefix that decodeString assembles through reflective calls with the id's
 * resource name, then throws. Static counters are updated modulo 128 on each call, and
 * decodeString reads the static character array, key and byte table.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IntBox;
import o.MediaBrowserCompat;

/** @noinspection NullableProblems*/
public final class TextSpanViewBinding implements ViewBinding {
  static {
    // The static block assigns every static field before any method runs, so decodeTable is never
    // null when decodeChars reads it.
    unusedValue = 66;
    stateA = 0;
    stateB = 1;
    sequence = 0;
    sequenceIndex = 1;

    decodeTable = new byte[] {
    };

    encodedChars = new char[] {
    };

    key = 591791757417401488L;
  }

  private static final byte[] decodeTable;
  private static char[] encodedChars;

  private static final int unusedValue;

  private static int stateA;

  private static int stateB;

  private static int sequence;

  private static int sequenceIndex;

  /**
   * Passed as the third argument to the per-character mixing call in decodeString, so every
   * decoded character depends on it.
   */
  private static long key;

  @NonNull private final View root;
  @NonNull public final TextView textView;

  private TextSpanViewBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  /**
   * With sequence at 0, InnerIndex is 87 and odd, so the first branch is skipped. nextIndex
   * becomes 87 + 13 = 100, sequence becomes 100, which is even, and root is returned.
   */
  @Override @NonNull public View getRoot() {
    int i = 2 % 2;
    int InnerIndex = sequence + 87;
    int nextIndex = InnerIndex % 128;
    sequenceIndex = nextIndex;
    if (InnerIndex % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    View view = root;
    nextIndex += 13;
    sequence = nextIndex % 128;
    if (nextIndex % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return view;
  }

  @NonNull
  public static TextSpanViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = 2 % 2;
    int InnerIndex = sequence + 35;
    sequenceIndex = InnerIndex % 128;
    int parity = InnerIndex % 2;
    // The two-argument inflate attaches the inflated layout to parent because parent is non-null.
    // That is why the parent, not the inflated view, is the view passed to bind.
    inflater.inflate(R.layout.OnBackPressedDispatcherOwner, parent);
    TextSpanViewBinding bind = bind(parent);
    int InnerDeeper = sequence + 55;
    sequenceIndex = InnerDeeper % 128;
    int parityDeeper = InnerDeeper % 2;
    return bind;
  }

  /**
   * Searches rootView's descendants for the TextView id. It returns a binding only when the child
   * exists; otherwise it throws a NullPointerException naming the id.
   */
  @NonNull
  private static TextSpanViewBinding bind(@NonNull View rootView) {
    int i = 2 % 2;
    int InnerIndexIndex = sequence + 89;
    sequenceIndex = InnerIndexIndex % 128;
    int parity = InnerIndexIndex % 2;
    int R_id_textView = R.id.DropDownListViewApi21Impl;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R_id_textView);
    if (textView != null) {
      TextSpanViewBinding binding = new TextSpanViewBinding(rootView, textView);
      int InnerIndex = sequence + 45;
      sequenceIndex = InnerIndex % 128;
      if (InnerIndex % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // The resource name is looked up only on the failure path, so a successful bind never touches
    // getResources.
    String resourceName = rootView.getResources().getResourceName(R_id_textView);
    char seed = (char) (8181 - TextUtils.getOffsetBefore("", 0));
    int length = 31 - TextUtils.indexOf("", "", 0, 0);
    // PointF.length(0, 0) is the hypotenuse of a zero vector, which is 0, so the sign test selects
    // an offset of 0.
    float pointLength = PointF.length(0.0F, 0.0F);
    int offset = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
    Object[] out = new Object[1];
    // decodeString writes its result into out[0] instead of returning it; the cast on the next
    // line relies on that slot being filled.
    decodeString(seed, length, offset, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes length characters of encodedChars, starting at offset, into out[0].
  private static void decodeString(char seed, int length, int offset, Object[] out) {
    try {
      int i = 2 % 2;
      // counter.value is the shared loop index for both loops below. It is incremented only by the
      // reflective call that receives counter, so the loops advance only if that call changes it.
      IntBox counter = new IntBox();
      long[] decoded = new long[length];
      counter.value = 0;
      int InnerIndex = stateA + 75;
      stateB = InnerIndex % 128;
      int parity = InnerIndex % 2;
      Throwable error;
      while (true) {
        if (counter.value < length) {
          int position = counter.value;
          char encoded = encodedChars[offset + position];
          long charValue;
          try {
            Object[] args = {(int) encoded};
            // The lookup result is treated as a reflective Method. When the single-argument lookup
            // yields null, the method is resolved through the longer overload instead.
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
            if (method == null) {
              int nameLength = KeyEvent.getDeadChar(0, 0) + 30;
              int nameOffset = 771 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              char nameKey = (char) (Drawable.resolveOpacity(0, 0) + 38418);
              byte valueSeed = (byte) 0;
              byte offsetSeed = (byte) valueSeed;
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                  decodeChars(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{int.class});
            }
            charValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          long positionValue = position;
          long keyValue = key;
          long mixedValue;
          try {
            // The arguments are filled last to first, but the final order is character value,
            // position, key, seed, matching the four parameter types declared in the fallback
            // lookup.
            Object[] args = new Object[4];
            args[3] = (int) seed;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = charValue;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
            if (method == null) {
              int nameLength = TextUtils.getOffsetBefore("", 0) + 32;
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                  193 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                  (char) (65160 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1658801404, false,
                  "", new Class[]{long.class, long.class, long.class, int.class});
            }
            mixedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // The mixed value is stored at the current position before the counter call, because
          // that call may move counter.value.
          decoded[position] = mixedValue;
          try {
            Object[] args = {counter, counter};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
            if (method == null) {
              int nameLength = 16 - TextUtils.indexOf("", '0');
              int nameOffset = 2183 - (android.os.Process.myPid() >> 22);
              char nameKey = (char) (View.resolveSize(0, 0) + 32849);
              byte valueSeed = (byte) 1;
              byte offsetSeed = (byte) (valueSeed - 1);
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                  decodeChars(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          int InnerDeeper = stateA + 31;
          stateB = InnerDeeper % 128;
          int parityDeeper = InnerDeeper % 2;
          continue;
        }
        // The second pass narrows each stored long to a char, keeping only its low 16 bits, and
        // builds the result string once every position has been copied.
        char[] chars = new char[length];
        counter.value = 0;
        while (true) {
          if (counter.value >= length) {
            out[0] = new String(chars);
            return;
          }
          chars[counter.value] = (char) (int) decoded[counter.value];
          try {
            Object[] args = {counter, counter};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
            if (method == null) {
              int nameLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int nameOffset = 2184 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
              char nameKey = (char) (View.resolveSize(0, 0) + 32849);
              byte valueSeed = (byte) 1;
              byte offsetSeed = (byte) (valueSeed - 1);
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                  decodeChars(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
        }
        break;
      }
      // Any reflective failure breaks out of the loops and lands here. When the failure carries a
      // cause, such as the wrapped exception from Method.invoke, the cause is thrown instead of
      // the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // The outer catch routes everything through rethrow, so checked throwables leave this method
      // without a throws clause.
      throw rethrow(thrown);
    }
  }

  @NonNull
  private static String decodeChars(int valueSeed, int offsetSeed, short sizeSeed) {
    byte[] table = decodeTable;
    // Each seed is scaled by 2. With sizeSeed 0, size is 1, so the loop writes one byte and
    // returns before the table is ever read.
    int index = 4 - offsetSeed * 2;
    int size = 1 - sizeSeed * 2;
    int value = 117 - valueSeed * 52;
    byte[] bytes = new byte[size];
    int position;
    if (table == null) {
      // This branch runs only when the table is null, which the static block rules out as shown.
      value = -value + size;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (++position == size) {
        // This String constructor takes a high byte, here 0, so each byte becomes one char whose
        // high byte is zero.
        return new String(bytes, 0);
      }
      value = -table[index] + value;
      index++;
    }
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so thrown propagates unchanged. The RuntimeException
    // return type lets callers write throw rethrow(x), which the compiler accepts as ending the
    // path.
    throw (T) thrown;
  }
}
