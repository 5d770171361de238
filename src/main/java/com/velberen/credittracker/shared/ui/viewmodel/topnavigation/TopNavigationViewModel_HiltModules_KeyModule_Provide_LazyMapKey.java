/*
 * Builds the public static string key once, during class initialization, by running a pair-based
 * grid decoder over a char array. The static initializer seeds the shared counters, fills the grid
 * through staticKeyInit, derives a length and an offset from process and clock values, and passes
 * them to decodeString, which returns its result through a one-element array. decodeString finds
 * helper methods by integer id through MediaBrowserCompat, resolves them from derived arguments
 * and a name built by buildKeyString when that lookup yields null, and invokes them reflectively.
 * Any failure is unwrapped to its cause and rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Passed through the reflective char helper in decodeString to obtain the grid width gridSize;
   * set by staticKeyInit.
   */
  private static char sentinel;
  /**
   * Grid of characters read row-major by decodeString; each entry is first mapped through the
   * reflective char helper into a new array before any lookup.
   */
  private static char[] charTable;
  /**
   * Byte source walked by buildKeyString; its length also sets nameLength for the char-helper
   * lookups in decodeString.
   */
  private static final byte[] encodedBytes = {};
  private static final int keyBase;
  /**
   * Counters below are advanced as (value + constant) % 128, so they stay in 0..127; the parity of
   * the sum picks a branch in decodeString.
   */
  private static int evenOddStateA;
  private static int evenOddStateB;
  private static int stateIndex;
  private static int stateStep;
  /**
   * Interned result of decodeString, assigned once in the static initializer.
   */
  public static String key;

  static {
    keyBase = 72;
    evenOddStateA = 0;
    evenOddStateB = 1;
    stateIndex = 0;
    stateStep = 1;
    // Must run before decodeString, which reads charTable and sentinel.
    staticKeyInit();
    // Shifting the pid right by 22 gives 0 for any pid below 2^22, which makes length 85.
    int length = 85 - (android.os.Process.myPid() >> 22);
    long threadTime = SystemClock.currentThreadTimeMillis();
    // The nested comparison yields the sign of threadTime, so the offset is 71 for a positive
    // thread time and 72 for zero.
    byte offset = (byte) (72 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
    char[] encodedChars = {};
    // One-element holder through which decodeString hands back its string.
    Object[] outputValues = new Object[1];
    decodeString(length, offset, encodedChars, outputValues);
    // intern makes this instance the canonical one for equal strings.
    key = ((String) outputValues[0]).intern();
    int counter = stateStep + 65;
    stateIndex = counter % 128;
    int parity = counter % 2;
  }

  // Decodes encodedChars through the character grid and stores the resulting string in outputValues[0].
  private static void decodeString(int keyIndex, byte keyOffset, char[] encodedChars,
       Object[] outputValues) {
    // The outer try sends every Throwable, checked ones included, through rethrow, so the method
    // needs no throws clause.
    try {
      int unused = 2 % 2;
      // One working object shared by every helper call below; the helpers receive it as arguments
      // and the pair loop reads the fields they leave in it.
      ICustomTabsService cipherState = new ICustomTabsService();
      char[] table = charTable;
      Throwable failure;
      // Normal completion returns from inside this block; each break decode leaves it with failure
      // set, reaching the unwrapping code after it.
      decode: {
        // With a null charTable the grid is used without the mapping pass.
        if (table != null) {
          int length = table.length;
          // The mapping writes into a fresh array, so charTable itself keeps its unmapped
          // contents.
          char[] decodedTable = new char[length];
          int index = 0;
          while (index < length) {
            // The parity of this counter selects which of the two branches maps the entry; both
            // call the helper with id -1302920988.
            int counter = evenOddStateA + 53;
            evenOddStateB = counter % 128;
            if (counter % 2 == 0) {
              char encoded = table[index];
              char decoded;
              try {
                Object[] args = {(int) encoded};
                // A non-null result from this id lookup is used directly; only on null is the
                // method resolved from the arguments built below.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                if (method == null) {
                  // lastIndexOf on an empty string returns -1, giving lookupCode 41; the modifier
                  // mask cast to byte gives -1, so lookupOffset is 1218, and resolveOpacity(0, 0)
                  // gives char 0.
                  int lookupCode = 40 - TextUtils.lastIndexOf("", '0', 0, 0);
                  int lookupOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1219;
                  char lookupChar = (char) Drawable.resolveOpacity(0, 0);
                  byte nameLength = (byte) encodedBytes.length;
                  byte nameOffset = (byte) (nameLength - 4);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(lookupCode, lookupOffset, lookupChar, 1453215924, false,
                      buildKeyString(nameLength, nameOffset, (byte) nameOffset), new Class[]{int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              decodedTable[index] = decoded;
              index >>= 1;
              continue;
            }
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
              if (method == null) {
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // With a positive timeout and a positive friction these give 41 and 1218, the same
                // arguments as the other branch.
                int lookupCode = 42 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int lookupOffset = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char lookupChar = (char) TextUtils.getCapsMode("", 0, 0);
                byte nameLength = (byte) encodedBytes.length;
                byte nameOffset = (byte) (nameLength - 4);
                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupCode, lookupOffset, lookupChar, 1453215924, false,
                    buildKeyString(nameLength, nameOffset, (byte) nameOffset), new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Reflective calls wrap the helper's own exception, so its cause is rethrown when
              // present.
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            decodedTable[index] = decoded;
            index++;
          }
          table = decodedTable;
        }
        // The grid width is not stored; it comes from mapping sentinel through the same char
        // helper.
        char gridChar = sentinel;
        char gridSize;
        try {
          Object[] args = {(int) gridChar};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (method == null) {
            // Color.alpha(0) is 0, and a fling velocity below 65536 shifts to 0, so this again
            // resolves with 41, 1218 and char 0.
            int lookupCode = 41 - Color.alpha(0);
            int lookupOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1218;
            char lookupChar = (char) Color.alpha(0);
            byte nameLength = (byte) encodedBytes.length;
            byte nameOffset = (byte) (nameLength - 4);
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupCode, lookupOffset, lookupChar, 1453215924, false,
                buildKeyString(nameLength, nameOffset, (byte) nameOffset), new Class[]{int.class});
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        // The output has keyIndex characters; the input is consumed two at a time.
        char[] output = new char[keyIndex];
        int pairLimit;
        // For an odd keyIndex the last character is decoded on its own and left out of the pair
        // loop; with keyIndex 85 the else branch sets pairLimit 84 and output[84] to
        // encodedChars[84] minus keyOffset.
        if (keyIndex % 2 != 0) {
          int counter = evenOddStateB + 59;
          evenOddStateA = counter % 128;
          if (counter % 2 != 0) {
            pairLimit = keyIndex + 127;
            output[pairLimit] = (char) (encodedChars[pairLimit] << keyOffset);
          } else {
            pairLimit = keyIndex - 1;
            output[pairLimit] = (char) (encodedChars[pairLimit] - keyOffset);
          }
        } else {
          pairLimit = keyIndex;
        }
        if (pairLimit > 1) {
          cipherState.ICustomTabsCallbackStub = 0;
          // ICustomTabsCallbackStub is the pair cursor, advanced by two at the end of each pass.
          while (cipherState.ICustomTabsCallbackStub < pairLimit) {
            cipherState.CoroutineDebuggingKt = encodedChars[cipherState.ICustomTabsCallbackStub];
            cipherState.ICustomTabsCallback = encodedChars[cipherState.ICustomTabsCallbackStub + 1];
            // A pair of identical characters needs no grid lookup; each is only shifted down by
            // keyOffset.
            if (cipherState.CoroutineDebuggingKt == cipherState.ICustomTabsCallback) {
              output[cipherState.ICustomTabsCallbackStub] = (char) (cipherState.CoroutineDebuggingKt - keyOffset);
              output[cipherState.ICustomTabsCallbackStub + 1] = (char) (cipherState.ICustomTabsCallback - keyOffset);
            } else {
              int lookupResult;
              try {
                // The fields read after this call (a, ArtificialStackFrames, ICustomTabsService,
                // ICustomTabsCallbackStubProxy) are never assigned by this method beforehand, so
                // their values come from the helpers that receive cipherState and gridSize.
                Object[] args = new Object[13];
                args[12] = cipherState;
                args[11] = (int) gridSize;
                args[10] = cipherState;
                args[9] = cipherState;
                args[8] = (int) gridSize;
                args[7] = cipherState;
                args[6] = cipherState;
                args[5] = (int) gridSize;
                args[4] = cipherState;
                args[3] = cipherState;
                args[2] = (int) gridSize;
                args[1] = cipherState;
                args[0] = cipherState;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                if (method == null) {
                  int lookupCode = 23 - View.combineMeasuredStates(0, 0);
                  int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 1926;
                  char lookupChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 4345);
                  byte nameLength = (byte) 1;
                  byte nameOffset = (byte) (nameLength - 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(lookupCode, lookupOffset, lookupChar, -1009003530, false,
                      buildKeyString(nameLength, nameOffset, (byte) nameOffset),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                lookupResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // Three cases decide how the pair's two output characters are taken from the grid.
              if (lookupResult == cipherState.ICustomTabsService) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = cipherState;
                  args[9] = (int) gridSize;
                  args[8] = cipherState;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = cipherState;
                  args[4] = cipherState;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = cipherState;
                  args[0] = cipherState;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                  if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int lookupCode = 69 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                    int lookupOffset = 1151 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1);
                    char lookupChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41096);
                    byte nameLength = (byte) 0;
                    byte nameOffset = (byte) nameLength;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupCode, lookupOffset, lookupChar, -423821741, false,
                        buildKeyString(nameLength, nameOffset, (byte) nameOffset),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // Row-major position: with gridSize 5, row 2 and column 3 give index 13.
                int secondIndex = cipherState.ArtificialStackFrames * gridSize + cipherState.ICustomTabsService;
                output[cipherState.ICustomTabsCallbackStub] = table[firstIndex];
                output[cipherState.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else if (cipherState.a == cipherState.ArtificialStackFrames) {
                // Adding gridSize - 1 before the modulo steps one column left with wraparound:
                // column 0 in a 5-wide grid becomes 4.
                cipherState.ICustomTabsCallbackStubProxy = (cipherState.ICustomTabsCallbackStubProxy + gridSize
                    - 1) % gridSize;
                cipherState.ICustomTabsService = (cipherState.ICustomTabsService + gridSize - 1) % gridSize;
                int firstIndex = cipherState.a * gridSize + cipherState.ICustomTabsCallbackStubProxy;
                int secondIndex = cipherState.ArtificialStackFrames * gridSize + cipherState.ICustomTabsService;
                output[cipherState.ICustomTabsCallbackStub] = table[firstIndex];
                output[cipherState.ICustomTabsCallbackStub + 1] = table[secondIndex];
                int counter = evenOddStateA + 3;
                evenOddStateB = counter % 128;
                int parity = counter % 2;
              } else {
                // Each character takes its own row and the other character's column.
                int firstIndex = cipherState.a * gridSize + cipherState.ICustomTabsService;
                int secondIndex = cipherState.ArtificialStackFrames * gridSize
                    + cipherState.ICustomTabsCallbackStubProxy;
                output[cipherState.ICustomTabsCallbackStub] = table[firstIndex];
                output[cipherState.ICustomTabsCallbackStub + 1] = table[secondIndex];
              }
            }
            cipherState.ICustomTabsCallbackStub += 2;
          }
        }
        // XOR with 0x359a is its own inverse and is applied to every output character,
        // pair-decoded or not.
        for (int index = 0; index < keyIndex; index++) {
          output[index] ^= 0x359a;
        }
        outputValues[0] = new String(output);
        return;
      }
      // Unwraps the failure the same way as the inline handler above.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow always throws, so this throw only satisfies the compiler.
      throw rethrow(undeclared);
    }
  }

  static void staticKeyInit() {
    // Supplies the grid and sentinel that decodeString reads.
    charTable = new char[]{};
    sentinel = '\ucfcf';
  }

  private static String buildKeyString(int i, int i2, byte b4) {
    // The result has i2 * 4 + 1 bytes; with i2 of 0 it is a single byte, 121 - 2 * i, and source
    // is never read.
    int last = i2 * 4;
    byte[] source = encodedBytes;
    // Reading starts at b4 * 4 + 4, and each later byte is the previous one minus the next source
    // byte.
    int sourceIndex = b4 * 4 + 4;
    int value = 121 - i * 2;
    byte[] result = new byte[last + 1];
    int index = -1;
    // A null source replaces the starting value instead of failing here.
    if (source == null) {
      value = sourceIndex++ + -last;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      if (index == last) {
        // This constructor sets each char's high byte to 0, so every byte becomes a char in
        // 0..255.
        return new String(result, 0);
      }
      byte delta = source[sourceIndex];
      sourceIndex++;
      value += -delta;
    }
  }

  /**
   * The cast to the type parameter is unchecked after erasure, letting any Throwable leave a
   * method that declares none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
