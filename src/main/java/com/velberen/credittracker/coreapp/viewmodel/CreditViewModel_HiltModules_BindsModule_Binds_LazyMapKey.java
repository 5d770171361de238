/*
 * Its static initializer runs decode over a flag array and interns the result as keyName. decode
 * maps each keyChars entry through a static Method obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection. It then copies a slice and
 * chains a two-argument reflective transform over it, where each position's flag chooses the
 * lookup. Finally it applies optional rotation, reversal and a subtracted shift. decodeName builds
 * the string argument for some of those lookups, and rethrow passes failures on unchecked. The
 * parity of decodeState and decodeCounter chooses between branches.
 */
package com.velberen.credittracker.coreapp.viewmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class CreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Read by decode, so initKeyChars must assign it before the static block calls decode.
   */
  private static char[] keyChars;

  private static final byte[] nameBytes = {};

  private static final int seed;

  /**
   * Each decode step reads decodeState or decodeCounter, adds a constant and writes the other
   * modulo 128.
   */
  private static int decodeCounter;

  private static int decodeState;

  private static int initCounter;

  private static int initState;

  public static String keyName;

  static {
    seed = 127;
    decodeCounter = 0;
    decodeState = 1;
    initCounter = 0;
    initState = 1;
    initKeyChars();
    // There is one flag per decoded position, indexed up to the length parameter. A 1 sends that
    // position to the lookup with id -1572799673, and a 0 sends it to the lookup with id
    // 953205604.
    byte[] flags = {0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0,
        1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    int[] params = {};
    Object[] out = new Object[1];
    decode(flags, false, params, out);
    // intern() makes keyName the JVM's canonical String instance for its text.
    keyName = ((String) out[0]).intern();
    // initCounter is 0 here, so step is 99 and initState becomes 99.
    int step = initCounter + 99;
    initState = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Rebuilds a string from the shared character table; params hold offset, length, shift and rotation.
  private static void decode(byte[] flags, boolean reverse, int[] params, Object[] out) {
    try {
      int i = 2 % 2;
      // cursor.ArtificialStackFrames is the index for the flagged, reversal and shift passes. It
      // is also passed to a reflective call, so that call sees the same index.
      IconCompatParcelizer cursor = new IconCompatParcelizer();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = keyChars;
      Throwable error;
      decoding: {
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          // Each table entry goes through a one-int method, and the mapped copy replaces source,
          // so keyChars itself is left unchanged.
          for (int index = 0; index < sourceLength; index++) {
            char c = source[index];
            char charValue;
            try {
              Object[] callArgs = {(int) c};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
              // A null from the id lookup triggers the fuller overload, whose arguments come from
              // platform calls. The Method found is invoked statically and must return a
              // Character.
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39;
                int second = 118 - TextUtils.getCapsMode("", 0, 0);
                long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                    (char) (31113 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)),
                    -1142533773, false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              error = caught;
              // A failure leaves the labelled block, skipping string assembly, and is thrown after
              // it.
              break decoding;
            }
            mapped[index] = charValue;
          }
          source = mapped;
        }
        char[] chars = new char[length];
        // Copies length characters starting at offset. offset + length must not exceed the table
        // size, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, offset, chars, 0, length);
        if (flags != null) {
          // step equals decodeState + 75, so a decodeState of 1 gives a decodeCounter of 76.
          int step = decodeState + 75;
          decodeCounter = step % 128;
          int parity = step % 2;
          char[] decoded = new char[length];
          cursor.ArtificialStackFrames = 0;
          // previous starts at '\0' and then holds the last decoded character. Each output
          // therefore depends on the one before it, so the positions must go in order.
          char previous = '\0';
          while (cursor.ArtificialStackFrames < length) {
            if (flags[cursor.ArtificialStackFrames] == 1) {
              // decodeCounter is not written inside this loop, so every flagged position in one
              // call takes the same branch. With decodeCounter at 76, branch is 169, which is odd,
              // so the else path runs.
              int branch = decodeCounter + 93;
              decodeState = branch % 128;
              if (branch % 2 == 0) {
                int position = cursor.ArtificialStackFrames;
                char current = chars[cursor.ArtificialStackFrames];
                char charValue;
                try {
                  Object[] callArgs = new Object[2];
                  callArgs[1] = (int) previous;
                  // The transform receives the current character first and the previous decoded
                  // character second.
                  callArgs[0] = (int) current;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                  if (method == null) {
                    int first = TextUtils.indexOf("", "", 0) + 36;
                    int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 532;
                    char third = (char) (Color.rgb(0, 0, 0) + 16777216);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                  error = caught;
                  break decoding;
                }
                decoded[position] = charValue;
                int trap = 84 / 0;
              } else {
                int position = cursor.ArtificialStackFrames;
                char current = chars[cursor.ArtificialStackFrames];
                char charValue;
                try {
                  Object[] callArgs = new Object[2];
                  callArgs[1] = (int) previous;
                  callArgs[0] = (int) current;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                  if (method == null) {
                    int first = Gravity.getAbsoluteGravity(0, 0) + 36;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 531;
                    char third = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                  error = caught;
                  break decoding;
                }
                decoded[position] = charValue;
              }
            } else {
              // Positions flagged 0 use another lookup id and name argument but keep the same
              // (current, previous) order.
              int position = cursor.ArtificialStackFrames;
              char current = chars[cursor.ArtificialStackFrames];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23;
                  int second = KeyEvent.keyCodeFromString("") + 345;
                  char third = (char) (3704 - (byte) KeyEvent.getModifierMetaStateMask());
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                      decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable caught) {
                error = caught;
                break decoding;
              }
              decoded[position] = charValue;
            }
            // Reads back the value just stored so the next position chains on it.
            previous = decoded[cursor.ArtificialStackFrames];
            try {
              // Nothing else in this loop changes cursor.ArtificialStackFrames, so this call, with
              // the cursor as both arguments, must advance it for the loop to end.
              Object[] callArgs = {cursor, cursor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
              if (method == null) {
                int first = View.combineMeasuredStates(0, 0) + 30;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 254,
                    (char) TextUtils.indexOf("", "", 0), 783396860, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              error = caught;
              break decoding;
            }
          }
          chars = decoded;
        }
        // Rotates left by rotation. With length 5 and rotation 2, split is 3 and "abcde" becomes
        // "cdeab". rotation must not exceed length.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
          int step = decodeCounter + 13;
          decodeState = step % 128;
          int parity = step % 2;
          char[] reversed = new char[length];
          cursor.ArtificialStackFrames = 0;
          while (cursor.ArtificialStackFrames < length) {
            // decodeCounter stays fixed during this loop, so every position takes the branch
            // chosen here.
            int branch = decodeCounter + 37;
            decodeState = branch % 128;
            int nextIndex;
            if (branch % 2 == 0) {
              reversed[cursor.ArtificialStackFrames] = chars[length >> cursor.ArtificialStackFrames];
              nextIndex = cursor.ArtificialStackFrames << 1;
            } else {
              // Reads from the opposite end, so "abc" becomes "cba".
              reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
              nextIndex = cursor.ArtificialStackFrames + 1;
            }
            cursor.ArtificialStackFrames = nextIndex;
          }
          chars = reversed;
        }
        if (shift > 0) {
          cursor.ArtificialStackFrames = 0;
          while (cursor.ArtificialStackFrames < length) {
            // Lowers each character by params[2], the same value as shift. With shift 3, 'd'
            // becomes 'a'.
            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - params[2]);
            cursor.ArtificialStackFrames++;
          }
        }
        // The result leaves through out[0] because the method returns void.
        out[0] = new String(chars);
        return;
      }
      // Method.invoke wraps the invoked method's exception in InvocationTargetException, so the
      // cause is thrown when present and the error itself otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Every throwable, checked or not, goes through rethrow, so decode needs no throws clause.
      throw rethrow(undeclared);
    }
  }

  static void initKeyChars() {
    keyChars = new char[]{};
  }

  /**
   * Builds length 1 - lengthSeed * 4 bytes. The first byte is valueSeed + 105, and each later byte
   * subtracts the next nameBytes entry, reading after index 3 - indexSeed * 4. With lengthSeed 0
   * the length is 1, so the loop returns before reading nameBytes.
   */
  private static String decodeName(byte lengthSeed, byte indexSeed, int valueSeed) {
    int length = 1 - lengthSeed * 4;
    byte[] source = nameBytes;
    int value = valueSeed + 105;
    int index = 3 - indexSeed * 4;
    byte[] result = new byte[length];
    int written;
    if (source == null) {
      written = 0;
      // With no byte table, the first value becomes length - index instead.
      value = -index + length;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      result[written] = (byte) value;
      index++;
      if (nextWritten == length) {
        // String(byte[], int hibyte) puts hibyte in each char's high bits and the byte in the low
        // bits, so with 0 every char falls in 0 to 255.
        return new String(result, 0);
      }
      byte delta = source[index];
      written = nextWritten;
      value = -delta + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at runtime, so the throwable leaves unchanged. The RuntimeException return type
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
