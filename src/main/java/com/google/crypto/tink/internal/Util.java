/*
 * Provides small helpers: a source of non-zero random ints drawn from SecureRandom, conversion of
 * a printable-ASCII string into Bytes, and a lookup that returns the Android API level or null off
 * Android. Several static int fields act as shared counters that many methods advance modulo 128
 * and test for parity to pick a branch. The static initializer first sets three key fields, then
 * passes them through b, which rebuilds a string character by character using methods fetched
 * reflectively through MethodCache. It hands that string to Charset.forName.
 */
package com.google.crypto.tink.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.crypto.tink.util.Bytes;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import decoding.DecodeState;
import decoding.MethodCache;

/** Utility class for Tink. */
public final class Util {
  /**
   * These three key fields are set by CoroutineDebuggingKt() and mixed into every character that b
   * produces.
   */
  private static int ArtificialStackFrames;
  private static long ICustomTabsCallbackStub;
  private static char a;
  /**
   * Byte table read by $$c; because $$b is 4, the expression $$b - 4 used by b yields 0.
   */
  private static final byte[] $$a = {};
  private static final int $$b;
  /**
   * $10 and $11 are the counters b updates; the other two counters below are updated by the
   * remaining methods.
   */
  private static int $10;
  private static int $11;
  private static int CoroutineDebuggingKt;
  private static int ICustomTabsCallback;

  static {
    $$b = 4;
    $10 = 0;
    $11 = 1;
    CoroutineDebuggingKt = 0;
    ICustomTabsCallback = 1;
    // The key fields must be set before b runs, since b XORs them into each output character and
    // they would otherwise still hold their zero defaults.
    CoroutineDebuggingKt();
    int keyOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1737292159;
    char[] encoded = {};
    char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 9277);
    char[] table = {};
    char[] key = {};
    Object[] result;
    // decodedHolder and result name the same array, so the string b writes into result[0] is read
    // back through decodedHolder.
    Object[] decodedHolder = result = new Object[1];
    b(keyOffset, encoded, seed, table, key, result);
    // Charset.forName throws for an unknown or malformed name, and an exception here aborts
    // initialization of the whole class.
    Charset.forName(((String) decodedHolder[0]).intern());
    int counter = CoroutineDebuggingKt + 85;
    ICustomTabsCallback = counter % 128;
    int parity = counter % 2;
  }

  /**
   * The three int arguments are ignored; the call only forwards args and returns the boxed value.
   */
  public static Object CoroutineDebuggingKt(Object[] args, int dispatchKey, int dispatchCheck, int timestamp) {
    return CoroutineDebuggingKt(args);
  }

  /** Returns a random non-zero int drawn from a {@link SecureRandom}. */
  private static Object CoroutineDebuggingKt(Object[] args) {
    int zero = 2 % 2;
    Random random = new SecureRandom();
    byte[] randomBytes = new byte[4];
    int counter = ICustomTabsCallback + 27;
    CoroutineDebuggingKt = counter % 128;
    int parity = counter % 2;
    int value = 0;
    // Retries until the assembled int is non-zero, so zero is never returned.
    while (value == 0) {
      int loopCounter = ICustomTabsCallback + 101;
      CoroutineDebuggingKt = loopCounter % 128;
      int high;
      int low;
      if (loopCounter % 2 != 0) {
        random.nextBytes(randomBytes);
        high = (randomBytes[0] & 0x76) - 46 | (randomBytes[1] & 0x3725) / 16 | (randomBytes[3] & 0x1726) / 70;
        low = randomBytes[4] & 0x23f;
      } else {
        random.nextBytes(randomBytes);
        // Clearing the top bit with 0x7f keeps the value non-negative; for bytes 0x80, 0x01, 0x02,
        // 0x03 this gives 0x00010203 = 66051.
        high = (randomBytes[0] & 0x7f) << 24 | (randomBytes[1] & 0xff) << 16 | (randomBytes[2] & 0xff) << 8;
        low = randomBytes[3] & 0xff;
      }
      value = high | low;
      int nextCounter = CoroutineDebuggingKt + 49;
      ICustomTabsCallback = nextCounter % 128;
      int nextParity = nextCounter % 2;
    }
    return value;
  }

  /** Converts a printable ASCII character to a byte. */
  private static final byte ICustomTabsCallbackStub(char c) {
    int zero = 2 % 2;
    int counter = ICustomTabsCallback;
    int firstCounter = counter + 123;
    CoroutineDebuggingKt = firstCounter % 128;
    // On the branch where the lower bound is '!', only characters from '!' (33) to '~' (126) pass;
    // for example 'A' becomes the byte 65.
    if ((firstCounter % 2 != 0 ? c < 'B' : c < '!') || c > '~') {
      throw new TinkBugException("Not a printable ASCII character: ".concat(String.valueOf(c)));
    }
    counter += 113;
    CoroutineDebuggingKt = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return (byte) c;
  }

  public static final Bytes CoroutineDebuggingKt(String s) {
    int zero = 2 % 2;
    int counter = CoroutineDebuggingKt + 85;
    ICustomTabsCallback = counter % 128;
    int parity = counter % 2;
    int index = 0;
    // Each accepted character fits in one byte, so the output length equals the string length; an
    // empty string yields empty Bytes.
    byte[] result = new byte[s.length()];
    while (index < s.length()) {
      int loopCounter = ICustomTabsCallback + 83;
      CoroutineDebuggingKt = loopCounter % 128;
      if (loopCounter % 2 != 0) {
        result[index] = ICustomTabsCallbackStub(s.charAt(index));
        index += 60;
        continue;
      }
      result[index] = ICustomTabsCallbackStub(s.charAt(index));
      index++;
    }
    return Bytes.copyFrom(result);
  }

  /** Returns whether the runtime reports itself as Android. */
  private static boolean ICustomTabsCallbackStub() {
    int zero = 2 % 2;
    int counter = ICustomTabsCallback + 113;
    CoroutineDebuggingKt = counter % 128;
    int parity = counter % 2;
    // Objects.equals tolerates a missing property, so a null java.vendor simply reports false.
    boolean isAndroid = Objects.equals(System.getProperty("java.vendor"), "The Android Project");
    int nextCounter = CoroutineDebuggingKt + 45;
    ICustomTabsCallback = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      throw null;
    }
    return isAndroid;
  }

  /** Returns the Android API level, or null when not running on Android. */
  public static Integer a() {
    int zero = 2 % 2;
    // Off Android the method returns null without consulting the platform; otherwise the level
    // comes from BuildDispatchedCode.
    if (!ICustomTabsCallbackStub()) {
      int counter = ICustomTabsCallback + 123;
      int stored = CoroutineDebuggingKt = counter % 128;
      int parity = counter % 2;
      int nextCounter = stored + 123;
      ICustomTabsCallback = nextCounter % 128;
      int nextParity = nextCounter % 2;
      return null;
    }
    return BuildDispatchedCode.getApiLevel();
  }

  /** Decodes an obfuscated string and stores it in {@code result[0]}. */
  private static void b(int keyOffset, char[] encoded, char seed, char[] table, char[] key, Object[] result) {
    try {
      int zero = 2 % 2;
      DecodeState state = new DecodeState();
      int keyLength = key.length;
      // Working copies of key and table are written to during decoding, so the caller's arrays are
      // never modified.
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) keyOffset;
      int length = encoded.length;
      char[] decoded = new char[length];
      // state.position is both the loop index and the slot in decoded being filled, and it is
      // shared with the reflectively invoked methods through state.
      state.position = 0;
      while (state.position < length) {
        int counter = $11 + 71;
        $10 = counter % 128;
        int parity = counter % 2;
        Throwable error;
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] firstArgs = {state};
            // Each method is first looked up by an int id in MethodCache and only resolved from
            // the given parameters when the cache returns null.
            Object firstMethod = MethodCache.lookup(-753666793);
            if (firstMethod == null) {
              firstMethod = MethodCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8)
                      + 16, 2247 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  (char) (59293 - ExpandableListView.getPackedPositionGroup(0L)), 937076039, false,
                  "", new Class[] {Object.class});
            }
            // firstIndex selects the table character used by the next two calls; secondIndex
            // selects which key and table slots are overwritten.
            firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {state};
            Object secondMethod = MethodCache.lookup(-1634654498);
            if (secondMethod == null) {
              float minVolume = AudioTrack.getMinVolume();
              int methodKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
              int methodOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 597;
              char methodSeed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54782);
              byte base = (byte) ($$b - 4);
              byte baseCopy = (byte) base;
              secondMethod = MethodCache.resolve(methodKey, methodOffset, methodSeed, 2052617870, false,
                  $$c(base, baseCopy, (byte) baseCopy), new Class[] {Object.class});
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // The key is indexed by position % 4, so the key array needs at least four characters.
          int mixedKey = keyCopy[state.position % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) tableChar;
            updateArgs[1] = mixedKey;
            updateArgs[0] = state;
            Object updateMethod = MethodCache.lookup(2027879510);
            if (updateMethod == null) {
              int methodKey = 19 - Gravity.getAbsoluteGravity(0, 0);
              int methodOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 802;
              char methodSeed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
              byte base = (byte) ($$b - 4);
              byte baseCopy = (byte) base;
              updateMethod = MethodCache.resolve(methodKey, methodOffset, methodSeed, -1676170234, false,
                  $$c(base, baseCopy, (byte) (baseCopy + 1)), new Class[] {Object.class, int.class, int.class});
            }
            ((Method) updateMethod).invoke(null, updateArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int secondKey = keyCopy[secondIndex] * 32718;
          char secondTableChar = tableCopy[firstIndex];
          char charValue;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) secondTableChar;
            mixArgs[0] = secondKey;
            Object mixMethod = MethodCache.lookup(-1971348590);
            if (mixMethod == null) {
              int methodKey = 43 - TextUtils.indexOf("", "");
              int methodOffset = 1259 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              char methodSeed = (char) (16855 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              byte base = (byte) ($$b - 4);
              byte baseCopy = (byte) base;
              mixMethod = MethodCache.resolve(methodKey, methodOffset, methodSeed, 1857473474, false,
                  $$c(base, baseCopy, (byte) (baseCopy + 2)), new Class[] {int.class, int.class});
            }
            charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // Writing back both slots makes each later character depend on the results for earlier
          // ones.
          tableCopy[secondIndex] = charValue;
          keyCopy[secondIndex] = state.current;
          int position = state.position;
          char encodedChar = encoded[state.position];
          // The output character is the updated key character XOR the encoded character XOR the
          // three key fields, each first XORed with the same long constant; the final char cast
          // keeps only the low 16 bits.
          decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (ICustomTabsCallbackStub ^ 0xe14dfb12e767baa0L)
              ^ (int) (ArtificialStackFrames ^ 0xe14dfb12e767baa0L)
              ^ (char) (int) (a ^ 0xe14dfb12e767baa0L));
          state.position++;
          continue;
        }
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // the cause is rethrown when present to surface the original error.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      String decodedString = new String(decoded);
      int counter = $11 + 45;
      $10 = counter % 128;
      if (counter % 2 != 0) {
        throw null;
      }
      result[0] = decodedString;
    } catch (Throwable undeclared) {
      // Routes checked throwables out of a method with no throws clause.
      throw rethrow$(undeclared);
    }
  }

  /** Initializes the keys used to decode strings. */
  static void CoroutineDebuggingKt() {
    // Called from the static initializer before b, which reads these three values.
    ICustomTabsCallbackStub = -2211835783358727520L;
    ArtificialStackFrames = -412632416;
    a = '\u9ab8';
  }

  /**
   * Passes placeholder ints that the dispatch overload ignores, then unboxes the Integer it
   * returns.
   */
  public static int ArtificialStackFrames() {
    return ((Integer) CoroutineDebuggingKt(new Object[0], 1447766257, -1447766257, (int) System.currentTimeMillis()))
        .intValue();
  }

  /** Builds a string from the {@code $$a} byte table. */
  private static String $$c(short offset, byte lengthFactor, int start) {
    // With lengthFactor 0 the length is 1, so the loop writes start + 67 once and returns before
    // reading source, which is why an empty $$a is never indexed in that case.
    int length = 1 - lengthFactor * 4;
    int value = start + 67;
    byte[] source = $$a;
    // sourceIndex is advanced before each later read, so the first byte consumed is at 4 - offset
    // * 3.
    int sourceIndex = 3 - offset * 3;
    byte[] output = new byte[length];
    int outputIndex;
    if (source == null) {
      value = length + value;
      outputIndex = 0;
    } else {
      outputIndex = 0;
    }
    while (true) {
      sourceIndex++;
      int nextIndex = outputIndex + 1;
      output[outputIndex] = (byte) value;
      if (nextIndex == length) {
        // The String(byte[], int hibyte) constructor builds each char from hibyte as the high byte
        // and the unsigned byte as the low byte; with 0 every char is in the range 0 to 255.
        return new String(output, 0);
      }
      value += source[sourceIndex];
      outputIndex = nextIndex;
    }
  }

  /** Throws any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow$(...) so the compiler
    // sees the path end.
    throw (T) thrown;
  }
}
