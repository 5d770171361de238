/*
 * Builds decryptedValue once, during class initialization. The static block sets the counters and
 * xorKey, then calls dispatch with a seed and a char table. dispatch permutes the chars and keeps
 * the first four as a header. Every later char is xored with a header char and passed, with its
 * offset and xorKey, to a helper resolved through MethodLookup, which returns the replacement
 * char. A second helper is given the Permuter after each char. Failures are unwrapped and rethrown
 * unchecked.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import runtime.Permuter;

public final class GetToKnowYouFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static int stateIndex = 0;

  private static int stateValue;

  private static long xorKey;

  private static int rotationIndex;

  public static String decryptedValue;

  private static final byte[] encodedBytes;

  private static final int saltValue;

  private static int nextIndex;

  static {
    encodedBytes = new byte[]{};
    saltValue = 138;
    rotationIndex = 0;
    nextIndex = 1;
    stateIndex = 0;
    stateValue = 1;
    initXorKey();
    int seed = -1 - TextUtils.indexOf("", '0', 0);
    Object[] result = new Object[1];
    dispatch(seed, new char[]{}, result);
    // dispatch's output comes back only through result[0]. It is interned before being published.
    decryptedValue = ((String) result[0]).intern();
    int next = stateValue + 33;
    stateIndex = next % 128;
    int parity = next % 2;
  }

  private static void initXorKey() {
    xorKey = 7260016284125067996L;
  }

  // Rebuilds a lookup string from the encoded byte table.
  private static String decodeBytes(byte indexSeed, int valueSeed, byte lengthSeed)
  {
    // Both calls here pass lengthSeed 0, so last is 0, out has one byte, and the loop returns on
    // its first pass without reading source.
    int last = lengthSeed * 3;
    byte[] source = encodedBytes;
    int value = 120 - valueSeed * 2;
    int index = indexSeed + 4;
    byte[] out = new byte[last + 1];
    int position;
    if (source == null) {
      position = 0;
      value = index + -last;
    } else {
      position = 0;
    }
    while (true)
    {
      out[position] = (byte) value;
      if (position == last) {
        return new String(out, 0);
      }
      position++;
      index++;
      value += -source[index];
    }
  }

  // Permutes the given chars with the xor key, decodes them through reflectively resolved helpers
  // and stores the string after the four-char header in params[0].
  private static void dispatch(int magic1, char[] w, Object[] params) {
    try {
      int zero = 2 % 2;
      Permuter p = new Permuter();
      // The key given to permute is xorKey xored with a constant, while the per-char helper gets
      // xorKey itself.
      char[] temp = Permuter.permute(xorKey ^ 0xfd7ea5f3076c89feL, w, magic1);
      // Positions 0 to 3 form the header. Decoding starts after it, and p.offset counts from 0 at
      // position 4.
      p.position = 4;
      int next = rotationIndex + 79;
      nextIndex = next % 128;
      int parity = next % 2;
      // The loop body never changes p.position. It moves only if the second helper, which gets p,
      // changes it.
      while ((p.position < temp.length)) {
        p.offset = p.position - 4;
        int index = p.position;
        // Each char is xored with header char position % 4, so the four header chars are used in
        // turn.
        long mixed = temp[p.position] ^ temp[p.position % 4];
        long offset = p.offset;
        long key = xorKey;
        Throwable failure;
        lookup: {
          char charValue;
          try {
            Object[] findArgs = new Object[3];
            findArgs[2] = key;
            findArgs[1] = offset;
            findArgs[0] = mixed;
            Object m2 = MethodLookup.find(-2017583314);
            if (m2 == null) {
              int lookupOffset = TextUtils.getCapsMode("", 0, 0) + 25;
              int lookupLength = KeyEvent.normalizeMetaState(0) + 1834;
              char lookupKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 38002);
              byte indexSeed = (byte) -1;
              byte valueSeed = (byte) (indexSeed + 1);
              m2 = MethodLookup.load(lookupOffset, lookupLength, lookupKey, 1668763518, false,
                  decodeBytes(indexSeed, valueSeed, (byte) valueSeed), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) m2).invoke(null, findArgs);
          } catch (Throwable e) {
            failure = e;
            break lookup;
          }
          // The helper's char overwrites the position it was derived from, in place.
          temp[index] = charValue;
          try {
            Object[] findArgs = {p, p};
            Object m2 = MethodLookup.find(1673083216);
            if (m2 == null) {
              int lookupOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31;
              int lookupLength = (ViewConfiguration.getScrollBarSize() >> 8) + 436;
              char lookupKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31774);
              byte indexSeed = (byte) -1;
              byte valueSeed = (byte) -indexSeed;
              m2 = MethodLookup.load(lookupOffset, lookupLength, lookupKey, -2022676224, false,
                  decodeBytes(indexSeed, valueSeed, (byte) (valueSeed - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) m2).invoke(null, findArgs);
            // The only normal exit from the labelled block. Falling out of the block means a
            // helper failed.
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // A reflective failure's cause is the helper's own exception, so it is rethrown in
        // preference to the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The header is dropped, so the string holds temp.length − 4 chars.
      String s = new String(temp, 4, temp.length - 4);
      int after = rotationIndex + 119;
      nextIndex = after % 128;
      int afterParity = after % 2;
      params[0] = s;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
