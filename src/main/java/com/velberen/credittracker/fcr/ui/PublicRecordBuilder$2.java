package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import decoder.DecodeState;
import decoder.MethodCache;

class PublicRecordBuilder$2
  implements View.OnClickListener
{
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_BASE;
  private static int decodeCursor;
  private static int decodeToggle;
  private static int clickCursor;
  private static int clickToggle;
  private static char[] charTable;
  private PublicRecordBuilder builder;
  private PublicRecordBuilder.NameValue header;

  static
  {
    NAME_BASE = 14;
    decodeCursor = 0;
    decodeToggle = 1;
    clickCursor = 0;
    clickToggle = 1;
    charTable = new char[]{};
  }

  // Decodes an obfuscated string from the character table; the result is stored in out[0].
  private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out)
  {
    try {
      int unused = 2 % 2;
      DecodeState state = new DecodeState();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = charTable;
      Throwable failure;
      work: {
        if (chars != null) {
          int counter = decodeToggle + 97;
          decodeCursor = counter % 128;
          int parity = counter % 2;
          int tableLength = chars.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char source = chars[index];
            char result;
            try {
              Object[] args = {(int) source};
              Object method = MethodCache.cached(1596916003);
              if (method == null) {
                method = MethodCache.resolve((ViewConfiguration.getLongPressTimeout()
                    >> 16) + 40, 118 - TextUtils.indexOf("", ""),
                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31112),
                    -1142533773, false, "", new Class[]{int.class});
              }
              result = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break work;
            }
            mapped[index] = result;
          }
          chars = mapped;
        }
        char[] decoded = new char[length];
        System.arraycopy(chars, offset, decoded, 0, length);
        if (mask != null) {
          int counter = decodeToggle + 113;
          decodeCursor = counter % 128;
          char[] masked;
          char key;
          if (counter % 2 != 0) {
            masked = new char[length];
            state.index = 1;
            key = '\u0001';
          } else {
            masked = new char[length];
            state.index = 0;
            key = '\0';
          }
          while (state.index < length) {
            if (mask[state.index] == 1) {
              int position = state.index;
              char source = decoded[state.index];
              char result;
              try {
                Object[] args = new Object[2];
                args[1] = (int) key;
                args[0] = (int) source;
                Object method = MethodCache.cached(-1572799673);
                if (method == null) {
                  int nameLength = 36 - (ViewConfiguration.getTouchSlop() >> 8);
                  int nameOffset = TextUtils.indexOf("", "", 0) + 532;
                  char nameKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1183427351, false,
                      decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                }
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break work;
              }
              masked[position] = result;
            } else {
              int position = state.index;
              char source = decoded[state.index];
              char result;
              try {
                Object[] args = new Object[2];
                args[1] = (int) key;
                args[0] = (int) source;
                Object method = MethodCache.cached(953205604);
                if (method == null) {
                  int nameLength = 24 - (android.os.Process.myPid() >> 22);
                  int nameOffset = TextUtils.indexOf("", "", 0) + 345;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  char nameKey = (char) (3705
                      - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  method = MethodCache.resolve(nameLength, nameOffset, nameKey, -602303692, false,
                      decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                }
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break work;
              }
              masked[position] = result;
            }
            key = masked[state.index];
            try {
              Object[] args = {state, state};
              Object method = MethodCache.cached(-898039892);
              if (method == null) {
                method = MethodCache.resolve((ViewConfiguration.getScrollBarFadeDuration()
                    >> 16) + 30, 253 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) TextUtils.getOffsetAfter("", 0), 783396860, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break work;
            }
          }
          decoded = masked;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, decoded, split, rotation);
          System.arraycopy(copy, rotation, decoded, 0, split);
        }
        if (!!reverse) {
          int counter = decodeCursor + 115;
          decodeToggle = counter % 128;
          int parity = counter % 2;
          char[] reversed = new char[length];
          state.index = 0;
          while (state.index < length) {
            reversed[state.index] = decoded[length - state.index - 1];
            state.index++;
          }
          decoded = reversed;
        }
        if (shift > 0) {
          int counter = decodeCursor + 41;
          decodeToggle = counter % 128;
          int parity = counter % 2;
          state.index = 0;
          while (state.index < length) {
            decoded[state.index] = (char) (decoded[state.index] - params[2]);
            state.index++;
          }
        }
        out[0] = new String(decoded);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  PublicRecordBuilder$2(PublicRecordBuilder paramPublicRecordBuilder, PublicRecordBuilder.NameValue paramNameValue)
  {
    builder = paramPublicRecordBuilder;
    header = paramNameValue;
  }

  @Override
  public void onClick(View paramView)
  {
    int unused = 2 % 2;
    Intent localIntent = new Intent(PublicRecordBuilder.access$1100(builder), FCRDefinitionsActivity.class);
    byte[] firstMask = {};
    int[] firstParams = {};
    Object[] firstOut = new Object[1];
    decodeString(firstMask, true, firstParams, firstOut);
    String firstKey = ((String) firstOut[0]).intern();
    Object[] firstArgs = new Object[1];
    localIntent.putExtra(firstKey,
        (String) PublicRecordBuilder.NameValue.dispatch(firstArgs, 1655205450, -1655205447,
        System.identityHashCode(firstArgs[0] = header)));
    byte[] secondMask = {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1};
    int[] secondParams = {};
    Object[] secondOut = new Object[1];
    decodeString(secondMask, true, secondParams, secondOut);
    String secondKey = ((String) secondOut[0]).intern();
    Object[] secondArgs = new Object[1];
    localIntent.putExtra(secondKey,
        (String) PublicRecordBuilder.NameValue.dispatch(secondArgs, 575059548, -575059548,
        System.identityHashCode(secondArgs[0] = header)));
    byte[] thirdMask = {0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0};
    int[] thirdParams = {};
    Object[] thirdOut = new Object[1];
    decodeString(thirdMask, false, thirdParams, thirdOut);
    String thirdKey = ((String) thirdOut[0]).intern();
    Object[] thirdArgs = new Object[1];
    localIntent.putExtra(thirdKey,
        (String) PublicRecordBuilder.NameValue.dispatch(thirdArgs, 102236470, -102236468,
        System.identityHashCode(thirdArgs[0] = header)));
    ((Context) PublicRecordBuilder.dispatchStatic(new Object[]{builder}, 1899069448, -1899069432,
        (int) System.currentTimeMillis())).startActivity(localIntent);
    int counter = clickToggle + 109;
    clickCursor = counter % 128;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Builds a short name string from NAME_BYTES.
  private static String decodeName(byte first, int second, short third)
  {
    int doubled = first * 2;
    byte[] table = NAME_BYTES;
    int value = 106 - second;
    int position = 3 - third * 4;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (table == null) {
      value += -last;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      position++;
      if (index == last) {
        return new String(result, 0);
      }
      value += -table[position];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
