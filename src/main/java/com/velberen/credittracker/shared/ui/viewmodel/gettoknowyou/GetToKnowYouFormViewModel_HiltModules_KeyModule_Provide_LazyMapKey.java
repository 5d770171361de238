/*
 * Builds a string once at class load and stores its interned form in decodedString. The static
 * initializer fills charTable and then calls decode. decode maps each table character through a
 * method fetched by integer key from MediaBrowserCompat.CoroutineDebuggingKt, copies a slice, may
 * transform each character together with the previous output character, and then rotates, reverses
 * and shifts the slice. The static counters outerState and innerState are shared by the
 * initializer and decode, and the parity of one of them picks where the per-character loop starts.
 * Any failure inside decode is unwrapped and rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Source characters for decode; when null, decode skips the mapping pass and copies straight
   * from it.
   */
  private static char[] charTable;

  /**
   * Byte steps that decodeName adds one by one to its running value.
   */
  private static final byte[] nameBytes = new byte[]{};

  /**
   * Only its low three bits are used: 33 & 7 gives 1 as decodeName's base in the plain-character
   * branch.
   */
  private static final int NAME_SEED;

  /**
   * Updated modulo 128, so it always stays within 0..127.
   */
  private static int outerState;

  private static int innerState;

  private static int initState;

  private static int initSeed;

  /**
   * Assigned once, in the static initializer, from decode's result slot.
   */
  public static String decodedString;

  static {
    NAME_SEED = 33;
    outerState = 0;
    innerState = 1;
    initState = 0;
    initSeed = 1;
    // Must run before decode, which reads charTable.
    buildCharTable();
    byte[] modeFlags = {};
    int[] params = {};
    Object[] result = new Object[1];
    decode(modeFlags, false, params, result);
    // Interning makes equal strings share one instance.
    decodedString = ((String) result[0]).intern();
    int initStep = initSeed + 95;
    initState = initStep % 128;
    int initParity = initStep % 2;
  }

  // Rebuilds a string from the char table; the per-char transforms are resolved reflectively.
  private static void decode(byte[] modeFlags, boolean reverse, int[] params, Object[] result) {
    // Results go out through result[0] instead of a return value. The labeled block ends early on
    // any reflective failure, which skips the assignment to result[0] and goes to the cause
    // handling after the block.
    try {
      int zero = 2 % 2;
      IconCompatParcelizer cursor = new IconCompatParcelizer();
      // params holds the offset, length, shift and rotation in that order, so it needs at least
      // four entries.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = charTable;
      Throwable failure;
      decoding: {
        if (chars != null) {
          int tableLength = chars.length;
          char[] mapped = new char[tableLength];
          int tableStep = innerState + 41;
          outerState = tableStep % 128;
          int tableParity = tableStep % 2;
          for (int index = 0; index < tableLength; index++) {
            char original = chars[index];
            char decoded;
            try {
              Object[] args = {(int) original};
              // A cached method is looked up by key first; when that gives null, the longer
              // overload is called with extra arguments and a parameter signature.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
              if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(40
                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 118,
                    (char) (Color.green(0) + 31112), -1142533773, false, "",
                    new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              // Leaves the whole block, so no partial string is ever stored.
              break decoding;
            }
            mapped[index] = decoded;
          }
          chars = mapped;
        }
        char[] buffer = new char[length];
        // Throws when offset plus length goes past the end of the table, and that error is
        // rethrown like any other.
        System.arraycopy(chars, offset, buffer, 0, length);
        if (modeFlags != null) {
          int flagStep = outerState + 17;
          innerState = flagStep % 128;
          char[] output;
          // An even flagStep starts the cursor at 1, so output[0] keeps its default '\0'; an odd
          // one starts it at 0.
          if (flagStep % 2 == 0) {
            output = new char[length];
            cursor.ArtificialStackFrames = 1;
          } else {
            output = new char[length];
            cursor.ArtificialStackFrames = 0;
          }
          // The first transformed character is paired with '\0' as its predecessor.
          char previous = '\0';
          while (cursor.ArtificialStackFrames < length) {
            // A flag of 1 selects the method under key -1572799673; any other flag value selects
            // the one under 953205604.
            if (modeFlags[cursor.ArtificialStackFrames] == 1) {
              int branchStep = outerState + 47;
              innerState = branchStep % 128;
              if (branchStep % 2 == 0) {
                int position = cursor.ArtificialStackFrames;
                char current = buffer[cursor.ArtificialStackFrames];
                char decoded;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                  if (method == null) {
                    int first = 36 - View.resolveSizeAndState(0, 0, 0);
                    int second = ExpandableListView.getPackedPositionGroup(0L) + 532;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char third = (char) (fraction > 0.0F ? 1
                        : fraction == 0.0F ? 0 : -1);
                    byte low = (byte) 0;
                    byte high = (byte) (low - 1);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                        decodeName(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                  }
                  // The fetched method is static, so null is the receiver; the current char is
                  // args[0] and the previous one is args[1].
                  decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decoding;
                }
                output[position] = decoded;
                ((Object) null).hashCode();
                throw null;
              }
              int position = cursor.ArtificialStackFrames;
              char current = buffer[cursor.ArtificialStackFrames];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                if (method == null) {
                  int first = 36 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                  int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 532;
                  char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  byte low = (byte) 0;
                  byte high = (byte) (low - 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                      decodeName(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              output[position] = decoded;
            } else {
              int position = cursor.ArtificialStackFrames;
              char current = buffer[cursor.ArtificialStackFrames];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                if (method == null) {
                  int first = Gravity.getAbsoluteGravity(0, 0) + 24;
                  int second = KeyEvent.getDeadChar(0, 0) + 345;
                  char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3705);
                  // Here base is 1, start is -1 and count is 0, so decodeName builds a one-byte
                  // name.
                  byte low = (byte) (NAME_SEED & 7);
                  byte high = (byte) -low;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                      decodeName(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              output[position] = decoded;
            }
            // Chains the steps: the next character's transform receives this output character.
            previous = output[cursor.ArtificialStackFrames];
            // Advances the cursor
            try {
              // The cursor is passed as both arguments. Its index is advanced only inside this
              // reflective call, and the while loop depends on that to finish.
              Object[] args = {cursor, cursor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
              if (method == null) {
                int first = (ViewConfiguration.getTouchSlop() >> 8) + 30;
                int second = Color.argb(0, 0, 0, 0) + 253;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                    (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                    - 1), 783396860, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
          buffer = output;
        }
        // Left rotation: with length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(buffer, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, buffer, split, rotation);
          System.arraycopy(copy, rotation, buffer, 0, split);
        }
        // Runs after the rotation, so the order of the two steps matters.
        if (reverse) {
          char[] reversed = new char[length];
          cursor.ArtificialStackFrames = 0;
          while (cursor.ArtificialStackFrames < length) {
            reversed[cursor.ArtificialStackFrames] = buffer[length - cursor.ArtificialStackFrames - 1];
            cursor.ArtificialStackFrames++;
            int reverseStep = outerState + 121;
            innerState = reverseStep % 128;
            int reverseParity = reverseStep % 2;
          }
          buffer = reversed;
        }
        // Reads the amount again from params[2], which holds the same value as shift. For example,
        // 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
          cursor.ArtificialStackFrames = 0;
          while (cursor.ArtificialStackFrames < length) {
            buffer[cursor.ArtificialStackFrames] = (char) (buffer[cursor.ArtificialStackFrames] - params[2]);
            cursor.ArtificialStackFrames++;
            int shiftStep = outerState + 125;
            innerState = shiftStep % 128;
            int shiftParity = shiftStep % 2;
          }
        }
        result[0] = new String(buffer);
        return;
      }
      // Errors from a reflectively invoked method come wrapped. Rethrowing the cause surfaces the
      // original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // Checked throwables pass through without any throws clause.
      throw rethrow(th);
    }
  }

  /**
   * Replaces the table with a fresh array each time it is called.
   */
  static void buildCharTable() {
    charTable = new char[]{};
  }

  /**
   * Builds a string of 1 - 3*count bytes, starting from 106 - base and adding one nameBytes entry
   * per further byte, with reads beginning at start + 5. With count 0, as every caller here
   * passes, it writes one byte and returns before reading nameBytes.
   */
  private static String decodeName(byte base, byte start, int count) {
    int index = start + 4;
    byte[] source = nameBytes;
    int scaled = count * 3;
    int value = 106 - base;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    if (source == null) {
      value += index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      out[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // This constructor fills each char's high byte with 0, so each byte maps to one char.
        return new String(out, 0);
      }
      value += source[index];
      pos = next;
    }
  }

  // Throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(
      Throwable th) throws T {
    // The unchecked cast is erased at runtime. The declared RuntimeException return type lets
    // callers write throw rethrow(th), which satisfies the compiler's flow checks.
    throw (T) th;
  }
}
