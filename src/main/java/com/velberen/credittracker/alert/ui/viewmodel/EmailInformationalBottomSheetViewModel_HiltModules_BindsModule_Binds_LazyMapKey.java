/*
 * Builds the public string label when the class is initialized. initTables first loads four char
 * keys. decode then runs sixteen two-half rounds over each pair of an encoded char array and keeps
 * the first len chars. Every half-round and every per-pair advance is a Method obtained through
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively, with buildName supplying
 * lookup names. The cursor and phase fields are counters stepped modulo 128 and do not change the
 * output.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class EmailInformationalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static char key0;

  private static char key2;

  private static char key1;

  private static char key3;

  private static final byte[] keyBytes = {};

  private static final int keyMask = 185;

  private static int cursorA;

  private static int cursorB;

  private static int phase;

  private static int phaseMod;
  static {
    cursorA = 0;
    cursorB = 1;
    phase = 0;
    phaseMod = 1;
    // initTables must run before decode, which reads key0 to key3 in every round.
    initTables();
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // The sign (-1, 0 or 1) of a packed child position, plus 87, gives the number of chars decode
    // keeps.
    int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 87;
    char[] encoded = {};
    Object[] result = new Object[1];
    decode(length, encoded, result);
    label = ((String) result[0]).intern();
    int next = phase + 91;
    phaseMod = next % 128;
  }

  public static String label;

  static void initTables() {
    key0 = '\uc303';
    key1 = '\u4a94';
    key2 = '\u45fc';
    key3 = '\u509f';
  }

  // Each pair of chars goes through sixteen rounds; every half-round step is resolved reflectively.
  private static void decode(int len, char[] buf, Object[] res) {
    try {
      ICustomTabsCallbackStubProxy callbackStubProxy = new ICustomTabsCallbackStubProxy();
      char[] chars = new char[buf.length];
      // a is the read position in buf. decode only sets it to 0; the advance call that receives
      // callbackStubProxy is the only step here that can move it on.
      callbackStubProxy.a = 0;
      char[] pair = new char[2];
      // buf is read two chars at a time, so its length must be even, or buf[a + 1] runs past the
      // end.
      while (callbackStubProxy.a < buf.length) {
        pair[0] = buf[callbackStubProxy.a];
        pair[1] = buf[callbackStubProxy.a + 1];
        // seed starts at 0xe370 and drops by 40503 after each of the sixteen rounds.
        int seed = 0xe370;
        int i = 0;
        while (i < 16) {
          int step = cursorA + 93;
          cursorB = step % 128;
          char right = pair[1];
          char left = pair[0];
          // Because + binds tighter than ^, this is (left + seed) XOR ((left << 4) + k), where k
          // is the low 16 bits of key2 XOR the constant.
          int rightMix = left + seed ^ (left << 4) + (char) (int) (key2 ^ 0x234a556318e91bf6L);
          int rightShift = left >>> 5;
          char rightKey = key3;
          char updatedRight;
          try {
            Object[] roundArgs = new Object[4];
            roundArgs[3] = (int) rightKey;
            roundArgs[2] = rightShift;
            roundArgs[1] = rightMix;
            roundArgs[0] = (int) right;
            Object round = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
            if (round == null) {
              float length = PointF.length(0.0F, 0.0F);
              // PointF.length(0, 0) is 0 and the minimum fling velocity shifted right 16 is 0.
              // With a positive key timeout, the lookup gets 35, 695 and 10528.
              int lookupOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 35;
              int lookupSize = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 695;
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char lookupChar = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 10527);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              round = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize, lookupChar, 436327759, false,
                  buildName(nameOffset, nameLength, (byte) nameLength),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            updatedRight = (Character) ((Method) round).invoke(null, roundArgs);
          } catch (Throwable th) {
            // Method.invoke wraps errors from the called method in InvocationTargetException, so
            // its cause is rethrown to expose the original error.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          pair[1] = updatedRight;
          char leftValue = pair[0];
          int leftMix = updatedRight + seed ^ (updatedRight << 4) + (char) (int) (key0 ^ 0x234a556318e91bf6L);
          int leftShift = updatedRight >>> 5;
          char leftKey = key1;
          char updatedLeft;
          try {
            Object[] roundArgs = new Object[4];
            roundArgs[3] = (int) leftKey;
            roundArgs[2] = leftShift;
            roundArgs[1] = leftMix;
            roundArgs[0] = (int) leftValue;
            Object round = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
            if (round == null) {
              // The same 35, 695 and 10528 result here. The key-repeat delay shifted 16 is 0, a
              // zero unspecified spec is 0, and thread priority + 20 stays below 64.
              int lookupOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 35;
              int lookupSize = 695 - View.MeasureSpec.makeMeasureSpec(0, 0);
              char lookupChar = (char) (10528 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              round = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize, lookupChar, 436327759, false,
                  buildName(nameOffset, nameLength, (byte) nameLength),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            updatedLeft = (Character) ((Method) round).invoke(null, roundArgs);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          pair[0] = updatedLeft;
          seed -= 40503;
          i++;
        }
        chars[callbackStubProxy.a] = pair[0];
        chars[callbackStubProxy.a + 1] = pair[1];
        try {
          // The same object is passed as both arguments.
          Object[] advanceArgs = {callbackStubProxy, callbackStubProxy};
          Object advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
          if (advance == null) {
            int lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 25;
            int lookupSize = 1808 - ExpandableListView.getPackedPositionChild(0L);
            char lookupChar = (char) View.resolveSizeAndState(0, 0, 0);
            byte nameOffset = (byte) -1;
            byte nameLength = (byte) (nameOffset + 1);
            advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize, lookupChar, -301187311, false,
                buildName(nameOffset, nameLength, (byte) (nameLength + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int nextCursor = cursorB + 123;
        cursorA = nextCursor % 128;
      }
      res[0] = new String(chars, 0, len);
    } catch (Throwable th) {
      // rethrow lets checked throwables from the reflective calls leave decode without a throws
      // clause.
      throw rethrow(th);
    }
  }

  /**
   * Produces count + 1 bytes. The first is start + 98, and each later byte subtracts the next
   * table byte, read from offset + 5 upward. With length 0, it returns after one byte without
   * touching the table.
   */
  private static String buildName(int offset, short length, byte start) {
    int position = offset + 4;
    int count = length * 2;
    int value = start + 98;
    byte[] table = keyBytes;
    byte[] out = new byte[count + 1];
    int written;
    if (table == null) {
      written = 0;
      value = -position + value;
    } else {
      written = 0;
    }
    while (true) {
      out[written] = (byte) value;
      if (written == count) {
        // new String(byte[], int) uses each byte as a char's low 8 bits and 0 as the high 8 bits.
        return new String(out, 0);
      }
      position++;
      byte next = table[position];
      written++;
      value = -next + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
