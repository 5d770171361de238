/*
 * Builds the string published as label once, when the class initializes. The static initializer
 * calls init to set the character table and a 64-bit key, derives a length, mask and offset from
 * Android platform values, and calls decode. decode makes two passes over positions 0 to length-1,
 * both driven by a shared LoopIndex. The first pass turns each table char into a long with one
 * reflectively fetched helper, then mixes it with the index, key and mask through a second helper.
 * The second pass narrows the longs to chars, and the resulting string comes back through a
 * one-slot array.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.LoopIndex;
import runtime.MethodCache;

public final class FormComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Passed unchanged by decode as the third argument to the mixing helper for every index;
   * assigned only in init.
   */
  private static long key;

  /**
   * Read by decode at offset plus index, so it must hold at least offset plus length chars; init
   * assigns it, so init has to run before decode.
   */
  private static char[] encodedChars;

  private static final byte[] nameBytes = {};

  private static final int seed;

  /**
   * decode reads this to choose a loop body by parity and writes the sum, reduced mod 128, into
   * branchState, which keeps branchState in 0 to 127.
   */
  private static int branchCounter;

  private static int branchState;

  private static int initCounter;

  private static int initState;

  /**
   * Assigned only after decode returns normally; if decode throws during static initialization,
   * the class fails to initialize and label is never set.
   */
  public static String label;

  static {
    seed = 139;
    branchCounter = 0;
    branchState = 1;
    initCounter = 0;
    initState = 1;
    // Must come before decode, which reads both encodedChars and key, and those are assigned only
    // in init.
    init();
    // Shifting a platform timing value right by 16 gives 0 for any value below 65536, so in that
    // case length is 76; mask is derived the same way.
    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 76;
    char mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
    // combineMeasuredStates ORs its two arguments, so offset is 0 here.
    int offset = View.combineMeasuredStates(0, 0);
    Object[] result = new Object[1];
    decode(length, mask, offset, result);
    // Interning makes label the same instance as any equal string literal.
    label = ((String) result[0]).intern();
    // With initCounter at 0, next is 109, so initState becomes 109 and the parity test below is
    // false.
    int next = initCounter + 109;
    initState = next % 128;
    if (next % 2 == 0) {
      int unused = 41 / 0;
    }
  }

  // Decodes the encoded character table through reflectively resolved helpers and stores the string in result[0].
  private static void decode(int length, char mask, int offset, Object[] result) {
    try {
      int unused = 2 % 2;
      LoopIndex holder = new LoopIndex();
      // Holds one long per output position; the first pass fills it and the second pass narrows it
      // to chars.
      long[] values = new long[length];
      holder.index = 0;
      Throwable error;
      // Any reflective failure stores its throwable in error and breaks out of this loop, which
      // skips both passes and reaches the rethrow at the end.
      while (true) {
        if (holder.index < length) {
          int next = branchCounter + 25;
          branchState = next % 128;
          // The parity of a counter, not of the data, picks one of two bodies; both call the same
          // three helpers in the same order.
          if (next % 2 == 0) {
            int index = holder.index;
            char encoded = encodedChars[offset >>> index];
            long value;
            try {
              Object[] args = {(int) encoded};
              // The helper is looked up by an integer id and resolved only when the cache returns
              // null; it takes the table char as an int and returns a Long.
              Object method = MethodCache.get(1596767048);
              if (method == null) {
                method = MethodCache.resolve(40 - Color.argb(0, 0, 0, 0),
                    (char) (TextUtils.indexOf("", "") + 59335), TextUtils.getTrimmedLength("") + 52,
                    -894843459, false, "", new Class[]{int.class});
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            long indexValue = index;
            long keyValue = key;
            long mixed;
            try {
              // The arguments go in as value, index, key and mask, which matches the long, long,
              // long, int parameter list given to resolve.
              Object[] args = new Object[4];
              args[3] = (int) mask;
              args[2] = keyValue;
              args[1] = indexValue;
              args[0] = value;
              Object method = MethodCache.get(-547069756);
              if (method == null) {
                int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34;
                char nameMask = (char) (10886 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int nameOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1665;
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.resolve(nameLength, nameMask, nameOffset, 1256267313, false,
                    decodeName(first, second, (byte) second),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            values[index] = mixed;
            try {
              // Nothing else in this loop changes holder.index, so the loop ends only when this
              // helper, given the holder twice, moves the index up to length.
              Object[] args = {holder, holder};
              Object method = MethodCache.get(-884541510);
              if (method == null) {
                method = MethodCache.resolve(View.resolveSizeAndState(0, 0, 0) + 26,
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2175, 1589872975, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          } else {
            int index = holder.index;
            char encoded = encodedChars[offset + index];
            long value;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodCache.get(1596767048);
              if (method == null) {
                method = MethodCache.resolve(40 - TextUtils.getOffsetBefore("", 0),
                    (char) (59335 - View.resolveSize(0, 0)),
                    52 - (ViewConfiguration.getTapTimeout() >> 16), -894843459, false, "",
                    new Class[]{int.class});
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            long indexValue = index;
            long keyValue = key;
            long mixed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) mask;
              args[2] = keyValue;
              args[1] = indexValue;
              args[0] = value;
              Object method = MethodCache.get(-547069756);
              if (method == null) {
                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                char nameMask = (char) (Color.red(0) + 10886);
                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1665;
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.resolve(nameLength, nameMask, nameOffset, 1256267313, false,
                    decodeName(first, second, (byte) second),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            values[index] = mixed;
            try {
              Object[] args = {holder, holder};
              Object method = MethodCache.get(-884541510);
              if (method == null) {
                method = MethodCache.resolve(Gravity.getAbsoluteGravity(0, 0) + 26,
                    (char) Drawable.resolveOpacity(0, 0),
                    2175 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1589872975, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // After each character the counter sum is reduced mod 128 into branchState.
          int after = branchCounter + 93;
          branchState = after % 128;
          int afterParity = after % 2;
          continue;
        }
        // In the second pass, each long is narrowed to its low 16 bits as a char, and the same
        // advancing helper moves holder.index.
        char[] chars = new char[length];
        holder.index = 0;
        while (true) {
          if (holder.index >= length) {
            // This is the only normal exit: result[0] is set once all length chars are filled.
            result[0] = new String(chars);
            return;
          }
          chars[holder.index] = (char) (int) values[holder.index];
          try {
            Object[] args = {holder, holder};
            Object method = MethodCache.get(-884541510);
            if (method == null) {
              method = MethodCache.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                  + 26, (char) (AndroidCharacter.getMirror('0') - 48),
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2175, 1589872975, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
        }
        break;
      }
      // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
      // underlying cause is thrown when there is one, and the caught throwable otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave decode even though decode declares none.
      throw rethrow(thrown);
    }
  }

  static void init() {
    encodedChars = new char[]{};
    key = 2010012575185465829L;
  }

  /**
   * Builds lengthBase*3+1 bytes, starting at value*3+99 and subtracting successive nameBytes
   * entries beginning at index 4-start*3. At both call sites all three arguments are 0, so length
   * is 1 and the single byte 99 is written before nameBytes is ever read.
   */
  private static String decodeName(int value, int lengthBase, int start) {
    int index = 4 - start * 3;
    int current = value * 3 + 99;
    byte[] source = nameBytes;
    int length = lengthBase * 3 + 1;
    byte[] output = new byte[length];
    int position;
    // When nameBytes is null, the starting byte is derived from length instead, and the read index
    // moves up by one.
    if (source == null) {
      current = length + -index;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      output[position] = (byte) current;
      if (nextPosition == length) {
        // String(byte[], int) forms each char from the given high byte, here 0, and the low eight
        // bits of the byte.
        return new String(output, 0);
      }
      current += -source[index];
      index++;
      position = nextPosition;
    }
  }

  /**
   * The unchecked cast to an inferred T lets any throwable escape without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees that
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
