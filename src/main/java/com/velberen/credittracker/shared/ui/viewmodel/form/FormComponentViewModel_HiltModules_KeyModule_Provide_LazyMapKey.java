/*
 * Builds the string held in keyString once, during class initialization. The static block sets the
 * counters and the three mixing keys, then has dispatch fill a one-slot array with the built
 * string. dispatch walks its input chars one at a time and resolves four helper methods through
 * MethodLookup. For each helper it tries find with a numeric id first and falls back to load,
 * which takes arguments computed from Android platform calls and a name from decodeBytes. Each
 * output char is the helper-updated temp char xored with the input char and the three mixing keys.
 * Any failure leaves unchecked through sneakyThrow.
 */
package com.velberen.credittracker.shared.ui.viewmodel.form;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CharCursor;
import runtime.MethodLookup;

public final class FormComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static int stateIndex = 0;

  private static char mixChar;

  private static long mixLong;

  private static int mixInt;

  private static int stateValue;

  /**
   * Byte table that decodeBytes reads from; every call shown here returns before indexing it.
   */
  private static final byte[] encodedBytes;

  /**
   * rotationIndex and nextIndex step each other forward modulo 128, so both stay in 0..127.
   */
  private static int rotationIndex;

  /**
   * Set once by the static block from dispatch's output and interned.
   */
  public static String keyString;

  private static final int saltValue;

  private static int nextIndex;

  static {
    encodedBytes = new byte[]{};
    saltValue = 208;
    rotationIndex = 0;
    nextIndex = 1;
    stateIndex = 0;
    stateValue = 1;
    initMixKeys();
    Object[] result = new Object[1];
    dispatch(Color.alpha(0), new char[]{}, (char) KeyEvent.getDeadChar(0, 0), new char[]{}, new char[]{}, result);
    // dispatch returns nothing and reports its string only through result[0].
    keyString = ((String) result[0]).intern();
    // With stateIndex 0, next is 61 and stateValue becomes 61.
    int next = stateIndex + 61;
    stateValue = next % 128;
    int parity = next % 2;
  }

  private static void initMixKeys() {
    mixLong = -2211835783358727520L;
    mixInt = -412632416;
    mixChar = '\uff8b';
  }

  // Rebuilds a lookup string from the encoded byte table.
  private static String decodeBytes(byte lengthSeed, short valueSeed, byte indexSeed)
  {
    // index and length are derived from the seeds. With lengthSeed 0, as at every call here,
    // length is 1.
    int index = 3 - indexSeed * 2;
    int length = 1 - lengthSeed * 2;
    byte[] source = encodedBytes;
    int value = 69 - valueSeed;
    byte[] out = new byte[length];
    int position;
    if (source == null) {
      value += -index;
      position = 0;
    } else {
      position = 0;
    }
    while (true)
    {
      index++;
      int nextPosition = position + 1;
      out[position] = (byte) value;
      if (nextPosition == length) {
        return new String(out, 0);
      }
      value += -source[index];
      position = nextPosition;
    }
  }

  // Decodes the given char tables through reflectively resolved helpers and stores the string in params[0].
  private static void dispatch(int magic1, char[] w, char tmp, char[] y, char[] val, Object[] params) {
    try {
      int zero = 2 % 2;
      CharCursor c = new CharCursor();
      char[] temp = new char[val.length];
      char[] data = new char[y.length];
      // The input tables are copied first, so the edits below change only local arrays and never
      // the caller's.
      System.arraycopy(val, 0, temp, 0, val.length);
      System.arraycopy(y, 0, data, 0, y.length);
      temp[0] ^= tmp;
      data[2] += magic1;

      char[] result = new char[w.length];
      c.index = 0;
      // One output char per char of w. c.index is the shared cursor the helpers read.
      while (c.index < result.length) {
        int next = rotationIndex + 107;
        nextIndex = next % 128;
        int parity = next % 2;
        Throwable failure;
        lookup: {
          int dataIndex;
          int tempIndex;
          try {
            Object[] findArgs = {c};
            // find returns null when the id has not been resolved, and only then is load called
            // with the offset, length, key and parameter types.
            Object fingerprint = MethodLookup.find(-753666793);
            if (fingerprint == null) {
              int lookupOffset = 16 - TextUtils.indexOf("", "", 0, 0);
              int lookupLength = 2247 - KeyEvent.keyCodeFromString("");
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              // The ternary gives the sign of the timeout (-1, 0 or 1), which is added to 59292 to
              // form the char key.
              fingerprint = MethodLookup.load(lookupOffset, lookupLength,
                  (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                  + 59292), 937076039, false, "", new Class[]{Object.class});
            }
            dataIndex = (Integer) ((Method) fingerprint).invoke(null, findArgs);
            findArgs = new Object[]{c};
            fingerprint = MethodLookup.find(-1634654498);
            if (fingerprint == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int lookupOffset = 15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
              int lookupLength = TextUtils.indexOf("", "", 0) + 597;
              char lookupKey = (char) (54781 - TextUtils.indexOf("", '0', 0));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 2);
              fingerprint = MethodLookup.load(lookupOffset, lookupLength, lookupKey, 2052617870, false,
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 2)), new Class[]{Object.class});
            }
            tempIndex = (Integer) ((Method) fingerprint).invoke(null, findArgs);
          } catch (Throwable e) {
            failure = e;
            break lookup;
          }
          // temp is indexed modulo 4 here, so only its first four entries take part in this
          // product.
          int scaled = temp[c.index % 4] * 32718;
          char dataChar = data[dataIndex];
          try {
            Object[] findArgs = new Object[3];
            findArgs[2] = (int) dataChar;
            findArgs[1] = scaled;
            findArgs[0] = c;
            Object fingerprint = MethodLookup.find(2027879510);
            if (fingerprint == null) {
              int lookupOffset = 18 - ImageFormat.getBitsPerPixel(0);
              int lookupLength = 801 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              char lookupKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 1);
              fingerprint = MethodLookup.load(lookupOffset, lookupLength, lookupKey, -1676170234, false,
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1)),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) fingerprint).invoke(null, findArgs);
          } catch (Throwable e) {
            failure = e;
            break lookup;
          }
          int scaledTemp = temp[tempIndex] * 32718;
          char swapChar = data[dataIndex];
          char charValue;
          try {
            Object[] findArgs = new Object[2];
            findArgs[1] = (int) swapChar;
            findArgs[0] = scaledTemp;
            Object fingerprint = MethodLookup.find(-1971348590);
            if (fingerprint == null) {
              int lookupOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43;
              int lookupLength = Color.green(0) + 1259;
              char lookupKey = (char) (16855 - TextUtils.getOffsetBefore("", 0));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) lengthSeed;
              fingerprint = MethodLookup.load(lookupOffset, lookupLength, lookupKey, 1857473474, false,
                  decodeBytes(lengthSeed, valueSeed, (byte) valueSeed), new Class[]{int.class, int.class});
            }
            charValue = (Character) ((Method) fingerprint).invoke(null, findArgs);
          } catch (Throwable e) {
            failure = e;
            break lookup;
          }
          // The fourth helper's char replaces data[tempIndex], and temp[tempIndex] takes the
          // cursor's current char. Both feed the following iterations.
          data[tempIndex] = charValue;
          temp[tempIndex] = c.currentChar;
          int resultIndex = c.index;
          char inputChar = w[c.index];
          // The casts keep only the low 16 bits, so the result is a valid char whatever the long
          // terms are.
          result[resultIndex] = (char) (int) (temp[tempIndex] ^ inputChar ^ (mixLong ^ 0xe14dfb12e767baa0L)
              ^ (int) (mixInt ^ 0xe14dfb12e767baa0L)
              ^ (char) (int) (mixChar ^ 0xe14dfb12e767baa0L));
          c.index++;
          int after = nextIndex + 25;
          rotationIndex = after % 128;
          int afterParity = after % 2;
          continue;
        }
        // Reflective invoke wraps a helper's exception, so its cause is rethrown first, letting
        // callers see the helper's own exception rather than the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Reached only after every char has been processed without a failure.
      params[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to the erased type T is unchecked, so checked throwables get out without a throws
   * clause. The RuntimeException return type lets callers write throw so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
