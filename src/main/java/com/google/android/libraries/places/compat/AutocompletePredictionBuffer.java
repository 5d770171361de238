/*
 * Wraps a prediction data holder handed to the superclass and serves it as AutocompletePrediction
 * objects by index, along with the holder's status code converted to a Status. get delegates to
 * getPrediction, and toString pairs a decoded label with getStatus in a builder from zzkg. The
 * private decrypt routine produces that label one character at a time through reflective helpers
 * looked up in MethodCache, with buildName supplying member names. Every public method advances
 * the shared static counters flowSeed and flowCounter, so calls from several threads all touch the
 * same fields.
 */
package com.google.android.libraries.places.compat;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.internal.zzkb;
import com.google.android.libraries.places.compat.internal.zzkd;
import com.google.android.libraries.places.compat.internal.zzkf;
import com.google.android.libraries.places.compat.internal.zzkg;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

/**
 * Data buffer of autocomplete predictions.
 */
@Deprecated
public class AutocompletePredictionBuffer extends zzkb
      implements Result {

  /**
   * Byte deltas that buildName adds up in sequence, one per name position after the first.
   */
  private static final byte[] NAME_TABLE = {};
  private static final int TABLE_BASE;
  /**
   * decodeCounter and decodeSeed are advanced only inside decrypt, each kept in the range 0 to 127
   * by a modulo 128.
   */
  private static int decodeCounter;
  private static int decodeSeed;
  /**
   * flowCounter and flowSeed are updated by each public method, again modulo 128, starting from 0
   * and 1.
   */
  private static int flowCounter;
  private static int flowSeed;
  /**
   * The three key fields are XOR-masked with the same 64-bit constant before decrypt mixes them
   * into each output character.
   */
  private static long longKey;
  private static int intKey;
  private static char charKey;

  static {
    TABLE_BASE = 166;
    decodeCounter = 0;
    decodeSeed = 1;
    flowCounter = 0;
    flowSeed = 1;
    longKey = -2211835783358727520L;
    intKey = -412632416;
    charKey = '\u99f9';
  }

  /**
   * Stores the holder in the superclass, where it becomes mDataHolder, the source for both
   * predictions and status.
   */
  public AutocompletePredictionBuffer(final zzkd dataHolder) {
    super(dataHolder);
  }

  /**
   * Gets a prediction at the specified index.
   *
   * @param index The index position of the prediction.
   * @return The prediction at the specified index.
   */
  public AutocompletePrediction getPrediction(final int index) {
    int unused = 2 % 2;
    int step = flowSeed + 87;
    flowCounter = step % 128;
    int parity = step % 2;
    // The holder returns a plain object for the index, and the cast requires it to be an
    // AutocompletePrediction or a ClassCastException follows.
    AutocompletePrediction prediction = (AutocompletePrediction) mDataHolder.zzd(index);
    if (parity != 0) {
      throw null;
    }
    return prediction;
  }

  /**
   * Gets a status object which represents the overall operation result.
   */
  @Override
  public Status getStatus() {
    int unused = 2 % 2;
    int step = flowSeed + 101;
    flowCounter = step % 128;
    int parity = step % 2;
    // The holder's raw status code is turned into a Status by PlacesStatusCodes.
    Status status = PlacesStatusCodes.createStatus(mDataHolder.zzb());
    int nextStep = flowCounter + 57;
    flowSeed = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return status;
  }

  @Override
  public Object get(int index) {
    int unused = 2 % 2;
    int step = flowCounter + 17;
    flowSeed = step % 128;
    int parity = step % 2;
    // Delegates to getPrediction, so the generic accessor and the typed accessor return the same
    // element for the same index.
    AutocompletePrediction prediction = getPrediction(index);
    int nextStep = flowCounter + 97;
    flowSeed = nextStep % 128;
    if (nextStep % 2 == 0) {
      int failure = 86 / 0;
    }
    return prediction;
  }

  @Override
  public String toString() {
    int unused = 2 % 2;
    int step = flowSeed + 9;
    flowCounter = step % 128;
    int parity = step % 2;
    // The builder collects labelled values for this object, and its toString yields the final
    // text.
    zzkf builder = zzkg.zza(this);
    // indexOf returns -1 when the character is not found, so adding one gives an offset of 0 for
    // the empty string.
    int offset = TextUtils.indexOf("", '0') + 1;
    char[] encoded = {};
    char seed = (char) (62384 - TextUtils.getOffsetAfter("", 0));
    char[] keyTable = {};
    char[] keyState = {};
    Object[] result = new Object[1];
    // decrypt writes its output into result[0] because it returns nothing, so the single-element
    // array acts as an out parameter.
    decrypt(offset, encoded, seed, keyTable, keyState, result);
    // The decoded label is interned and paired with a fresh getStatus call, which also advances
    // the shared counters.
    builder.zza(((String) result[0]).intern(), getStatus());
    String text = builder.toString();
    int nextStep = flowSeed + 91;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return text;
  }

  /**
   * Decodes an obfuscated string and stores it in {@code result[0]}.
   */
  private static void decrypt(int offset, char[] encoded, char seed, char[] keyTable, char[] keyState,
        Object[] result) {
    try {
      int unused = 2 % 2;
      // CipherState carries the running character index and the last value written by the
      // reflective helpers across the loop.
      CipherState state = new CipherState();
      int stateLength = keyState.length;
      char[] stateCopy = new char[stateLength];
      int tableLength = keyTable.length;
      char[] tableCopy = new char[tableLength];
      // The key arrays are copied first so that the seed and offset changes below, and the
      // per-character updates, leave the caller's arrays untouched.
      System.arraycopy(keyState, 0, stateCopy, 0, stateLength);
      System.arraycopy(keyTable, 0, tableCopy, 0, tableLength);
      stateCopy[0] ^= seed;
      tableCopy[2] += (char) offset;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      int step = decodeSeed + 27;
      decodeCounter = step % 128;
      int parity = step % 2;
      // Each pass produces one output character and ends by incrementing state.index, so the loop
      // runs exactly encoded.length times.
      while (state.index < length) {
        int loopStep = decodeCounter + 47;
        decodeSeed = loopStep % 128;
        int loopParity = loopStep % 2;
        int tableIndex;
        try {
          Object[] args = {state};
          // Each helper is fetched from MethodCache by a numeric id and built only when the lookup
          // returns null, so creation happens at most once per id while the cache keeps it.
          Object method = MethodCache.lookup(-753666793);
          if (method == null) {
            int nameLength = TextUtils.indexOf("", "", 0, 0) + 16;
            float maxVolume = AudioTrack.getMaxVolume();
            method = MethodCache.create(nameLength,
                  2248 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                  (char) (59293 - KeyEvent.normalizeMetaState(0)), 937076039, false, "",
                  new Class[]{Object.class});
          }
          // The first helper reads the state and returns the position in tableCopy used for this
          // character.
          tableIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective calls wrap the helper's exception, so the cause is rethrown when present to
          // keep the original exception type.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int stateIndex;
        try {
          Object[] args = {state};
          Object method = MethodCache.lookup(-1634654498);
          if (method == null) {
            int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
            int nameStart = 597 - TextUtils.getTrimmedLength("");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char nameKey = (char) (54783
                  - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            byte zero = (byte) 0;
            byte two = (byte) (zero + 2);
            method = MethodCache.create(nameLength, nameStart, nameKey, 2052617870, false,
                  buildName(zero, two, (byte) (two - 2)), new Class[]{Object.class});
          }
          // The second helper returns the index of the state entry that this step rewrites.
          stateIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The state entry is chosen by index modulo 4, so only the first four entries feed this
        // product.
        int mixedState = stateCopy[state.index % 4] * 32718;
        char tableChar = tableCopy[tableIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = mixedState;
          args[0] = state;
          Object method = MethodCache.lookup(2027879510);
          if (method == null) {
            int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
            int nameStart = 800 - TextUtils.lastIndexOf("", '0', 0);
            char nameKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = MethodCache.create(nameLength, nameStart, nameKey, -1676170234, false,
                  buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixedKey = stateCopy[stateIndex] * 32718;
        char nextTableChar = tableCopy[tableIndex];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) nextTableChar;
          args[0] = mixedKey;
          Object method = MethodCache.lookup(-1971348590);
          if (method == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameLength = 43
                  - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int nameStart = android.os.Process.getGidForName("") + 1260;
            char nameKey = (char) (16855 - TextUtils.indexOf("", "", 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodCache.create(nameLength, nameStart, nameKey, 1857473474, false,
                  buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // The fourth helper combines the mixed key with the table character and returns the
          // character stored back into the table.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        tableCopy[stateIndex] = charValue;
        // The state entry at stateIndex takes the value left by the helpers, so later characters
        // depend on earlier ones.
        stateCopy[stateIndex] = state.lastValue;
        int position = state.index;
        char encodedChar = encoded[state.index];
        // The output character is the XOR of the updated state entry, the encoded character and
        // the three masked keys, truncated to 16 bits by the char cast.
        decoded[position] = (char) (int) (stateCopy[stateIndex] ^ encodedChar ^ (longKey ^ 0xe14dfb12e767baa0L)
              ^ (int) (intKey ^ 0xe14dfb12e767baa0L) ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
        state.index++;
      }
      result[0] = new String(decoded);
    } catch (Throwable undeclared) {
      // Any failure, checked or not, is rethrown unchanged without a throws clause on decrypt.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a member name from the name table.
   */
  private static String buildName(int count, short base, int start) {
    int tableIndex = 3 - start * 3;
    int current = 69 - base;
    int lastIndex = count * 3;
    byte[] table = NAME_TABLE;
    byte[] name = new byte[lastIndex + 1];
    int position;
    if (table == null) {
      current += tableIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) current;
      if (position == lastIndex) {
        // The two-argument String constructor uses 0 as the high byte, so each byte becomes one
        // char from 0 to 255.
        return new String(name, 0);
      }
      position++;
      tableIndex++;
      current = table[tableIndex] + current;
    }
  }

  /**
   * Throws the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure means no cast is checked at runtime, so the original throwable propagates,
    // and the return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
