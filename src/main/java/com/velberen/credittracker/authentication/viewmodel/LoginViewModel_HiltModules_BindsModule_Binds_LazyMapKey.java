/*
 * Computes the interned public string name once, when the class is initialized. initKey sets the
 * encoded char table and a long key, and decode then turns 68 table entries into characters. Each
 * character goes through helper methods that are obtained by reflection: one maps the encoded char
 * to a long, and another mixes that long with its index, cipherKey and a seed char. A second pass
 * narrows each result to a char. decodeName builds the names passed to the reflective lookups, and
 * sneakyThrow lets helper failures leave unchecked.
 */
package com.velberen.credittracker.authentication.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * decode reads this from offset onward, so initKey must assign it first, and the static block
   * makes sure it does.
   */
  private static char[] encodedChars;

  /**
   * Passed to the mixing helper for every character position.
   */
  private static long cipherKey;

  /**
   * decodeName takes its delta bytes from here, and its first element also sets the seeds for the
   * names given to the lookups.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed;

  /**
   * Used only inside decode; each update stores the other counter plus a constant, modulo 128.
   */
  private static int loopSecondaryCounter;

  private static int loopPrimaryCounter;

  private static int secondaryCounter;

  private static int primaryCounter;

  /**
   * Interned, so any equal interned string is this same instance.
   */
  public static String name;

  static {
    nameSeed = 211;
    loopSecondaryCounter = 0;
    loopPrimaryCounter = 1;
    secondaryCounter = 0;
    primaryCounter = 1;
    // Must run before decode, which reads encodedChars and cipherKey.
    initKey();
    char seed = (char) KeyEvent.getDeadChar(0, 0);
    // Color.argb(0, 0, 0, 0) is 0, so length is 68.
    int length = 68 - Color.argb(0, 0, 0, 0);
    int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
    Object[] out = new Object[1];
    decode(seed, length, offset, out);
    // decode hands back its String through out[0].
    name = ((String) out[0]).intern();
    // With primaryCounter starting at 1 the sum is 26, which is even and is stored in
    // secondaryCounter.
    int step = primaryCounter + 25;
    secondaryCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 14 / 0;
    }
  }

  // Decodes length chars from the packed table through reflectively resolved helpers.
  private static void decode(char seed, int length, int offset, Object[] out) {
    try {
      int zero = 2 % 2;
      // A boxed index, so the reflective helper that receives it as both arguments can change
      // position.value; in both loops nothing else moves it forward.
      IntBox position = new IntBox();
      // Holds each position's mixed long between the first pass and the second.
      long[] mixed = new long[length];
      position.value = 0;
      int step = loopPrimaryCounter + 99;
      loopSecondaryCounter = step % 128;
      int parity = step % 2;
      while (true) {
        Throwable failure;
        fail: {
          // Once every position has its mixed value, position is reset and each long is narrowed
          // to its low 16 bits as a char.
          if (position.value >= length) {
            char[] chars = new char[length];
            position.value = 0;
            while (position.value < length) {
              int innerStep = loopPrimaryCounter + 33;
              loopSecondaryCounter = innerStep % 128;
              // The parity of loopPrimaryCounter + 33 picks one of two copies of the same
              // narrowing step.
              if (innerStep % 2 != 0) {
                chars[position.value] = (char) (int) mixed[position.value];
                try {
                  Object[] incrementArgs = {position, position};
                  // The lookup by numeric id runs first, and only a null result leads to the
                  // seven-argument lookup, which takes a name from decodeName and the parameter
                  // types.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                  if (method == null) {
                    int lookupStart = KeyEvent.getDeadChar(0, 0) + 17;
                    int lookupLength = 2182 - TextUtils.indexOf("", '0', 0, 0);
                    char lookupKey = (char) (Drawable.resolveOpacity(0, 0) + 32849);
                    byte nameByte = (byte) (nameBytes[0] - 1);
                    byte nameByteCopy = (byte) nameByte;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, 1853807807,
                        false, decodeName(nameByte, nameByteCopy, (byte) nameByteCopy),
                        new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, incrementArgs);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break fail;
                }
                int trap = 74 / 0;
                continue;
              }
              chars[position.value] = (char) (int) mixed[position.value];
              try {
                Object[] incrementArgs = {position, position};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                if (method == null) {
                  int lookupStart = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                  int lookupLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2183;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char lookupKey = (char) ((globalActionKeyTimeout < 0L ? -1
                      : globalActionKeyTimeout == 0L ? 0 : 1) + 32848);
                  byte nameByte = (byte) (nameBytes[0] - 1);
                  byte nameByteCopy = (byte) nameByte;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, 1853807807,
                      false, decodeName(nameByte, nameByteCopy, (byte) nameByteCopy),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, incrementArgs);
              } catch (Throwable thrown) {
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the underlying cause is rethrown when there is
                // one.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
            out[0] = new String(chars);
            return;
          }
          // First pass: reads encodedChars[offset + position], turns it into a long with one
          // helper, then mixes it with the index, cipherKey and seed using another.
          int current = position.value;
          char encoded = encodedChars[offset + current];
          long encodedValue;
          try {
            Object[] lookupArgs = {(int) encoded};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
            if (method == null) {
              int lookupStart = 30 - Color.blue(0);
              int lookupLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 771;
              char lookupKey = (char) (38417 - (byte) KeyEvent.getModifierMetaStateMask());
              byte nameByte = nameBytes[0];
              byte nameByteCopy = (byte) nameByte;
              method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, -1012313643,
                  false, decodeName((byte) (nameByte - 1), nameByteCopy, (byte) (nameByteCopy - 1)),
                  new Class[]{int.class});
            }
            encodedValue = (Long) ((Method) method).invoke(null, lookupArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break fail;
          }
          long currentIndex = current;
          long key = cipherKey;
          long mixedValue;
          try {
            Object[] mixArgs = new Object[4];
            // The slots are filled in reverse order, but they end up as long, long, long, int,
            // matching the parameter types this lookup asks for.
            mixArgs[3] = (int) seed;
            mixArgs[2] = key;
            mixArgs[1] = currentIndex;
            mixArgs[0] = encodedValue;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
            if (method == null) {
              int lookupStart = 32 - (KeyEvent.getMaxKeyCode() >> 16);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart,
                  193 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                  (char) (65160 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                  1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
            }
            mixedValue = (Long) ((Method) method).invoke(null, mixArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break fail;
          }
          // Stored before the increment helper moves position, because the loop then checks the
          // new position against length.
          mixed[current] = mixedValue;
          try {
            Object[] incrementArgs = {position, position};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
            if (method == null) {
              int lookupStart = 17 - KeyEvent.getDeadChar(0, 0);
              int lookupLength = TextUtils.indexOf("", "", 0, 0) + 2183;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char lookupKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32848);
              byte nameByte = (byte) (nameBytes[0] - 1);
              byte nameByteCopy = (byte) nameByte;
              method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey, 1853807807,
                  false, decodeName(nameByte, nameByteCopy, (byte) nameByteCopy),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, incrementArgs);
            // Returns to the length check with the advanced position.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        // Every failure that broke out of the labelled block ends up here, and the wrapped cause
        // is thrown in place of the reflective wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      // Lets checked throwables leave decode without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  static void initKey() {
    encodedChars = new char[]{};
    cipherKey = 2442432506737325960L;
  }

  /**
   * Returns a string of lengthSeed * 3 + 1 characters. The first character is valueSeed * 52 + 65,
   * and each later one is the running value minus nameBytes[index], with index starting at 4 -
   * indexSeed * 4. For example, lengthSeed 1 gives length 3 and a 4-byte result that takes three
   * deltas. The String constructor with high byte 0 turns each byte b into char (b & 0xff).
   */
  private static String decodeName(short indexSeed, short valueSeed, int lengthSeed) {
    int length = lengthSeed * 3;
    int index = 4 - indexSeed * 4;
    int value = valueSeed * 52 + 65;
    byte[] source = nameBytes;
    byte[] result = new byte[length + 1];
    int position;
    if (source == null) {
      int previous = index;
      index++;
      value = previous + -length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int nextPosition = position + 1;
      // Checked after the write, so the last slot, at index length, is filled before the method
      // returns.
      if (position == length) {
        return new String(result, 0);
      }
      byte delta = source[index];
      index++;
      value += -delta;
      position = nextPosition;
    }
  }

  /**
   * The cast to T is erased, so the throwable is rethrown unchanged and unchecked; the return type
   * only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
