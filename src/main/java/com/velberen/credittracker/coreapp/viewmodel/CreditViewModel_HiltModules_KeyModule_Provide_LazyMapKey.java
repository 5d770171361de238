/*
 * Builds one string when the class loads and stores its interned form in decodedString. The static
 * initializer derives five arguments from framework calls plus fixed offsets and passes them to
 * decryptInto, which fills a one-slot output array. decryptInto gets each helper function through
 * MethodCache by an integer key. When a lookup returns null, it resolves the helper from computed
 * arguments and a short key string from keyStringFromTable, then calls it reflectively. Any
 * failure inside is unwrapped to its cause and rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.coreapp.viewmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.MethodCache;
import decoder.StringDecodeState;

public final class CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Each seed is XORed with the long mask and narrowed to int before use, so only the low 32 bits
   * of that mask take effect.
   */
  private static int seedA;
  private static int seedB;
  private static byte[] encodedBytes;
  private static int seedC;
  private static short[] encodedShorts;
  /**
   * Empty, but never indexed: keyStringFromTable returns before reading the table when its third
   * argument is zero, which holds for every call in this class.
   */
  private static final byte[] keyTable = {};
  private static final int tableSize = 60;
  private static int opCounterA = 0;
  private static int opCounterB = 1;
  private static int stepOne = 0;
  private static int stepTwo = 1;
  public static String decodedString;

  /**
   * Must run before decryptInto, which reads all three seeds and encodedBytes; the static block
   * calls it first.
   */
  static void initState() {
    seedA = -1046509736;
    seedB = 200541904;
    seedC = -675244011;
    encodedBytes = new byte[]{};
  }

  static {
    initState();
    // For these zero inputs the framework calls all yield 0, so the arguments are the bare
    // offsets: key 0, start 898924129, shift 0, mix 600531345 and length 39.
    byte keyByte = (byte) Color.blue(0);
    int startValue = View.MeasureSpec.makeMeasureSpec(0, 0) + 898924129;
    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    short shiftValue = (short) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
    int mixValue = 600531345 - Color.alpha(0);
    int lengthValue = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
    Object[] parsedValues;
    String gettedString;
    // decryptInto reports its result through this one-slot array rather than a return value.
    parsedValues = new Object[1];
    decryptInto(keyByte, startValue, shiftValue, mixValue, lengthValue, parsedValues);
    gettedString = (String) parsedValues[0];
    // Interning makes decodedString the canonical instance, so equal strings compare identical by
    // reference.
    decodedString = gettedString.intern();
    // stepOne starts at 0, so stepOneTemp is 71 and stepTwo becomes 71 % 128 = 71.
    int stepOneTemp = stepOne + 71;
    stepTwo = stepOneTemp % 128;
    if (stepOneTemp % 2 == 0) {
      int trap = 38 / 0;
    }
  }

  /**
   * Writes the decoded string to out[0] or throws. A helper first turns lengthSeed and seedB into
   * a count. A result of -1 switches to deriving the count from encodedBytes, or from
   * encodedShorts when there are no bytes. The first char comes from a helper that gets the state,
   * mixSeed, seedC and the builder. Each later char is the previous char plus ((element + shift)
   * XOR key), read backwards from decrypted.position.
   */
  private static void decryptInto(byte key, int start, short shift, int mixSeed, int lengthSeed, Object[] out) {
    try {
      int stepOneVal = 2 % 2;
      StringDecodeState decrypted;
      decrypted = new StringDecodeState();
      StringBuilder sb;
      sb = new StringBuilder();
      int innerCount = seedB;

      Throwable throwableTemp;
      // Each reflective failure breaks out of this block to the unwrapping code after it, so the
      // helper's own exception surfaces instead of the reflection wrapper.
      decode:
      {
        int next;
        try {
          Object[] parm;
          parm = new Object[2];
          parm[1] = innerCount;
          parm[0] = lengthSeed;
          // A null lookup means the helper has to be resolved from the computed offsets, tag, key
          // and the (int, int) signature.
          Object createMeth = MethodCache.lookup(-1843677316);
          if (createMeth == null) {
            int offsetA = Gravity.getAbsoluteGravity(0, 0) + 41;
            float complexValue = TypedValue.complexToFloat(0);
            int offsetB = (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) + 1218;
            char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            byte high = (byte) 3;
            byte low = (byte) (high - 3);
            createMeth = MethodCache.resolve(offsetA, offsetB, tag, 1993533228, false,
                keyStringFromTable(high, low, (byte) low), new Class[]{int.class, int.class});
          }
          // Argument order matters: parm[0] is lengthSeed and parm[1] is seedB, matching the
          // two-int signature given to resolve.
          next = (Integer) ((Method) createMeth).invoke(null, parm);
        } catch (Throwable createThrowable) {
          throwableTemp = createThrowable;
          break decode;
        }

        int j;
        // Only a -1 result sets j to 1; j also adds one to the start position of the backward
        // read.
        if (next == -1) {
          int stepTemp = opCounterB + 103;
          opCounterA = stepTemp % 128;
          int parity = stepTemp % 2;
          j = 1;
        } else {
          j = 0;
        }

        int checked = next;
        if (j != 0) {
          int stepTemp = opCounterB + 19;
          opCounterA = stepTemp % 128;
          int parity = stepTemp % 2;
          byte[] bytes = encodedBytes;
          // Each byte of encodedBytes passes through a one-argument helper into a fresh array,
          // leaving the stored array untouched. If encodedBytes is null, the shorts branch below
          // is taken instead.
          if (bytes != null) {
            int count = bytes.length;
            byte[] decodedBytes = new byte[count];
            int pos = 0;
            while (pos < count) {
              byte elemTemp = bytes[pos];
              byte newVal;
              try {
                Object[] parametrs = new Object[]{(int) elemTemp};
                Object createMethd = MethodCache.lookup(821933093);
                if (createMethd == null) {
                  int offsetA = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                  int offsetB = ImageFormat.getBitsPerPixel(0) + 1984;
                  char tag = (char) (8566 - TextUtils.lastIndexOf("", '0', 0, 0));
                  byte high = (byte) 2;
                  byte low = (byte) (high - 2);
                  createMethd = MethodCache.resolve(offsetA, offsetB, tag, -734731147, false,
                      keyStringFromTable(high, low, (byte) low), new Class[]{int.class});
                }
                newVal = (Byte) ((Method) createMethd).invoke(null, parametrs);
              } catch (Throwable error) {
                // Reflection wraps the helper's exception, so its cause is thrown when present,
                // otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                } else {
                  throw error;
                }
              }

              decodedBytes[pos] = newVal;
              pos++;
              int loopStep = opCounterB + 5;
              opCounterA = loopStep % 128;
              int loopParity = loopStep % 2;
            }
            bytes = decodedBytes;
          }
          if (bytes != null) {
            byte[] encoded;
            encoded = encodedBytes;

            // The same two-int helper, now given start and seedA, picks the index into encoded
            // whose masked value plus masked seedB becomes the count.
            int seed = seedA;
            int intMedValue;
            try {
              Object[] parameters = new Object[2];
              parameters[1] = seed;
              parameters[0] = start;
              Object object = MethodCache.lookup(-1843677316);
              if (object == null) {
                int indexValue = Color.rgb(0, 0, 0) + 16777257;
                long nanos = SystemClock.elapsedRealtimeNanos();
                int offset = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1217;
                char castedVal = (char) (android.os.Process.myTid() >> 22);
                byte high = (byte) 3;
                byte low = (byte) (high - 3);
                object = MethodCache.resolve(indexValue, offset, castedVal, 1993533228, false,
                    keyStringFromTable(high, low, (byte) low), new Class[]{int.class, int.class});
              }
              intMedValue = (Integer) ((Method) object).invoke(null, parameters);
            } catch (Throwable error) {
              throwableTemp = error;
              break decode;
            }

            // The long XOR is narrowed first to int and then to byte, so the count wraps within
            // -128..127. A count of zero or below skips decoding and yields an empty string.
            checked = (byte) ((byte) (int) (encoded[intMedValue] ^ 0x386a4e3d0bf406c7L)
                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
          } else {
            checked = (short) ((short) (int) (encodedShorts[start
                + (int) (seedA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
          }
        }
        if (checked > 0) {
          int stepTemp = opCounterB + 39;
          opCounterA = stepTemp % 128;
          int parity = stepTemp % 2;
          // Start of the backward read: start + count - 2 + masked seedA + j; each later char
          // moves position down by one element.
          decrypted.position = start + checked - 2 + (int) (seedA ^ 0x386a4e3d0bf406c7L) + j;
          Object appender;
          int intValue;
          intValue = seedC;
          try {
            Object[] arguments = new Object[4];
            arguments[3] = sb;
            arguments[2] = intValue;
            arguments[1] = mixSeed;
            arguments[0] = decrypted;
            // This helper gets the state, mixSeed, seedC and the builder. Its result is cast to
            // StringBuilder and receives the first char it left in decrypted.currentChar.
            Object entryMethod = MethodCache.lookup(1530849184);
            if (entryMethod == null) {
              int offsetA = (ViewConfiguration.getTouchSlop() >> 8) + 21;
              int offsetB = 2043 - (ViewConfiguration.getPressedStateDuration() >> 16);
              long threadTime = SystemClock.currentThreadTimeMillis();
              char tag = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 12289);
              byte high = (byte) 0;
              byte low = (byte) high;
              entryMethod = MethodCache.resolve(offsetA, offsetB, tag, -1074284560, false,
                  keyStringFromTable(high, low, (byte) low),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appender = ((Method) entryMethod).invoke(null, arguments);
          } catch (Throwable error) {
            throwableTemp = error;
            break decode;
          }

          ((StringBuilder) appender).append(decrypted.currentChar);
          // secondChar holds the previous char, and each later char is built relative to it, so
          // the output is a running sum.
          decrypted.secondChar = decrypted.currentChar;
          byte[] encodedStrings;
          encodedStrings = encodedBytes;
          if (encodedStrings != null) {
            int length = encodedStrings.length;
            byte[] unmasked = new byte[length];
            for (int idx = 0; idx < length; idx++) {
              unmasked[idx] = (byte) (int) (encodedStrings[idx] ^ 0x386a4e3d0bf406c7L);
            }
            encodedStrings = unmasked;
          }
          // Selects the byte table when encodedBytes is non-null, otherwise the short table.
          int hasBytes = encodedStrings != null ? 1 : 0;
          decrypted.counter = 1;
          // counter starts at 1 because the first char is already appended, so the string ends
          // with exactly count chars; a count of 3 gives the helper's char plus two chained ones.
          while (decrypted.counter < checked) {
            if (hasBytes != 0) {
              byte elem = (byte) (int) (encodedBytes[decrypted.position--] ^ 0x386a4e3d0bf406c7L);
              // Example: previous char 97, masked element 2, shift 0 and key 0 give 97 + (2 ^ 0) =
              // 99.
              decrypted.currentChar = (char) (decrypted.secondChar + ((byte) (elem + shift) ^ key));
            } else {
              short elem = (short) (int) (encodedShorts[decrypted.position--] ^ 0x386a4e3d0bf406c7L);
              decrypted.currentChar = (char) (decrypted.secondChar + ((short) (elem + shift) ^ key));
            }
            sb.append(decrypted.currentChar);
            decrypted.secondChar = decrypted.currentChar;
            decrypted.counter++;
          }
        }
        // Reached both after decoding and when the count is not positive.
        out[0] = sb.toString();
        return;
      }
      Throwable cause = throwableTemp.getCause();
      if (cause != null) {
        throw cause;
      }
      throw throwableTemp;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds the key string for MethodCache.resolve. Its length is 1 - 2c and its first byte is 111
   * - s; each later byte adds the next keyTable entry, starting at index 4 - 3b. String(byte[],
   * int) with high byte 0 maps each byte to one char. With c = 0 a single byte is written and
   * returned before the table is read.
   */
  private static String keyStringFromTable(short s, byte b, int c) {
    int doubled = c * 2;
    int value = 111 - s;
    int pos = 3 - b * 3;
    byte[] table = keyTable;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (table == null) {
      value = last + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      pos++;
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        return new String(result, 0);
      }
      value += table[pos];
      index = nextIndex;
    }
  }

  /**
   * Throws any Throwable unchecked: the cast to T is erased, so no throws clause is needed, and
   * callers write throw rethrow(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
