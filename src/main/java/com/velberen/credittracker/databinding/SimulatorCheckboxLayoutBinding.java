/*
 * Builds the view binding for a layout whose root is a SimulatorCheckboxView holding a CheckBox
 * child. bind finds the child by numeric id, casts the given root and hands both to the
 * constructor; if the child is missing it builds a message from decode plus the resource name and
 * throws NullPointerException. getRoot and bind also step the static counters modulo 128 on each
 * call. decode turns a char array into a String by pair-wise table lookups whose helpers are
 * fetched through MethodResolver and invoked by reflection.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorCheckboxView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodResolver;

public final class SimulatorCheckboxLayoutBinding implements ViewBinding {
  /**
   * Source bytes that decodeString adds up into its running byte value.
   */
  private static final byte[] decodeBytes = {};
  private static final int byteSeed;
  private static int sequenceCounter;
  private static int sequenceSlot;
  private static int recordIndex;
  private static int recordSlot;
  /**
   * Table that decode first maps char by char through a resolved helper, then indexes by row times
   * width plus column.
   */
  private static char[] encodedChars;
  /**
   * Passed to a resolved helper in decode, whose result is used as the table width.
   */
  private static char keyChar;

  @NonNull
  private final SimulatorCheckboxView rootView;

  /**
   * bind passes the same root view object here and to rootView, so both refer to one view.
   */
  @NonNull
  public final SimulatorCheckboxView simulatorCheckbox;

  @NonNull
  private CheckBox checkBox;

  static {
    byteSeed = 58;
    sequenceCounter = 0;
    sequenceSlot = 1;
    recordIndex = 0;
    recordSlot = 1;
    encodedChars = new char[]{};
    keyChar = '\ucfcf';
  }

  private SimulatorCheckboxLayoutBinding(@NonNull SimulatorCheckboxView rootView,
      @NonNull CheckBox checkBox, @NonNull SimulatorCheckboxView simulatorCheckbox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.simulatorCheckbox = simulatorCheckbox;
  }

  /**
   * Fetches the root through rootView() and advances recordIndex and recordSlot before and after
   * that call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int remainder = 2 % 2;
    int next = recordSlot + 59;
    recordIndex = next % 128;
    int parity = next % 2;
    SimulatorCheckboxView simulatorCheckboxView = rootView();
    int following = recordIndex + 27;
    recordSlot = following % 128;
    int followingParity = following % 2;
    return simulatorCheckboxView;
  }

  @NonNull
  private SimulatorCheckboxView rootView() {
    int remainder = 2 % 2;
    int next = recordSlot + 83;
    int index = recordIndex = next % 128;
    int parity = next % 2;
    SimulatorCheckboxView simulatorCheckboxView = rootView;
    int following = index + 55;
    recordSlot = following % 128;
    // recordSlot starts at 1, and each write in getRoot, rootView and bind adds an odd constant to
    // an even recordIndex, so recordSlot stays odd and this test passes with the shown updates.
    if (following % 2 != 0) {
      return simulatorCheckboxView;
    }
    Object obj = null;
    obj.hashCode();
    throw null;
  }

  @NonNull
  public static SimulatorCheckboxLayoutBinding bind(@NonNull View rootView1) {
    int remainder = 2 % 2;
    int next = recordSlot + 19;
    recordIndex = next % 128;
    int parity = next % 2;
    int id = R.id.access1101;
    // findChildViewById returns null when no child with this id exists, which leads to the
    // throwing branch below.
    CheckBox checkBox1 = (CheckBox) ViewBindings.findChildViewById(rootView1, 2131364039);
    if (checkBox1 != null) {
      // The root view itself is the SimulatorCheckboxView, so the cast needs no lookup; a root of
      // any other type fails here with ClassCastException.
      SimulatorCheckboxView simulatorCheckboxView = (SimulatorCheckboxView) rootView1;
      SimulatorCheckboxLayoutBinding simulatorCheckboxLayoutBinding = new SimulatorCheckboxLayoutBinding((SimulatorCheckboxView) rootView1, checkBox1, simulatorCheckboxView);
      int following = recordIndex + 29;
      recordSlot = following % 128;
      // Same parity rule as in rootView: recordIndex is even here, so adding 29 gives an odd
      // value.
      if (following % 2 != 0) {
        return simulatorCheckboxLayoutBinding;
      }
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    String resourceName = rootView1.getResources().getResourceName(2131364039);
    int gidForName = 31 - View.getDefaultSize(0, 0);
    // Shifting a key code below 65536 right by 16 gives 0.
    byte mediaCodecCount = (byte) (121 - (KeyEvent.getMaxKeyCode() >> 16));
    char[] cArr = {};
    Object[] result = new Object[1];
    decode(gidForName, mediaCodecCount, cArr, result);
    // The decoded prefix is interned, then the missing view's resource name is appended to form
    // the exception text.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string of the given length and stores it in out[0].
  private static void decode(int length, byte key, char[] input, Object[] out) {
    int remainder = 2 % 2;
    CipherState state = new CipherState();
    char[] alphabet = encodedChars;
    if (alphabet != null) {
      int alphabetLength = alphabet.length;
      char[] decodedAlphabet = new char[alphabetLength];
      int next = sequenceCounter + 75;
      sequenceSlot = next % 128;
      int parity = next % 2;
      for (int position = 0; position < alphabetLength; position++) {
        char encoded = alphabet[position];
        char decoded;
        try {
          Object[] args = {(int) encoded};
          // Helpers are looked up by an integer key first; only when no method is returned is
          // resolveMethod called with name parameters computed from platform calls with constant
          // arguments.
          Object method = MethodResolver.cachedMethod(-1302920988);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40;
            float minVolume = AudioTrack.getMinVolume();
            int nameOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1218;
            char nameKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            byte nameSeed = (byte) 0;
            byte nameStart = (byte) nameSeed;
            method = MethodResolver.resolveMethod(nameLength, nameOffset, nameKey, 1453215924, false,
                decodeString(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class});
          }
          // The helper is static, so it is invoked with a null receiver and its boxed Character
          // result is unboxed.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflection wraps exceptions thrown inside the helper, so the cause is rethrown when
          // present to surface the helper's own failure.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(th);
        }
        decodedAlphabet[position] = decoded;
      }
      alphabet = decodedAlphabet;
    }
    char keyValue = keyChar;
    char width;
    try {
      Object[] args = {(int) keyValue};
      Object method = MethodResolver.cachedMethod(-1302920988);
      if (method == null) {
        int nameLength = 41 - View.combineMeasuredStates(0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int nameOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1218;
        char nameKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        byte nameSeed = (byte) 0;
        byte nameStart = (byte) nameSeed;
        method = MethodResolver.resolveMethod(nameLength, nameOffset, nameKey, 1453215924, false,
            decodeString(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class});
      }
      // This char is used as the row width of the table in every index computation below.
      width = (Character) ((Method) method).invoke(null, args);
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw rethrow(cause);
      }
      throw rethrow(th);
    }
    char[] result = new char[length];
    int pairEnd;
    // For an odd length the last char has no partner and is only shifted by key; for example
    // length 5 gives pairEnd 4, result[4] from input[4], and pairs (0,1) and (2,3).
    if (length % 2 != 0) {
      pairEnd = length - 1;
      result[pairEnd] = (char) (input[pairEnd] - key);
    } else {
      pairEnd = length;
    }
    // A length of 0 or 1 leaves pairEnd at most 1, so the pair loop is skipped and only the final
    // XOR runs.
    if (pairEnd > 1) {
      state.index = 0;
      while (state.index < pairEnd) {
        state.first = input[state.index];
        state.second = input[state.index + 1];
        // Two identical chars in a pair skip the table and are each shifted down by key.
        if (state.first == state.second) {
          int next = sequenceCounter + 101;
          sequenceSlot = next % 128;
          int parity = next % 2;
          result[state.index] = (char) (state.first - key);
          result[state.index + 1] = (char) (state.second - key);
        } else {
          int column;
          try {
            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                (int) width, state, state, (int) width, state};
            Object method = MethodResolver.cachedMethod(655524774);
            if (method == null) {
              int nameLength = 22 - TextUtils.indexOf("", '0', 0);
              int nameOffset = Color.blue(0) + 1926;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char nameKey = (char) (4345
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte nameSeed = (byte) 0;
              byte nameStart = (byte) (nameSeed + 3);
              method = MethodResolver.resolveMethod(nameLength, nameOffset, nameKey, -1009003530, false,
                  decodeString(nameSeed, nameStart, (byte) (nameStart - 3)),
                  new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
            }
            // Apart from index, first, second and the columns changed in the same-row branch, this
            // method assigns no CipherState fields, so the rows and columns read below must be set
            // outside it.
            column = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(th);
          }
          int step;
          // Equal columns: the first index comes from a resolved helper, while the second is the
          // plain row times width plus column position.
          if (column == state.secondColumn) {
            int next = sequenceCounter + 75;
            sequenceSlot = next % 128;
            int parity = next % 2;
            int firstIndex;
            try {
              Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                  (int) width, state, (int) width, state};
              Object method = MethodResolver.cachedMethod(41266691);
              if (method == null) {
                int nameLength = ExpandableListView.getPackedPositionChild(0L) + 69;
                int nameOffset = 1149 - android.os.Process.getGidForName("");
                char nameKey = (char) (AndroidCharacter.getMirror('0') + 41048);
                byte nameStart = (byte) decodeBytes.length;
                method = MethodResolver.resolveMethod(nameLength, nameOffset, nameKey, -423821741, false,
                    decodeString((byte) 0, nameStart, (byte) (nameStart - 4)),
                    new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
              }
              firstIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(th);
            }
            // Row-major position in the table; for width 5, row 2 and column 3 give index 13.
            int secondIndex = state.secondRow * width + state.secondColumn;
            result[state.index] = alphabet[firstIndex];
            result[state.index + 1] = alphabet[secondIndex];
            step = sequenceCounter + 111;
            sequenceSlot = step % 128;
            int stepParity = step % 2;
          } else if (state.firstRow != state.secondRow) {
            // Different rows and columns: each char takes the other's column and keeps its own
            // row, for example width 5, first (1,2), second (3,0) gives indexes 5 and 17.
            int firstIndex = state.firstRow * width + state.secondColumn;
            int secondIndex = state.secondRow * width + state.firstColumn;
            result[state.index] = alphabet[firstIndex];
            result[state.index + 1] = alphabet[secondIndex];
          } else {
            // Same row: each column moves one step left, and adding width before the remainder
            // keeps the result non-negative, so column 0 with width 5 becomes 4.
            state.firstColumn = (state.firstColumn + width - 1) % width;
            state.secondColumn = (state.secondColumn + width - 1) % width;
            int firstIndex = state.firstRow * width + state.firstColumn;
            int secondIndex = state.secondRow * width + state.secondColumn;
            result[state.index] = alphabet[firstIndex];
            result[state.index + 1] = alphabet[secondIndex];
            int next = sequenceCounter + 93;
            sequenceSlot = next % 128;
            if (next % 2 == 0) {
              step = 4;
              int stepParity = step % 2;
            }
          }
        }
        // Pairs advance by two; pairEnd is even, so index + 1 stays below length.
        state.index += 2;
      }
    }
    for (int position = 0; position < length; position++) {
      // The XOR with a fixed constant runs last, over every position, including the unpaired char
      // and identical pairs.
      result[position] ^= 0x359a;
    }
    out[0] = new String(result);
  }

  /**
   * Writes a running sum of source bytes into a buffer of 1 - 3 * count bytes, so count 0 gives
   * one byte and count -4 gives 13, starting from start * 2 + 113.
   */
  private static String decodeString(int position, int start, int count) {
    int value = start * 2 + 113;
    int cursor = 3 - position * 3;
    int scaledCount = count * 3;
    byte[] source = decodeBytes;
    byte[] bytes = new byte[1 - scaledCount];
    int last = 0 - scaledCount;
    int written;
    if (source == null) {
      written = 0;
      value = cursor + value;
    } else {
      written = 0;
    }
    while (true) {
      bytes[written] = (byte) value;
      cursor++;
      if (written == last) {
        // The two-argument byte constructor uses each byte as the low half of a char with a zero
        // high byte.
        return new String(bytes, 0);
      }
      written++;
      value += source[cursor];
    }
  }

  /**
   * Casting to the unchecked type variable lets a checked Throwable escape without a throws
   * clause; the RuntimeException return type only lets callers write throw rethrow(...) so the
   * compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
