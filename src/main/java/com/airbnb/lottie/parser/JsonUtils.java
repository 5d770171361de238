/*
 * Reads colors, points, point lists and floats from a JSON stream through a JsonReader, and
 * accepts more than one layout for the same value. parsePoints enters each inner array and passes
 * it to parsePoint, which picks a reader by the next token. A bare number pair goes through
 * dispatch to parsePointScaled, an array goes to parsePointFromArray, and an object goes to
 * parsePointFromObject, which reads its fields with parseFloat and matches them against options.
 * Each point is multiplied by the caller's scale. The static initializer builds options from two
 * strings produced by decodeString, which reads keyChars and xorKey, so initKeys must run first.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

class JsonUtils {

  /**
   * Scales each of the first three numbers by 255 and truncates it, so [1, 0.5, 0] gives r=255,
   * g=127, b=0; alpha is always 255.
   */
  static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    // Reads and drops any fourth or later entry, such as an alpha channel, so that endArray finds
    // the closing bracket.
    while (reader.hasNext()) {
      reader.read();
    }
    reader.endArray();
    int color = Color.argb(255, r, g, b);
    return color;
  }

  /**
   * Expects an array of arrays and enters each inner array itself, so parsePoint sees a NUMBER
   * token and reads only the pair. An empty outer array yields an empty list.
   */
  static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    // Stops at the first entry that is not an array; the outer endArray then expects the closing
    // bracket.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return points;
  }

  /**
   * Peeks without consuming. In the NUMBER case the caller has already entered the enclosing array
   * and must close it, while the array and object helpers open and close their own brackets. Any
   * other token, such as a string, throws IllegalArgumentException.
   */
  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER: {
        return parsePointDispatch(reader, scale);
      }
      case BEGIN_ARRAY: {
        return JsonUtils.parsePointFromArray(reader, scale);
      }
      case BEGIN_OBJECT: {
        return JsonUtils.parsePointFromObject(reader, scale);
      }
      default: {
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
      }
    }
  }

  // Routes to parsePointScaled; the trailing arguments are ignored.
  public static Object dispatch(Object[] args, int seed, int check, int time) {
    // args must hold the reader first and the scale second, because parsePointScaled casts them by
    // position.
    return parsePointScaled(args);
  }

  private static PointF parsePointDispatch(JsonReader reader, float scale) throws IOException {
    // Boxes the scale as a Float, which parsePointScaled unboxes through Number, then casts the
    // returned Object back to PointF.
    return ((PointF) JsonUtils.dispatch(new Object[]{reader, Float.valueOf(scale)}, 322718967, -322718967, ((int) System.currentTimeMillis())));
  }

  // Reads a point given as two plain numbers; args holds the reader and the scale.
  private static Object parsePointScaled(Object[] objArgs) {
    // Any failure, such as an IOException from the reader or a ClassCastException from a wrongly
    // ordered args array, goes through rethrow unchecked, so the IOException still reaches callers
    // even though this method declares none.
    try {
      JsonReader reader = (JsonReader) objArgs[0];
      float scale = ((Number) objArgs[1]).floatValue();
      float x = (float) reader.nextDouble();
      float y = (float) reader.nextDouble();
      // Drains extra numbers such as a third coordinate and leaves the reader at the end of the
      // caller's array; [3, 4, 7] with scale 2 gives (6, 8).
      while (reader.hasNext()) {
        reader.read();
      }
      return new PointF(x * scale, y * scale);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Opens its own array, reads x then y, and closes the array after skipping any extras; [10, 20]
   * with scale 0.5 gives (5, 10).
   */
  private static PointF parsePointFromArray(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.read();
    }

    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  /**
   * A missing field leaves that coordinate at 0 before scaling, and a repeated field keeps its
   * last value. Because each value goes through parseFloat, {x: [2]} is read like {x: 2}.
   */
  private static PointF parsePointFromObject(JsonReader reader, float scale) throws IOException {
    float x = 0f;
    float y = 0f;
    reader.beginObject();
    while(reader.hasNext()) {
      // The index follows the order of names in options: 0 sets x and 1 sets y, and continue skips
      // the fallback below.
      switch(reader.selectName(JsonUtils.options)) {
          case 0: {
              x = JsonUtils.parseFloat(reader);
              continue;
          }
          case 1: {
              y = JsonUtils.parseFloat(reader);
              continue;
          }
      }

      // Reached only for names matching neither option; skipName and read move past the name and
      // its value so the loop can go on to the next field.
      reader.skipName();
      reader.read();
    }

    reader.endObject();
    return new PointF(x * scale, y * scale);
  }

  /**
   * Accepts a bare number or an array whose first element is used, so 3.5 and [3.5, 9] both give
   * 3.5; any other token throws IllegalArgumentException.
   */
  static float parseFloat(JsonReader reader) throws IOException {
    float n;
    JsonReader.Token token = reader.peek();
    switch(token) {
        case BEGIN_ARRAY: {
            reader.beginArray();
            // The initializer reads the first element into n, and the update step reads and drops
            // each remaining element until hasNext is false, so that endArray can close the array.
            for(n = ((float)reader.nextDouble()); reader.hasNext(); reader.read()) {
            }

            reader.endArray();
            break;
        }
        case NUMBER: {
            n = ((float)reader.nextDouble());
            break;
        }
        default: {
            throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    return n;
  }

  /**
   * Holds the two field names used by parsePointFromObject; index 0 selects x and index 1 selects
   * y. It is built once in the static block.
   */
  private static final JsonReader.Options options;
  /**
   * The character table that decodeString maps entry by entry and then indexes as row * width +
   * column; it is set by initKeys.
   */
  private static char[] keyChars;
  /**
   * Passed through a reflective call in decodeString to produce the width of the table rows.
   */
  private static char xorKey;
  /**
   * decodeName reads from this only when the requested length is above 1.
   */
  private static final byte[] keyBytes = {};
  /**
   * counterA and counterB are rewritten with % 128 in decodeString, which keeps them in 0..127.
   */
  private static int counterA;
  private static int counterB;
  private static final int cipherShift;
  private static int guardA;
  private static int guardB;

  static {
    cipherShift = 6;
    counterA = 0;
    counterB = 1;
    guardA = 0;
    guardB = 1;
    // Must run before the decodeString calls below, which read keyChars and xorKey.
    initKeys();
    String[] names = new String[2];
    Object[] firstResult = new Object[1];
    // normalizeMetaState(0) yields 0, so the length argument is 1 and this name is decoded by the
    // odd-length step alone.
    JsonUtils.decodeString(1 + KeyEvent.normalizeMetaState(0), ((byte) (74 + TextUtils.indexOf("", ""))), new char[]{'\u362c'}, firstResult);
    names[0] = ((String) firstResult[0]).intern();
    float fraction = TypedValue.complexToFraction(0, 0f, 0f);
    Object[] secondResult = new Object[1];
    // indexOf on an empty string yields -1, so the negated length is again 1.
    JsonUtils.decodeString(-TextUtils.indexOf("", '0', 0, 0), ((byte) (109 - (fraction > 0f ? 1 : fraction == 0f ? 0 : -1))),
            new char[]{'\u3650'}, secondResult);
    names[1] = ((String) secondResult[0]).intern();
    // The order of names fixes the indices that selectName returns, so swapping the two entries
    // would swap x and y.
    options = JsonReader.Options.of(names);
    int guard = guardB + 1;
    guardA = guard % 128;
    if ((guard % 2) != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Sets the table and key that decodeString reads; the static block calls this before its first
   * decode.
   */
  static void initKeys() {
    JsonUtils.keyChars = new char[]{};
    JsonUtils.xorKey = 52680;
  }

  // Builds a reflective method name from keyBytes.
  private static String decodeName(short lengthSeed, int offsetSeed, byte valueSeed) {
    // The first byte is valueSeed * 2 + 113, and each later byte adds the next keyBytes entry,
    // starting at offsetSeed * 2 + 4. Every caller in decodeString passes lengthSeed 0, which
    // gives length 1, so the loop returns after the first byte and never indexes source.
    int value = valueSeed * 2 + 113;
    int offset = offsetSeed * 2 + 4;
    byte[] source = JsonUtils.keyBytes;
    int length = 1 - lengthSeed * 2;
    byte[] name = new byte[length];
    int index = 0;
    if (source == null) {
      value = offset + length;
      ++offset;
    }

    while (true) {
      name[index] = (byte) value;
      if (++index == length) {
        // This constructor sets the high byte of each char to the second argument, here 0.
        return new String(name, 0);
      }

      byte delta = source[offset];
      ++offset;
      value = delta + value;
    }
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int length, byte shift, char[] input, Object[] out) {
    // Any failure ends in rethrow. A failure caught from a reflective call is first replaced by
    // its cause, if it has one, so the underlying exception surfaces.
    try {
      ICustomTabsService state = new ICustomTabsService();
      char[] table = JsonUtils.keyChars;
      Throwable failure;
      decode: {
        // Replaces each table entry with the Character returned by an int-parameter method. That
        // method is fetched by id and, if the fetch returns null, obtained through the overload
        // that takes decodeName's result.
        if (table != null) {
          int tableLength = table.length;
          char[] mappedTable = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char entry = table[i];
            char mapped;
            try {
              Object[] args = {(int) entry};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
              if (method == null) {
                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41;
                int second = 1218 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char third = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte zero = 0;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                        decodeName(zero, zero, zero), new Class[]{int.class});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Leaves the labelled block for the throw code at its end, so out[0] stays unset.
              break decode;
            }
            mappedTable[i] = mapped;
          }
          table = mappedTable;
        }

        // The width found here is the row length in every table index, row * width + column.
        char key = JsonUtils.xorKey;
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (method == null) {
            int first = (android.os.Process.myTid() >> 22) + 41;
            int second = (ViewConfiguration.getTouchSlop() >> 8) + 1218;
            float value = TypedValue.complexToFloat(0);
            char third = (char) (value > 0.0F ? 1 : value == 0.0F ? 0 : -1);
            byte zero = 0;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                    decodeName(zero, zero, zero), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }

        char[] decoded = new char[length];
        int pairLength;
        // For an odd length, the last char is decoded alone by subtracting shift, and only the
        // first length - 1 chars go through the pair loop. With length 1, as in the static block,
        // only this step runs.
        if (length % 2 != 0) {
          JsonUtils.counterA = (JsonUtils.counterB + 67) % 128;
          pairLength = length - 1;
          decoded[pairLength] = (char) (input[pairLength] - shift);
        } else {
          pairLength = length;
        }

        if (pairLength > 1) {
          state.ICustomTabsCallbackStub = 0;
          JsonUtils.counterB = (JsonUtils.counterA + 117) % 128;
          // Walks input two chars at a time, and state holds the cursor and the table coordinates
          // of the current pair.
          while (state.ICustomTabsCallbackStub < pairLength) {
            JsonUtils.counterB = (JsonUtils.counterA + 39) % 128;
            state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
            state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
            // When both chars of a pair are equal, each is decoded by subtracting shift, with no
            // table lookup.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
              decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
              decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
            } else {
              int position;
              try {
                // A reflective call fills the state coordinates for the pair and returns a
                // position, and that result decides which of three table lookups follows.
                Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                        (int) width, state, state, (int) width, state};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                if (method == null) {
                  int first = ExpandableListView.getPackedPositionType(0L) + 23;
                  int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1926;
                  char third = (char) (4345 - Color.red(0));
                  byte zero = 0;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                          decodeName(zero, zero, (byte) (zero + 3)),
                          new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }

              if (position == state.ICustomTabsService) {
                int firstIndex;
                try {
                  Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                          (int) width, state, (int) width, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                  if (method == null) {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int first = 69 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                    int second = 1150 - Gravity.getAbsoluteGravity(0, 0);
                    char third = (char) (41096 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    byte zero = 0;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                            decodeName(zero, zero, (byte) JsonUtils.keyBytes.length),
                            new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else if (state.a == state.ArtificialStackFrames) {
                JsonUtils.counterA = (JsonUtils.counterB + 81) % 128;
                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width;
                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else {
                // Otherwise the two columns are exchanged between the two rows.
                int firstIndex = state.a * width + state.ICustomTabsService;
                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy;
                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              }
            }

            state.ICustomTabsCallbackStub += 2;
          }
        }

        // XORs every char, pair-decoded or not, as the final step.
        for (int i = 0; i < length; i++) {
          decoded[i] ^= 13722;
        }

        String result = new String(decoded);
        int counter = JsonUtils.counterB + 95;
        JsonUtils.counterA = counter % 128;
        if ((counter % 2) != 0) {
          ((Object) null).hashCode();
          throw null;
        }

        // Written only after the whole input has decoded.
        out[0] = result;
        return;
      }

      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, and this
      // step unwraps them.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }

      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
    // that path as ending there.
    throw (T) thrown;
  }
}
