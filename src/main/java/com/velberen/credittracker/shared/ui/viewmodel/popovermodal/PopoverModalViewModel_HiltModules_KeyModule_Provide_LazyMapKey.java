/*
 * Builds the string published as label once, when the class initializes. The static initializer
 * runs init, builds a flag array and a parameter array, and calls decode, whose string is interned
 * into label. decode may first map every char of encodedChars through a reflectively fetched
 * helper, then copies count chars from start. When flags is present, it replaces each char using
 * one of two pairwise helpers, chosen by that position's flag and fed the previous output char. It
 * then applies rotation, optional reversal and shift, all taken from params or the reverse
 * argument.
 */
package com.velberen.credittracker.shared.ui.viewmodel.popovermodal;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CharIndex;
import runtime.MethodCache;

public final class PopoverModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * When this is null, decode skips the mapping step and slices the array as it is.
   */
  private static char[] encodedChars;

  /**
   * decodeName subtracts entries of this array, but only when it produces more than one byte.
   */
  private static final byte[] nameBytes = {};

  private static final int seed;

  /**
   * decode writes counter sums, reduced mod 128, into these two fields, and the parity of some
   * sums selects between alternative bodies.
   */
  private static int branchCounter;

  private static int branchState;

  private static int initCounter;

  private static int initState;

  /**
   * Assigned only after decode returns; if decode throws, the class fails to initialize and label
   * is never set.
   */
  public static String label;

  static {
    seed = 164;
    branchCounter = 0;
    branchState = 1;
    initCounter = 0;
    initState = 1;
    // Must run before decode, which reads encodedChars.
    init();
    // Each entry belongs to one output position: 1 selects one pairwise helper in decode, and any
    // other value selects the other, so the array must have at least count entries.
    byte[] flags = {1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1,
        0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1,
        1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    int[] params = {};
    Object[] result = new Object[1];
    // reverse is false, so decode skips the reversal step for this call.
    decode(false, flags, params, result);
    label = ((String) result[0]).intern();
    // With initState at 1, next is 116, so initCounter becomes 116 and the parity test below is
    // false.
    int next = initState + 115;
    initCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 50 / 0;
    }
  }

  // Decodes a slice of the encoded character table (start, count, shift, rotation taken from params)
  // through reflectively resolved helpers and stores the string in result[0].
  private static void decode(boolean reverse, byte[] flags, int[] params, Object[] result) {
    try {
      int unused = 2 % 2;
      // decode uses this position object in its later loops; in the flag loop it advances only
      // through a reflective helper.
      CharIndex cursor = new CharIndex();
      int start = params[0];
      int count = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Throwable error;
      decoding: {
        if (source != null) {
          int next = branchState + 121;
          branchCounter = next % 128;
          int length;
          char[] mapped;
          // Both parity branches allocate the same array of the source length.
          if (next % 2 != 0) {
            length = source.length;
            mapped = new char[length];
          } else {
            length = source.length;
            mapped = new char[length];
          }
          int i = 0;
          while (i < length) {
            int step = branchState + 41;
            branchCounter = step % 128;
            int parity = step % 2;
            char encoded = source[i];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // Each table char is passed as an int, and the helper's Character result takes its
              // place in the mapped copy.
              Object method = MethodCache.get(-1091839083);
              if (method == null) {
                int nameLength = 15 - View.getDefaultSize(0, 0);
                char nameMask = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 553;
                byte size = (byte) nameBytes.length;
                method = MethodCache.resolve(nameLength, nameMask, nameOffset, 728671584, false,
                    decodeName((byte) -1, size, (byte) (size - 4)), new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              // break decoding skips every remaining step and goes to the exception handling after
              // the labelled block.
              break decoding;
            }
            mapped[i] = decoded;
            i++;
            int after = branchCounter + 33;
            branchState = after % 128;
            int afterParity = after % 2;
          }
          source = mapped;
        }
        char[] chars = new char[count];
        // The slice takes count chars from start; start plus count must lie within the table, or
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, start, chars, 0, count);
        if (flags != null) {
          char[] output = new char[count];
          cursor.position = 0;
          // previous starts at NUL and afterwards holds the last output char, so each position's
          // result depends on the one before it.
          char previous = '\0';
          while (cursor.position < count) {
            if (flags[cursor.position] == 1) {
              int next = branchState + 51;
              branchCounter = next % 128;
              int parity = next % 2;
              int index = cursor.position;
              char current = chars[cursor.position];
              char decoded;
              try {
                Object[] args = new Object[2];
                // The arguments are the current char, then the previous output char, which matches
                // the int, int parameter list.
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodCache.get(1173149903);
                if (method == null) {
                  int nameLength = 23 - MotionEvent.axisFromString("");
                  char nameMask = (char) (49293 - (byte) KeyEvent.getModifierMetaStateMask());
                  int nameOffset = View.resolveSizeAndState(0, 0, 0) + 693;
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  method = MethodCache.resolve(nameLength, nameMask, nameOffset, -798382534, false,
                      decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decoding;
              }
              output[index] = decoded;
            } else {
              int index = cursor.position;
              char current = chars[cursor.position];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodCache.get(-748522295);
                if (method == null) {
                  int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  // The sign of the elapsed CPU time, -1, 0 or 1 as Long.signum would give,
                  // adjusts the mask; the offset below is adjusted the same way from
                  // elapsedRealtimeNanos.
                  char nameMask = (char) (61757 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int nameOffset = 675 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                  byte first = (byte) -1;
                  byte second = (byte) (first + 3);
                  method = MethodCache.resolve(nameLength, nameMask, nameOffset, 1189546556, false,
                      decodeName(first, second, (byte) (second - 2)), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decoding;
              }
              output[index] = decoded;
            }
            // Reads back the char just written, so the next position receives it as its second
            // argument.
            previous = output[cursor.position];
            try {
              // cursor.position changes only through this helper, so the flag loop ends only when
              // the helper moves it to count.
              Object[] args = {cursor, cursor};
              Object method = MethodCache.get(-164207039);
              if (method == null) {
                int nameLength = 60 - Color.alpha(0);
                char nameMask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1408;
                byte first = (byte) -1;
                byte second = (byte) (first + 4);
                method = MethodCache.resolve(nameLength, nameMask, nameOffset, 1672681652, false,
                    decodeName(first, second, (byte) (second - 3)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decoding;
            }
          }
          chars = output;
        }
        int position;
        if (rotation > 0) {
          int next = branchState + 67;
          branchCounter = next % 128;
          if (next % 2 != 0) {
            char[] copy = new char[count];
            position = 0;
            System.arraycopy(chars, 0, copy, 0, count);
            System.arraycopy(copy, 1, chars, count - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, count >> rotation);
          } else {
            position = 0;
            char[] copy = new char[count];
            System.arraycopy(chars, 0, copy, 0, count);
            // This is a left rotation: with count 5, rotation 2 and ABCDE, copy[0..2) AB lands at
            // index 3 and copy[2..5) CDE at index 0, giving CDEAB; rotation must not exceed count.
            int split = count - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          }
        } else {
          position = 0;
        }
        if (reverse) {
          char[] reversed = new char[count];
          while (true) {
            cursor.position = position;
            if (cursor.position >= count) {
              break;
            }
            int next = branchState + 103;
            branchCounter = next % 128;
            if (next % 2 != 0) {
              reversed[cursor.position] = chars[(count >> cursor.position) + 1];
              position = cursor.position;
              continue;
            }
            // Mirrors positions: with count 3, abc becomes cba.
            reversed[cursor.position] = chars[count - cursor.position - 1];
            position = cursor.position + 1;
          }
          chars = reversed;
        }
        if (shift > 0) {
          int index = 0;
          while (true) {
            cursor.position = index;
            if (cursor.position >= count) {
              break;
            }
            // params[2] is shift; subtracting it wraps modulo 65536 through the char cast, so a
            // shift of 3 turns d into a.
            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
            index = cursor.position + 1;
          }
        }
        // This is the only normal exit, reached after every enabled step has run.
        result[0] = new String(chars);
        return;
      }
      // Method.invoke wraps a helper's own exception in InvocationTargetException, so its cause is
      // thrown when present.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Assigns the table that decode maps; the static initializer calls this before decode.
   */
  static void init() {
    encodedChars = new char[]{};
  }

  /**
   * Produces count*4+1 bytes, starting from 105-lengthBase and subtracting nameBytes entries from
   * index offset+5 onward. With count 0, the single starting byte is returned before nameBytes is
   * read; for example, offset -1 and lengthBase 3 give one byte, 102.
   */
  private static String decodeName(int offset, int lengthBase, byte count) {
    int index = offset + 4;
    int last = count * 4;
    byte[] source = nameBytes;
    int value = 105 - lengthBase;
    byte[] output = new byte[last + 1];
    int position;
    if (source == null) {
      // When nameBytes is null, the starting byte is negated and moved by last instead.
      value = -value + last;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      output[position] = (byte) value;
      index++;
      if (position == last) {
        // String(byte[], int) uses 0 as every char's high byte and the low eight bits of each
        // byte.
        return new String(output, 0);
      }
      position++;
      value = -source[index] + value;
    }
  }

  /**
   * The unchecked cast to an inferred T lets checked throwables leave decode undeclared; returning
   * RuntimeException lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
