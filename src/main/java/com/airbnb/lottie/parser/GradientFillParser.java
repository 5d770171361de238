/*
 * Reads a gradient-fill object from a JSON stream into a GradientFill model and supplies the key
 * tables that the reader matches property names against. The static initializer fills seeds and a
 * byte table first, then builds two option tables, one for the outer keys and one for a nested
 * color object, two of whose key slots are produced at class load by the helper b. The parse
 * method loops over keys and dispatches on each key's matched index. Fields that are never matched
 * keep their defaults. Several static int counters are stepped modulo 128 along the way and are
 * shared by every call on any thread.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.Path;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import o.MediaBrowserCompatItemCallback;
import o.RemoteActionCompatParcelizer;

class GradientFillParser {

  /**
   * Seed assigned in ICustomTabsCallbackStub(); b XORs it with a 64-bit constant and uses the
   * result as an offset into its tables.
   */
  private static int ArtificialStackFrames;

  private static int ICustomTabsCallbackStub;

  /**
   * Short-valued table that b reads from when the byte table ICustomTabsService is null.
   */
  private static short[] ICustomTabsCallbackStubProxy;

  /**
   * Byte table set by ICustomTabsCallbackStub(); b checks it for null to choose between the byte
   * and short paths.
   */
  private static byte[] ICustomTabsService;

  private static int a;

  /**
   * Source bytes that $$c subtracts, one at a time, while building a key string.
   */
  private static final byte[] $$a = {};

  private static final int $$b;

  private static int $10;

  private static int $11;

  private static int ICustomTabsServiceStub;

  private static int ICustomTabsServiceStubProxy;

  /**
   * Options for the outer object; the position of each entry is the case number in the parse
   * switch, so reordering the names array changes which field each key fills.
   */
  private static final JsonReader.Options ICustomTabsCallback;

  /**
   * Two-entry options for the nested color object: index 0 is read as an int count and index 1 as
   * the gradient color value.
   */
  private static final JsonReader.Options CoroutineDebuggingKt;

  static {
    $$b = 230;
    $10 = 0;
    $11 = 1;
    ICustomTabsServiceStub = 0;
    ICustomTabsServiceStubProxy = 1;
    // Must run before either call to b, because b reads the seeds and the byte table this assigns.
    ICustomTabsCallbackStub();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // Each argument passed to b is a fixed constant adjusted by the result of a platform query.
    int lengthKey = -122 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    byte xorKey = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
    short addKey = (short) (View.resolveSizeAndState(0, 0, 0) - 70);
    int startIndex = Color.rgb(0, 0, 0) + 216327086;
    int stepKey = -394685332 - View.resolveSizeAndState(0, 0, 0);
    // Eight key slots: slots 4 and 5 take strings from b, the other six hold empty strings.
    String[] names = new String[8];
    names[0] = "";
    names[1] = "";
    names[2] = "";
    names[3] = "";
    Object[] result = new Object[1];
    b(lengthKey, xorKey, addKey, startIndex, stepKey, result);
    // Interned so that later lookups of the same key share one String instance.
    names[4] = ((String) result[0]).intern();
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int nextLengthKey = -123 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    byte nextXorKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    short nextAddKey = (short) (121 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
    int nextStartIndex = 199549870 - (android.os.Process.myPid() >> 22);
    int nextStepKey = -394685347 - TextUtils.lastIndexOf("", '0', 0, 0);
    Object[] nextResult = new Object[1];
    b(nextLengthKey, nextXorKey, nextAddKey, nextStartIndex, nextStepKey, nextResult);
    names[5] = ((String) nextResult[0]).intern();
    names[6] = "";
    names[7] = "";
    ICustomTabsCallback = JsonReader.Options.a(names);
    CoroutineDebuggingKt = JsonReader.Options.a("", "");
    // Advances the shared counter; the result is kept within 0 to 127 by the modulo.
    int step = ICustomTabsServiceStub + 105;
    ICustomTabsServiceStubProxy = step % 128;
    int parity = step % 2;
  }

  /**
   * Consumes keys only while reader.ICustomTabsService() returns true and does not itself call
   * reader.ICustomTabsCallbackStub() or reader.ICustomTabsCallback() around that loop, so those
   * outer calls are left to the caller. Unknown keys go to the default case.
   */
  static GradientFill CoroutineDebuggingKt(JsonReader reader, LottieComposition composition) throws IOException {
    int modCheck = 2 % 2;
    // Fill type stays WINDING unless key 6 is present.
    Path.FillType fillType = Path.FillType.WINDING;
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue gradientColor = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    boolean hidden = false;

    while (reader.ICustomTabsService()) {
      switch (reader.ICustomTabsCallbackStub(ICustomTabsCallback)) {
        case 0: {
          name = reader.read();
          break;
        }
        case 1: {
          // Paired with the reader.ICustomTabsCallback() call after the nested loop; both must
          // stay for the reader position to match the nested object's bounds.
          reader.ICustomTabsCallbackStub();
          // Stays -1 until the count key appears, so if the color key comes before the count key
          // in the JSON, AnimatableValueParser receives -1.
          int minColors = -1;

          // The labelled break leaves both loops once the reader reports no further nested keys.
          label_1:
          while (true) {
            while (true) {
              if (!reader.ICustomTabsService()) {
                break label_1;
              }

              int step = ICustomTabsServiceStubProxy + 33;
              ICustomTabsServiceStub = step % 128;
              int parity = step % 2;

              switch (reader.ICustomTabsCallbackStub(CoroutineDebuggingKt)) {
                case 0:
                  minColors = reader.ICustomTabsCallback_Parcel();
                  break;
                case 1:
                  // Uses whatever minColors holds at this moment, so it depends on key order
                  // inside the nested object.
                  gradientColor = AnimatableValueParser.ICustomTabsCallbackStub(reader, composition, minColors);
                  break;
                default:
                  // Unmatched nested keys are handled by the same two reader calls as unmatched
                  // outer keys.
                  reader.RemoteActionCompatParcelizer();
                  reader.IconCompatParcelizer();
              }
            }
          }

          reader.ICustomTabsCallback();
          break;
        }
        case (2): {
          opacity = AnimatableValueParser.ICustomTabsCallback(reader, composition);
          break;
        }
        case (3): {
          // Only the value 1 gives LINEAR; any other integer, for example 0 or 2, falls to RADIAL.
          int gradType = reader.ICustomTabsCallback_Parcel();

          if (gradType == 1) {
            int step = ICustomTabsServiceStub + 109;
            ICustomTabsServiceStubProxy = step % 128;
            if (step % 2 == 0) {
              GradientType unusedType = GradientType.LINEAR;
              ((Object) null).hashCode();
              throw null;
            }
            gradientType = GradientType.LINEAR;
          } else {
            gradientType = GradientType.RADIAL;
            int step = ICustomTabsServiceStub + 115;
            ICustomTabsServiceStubProxy = step % 128;
            int parity = step % 2;
          }
          break;
        }
        case (4): {
          startPoint = AnimatableValueParser.ICustomTabsCallbackStub(reader, composition);
          break;
        }
        case (5): {
          endPoint = AnimatableValueParser.ICustomTabsCallbackStub(reader, composition);
          break;
        }
        case (6): {
          // Only 1 maps to WINDING; 2, 0 or any other value gives EVEN_ODD.
          int fillTypeInt = reader.ICustomTabsCallback_Parcel();
          if (fillTypeInt == 1) {
            int step = ICustomTabsServiceStub + 99;
            ICustomTabsServiceStubProxy = step % 128;
            if (step % 2 == 0) {
              Path.FillType unusedFillType = Path.FillType.WINDING;
              throw null;
            }
            fillType = Path.FillType.WINDING;
          } else {
            fillType = Path.FillType.EVEN_ODD;
          }
          break;
        }
        case (7): {
          // Read with the reader's ICustomTabsServiceStubProxy() method; the value stays false
          // when the key is absent.
          hidden = reader.ICustomTabsServiceStubProxy();
          break;
        }
        default: {
          reader.RemoteActionCompatParcelizer();
          reader.IconCompatParcelizer();
          break;
        }
      }
    }
    // Any field whose key never appeared is passed as null, except fillType and hidden, which keep
    // their defaults.
    return new GradientFill(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, hidden);
  }

  // Decodes an encoded string from the tables into out[0], using reflectively resolved helpers.
  private static void b(int lengthKey, byte xorKey, short addKey, int startIndex, int stepKey, Object[] out) {
    // Wraps the whole body so that any Throwable, including checked exceptions from reflection,
    // leaves through rethrow$ without a throws clause.
    try {
      int modCheck = 2 % 2;
      // Holds the read cursor, the loop counter and the previous and current characters across the
      // decode steps.
      RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
      StringBuilder sb = new StringBuilder();
      int seed = GradientFillParser.a;
      Throwable failure;
      work: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = lengthKey;
          // Looks up a cached Method by id; when it is absent, MediaBrowserCompatItemCallback.a
          // resolves it with a name built by $$c and the given parameter types.
          Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
          if (method == null) {
            int nameLength = 21 - (ViewConfiguration.getScrollBarSize() >> 8);
            char nameKey = (char) TextUtils.getCapsMode("", 0, 0);
            int nameOffset = 1991 - Color.green(0);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MediaBrowserCompatItemCallback.a(nameLength, nameKey, nameOffset, 1090996021, false,
                $$c(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // The reflected call returns the length; a result of -1 means the length must instead be
          // read from the tables below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break work;
        }
        int useBytes;
        if (length == -1) {
          int step = $11 + 11;
          $10 = step % 128;
          int parity = step % 2;
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          int step = $10 + 19;
          $11 = step % 128;
          byte[] table;
          copy: {
            if (step % 2 == 0) {
              table = ICustomTabsService;
              int trap = 33 / 0;
              if (table == null) {
                break copy;
              }
            } else {
              table = ICustomTabsService;
              if (table == null) {
                break copy;
              }
            }
            // Each byte is passed through a reflected single-int method, and the results go into a
            // fresh array so the static table is not changed.
            int tableSize = table.length;
            byte[] decoded = new byte[tableSize];
            for (int k = 0; k < tableSize; k++) {
              byte raw = table[k];
              byte value;
              try {
                Object[] args = {(int) raw};
                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-427550175);
                if (method == null) {
                  int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36;
                  char nameKey = (char) KeyEvent.normalizeMetaState(0);
                  int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 374;
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompatItemCallback.a(nameLength, nameKey, nameOffset, 1929471188, false,
                      $$c(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break work;
              }
              decoded[k] = value;
            }
            table = decoded;
          }
          // With a byte table the length comes from it at the reflected index; otherwise it comes
          // from the short table, truncated to short.
          if (table != null) {
            byte[] source = ICustomTabsService;
            int tableOffset = ArtificialStackFrames;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = tableOffset;
              args[0] = startIndex;
              Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int nameLength = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char nameKey = (char) View.getDefaultSize(0, 0);
                int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1991;
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompatItemCallback.a(nameLength, nameKey, nameOffset, 1090996021, false,
                    $$c(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break work;
            }
            length = (byte) ((byte) (int) (source[index] ^ 0xd630b6129f60ae77L)
                + (int) (GradientFillParser.a ^ 0xd630b6129f60ae77L));
          } else {
            length = (short) ((short) (int) (ICustomTabsCallbackStubProxy[startIndex
                + (int) (ArtificialStackFrames ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                + (int) (GradientFillParser.a ^ 0xd630b6129f60ae77L));
          }
        }
        // A length of zero or less skips decoding, so out[0] receives an empty string.
        if (length > 0) {
          // The cursor starts near the end of the range and moves backward; the byte path starts
          // one entry further along.
          int base = startIndex + length - 2 + (int) (ArtificialStackFrames ^ 0xd630b6129f60ae77L);
          int extra;
          if (useBytes != 0) {
            extra = 1;
          } else {
            int step = $11 + 7;
            $10 = step % 128;
            int parity = step % 2;
            extra = 0;
          }
          state.CoroutineDebuggingKt = base + extra;
          int seedValue = ICustomTabsCallbackStub;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = seedValue;
            args[1] = stepKey;
            args[0] = state;
            // The reflected call receives state, stepKey, the seed and sb; its return value is
            // cast to StringBuilder, and the current character in state is appended to it.
            Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-122676799);
            if (method == null) {
              int nameLength = TextUtils.indexOf("", '0') + 37;
              float maxVolume = AudioTrack.getMaxVolume();
              char nameKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              int nameOffset = KeyEvent.getDeadChar(0, 0) + 338;
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MediaBrowserCompatItemCallback.a(nameLength, nameKey, nameOffset, 1832216372, false,
                  $$c(zero, zeroCopy, (byte) (zeroCopy + 2)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break work;
          }
          ((StringBuilder) appended).append(state.ArtificialStackFrames);
          // The previous character is kept because each following character is computed as an
          // offset from it.
          state.ICustomTabsCallbackStub = state.ArtificialStackFrames;
          byte[] table = ICustomTabsService;
          if (table != null) {
            int tableSize = table.length;
            byte[] decoded = new byte[tableSize];
            int k = 0;
            while (k < tableSize) {
              int step = $11 + 31;
              $10 = step % 128;
              if (step % 2 != 0) {
                decoded[k] = (byte) (int) (table[k] & 0xd630b6129f60ae77L);
                k <<= 1;
                continue;
              }
              decoded[k] = (byte) (int) (table[k] ^ 0xd630b6129f60ae77L);
              k++;
            }
            table = decoded;
          }
          int hasTable = table != null ? 1 : 0;
          // Starts at 1 because one character has already been appended, so the loop adds length
          // minus one more characters.
          state.a = 1;
          while (state.a < length) {
            int step = $11 + 105;
            $10 = step % 128;
            if (step % 2 != 0) {
              ((Object) null).hashCode();
              throw null;
            }
            if (hasTable != 1) {
              // Post-decrement walks the cursor backward through the table one entry per
              // character.
              short raw = (short) (int) (ICustomTabsCallbackStubProxy[state.CoroutineDebuggingKt--]
                  ^ 0xd630b6129f60ae77L);
              // New character equals the previous one plus ((raw + addKey) truncated, XOR xorKey);
              // for example, previous 100, raw 5, addKey 3 and xorKey 1 give 8 XOR 1 = 9, so 109.
              state.ArtificialStackFrames = (char) (state.ICustomTabsCallbackStub
                  + ((short) (raw + addKey) ^ xorKey));
            } else {
              byte raw = (byte) (int) (ICustomTabsService[state.CoroutineDebuggingKt--]
                  ^ 0xd630b6129f60ae77L);
              state.ArtificialStackFrames = (char) (state.ICustomTabsCallbackStub
                  + ((byte) (raw + addKey) ^ xorKey));
            }
            sb.append(state.ArtificialStackFrames);
            state.ICustomTabsCallbackStub = state.ArtificialStackFrames;
            state.a++;
          }
        }
        // Output goes through the one-element array because the method returns void.
        out[0] = sb.toString();
        return;
      }
      // Reflection wraps errors thrown by the invoked method, so its cause is thrown when present;
      // otherwise the caught Throwable itself is thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Assigns the seeds and the byte table; the static initializer calls it before any use of b.
   */
  static void ICustomTabsCallbackStub() {
    ArtificialStackFrames = 1803268645;
    a = -1621053941;
    ICustomTabsCallbackStub = -1998142864;

    // Two-entry byte table whose null check in b selects the byte path.
    ICustomTabsService = new byte[]{119, 119};
  }

  // Builds a lookup key from the seed bytes.
  private static String $$c(int offsetSeed, int lengthSeed, byte valueSeed) {
    // The length of the output buffer is 1 minus twice lengthSeed, so a lengthSeed of 0 yields one
    // byte and reads nothing from $$a.
    int offset = 4 - offsetSeed * 2;
    int len = lengthSeed * 2;
    byte[] bytes = $$a;
    int value = valueSeed + 68;
    byte[] buffer = new byte[1 - len];
    int limit = 0 - len;
    int pos;
    // When the source array is null, the offset is moved one place and the value is adjusted by
    // the old offset before the loop.
    if (bytes == null) {
      int next = offset;
      next++;
      pos = 0;
      value = -offset + value;
      offset = next;
    } else {
      pos = 0;
    }
    // Writes the current value, returns once pos reaches limit, and otherwise subtracts the next
    // source byte to form the following value.
    while (true) {
      buffer[pos] = (byte) value;
      if (pos == limit) {
        // The two-argument byte constructor gives each character the byte as its low eight bits
        // and zero as its high byte.
        return new String(buffer, 0);
      }
      pos++;
      byte step = bytes[offset];
      offset++;
      value = -step + value;
    }
  }

  /**
   * Because of type erasure the unchecked cast never fails, so any Throwable escapes unchanged;
   * the RuntimeException return type only lets callers write throw rethrow$(...), and the method
   * never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
