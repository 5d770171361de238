/*
 * Produces one string when the class loads and exposes it as decryptedValue. The static
 * initializer resets the counters and calls initTables to set the seed, key, offset and byte
 * table. It then derives five arguments from ViewConfiguration, TypedValue and KeyEvent values and
 * passes them to decrypt. decrypt looks up helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt, using unpackName to rebuild a name from keyBytes when
 * the first lookup returns null, and combines the helpers' results with the tables to emit
 * characters into a StringBuilder. An exception from any of those steps leaves class
 * initialization through rethrow.
 */
package com.velberen.credittracker.pushnotification.viewmodel;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public final class PushNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final int keyLength;
  /**
   * Key read by unpackName; its first element also seeds the name arguments built inside decrypt.
   */
  private static final byte[] keyBytes = new byte[]{ };

  @SuppressWarnings("unchecked")
  private static short[] shortTable;

  /**
   * Seed that decrypt XORs with the 64-bit constant before adding its low 32 bits into table
   * indices.
   */
  private static int tableSeed;

  /**
   * Passed to the length helper and, after the same XOR, added into each length taken from the
   * tables.
   */
  private static int xorKey;

  @SuppressWarnings("unchecked")
  private static byte[] byteTable;

  /**
   * Handed to the append helper as its start argument.
   */
  private static int startOffset;

  private static int decryptCounterA;

  private static int decryptCounterB;

  /**
   * Cycled in the static initializer, where its parity decides whether initialization goes on.
   */
  private static int stateCounterA;

  private static int stateCounterB;

  static {
  keyLength = 53;
  decryptCounterA = 0;
  decryptCounterB = 1;
  stateCounterA = 0;
  stateCounterB = 1;
  // initTables must run before decrypt, because decrypt reads xorKey, tableSeed, startOffset and
  // byteTable.
  initTables();
  float scrollFriction = ViewConfiguration.getScrollFriction();
  // mask is 1 minus the sign of the friction: 0 for positive, 1 for zero, 2 for negative; decrypt
  // XORs it into every character it emits after the first.
  byte mask = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
  int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 396732714;
  // Shifting right by 16 drops the low 16 bits, so any velocity below 65536 gives a delta of 0.
  short delta = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
  // The byte cast keeps only the low 8 bits of the meta state mask before the constant is added.
  int seed = (byte) KeyEvent.getModifierMetaStateMask() + 446240762;
  int lengthKey = -38 - (ViewConfiguration.getTapTimeout() >> 16);
  Object[] args0 = new Object[1];
  // decrypt writes its result into args0[0] rather than returning it.
  decrypt(mask, offset, delta, seed, lengthKey, args0);
  // intern returns the pooled instance, so equal strings elsewhere share this reference.
  decryptedValue = ((String) args0[0]).intern();
  // With stateCounterB at 1, next is 120 and stateCounterA becomes 120; because 120 is even, the
  // throw is skipped.
  int next = stateCounterB + 119;
  stateCounterA = next % 128;
  if (next % 2 != 0) {
    throw null;
  }
  }

  /**
   * Declared after the static block; assigning a static field by simple name before its
   * declaration is legal Java, though reading it there would not be.
   */
  public static String decryptedValue;

  static void initTables() {
  tableSeed = -475115503;
  xorKey = 200541922;
  startOffset = -292360531;
  byteTable = new byte[]{};
  }

  /** Rebuilds the name of a reflectively resolved helper method from keyBytes. */
  private static String unpackName(int first, int second, byte third) {
    int index = 3 - second * 4;
    int value = 111 - first;
    byte[] key = keyBytes;
    int doubled = third * 2;
    // The buffer holds 1 - 2*third bytes and last is its final index, so with third = -2 the
    // buffer has 5 bytes and the loop stops after writing index 4.
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    if (key == null) {
      position = 0;
      value = index + -last;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      // Each pass writes the current value and then subtracts the next key byte, so every byte is
      // a running difference over keyBytes.
      bytes[position] = (byte) value;
      if (position == last) {
        // String(byte[], int hibyte) maps each byte b to the char (hibyte << 8) | (b & 0xff); with
        // 0, every byte becomes a char from 0 to 255.
        return new String(bytes, 0);
      }
      byte step = key[index];
      position++;
      value += -step;
    }
  }

  /** Decodes one string from the tables into out[0]; helper methods are resolved reflectively. */
  private static void decrypt(byte mask, int offset, short delta, int seed, int lengthKey, Object[] out) {
    try {
      int remainder = 2 % 2;
      ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
      StringBuilder builder = new StringBuilder();
      int key = xorKey;
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = key;
          lengthArgs[0] = lengthKey;
          // A lookup by numeric id comes first. On null, a second overload takes a name length,
          // offset, character, id, the rebuilt name and two int parameter types, and its result is
          // invoked as a static Method.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int nameLength = 40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int nameOffset = 1218 - KeyEvent.getDeadChar(0, 0);
            char nameChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            byte first = (byte) (keyBytes[0] - 1);
            byte second = (byte) (first - 3);
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                unpackName(first, second, (byte) second), new Class[]{int.class, int.class});
          }
          // The helper maps lengthKey and xorKey to a length; a result of -1 sends control into
          // the table-based length below.
          length = (Integer) ((Method) method).invoke(null, lengthArgs);
        } catch (Throwable e) {
          failure = e;
          // Leaving the labelled block skips the result assignment and goes to the unwrapping of
          // failure.
          break decode;
        }
        int lengthMissing;
        if (length == -1) {
          lengthMissing = 1;
        } else {
          lengthMissing = 0;
        }
        if (lengthMissing != 0) {
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            // Each table byte is passed through a one-int helper, and the converted bytes replace
            // the local table reference while byteTable itself stays unchanged.
            for (int i = 0; i < tableLength; i++) {
              byte value = table[i];
              byte converted;
              try {
                Object[] byteArgs = {(int) value};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (method == null) {
                  long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int nameLength = 35 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                  int nameOffset = TextUtils.indexOf("", "", 0) + 1983;
                  char nameChar = (char) (8566 - TextUtils.indexOf("", '0', 0, 0));
                  byte first = (byte) 2;
                  byte second = (byte) (first - 2);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -734731147, false,
                      unpackName(first, second, (byte) second), new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, byteArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[i] = converted;
            }
            table = decoded;
          }
          if (table != null) {
            int counter = decryptCounterA + 79;
            decryptCounterB = counter % 128;
            int parity = counter % 2;
            byte[] source = byteTable;
            int seedValue = tableSeed;
            int index;
            try {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = seedValue;
              indexArgs[0] = offset;
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (method == null) {
                int nameLength = 41 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int nameOffset = 1218 - TextUtils.indexOf("", "", 0, 0);
                char nameChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte first = (byte) (keyBytes[0] - 1);
                byte second = (byte) (first - 3);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                    unpackName(first, second, (byte) second), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, indexArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // Casting the XOR with the long constant to int keeps its low 32 bits; the sum is then
            // narrowed to a byte, so on this path the length lies in -128..127.
            length = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
          } else {
            // With no byte table the length comes from shortTable instead and is narrowed to a
            // short.
            length = (short) ((short) (int) (shortTable[offset
                + (int) (tableSeed ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
          }
        }
        // A length of zero or less skips all character work, so out[0] receives an empty string.
        if (length > 0) {
          // Sets the read position that the loop walks backwards by post-decrement; lengthMissing
          // adds one when the length came from the tables.
          parcel.ArtificialStackFrames = offset + length - 2 + (int) (tableSeed ^ 0x386a4e3d0bf406c7L)
              + lengthMissing;
          int start = startOffset;
          Object result;
          try {
            Object[] appendArgs = new Object[4];
            appendArgs[3] = builder;
            appendArgs[2] = start;
            appendArgs[1] = seed;
            appendArgs[0] = parcel;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (method == null) {
              int nameLength = 20 - ImageFormat.getBitsPerPixel(0);
              int nameOffset = 2042 - ImageFormat.getBitsPerPixel(0);
              char nameChar = (char) (TextUtils.lastIndexOf("", '0') + 12291);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -1074284560, false,
                  unpackName(first, second, (byte) second),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The append helper receives the parcel, seed, start offset and builder, and its
            // result is treated as the StringBuilder to extend.
            result = ((Method) method).invoke(null, appendArgs);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) result).append(parcel.ICustomTabsCallbackStub);
          // The char in parcel.ICustomTabsCallbackStub after the call is the first output
          // character, and parcel.a keeps it as the running previous value.
          parcel.a = parcel.ICustomTabsCallbackStub;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              int counter = decryptCounterB + 79;
              decryptCounterA = counter % 128;
              int parity = counter % 2;
              decoded[i] = (byte) (int) (table[i] ^ 0x386a4e3d0bf406c7L);
            }
            table = decoded;
          }
          int mode;
          if (table != null) {
            mode = 1;
          } else {
            int counter = decryptCounterA + 77;
            decryptCounterB = counter % 128;
            if (counter % 2 == 0) {
              int ignored = 2 / 2;
            }
            mode = 0;
          }
          parcel.ICustomTabsCallback = 1;
          // Counting from 1 up to length - 1 adds length - 1 characters, so with length 3 the
          // builder ends with 3 characters including the first.
          while (parcel.ICustomTabsCallback < length) {
            if (mode != 1) {
              short value = (short) (int) (shortTable[parcel.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              // Each character is the previous one plus (value + delta) XOR mask, cast to char, so
              // an error in one value shifts every later character.
              parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + delta) ^ mask));
            } else {
              int counter = decryptCounterB + 7;
              decryptCounterA = counter % 128;
              int parity = counter % 2;
              byte value = (byte) (int) (byteTable[parcel.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + delta) ^ mask));
            }
            builder.append(parcel.ICustomTabsCallbackStub);
            parcel.a = parcel.ICustomTabsCallbackStub;
            parcel.ICustomTabsCallback++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException; getCause unwraps it
      // so the caller sees the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // The outer catch also receives the unwrapped cause and passes it on unchanged.
      throw rethrow(undeclared);
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, is thrown without being declared;
   * the RuntimeException return type only lets callers write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
