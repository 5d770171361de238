/*
 * Computes keyName once, at class load, by decoding an int array. initKeys fills cipherKeys, and
 * decrypt turns those keys into round keys through a reflectively invoked method. It then runs
 * each pair of ints, split into two halves, through 16 rounds whose round function is also reached
 * by reflection. Methods come from MethodCache by numeric id and, on a miss, are resolved from
 * arguments computed here plus a name from decodeName. All working state is static, so initKeys
 * must run before decrypt, and failures propagate unchecked out of class initialization.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public final class ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final byte[] nameTable = {};

  private static final int nameSeed = 167;

  /**
   * Filled by initKeys and read twice by decrypt. Entries pass through a reflectively invoked
   * int-to-int method before use, and decrypt reads roundKeys up to index 17, so at least 18
   * entries are needed.
   */
  private static int[] cipherKeys;

  private static int phase;

  private static int initCounter;

  private static int nextState;

  private static int lastState;

  // Decrypts the key name when the class is loaded
  static {
    lastState = 0;
    nextState = 1;
    initCounter = 0;
    phase = 1;
    initKeys();
    int length = 64 - TextUtils.indexOf("", "", 0);
    int[] data = {};
    Object[] result = new Object[1];
    decrypt(length, data, result);
    keyName = ((String) result[0]).intern();
    int counter = initCounter + 125;
    phase = counter % 128;
    if (counter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Declared without an initializer. Initializers run in textual order, so one here would
   * overwrite the value the static block above assigns.
   */
  public static String keyName;

  /**
   * Writes the decoded text of data into result[0], keeping its first length chars. data is read
   * two ints at a time, so its length must be even.
   */
  private static void decrypt(int length, int[] data, Object[] result) {
    try {
      int i = 2 % 2;
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] output = new char[data.length * 2];
      int[] keys = cipherKeys;
      Throwable failure;
      decode: {
        if (keys != null) {
          int counter = nextState + 37;
          lastState = counter % 128;
          int keyCount;
          int[] transformed;
          if (counter % 2 != 0) {
            keyCount = keys.length;
            transformed = new int[keyCount];
          } else {
            keyCount = keys.length;
            transformed = new int[keyCount];
          }
          for (int k = 0; k < keyCount; k++) {
            int key = keys[k];
            int value;
            try {
              Object[] args = {key};
              // A Method is fetched by id and resolved only on a cache miss. It is then invoked
              // statically, with a null receiver, on the boxed key.
              Object method = MethodCache.lookup(-1091570964);
              if (method == null) {
                // These calls on fixed arguments reduce to constants. Color.red(0) is 0, so index
                // is 15. getBitsPerPixel of the unknown format 0 is -1, so offset is 597. A packed
                // child position has its sign bit set, so c is 54781 + 1 = 54782.
                int index = 15 - Color.red(0);
                int offset = ImageFormat.getBitsPerPixel(0) + 598;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c = (char) (54781
                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte b = (byte) (nameSeed & 0x1e);
                byte b1 = (byte) 0;
                method = MethodCache.resolve(index, offset, c, 1512481468, false,
                    decodeName(b, b1, (byte) b1), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            transformed[k] = value;
          }
          keys = transformed;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = cipherKeys;
        if (source != null) {
          int counter = lastState + 77;
          nextState = counter % 128;
          int parity = counter % 2;
          int sourceCount = source.length;
          int[] transformed = new int[sourceCount];
          for (int k = 0; k < sourceCount; k++) {
            int key = source[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodCache.lookup(-1091570964);
              if (method == null) {
                int index = 15 - TextUtils.getTrimmedLength("");
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 597;
                char c = (char) (54782 - ExpandableListView.getPackedPositionGroup(0L));
                byte b = (byte) (nameSeed & 0x1e);
                byte b1 = (byte) 0;
                method = MethodCache.resolve(index, offset, c, 1512481468, false,
                    decodeName(b, b1, (byte) b1), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            transformed[k] = value;
          }
          source = transformed;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        state.index = 0;
        while (true) {
          if (state.index < data.length) {
            int counter = nextState + 77;
            lastState = counter % 128;
            int parity = counter % 2;
            // Each int is split into its high and low 16-bit chars and then rebuilt. For example,
            // data[i] = 0x00010002 gives block[0] = 1, block[1] = 2 and left = 65536 + 2, which is
            // the original value.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.permuteKeys(roundKeys);
            for (int round = 0; round < 16; round++) {
              // Each round XORs a key into the left half, mixes it, and hands the mixed value and
              // the shared state to the round method. That method's result becomes the new right
              // half, while the old right half moves left.
              state.left ^= roundKeys[round];
              int mixed = CipherState.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodCache.lookup(-359089511);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int index = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 29;
                  int offset = 1753 - TextUtils.lastIndexOf("", '0');
                  char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                  byte b = (byte) (nameSeed & 1);
                  byte b1 = (byte) (b - 1);
                  method = MethodCache.resolve(index, offset, c, 240249545, false,
                      decodeName(b, b1, (byte) b1),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Reflective calls wrap the callee's exception, so throwing the cause surfaces the
                // original error, and the outer catch passes it on.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoes the exchange made by the last round. roundKeys[16] and [17] are then XORed
            // in, which is why at least 18 keys are needed.
            int swapped = state.left;
            state.left = state.right;
            state.right = swapped;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int left = state.left;
            int right = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.permuteKeys(roundKeys);
            // Each block yields four chars written from 2 * state.index. Consecutive blocks fill
            // output without gaps only if state.index grows by two per block, matching the two
            // ints read.
            output[state.index * 2] = block[0];
            output[state.index * 2 + 1] = block[1];
            output[state.index * 2 + 2] = block[2];
            output[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object method = MethodCache.lookup(-2047896294);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int index = 25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int offset = 914 - Color.argb(0, 0, 0, 0);
                char c = (char) (51742 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodCache.resolve(index, offset, c, 1629930826, false,
                    decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Nothing else in this loop changes state.index, so the call above is what must
              // advance it toward data.length.
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Reached once state.index is at or past data.length. length must not exceed data.length
          // * 2, or the String constructor throws.
          result[0] = new String(output, 0, length);
          return;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initKeys() {
    cipherKeys = new int[]{};
  }

  /**
   * Builds a string of count * 2 + 1 chars. The first is 116 - start, and each later one subtracts
   * the next nameTable byte, reading from index 4 - offset * 2 onward. String(bytes, 0) maps each
   * byte to a char with a zero high byte.
   */
  private static String decodeName(short start, int offset, short count) {
    byte[] table = nameTable;
    int last = count * 2;
    int position = 3 - offset * 2;
    int value = 116 - start;
    byte[] decoded = new byte[last + 1];
    int index = -1;
    if (table == null) {
      value = position + -last;
    }
    while (true) {
      index++;
      decoded[index] = (byte) value;
      if (index == last) {
        return new String(decoded, 0);
      }
      position++;
      value += -table[position];
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generics are erased, so the cast does nothing at run time and the original throwable is
    // thrown unchanged. The RuntimeException return type only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
