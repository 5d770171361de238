/*
 * Builds the string decodedName once, during class initialization. initTables fills the lookup
 * table and switches. decode then maps each table char through a helper obtained by reflection and
 * derives a shift value, delta, from seedValue through a second reflected helper. Each output char
 * comes from indexing the mapped table with an input code offset by length, minus delta, with
 * inputs read last to first. decodeText assembles a string argument for one of the reflective
 * lookups, and several counters are stepped modulo 128 along the way.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public final class CancellationCompleteBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Input to the reflected helper that yields delta, which is subtracted from every output char.
   */
  private static int seedValue;

  /**
   * Selects the plain-array path in decode and is consulted only when useEncoded is false.
   */
  private static boolean flagA;

  private static final byte[] encodedData = {};

  /**
   * When true, decode reads the encoded byte array and ignores plain and ivData.
   */
  private static boolean useEncoded;

  private static final int blockSize = 136;

  private static int counterA = 0;

  private static int counterB = 1;

  /**
   * Set once by the static initializer and interned.
   */
  public static String decodedName;

  private static int counterC = 0;

  private static int counterD = 1;

  /**
   * Lookup table; decode indexes a local copy whose chars have each been passed through the first
   * reflected helper, and leaves this field unchanged.
   */
  private static char[] table;

  /**
   * Must run before decode, which reads table, seedValue and both switches.
   */
  static void initTables() {
    table = new char[]{};
    seedValue = 1089839186;
    flagA = true;
    useEncoded = true;
  }

  /**
   * At the call site T is inferred as RuntimeException, so any Throwable, checked or not, leaves
   * decode without a throws clause, and the declared return type lets callers write throw
   * rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * The result goes into output[0] instead of being returned; length is added to each code on the
   * encoded path and subtracted on the ivData path.
   */
  private static void decode(int length, int[] ivData, byte[] encoded, char[] plain, Object[] output) {
    try {
      int zero = 2 % 2;
      ICustomTabsServiceStubProxy lazyProcessor = new  ICustomTabsServiceStubProxy();
      char[] localTable = table;
      if (localTable != null) {
        int next = counterA + 125;
        counterB = next % 128;
        int size;
        char[] buf;
        int position;
        if (next % 2 == 0) {
          size = localTable.length;
          buf = new char[size];
          position = 1;
        } else {
          size = localTable.length;
          buf = new char[size];
          position = 0;
        }
        for (; position < size; position++) {
          char c = localTable[position];
          char charValue;
          try {
            Object[] args = {(int) c};
            // Looks up the char-mapping helper by a single int key; when that yields null, the
            // longer call below is tried with more arguments and an int parameter type, and the
            // result is used as a Method.
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
            if (method == null) {
              method = MediaBrowserCompat.CoroutineDebuggingKt(25 - TextUtils.lastIndexOf("", '0'),
                  TextUtils.getOffsetAfter("", 0) + 2200,
                  (char) (55234 - KeyEvent.normalizeMetaState(0)), 350973864, false, "",
                  new Class[]{int.class});
            }
            // The helper is invoked with a null receiver, and the boxed Character is unboxed into
            // the mapped char.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is rethrown when present, which surfaces the original error.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          buf[position] = charValue;
        }
        localTable = buf;
      }
      // delta is computed once and reused for every output char.
      int key = seedValue;
      int delta;
      try {
        Object[] args = {key};
        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
        delta = (Integer) ((Method) (method == null
            ? MediaBrowserCompat.CoroutineDebuggingKt(39 - TextUtils.lastIndexOf("", '0', 0),
            118 - Color.alpha(0), (char) (Drawable.resolveOpacity(0, 0) + 31112), -1142432620, false,
            "", new Class[]{int.class}) : method)).invoke(null, args);
      } catch (Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause != null) {
          throw cause;
        }
        throw throwable;
      }
      // Only initTables writes useEncoded, and it sets it true, so the static initializer always
      // takes this path.
      if (useEncoded) {
        int next = counterB + 29;
        counterA = next % 128;
        char[] buf;
        if (next % 2 != 0) {
          lazyProcessor.a = encoded.length;
          buf = new char[lazyProcessor.a];
          lazyProcessor.ICustomTabsCallback = 1;
        } else {
          lazyProcessor.a = encoded.length;
          buf = new char[lazyProcessor.a];
          lazyProcessor.ICustomTabsCallback = 0;
        }
        // The reflected helper advances the index of lazyProcessor.
        while (lazyProcessor.ICustomTabsCallback < lazyProcessor.a) {
          // Reads encoded from last to first: with three bytes, position 0 uses encoded[2], so
          // each encoded[k] + length must be a valid index into the mapped table.
          buf[lazyProcessor.ICustomTabsCallback] = (char) (localTable[encoded[lazyProcessor.a - 1 - lazyProcessor.ICustomTabsCallback] + length] - delta);
          try {
            Object[] args = {lazyProcessor, lazyProcessor};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
            if (method == null) {
              int argLength = 34 - View.resolveSizeAndState(0, 0, 0);
              int argStart = 1983 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              char argKey = (char) (8567 - Color.blue(0));
              byte zeroByte = (byte) 0;
              byte zeroCopy = zeroByte;
              method = MediaBrowserCompat.CoroutineDebuggingKt(argLength, argStart, argKey, 433909899, false,
                  decodeText(zeroByte, zeroCopy, zeroCopy), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          // counterB becomes (counterA + 35) mod 128 after each char.
          int later = counterA + 35;
          counterB = later % 128;
          int parity = later % 2;
        }
        output[0] = new String(buf);
        return;
      }
      // Reached only when useEncoded is false.
      if (flagA) {
        lazyProcessor.a = plain.length;
        char[] buf = new char[lazyProcessor.a];
        lazyProcessor.ICustomTabsCallback = 0;
        while (lazyProcessor.ICustomTabsCallback < lazyProcessor.a) {
          int next = counterA + 75;
          counterB = next % 128;
          if (next % 2 == 0) {
            buf[lazyProcessor.ICustomTabsCallback] = (char) (localTable[plain[(lazyProcessor.a >> 1) + lazyProcessor.ICustomTabsCallback]
                << length] * delta);
            try {
              Object[] args = {lazyProcessor, lazyProcessor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int argLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int argStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1982;
                char argKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8567);
                byte zeroByte = (byte) 0;
                byte zeroCopy = zeroByte;
                method = MediaBrowserCompat.CoroutineDebuggingKt(argLength, argStart, argKey, 433909899, false,
                    decodeText(zeroByte, zeroCopy, zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
          } else {
            // The odd path mirrors the encoded path, reading plain last to first and subtracting
            // length from each code.
            buf[lazyProcessor.ICustomTabsCallback] = (char) (localTable[plain[lazyProcessor.a - 1 - lazyProcessor.ICustomTabsCallback] - length]
                - delta);
            try {
              Object[] args = {lazyProcessor, lazyProcessor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int argLength = 35
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int argStart = android.os.Process.getGidForName("") + 1984;
                float maxVolume = AudioTrack.getMaxVolume();
                char argKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8566);
                byte zeroByte = (byte) 0;
                byte zeroCopy = zeroByte;
                method = MediaBrowserCompat.CoroutineDebuggingKt(argLength, argStart, argKey, 433909899, false,
                    decodeText(zeroByte, zeroCopy, zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
          }
        }
        output[0] = new String(buf);
        return;
      }
      // Used when both switches are false: ivData is read last to first, minus length, minus
      // delta, and the index is advanced here instead of by reflection.
      lazyProcessor.a = ivData.length;
      char[] buf = new char[lazyProcessor.a];
      lazyProcessor.ICustomTabsCallback = 0;
      while (lazyProcessor.ICustomTabsCallback < lazyProcessor.a) {
        buf[lazyProcessor.ICustomTabsCallback] = (char) (localTable[ivData[lazyProcessor.a - 1 - lazyProcessor.ICustomTabsCallback] - length] - delta);
        lazyProcessor.ICustomTabsCallback++;
      }
      output[0] = new String(buf);
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  static {
    // Static initializers run in textual order, so encodedData and the counters declared above are
    // already set; initTables must precede decode here.
    initTables();
    // For any minimum fling velocity below 65536 the shift yields 0, which makes offset 127.
    int offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    byte[] encoded = new byte[]{};
    Object[] dest = new Object[1];
    decode(offset, null, encoded, null, dest);
    // intern returns the pooled copy, so equal strings share one instance.
    decodedName = ((String) dest[0]).intern();
    int current = counterC;
    // Adds 79 to counterC; from its starting value of 0, next is 79, which is odd, so the branch
    // below is skipped.
    int next = (current & 79) + (current | 79);
    counterD = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Produces size * 4 + 1 bytes. The first byte is 104 - 4 * offset, and each later byte adds the
   * next data byte to the running value, with data read upward from index 4 - 3 * bitOffset.
   */
  private static String decodeText(int size, byte offset, short bitOffset) {
    int value = 104 - offset * 4;
    byte[] data = encodedData;
    int rIndex = 4 - bitOffset * 3;
    int total = size * 4 + 1;
    byte[] result = new byte[total];
    int i = 0;
    if (data == null) {
      value = total + rIndex;
      rIndex++;
    }
    int j;
    do {
      j = i + 1;
      result[i] = (byte) value;
      if (j == total) {
        // The String(byte[], int hibyte) constructor turns each byte into a char whose high byte
        // is the given 0.
        return new String(result, 0);
      }
      value += data[rIndex];
      rIndex++;
      i = j;
    } while (true);
  }
}
