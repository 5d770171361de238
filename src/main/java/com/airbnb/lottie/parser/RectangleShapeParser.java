/*
 * Parses one rectangle shape object from a streaming JSON reader into a RectangleShape, matching
 * each key against a five-entry JsonReader.Options table by its index. The static initializer
 * builds that table once, when the class loads. It first sets the key fields and byte table
 * through ICustomTabsCallback(), then gets the third name from b(), which builds a string one
 * character at a time from that table using helper methods found by reflection. $$c supplies the
 * one-character names used for those lookups, and rethrow$ lets any checked failure leave b()
 * unchanged.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import o.MediaBrowserCompatItemCallback;
import o.RemoteActionCompatParcelizer;

class RectangleShapeParser {

  /**
   * Byte table that b() reads backwards to produce characters; ICustomTabsCallback() fills it, so
   * it is null until that call.
   */
  private static byte[] ArtificialStackFrames;
  private static int CoroutineDebuggingKt;
  private static int ICustomTabsCallbackStub;
  /**
   * Short table that b() reads in place of the byte table when that table is null.
   */
  private static short[] ICustomTabsCallbackStubProxy;
  private static int a;
  /**
   * Source of the per-character deltas in $$c; with half 0 the loop in $$c returns before reading
   * it.
   */
  private static final byte[] $$a = {};
  private static final int $$b;
  /**
   * $10 and $11 are counters that b() steps and reduces modulo 128; the parity of one step picks
   * which length formula b() uses.
   */
  private static int $10;
  private static int $11;
  /**
   * Counters shared by a() and the static initializer, each stored modulo 128 so they stay in
   * 0..127; the parity of one step decides which key index a() treats as the size.
   */
  private static int ICustomTabsCallback_Parcel;
  private static int ICustomTabsServiceStubProxy;
  /**
   * Key table for selectName in a(); it is built once in the static initializer and reused for
   * every rectangle.
   */
  private static JsonReader.Options ICustomTabsCallback;

  static {
    $$b = 131;
    $10 = 0;
    $11 = 1;
    ICustomTabsCallback_Parcel = 0;
    ICustomTabsServiceStubProxy = 1;
    // Must run before b() below, because b() reads the keys and the byte table that this call
    // sets.
    ICustomTabsCallback();
    int lengthSeed = -108 - TextUtils.lastIndexOf("", '0');
    byte xorMask = (byte) (ExpandableListView.getPackedPositionType(0L) - 34);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // Gives 1 minus the sign of the timeout: a zero timeout gives 1, a positive one 0, a negative
    // one 2.
    short shift = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
    int startIndex = Drawable.resolveOpacity(0, 0) - 884242298;
    int charSeed = 1538911040 + (android.os.Process.myPid() >> 22);
    // Order matters: selectName returns the array position, which a() maps to name (0), position
    // (1), size (2), roundedness (3) and hidden (4).
    String[] names = new String[5];
    names[0] = "";
    names[1] = "";
    Object[] decoded = new Object[1];
    // b() writes its result into decoded[0] instead of returning it; the one-element array is the
    // out-parameter.
    b(lengthSeed, xorMask, shift, startIndex, charSeed, decoded);
    // Interning makes the name share the instance of any equal string literal.
    names[2] = ((String) decoded[0]).intern();
    names[3] = "";
    names[4] = "";
    ICustomTabsCallback = JsonReader.Options.of(names);
    int counter = ICustomTabsCallback_Parcel + 39;
    ICustomTabsServiceStubProxy = counter % 128;
    int parity = counter % 2;
  }

  /**
   * Reads keys until the object ends. A key missing from the JSON leaves its value null, or false
   * for hidden, and those values go to RectangleShape as they are. Each recognized key consumes
   * its value with the matching parser, so the reader stays aligned for the next hasNext call.
   */
  static RectangleShape a(JsonReader jsonReader, LottieComposition composition) throws IOException {
    int unused = 2 % 2;
    int counter = ICustomTabsCallback_Parcel + 29;
    ICustomTabsServiceStubProxy = counter % 128;
    int parity = counter % 2;
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    AnimatableFloatValue roundedness = null;
    boolean hidden = false;

    while (jsonReader.hasNext()) {
      // An unknown key gives -1, which fails every index test below and reaches the
      // IconCompatParcelizer call.
      int index = jsonReader.selectName(ICustomTabsCallback);
      if (index != 0) {
        if (index != 1) {
          int step = ICustomTabsServiceStubProxy + 105;
          ICustomTabsCallback_Parcel = step % 128;
          // Obfuscation counters keep step even, so index 2 reads the size.
          if (step % 2 != 0 ? index != 4 : index != 2) {
            if (index != 3) {
              if (index != 4) {
                jsonReader.IconCompatParcelizer();
                continue;
              }
              hidden = jsonReader.nextBoolean();
              continue;
            }
            roundedness = AnimatableValueParser.parseFloat(jsonReader, composition);
            continue;
          }
          size = AnimatableValueParser.parsePoint(jsonReader, composition);
          int next = ICustomTabsCallback_Parcel + 119;
          ICustomTabsServiceStubProxy = next % 128;
          int nextParity = next % 2;
          continue;
        }
        // Position goes through parseSplitPath rather than parsePoint, so its type is the broader
        // AnimatableValue<PointF, PointF>.
        position = AnimatablePathValueParser.parseSplitPath(jsonReader, composition);
        continue;
      }
      name = jsonReader.nextString();
    }

    return new RectangleShape(name, position, size, roundedness, hidden);
  }

  // Decodes an obfuscated string into out[0] using reflectively resolved helper methods.
  private static void b(int lengthSeed, byte xorMask, short shift, int startIndex, int charSeed, Object[] out) {
    try {
      int unused = 2 % 2;
      RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
      StringBuilder sb = new StringBuilder();
      // Read from the static field, so ICustomTabsCallback() must have set it first; the
      // reflective call below combines it with lengthSeed to give the string length.
      int lengthKey = RectangleShapeParser.a;
      Throwable failure;
      decoding: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthSeed;
          // Each helper is looked up by a numeric id first; only when that returns null is it
          // resolved from a name, its parameter types and the one-character string from $$c.
          Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
          if (method == null) {
            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
            char nameChar = (char) (android.os.Process.myPid() >> 22);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1990;
            byte zero = (byte) 0;
            byte nameIndex = (byte) zero;
            method = MediaBrowserCompatItemCallback.a(nameLength, nameChar, nameOffset, 1090996021, false,
                $$c(zero, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
          }
          // Method.invoke wraps any exception the helper throws; the handler at the end unwraps it
          // through getCause.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        int useTable;
        // A length of -1 means the length is not given directly and must be read from a table.
        if (length == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          int tick = $11;
          int tickStep = tick + 41;
          $10 = tickStep % 128;
          int tickParity = tickStep % 2;
          byte[] table = ArtificialStackFrames;
          if (table != null) {
            tick += 93;
            $10 = tick % 128;
            int mapParity = tick % 2;
            int tableLength = table.length;
            byte[] mapped = new byte[tableLength];
            // Each table byte goes through a reflective int-to-byte helper into a fresh array, so
            // ArtificialStackFrames itself is left unchanged.
            for (int i = 0; i < tableLength; i++) {
              byte value = table[i];
              byte mappedValue;
              try {
                Object[] args = {(int) value};
                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-427550175);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int nameLength = 37 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                  char nameChar = (char) (AndroidCharacter.getMirror('0') - 48);
                  int nameOffset = 374 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  byte zero = (byte) 0;
                  byte nameIndex = (byte) (zero + 3);
                  method = MediaBrowserCompatItemCallback.a(nameLength, nameChar, nameOffset, 1929471188, false,
                      $$c(zero, nameIndex, (byte) (nameIndex - 3)), new Class[]{int.class});
                }
                mappedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mapped[i] = mappedValue;
            }
            table = mapped;
          }
          if (table != null) {
            int check = $10 + 53;
            $11 = check % 128;
            int decodedLength;
            // Both formulas read source at an index that another reflective call derives from
            // startIndex and the index key; only the arithmetic on that byte differs.
            if (check % 2 == 0) {
              byte[] source = ArtificialStackFrames;
              int indexKey = ICustomTabsCallbackStub;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = indexKey;
                args[0] = startIndex;
                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
                if (method == null) {
                  int nameLength = TextUtils.indexOf("", "", 0, 0) + 21;
                  char nameChar = (char) View.resolveSize(0, 0);
                  int nameOffset = 1991 - View.MeasureSpec.getMode(0);
                  byte zero = (byte) 0;
                  byte nameIndex = (byte) zero;
                  method = MediaBrowserCompatItemCallback.a(nameLength, nameChar, nameOffset, 1090996021, false,
                      $$c(zero, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                }
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Unlike the other handlers, this one rethrows at once instead of leaving the
                // block, with the same getCause unwrapping.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              decodedLength = (byte) (int) (source[tableIndex] + -3012707959611281801L)
                  / (int) (RectangleShapeParser.a ^ 0xd630b6129f60ae77L);
            } else {
              byte[] source = ArtificialStackFrames;
              int indexKey = ICustomTabsCallbackStub;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = indexKey;
                args[0] = startIndex;
                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
                if (method == null) {
                  int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 21;
                  char nameChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  int nameOffset = 1990
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                  byte zero = (byte) 0;
                  byte nameIndex = (byte) zero;
                  method = MediaBrowserCompatItemCallback.a(nameLength, nameChar, nameOffset, 1090996021, false,
                      $$c(zero, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                }
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              decodedLength = (byte) (int) (source[tableIndex] ^ 0xd630b6129f60ae77L)
                  + (int) (RectangleShapeParser.a ^ 0xd630b6129f60ae77L);
            }
            // The byte cast keeps only the low eight bits, so a table-derived length lies in
            // -128..127.
            length = (byte) decodedLength;
            int after = $11 + 17;
            $10 = after % 128;
            int afterParity = after % 2;
          } else {
            length = (short) ((short) (int) (ICustomTabsCallbackStubProxy[startIndex
                + (int) (ICustomTabsCallbackStub ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                + (int) (RectangleShapeParser.a ^ 0xd630b6129f60ae77L));
          }
        }
        // For a length of 0 or less the builder stays empty and out[0] gets an empty string.
        if (length > 0) {
          // Start of the backward walk through the table; it is one higher when the length came
          // from a table.
          int first = startIndex + length - 2 + (int) (ICustomTabsCallbackStub ^ 0xd630b6129f60ae77L);
          int adjust;
          if (useTable != 0) {
            int adjustStep = $10 + 43;
            $11 = adjustStep % 128;
            int adjustParity = adjustStep % 2;
            adjust = 1;
          } else {
            adjust = 0;
          }
          state.CoroutineDebuggingKt = first + adjust;
          int charKey = CoroutineDebuggingKt;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = charKey;
            args[1] = charSeed;
            args[0] = state;
            // This helper gets the state, the seeds and the builder, and returns the builder; the
            // character in state.ArtificialStackFrames is then appended and becomes the running
            // base for the loop.
            Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-122676799);
            if (method == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int nameLength = 37 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
              char nameChar = (char) KeyEvent.getDeadChar(0, 0);
              int nameOffset = 338 - Gravity.getAbsoluteGravity(0, 0);
              byte zero = (byte) 0;
              byte nameIndex = (byte) (zero + 2);
              method = MediaBrowserCompatItemCallback.a(nameLength, nameChar, nameOffset, 1832216372, false,
                  $$c(zero, nameIndex, (byte) (nameIndex - 2)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            result = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decoding;
          }
          ((StringBuilder) result).append(state.ArtificialStackFrames);
          state.ICustomTabsCallbackStub = state.ArtificialStackFrames;
          byte[] table = ArtificialStackFrames;
          if (table != null) {
            int tableLength = table.length;
            byte[] mapped = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              // The cast keeps only the low eight bits, so only the low byte of the long constant
              // affects each stored value.
              mapped[i] = (byte) (int) (table[i] ^ 0xd630b6129f60ae77L);
            }
            table = mapped;
          }
          int hasTable = table != null ? 1 : 0;
          // Counting starts at 1 because the first character is already in the builder; for length
          // 3 the loop runs with state.a at 1 and 2, giving three characters in all.
          state.a = 1;
          while (state.a < length) {
            if (hasTable != 0) {
              // Each new character is the previous one plus ((table value + shift) XOR xorMask),
              // cut to a char, so the table holds deltas read from high index to low.
              byte value = (byte) (int) (ArtificialStackFrames[state.CoroutineDebuggingKt--]
                  ^ 0xd630b6129f60ae77L);
              state.ArtificialStackFrames = (char) (state.ICustomTabsCallbackStub
                  + ((byte) (value + shift) ^ xorMask));
            } else {
              short value = (short) (int) (ICustomTabsCallbackStubProxy[state.CoroutineDebuggingKt--]
                  ^ 0xd630b6129f60ae77L);
              state.ArtificialStackFrames = (char) (state.ICustomTabsCallbackStub
                  + ((short) (value + shift) ^ xorMask));
            }
            sb.append(state.ArtificialStackFrames);
            // The character just appended becomes the base for the next delta.
            state.ICustomTabsCallbackStub = state.ArtificialStackFrames;
            state.a++;
            int loopStep = $11 + 111;
            $10 = loopStep % 128;
            int loopParity = loopStep % 2;
          }
        }
        out[0] = sb.toString();
        return;
      }
      // Reached only through break decoding; the cause of a wrapped exception is thrown in place
      // of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow$ lets a checked throwable leave a method that declares none.
      throw rethrow$(undeclared);
    }
  }

  static void ICustomTabsCallback() {
    // These are the keys and table that b() reads; calling this again resets them, including the
    // table's single entry.
    ICustomTabsCallbackStub = -1412114163;
    a = -1621053923;
    CoroutineDebuggingKt = 992394052;
    ArtificialStackFrames = new byte[]{-32};
  }

  // Builds the name of a helper method from the given seed values.
  private static String $$c(int half, int seed, short offset) {
    // Only the first byte uses seed; each later byte subtracts the next entry of $$a from the
    // running value.
    int value = seed + 68;
    int position = 4 - offset * 3;
    byte[] source = $$a;
    // The result has half*2+1 characters; every call here passes half 0, which gives a
    // one-character string whose code is seed+68.
    int last = half * 2;
    byte[] chars = new byte[last + 1];
    int index;
    if (source == null) {
      value = last + -position;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      chars[index] = (byte) value;
      int next = index + 1;
      // Checked after the write, so position last is filled before returning, and with last 0 the
      // loop never reads $$a.
      if (index == last) {
        // The hibyte constructor sets the top byte of each char to 0, so each char equals its byte
        // read as unsigned.
        return new String(chars, 0);
      }
      value += -source[position];
      position++;
      index = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the original throwable propagates as it is and
    // the RuntimeException return value is never produced; callers write throw rethrow$(x) so the
    // block still ends in a throw.
    throw (T) thrown;
  }
}
