/*
 * Turns a Lottie shape JSON object into a ShapeData path of cubic Bézier segments and exposes one
 * shared parser through the static INSTANCE. The static initializer fills the character table,
 * then builds the option-name list that parseShapeData matches keys against, running one entry
 * through decodeString. parse only delegates to parseShapeData, which reads the closed flag,
 * vertices and in and out tangents, then joins consecutive vertices into curves. The tick and tock
 * counters are static and shared by every call, advancing modulo 128.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * Stateless apart from its shared static counters, so one instance can be reused for every shape
 * value.
 */
public class ShapeDataParser implements ValueParser {
  /**
   * Built in the static block after initEncodedChars, so the table is ready before any decoding.
   */
  public static final ShapeDataParser INSTANCE;
  // Rolling counters advanced on each call.
  private static int decodeTock;
  private static int decodeTick;
  private static int parseTick;
  /**
   * Source table for decodeString; every character is mapped through a reflective lookup before
   * slicing.
   */
  private static char[] encodedChars;
  private static final byte[] nameBytes = {};
  private static final int SEED;
  private static int parseTock;
  /**
   * Index in this list is what selectName returns: 0 closed flag, 1 vertices, 2 in tangents, 3 out
   * tangents.
   */
  private static final JsonReader.Options propertyNames;

  static {
    SEED = 227;
    decodeTick = 0;
    decodeTock = 1;
    parseTick = 0;
    parseTock = 1;
    // Must run before decodeString below, which reads encodedChars.
    initEncodedChars();
    INSTANCE = new ShapeDataParser();
    byte[] mask = {1};
    int[] layout = {};
    String[] names = new String[4];
    names[0] = "";
    Object[] result = new Object[1];
    // The decoded text comes back through result[0] because the method returns void.
    decodeString(mask, true, layout, result);
    names[1] = ((String) result[0]).intern();
    names[2] = "";
    names[3] = "";
    // Options precompiles the names so selectName can match keys by index without building
    // strings.
    propertyNames = JsonReader.Options.of(names);
    int step = parseTick + 21;
    parseTock = step % 128;
    int parity = step % 2;
  }

  /**
   * Private so callers go through INSTANCE.
   */
  private ShapeDataParser() {
  }

  /**
   * Returns ShapeData typed as Object to satisfy ValueParser; scale is passed on to each point
   * list.
   */
  @Override
  public final Object parse(JsonReader reader, float scale) throws IOException {
    int noop = 2 % 2;
    int step = parseTick + 57;
    parseTock = step % 128;
    int parity = step % 2;
    ShapeData parseShapeData = parseShapeData(reader, scale);
    int endStep = parseTick + 109;
    parseTock = endStep % 128;
    int endParity = endStep % 2;
    return parseShapeData;
  }

  /**
   * Requires all three point lists; the closed flag is optional and defaults to false.
   */
  private static ShapeData parseShapeData(JsonReader reader, float scale) throws IOException {
    int noop = 2 % 2;
    // A shape object may come wrapped in a one-element array, so the bracket is consumed only when
    // present.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();
    List<PointF> points = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;
    while (reader.hasNext()) {
      int step = parseTock + 65;
      parseTick = step % 128;
      int parity = step % 2;
      // Returns the position of the key in propertyNames, or a negative value for a name not in
      // the list.
      int index = reader.selectName(propertyNames);
      if (index != 0) {
        if (index != 1) {
          int innerStep = parseTick + 13;
          int innerTick = innerStep % 128;
          parseTock = innerTick;
          int innerParity = innerStep % 2;
          if (index != 2) {
            innerTick += 23;
            parseTick = innerTick % 128;
            // Keys this parser does not use are skipped together with their values so the reader
            // stays aligned.
            if (innerTick % 2 != 0 ? index != 2 : index != 3) {
              reader.skipName();
              reader.skipValue();
              continue;
            }
            outTangents = JsonUtils.jsonToPoints(reader, scale);
            continue;
          }
          inTangents = JsonUtils.jsonToPoints(reader, scale);
          continue;
        }
        points = JsonUtils.jsonToPoints(reader, scale);
        continue;
      }
      // Reads the closed flag at index 0; a later duplicate key overwrites an earlier one, as for
      // the lists.
      closed = reader.nextBoolean();
    }
    reader.endObject();
    // Mirrors the optional opening bracket so the wrapping array is fully consumed.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }
    // A missing vertex or tangent list cannot form curves, so parsing fails instead of building a
    // partial shape.
    if (points == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }
    int checkStep = parseTick + 11;
    parseTock = checkStep % 128;
    int checkParity = checkStep % 2;
    // No vertices gives an open, curve-free shape starting at the origin.
    if (points.isEmpty()) {
      ShapeData shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
      int emptyStep = parseTick + 117;
      parseTock = emptyStep % 128;
      int emptyParity = emptyStep % 2;
      return shapeData;
    }
    int size = points.size();
    // The first vertex is the starting point of the path, not the end of any curve unless the
    // shape is closed.
    PointF initialPoint = points.get(0);
    List<CubicCurveData> curves = new ArrayList<>(size);
    // Each vertex after the first ends one curve, so n vertices give n - 1 curves here; the
    // tangent lists must be at least as long as points or get throws.
    for (int i = 1; i < size; i++) {
      PointF vertex = points.get(i);
      int previous = i - 1;
      PointF previousVertex = points.get(previous);
      PointF previousOutTangent = outTangents.get(previous);
      PointF inTangent = inTangents.get(i);
      // Tangents are offsets from their vertex; for a previous vertex (0,0) with out tangent
      // (10,0) and vertex (20,0) with in tangent (-5,0), the control points become (10,0) and
      // (15,0).
      PointF controlPoint1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
      PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
      curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
    }
    // Closing adds one segment from the last vertex back to the first, so three vertices give
    // three curves instead of two.
    if (closed) {
      PointF vertex = points.get(0);
      PointF previousVertex = points.get(size - 1);
      PointF previousOutTangent = outTangents.get(size - 1);
      PointF inTangent = inTangents.get(0);
      PointF controlPoint1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
      PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
      curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
    }
    // The curve list holds endpoints only; each curve starts where the previous one ended,
    // beginning at initialPoint.
    return new ShapeData(initialPoint, closed, curves);
  }

  // Decodes a string from the encoded character table into result[0].
  private static void decodeString(byte[] mask, boolean reverse, int[] layout, Object[] result) {
    // Any failure, checked or not, is passed to rethrowUnchecked so the method needs no throws
    // clause.
    try {
      int noop = 2 % 2;
      IconCompatParcelizer cursor = new IconCompatParcelizer();
      // layout carries offset, length, shift and rotation in that order, so it must have at least
      // four entries.
      int offset = layout[0];
      int length = layout[1];
      int shift = layout[2];
      int rotation = layout[3];
      char[] source = encodedChars;
      // Each table character is replaced by the char returned from a static method found by
      // numeric key.
      if (source != null) {
        int sourceLength = source.length;
        char[] mapped = new char[sourceLength];
        for (int i = 0; i < sourceLength; i++) {
          char c = source[i];
          char charValue;
          try {
            Object[] args = {(int) c};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
            // When the keyed lookup yields null, the method is resolved from the extra arguments
            // instead.
            if (method == null) {
              method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40,
                  118 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                  (char) (31112 - (ViewConfiguration.getWindowTouchSlop() >> 8)), -1142533773,
                  false, "", new Class[]{int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            // Reflective calls wrap errors from the target, so the cause is rethrown to surface
            // the real failure.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          mapped[i] = charValue;
        }
        source = mapped;
      }
      char[] chars = new char[length];
      // Takes length characters starting at offset from the mapped table; out-of-range values
      // throw here.
      System.arraycopy(source, offset, chars, 0, length);
      // mask must have at least length entries; each entry picks which transform applies at that
      // position.
      if (mask != null) {
        int step = decodeTick + 69;
        decodeTock = step % 128;
        int parity = step % 2;
        char[] decoded = new char[length];
        cursor.ArtificialStackFrames = 0;
        char previous = '\0';
        while (cursor.ArtificialStackFrames < length) {
          int loopStep = decodeTick + 35;
          decodeTock = loopStep % 128;
          int loopParity = loopStep % 2;
          // Positions marked 1 use one keyed transform and all others a second; both get the
          // current and the previous decoded char.
          if (mask[cursor.ArtificialStackFrames] == 1) {
            int maskStep = decodeTock + 7;
            decodeTick = maskStep % 128;
            if (maskStep % 2 != 0) {
              int position = cursor.ArtificialStackFrames;
              char current = chars[cursor.ArtificialStackFrames];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                if (method == null) {
                  int firstKey = ExpandableListView.getPackedPositionType(0L) + 36;
                  float minVolume = AudioTrack.getMinVolume();
                  int secondKey = 532 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  float minVolumeAgain = AudioTrack.getMinVolume();
                  char charKey = (char) (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
                  byte lead = (byte) 0;
                  byte next = (byte) lead;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey, secondKey, charKey, 1183427351, false,
                      buildName(lead, next, (byte) next), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              decoded[position] = charValue;
              int trap = 31 / 0;
            } else {
              int position = cursor.ArtificialStackFrames;
              char current = chars[cursor.ArtificialStackFrames];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int firstKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35;
                  int secondKey = Color.argb(0, 0, 0, 0) + 532;
                  char charKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                  byte lead = (byte) 0;
                  byte next = (byte) lead;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey, secondKey, charKey, 1183427351, false,
                      buildName(lead, next, (byte) next), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              decoded[position] = charValue;
            }
          } else {
            int position = cursor.ArtificialStackFrames;
            char current = chars[cursor.ArtificialStackFrames];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
              if (method == null) {
                int firstKey = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
                int secondKey = 344 - ExpandableListView.getPackedPositionChild(0L);
                char charKey = (char) (3705 - ExpandableListView.getPackedPositionGroup(0L));
                byte lead = (byte) 0;
                byte next = (byte) lead;
                method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey, secondKey, charKey, -602303692, false,
                    buildName(lead, next, (byte) (next + 1)), new Class[]{int.class, int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            decoded[position] = charValue;
          }
          // The decoded char feeds the next position's transform, so each output depends on the
          // one before it.
          previous = decoded[cursor.ArtificialStackFrames];
          try {
            // Nothing else in this loop advances the cursor, so the loop relies on this call to
            // move it forward.
            Object[] args = {cursor, cursor};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
            if (method == null) {
              int firstKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey,
                  253 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                  (char) Gravity.getAbsoluteGravity(0, 0), 783396860, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        // Later steps work on the decoded text, not on the sliced table.
        chars = decoded;
      }
      if (rotation > 0) {
        int rotationStep = decodeTock + 109;
        decodeTick = rotationStep % 128;
        if (rotationStep % 2 != 0) {
          char[] rotated = new char[length];
          System.arraycopy(chars, 0, rotated, 1, length);
          System.arraycopy(rotated, 0, chars, length - rotation, rotation);
          System.arraycopy(rotated, rotation, chars, 1, length << rotation);
        } else {
          // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
          // "cdeab".
          char[] rotated = new char[length];
          System.arraycopy(chars, 0, rotated, 0, length);
          System.arraycopy(rotated, 0, chars, length - rotation, rotation);
          System.arraycopy(rotated, rotation, chars, 0, length - rotation);
        }
      }
      // Reverses the text, so "abc" becomes "cba"; it runs after rotation, so the order of the two
      // steps matters.
      if (reverse) {
        char[] reversed = new char[length];
        cursor.ArtificialStackFrames = 0;
        while (cursor.ArtificialStackFrames < length) {
          reversed[cursor.ArtificialStackFrames] = chars[(length - cursor.ArtificialStackFrames) - 1];
          cursor.ArtificialStackFrames++;
        }
        chars = reversed;
      }
      // Subtracts the shift from every char, so with a shift of 3, 'd' becomes 'a'.
      if (shift > 0) {
        cursor.ArtificialStackFrames = 0;
        while (cursor.ArtificialStackFrames < length) {
          chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - layout[2]);
          cursor.ArtificialStackFrames++;
        }
      }
      // The single-element array is how the string reaches the caller.
      result[0] = new String(chars);
    } catch (Throwable thrown) {
      // The returned value is never used because the call itself throws; it exists so this line
      // can be a throw statement.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Called from the static block before the first decodeString call.
   */
  static void initEncodedChars() {
    encodedChars = new char[]{'\ua46e'};
  }

  /**
   * Output length is 1 - lengthSeed * 3 bytes, so a lengthSeed of 0 gives a one-byte name.
   */
  private static String buildName(short indexSeed, int lengthSeed, short valueSeed) {
    int index = 4 - indexSeed * 3;
    int length = 1 - lengthSeed * 3;
    byte[] table = nameBytes;
    int value = 106 - valueSeed;
    byte[] out = new byte[length];
    int position;
    if (table == null) {
      int nextIndex = index;
      nextIndex++;
      position = 0;
      value = index + value;
      index = nextIndex;
    } else {
      position = 0;
    }
    while (true) {
      // The first byte comes straight from the seed, so a one-byte result never reads the table.
      out[position] = (byte) value;
      // Returns once length bytes are written; the String(byte[], int) constructor puts each byte
      // in the low half of a char with a high byte of 0.
      if (++position == length) {
        return new String(out, 0);
      }
      byte b = table[index];
      index++;
      value = b + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is unchecked and erased, so any throwable, including a checked one, leaves without
    // being declared or wrapped.
    throw (T) thrown;
  }
}
