/*
 * Reads one Lottie text document object from JSON into a DocumentData. The constructor is private,
 * so the parser is used only through INSTANCE. Class loading first fills encodedChars, then builds
 * the key table NAMES. One of its keys comes from decode, which runs the encoded characters
 * through several reflectively resolved methods and then rotates, reverses and shifts them. parse
 * hands the reader to readDocumentData, which walks the object's fields by key index and collects
 * them into constructor arguments.
 */
package com.airbnb.lottie.parser;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

/**
 * Keeps no per-call state, so the single INSTANCE can serve every parse; only the static counters
 * change between calls.
 */
public class DocumentDataParser implements ValueParser {
    /**
     * Character table that decode reads; it is null until initEncodedChars runs, and decode skips
     * its mapping stage when it is null.
     */
    private static char[] encodedChars;
    private static final byte[] nameBytes = {};
    private static final int byteRange;
    /**
     * Counters that decode rewrites modulo 128 at each stage; nothing in decode reads them back
     * into its output.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * Counters that parse and readDocumentData rewrite modulo 128; at several points the parity of
     * the new value picks the branch taken.
     */
    private static int parseTick;
    private static int parseTock;
    public static final DocumentDataParser INSTANCE;
    /**
     * Key table whose index order fixes the case numbers in readDocumentData's switch, so
     * reordering names changes which field each key fills.
     */
    private static final JsonReader.Options NAMES;

    static {
        byteRange = 255;
        decodeTick = 0;
        decodeTock = 1;
        parseTick = 0;
        parseTock = 1;
        // Must come before the decode call below, because static initializers run top to bottom
        // and decode reads encodedChars.
        initEncodedChars();
        INSTANCE = new DocumentDataParser();
        byte[] modes = {1};
        int[] params = {};
        String[] names = new String[11];
        names[0] = "";
        names[1] = "";
        // The third key is stored encoded and decoded when the class loads
        Object[] result = new Object[1];
        // The result goes into result[0], because Java cannot return a value through a parameter;
        // reverse is true and there is one mode entry.
        decode(true, modes, params, result);
        // Interning gives the decoded key the same canonical String instance as an equal literal
        // key.
        names[2] = ((String) result[0]).intern();
        names[3] = "";
        names[4] = "";
        names[5] = "";
        names[6] = "";
        names[7] = "";
        names[8] = "";
        names[9] = "";
        names[10] = "";
        // The index of each entry in names becomes the value that selectName returns for that key.
        NAMES = JsonReader.Options.of(names);
        // Advances the parse counters once at class load; an even sum ends the static initializer
        // with an exception.
        int step = parseTick + 117;
        parseTock = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        int parity = 2 % 2;
        int step = parseTick + 105;
        parseTock = step % 128;
        // On an even step, the object is read and then a NullPointerException is thrown instead of
        // returning it.
        if (step % 2 == 0) {
            readDocumentData(reader);
            throw null;
        }
        DocumentData data = readDocumentData(reader);
        // Advances the opposite counter so that the next call sees a different parity.
        int nextStep = parseTock + 37;
        parseTick = nextStep % 128;
        int nextParity = nextStep % 2;
        return data;
    }

    private DocumentDataParser() {
    }

    /**
     * Consumes exactly one JSON object, from beginObject to endObject, and builds a DocumentData
     * from whichever keys appear. Missing keys keep their defaults.
     */
    private static DocumentData readDocumentData(JsonReader reader) throws IOException {
        int parity = 2 % 2;
        int step = parseTock + 31;
        parseTick = step % 128;
        int stepParity = step % 2;
        // CENTER is the fallback both when the key is absent and when its number is out of range.
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        reader.beginObject();
        // Defaults used when a key is absent: stroke over fill is on, and colors, tracking and
        // sizes are zero.
        boolean strokeOverFill = true;
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        String text = null;
        String fontName = null;
        float size = 0.0F;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        float strokeWidth = 0.0F;
        // Keys can come in any order, and a repeated key overwrites the earlier value because each
        // case just assigns.
        while (reader.hasNext()) {
            int loopStep = parseTick + 31;
            parseTock = loopStep % 128;
            if (loopStep % 2 == 0) {
                reader.selectName(NAMES);
                throw null;
            }
            // selectName returns the position of the matched key in NAMES, or -1 for an unknown
            // key, which goes to default.
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    continue;
                case 1:
                    fontName = reader.nextString();
                    continue;
                case 2:
                    size = (float) reader.nextDouble();
                    continue;
                case 3: {
                    int justificationValue = reader.nextInt();
                    // Only values from 0 up to CENTER's ordinal index into values(). For example,
                    // -1 or anything above CENTER's ordinal falls through to CENTER below instead
                    // of throwing ArrayIndexOutOfBoundsException.
                    if (justificationValue <= DocumentData.Justification.CENTER.ordinal()) {
                        int justifyStep = parseTick + 91;
                        int justifyWrapped = justifyStep % 128;
                        parseTock = justifyWrapped;
                        int justifyParity = justifyStep % 2;
                        if (justificationValue >= 0) {
                            justifyWrapped += 103;
                            parseTick = justifyWrapped % 128;
                            int justifyNextParity = justifyWrapped % 2;
                            justification = DocumentData.Justification.values()[justificationValue];
                            continue;
                        }
                    }
                    justification = DocumentData.Justification.CENTER;
                    continue;
                }
                case 4:
                    tracking = reader.nextInt();
                    continue;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    continue;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    continue;
                case 7:
                    // jsonToColor reads the color value at the reader's current position and
                    // returns it as an int.
                    fillColor = JsonUtils.jsonToColor(reader);
                    continue;
                case 8:
                    strokeColor = JsonUtils.jsonToColor(reader);
                    continue;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    continue;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    continue;
                default: {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would land in the middle of the skipped field.
                    reader.skipName();
                    reader.skipValue();
                    int skipStep = parseTock + 107;
                    parseTick = skipStep % 128;
                    if (skipStep % 2 != 0) {
                        int skipParity = 2 % 5;
                    }
                    continue;
                }
            }
        }
        // Closes the object opened above, so the reader is left positioned after it for the
        // caller.
        reader.endObject();
        // Argument order must match the DocumentData constructor; several arguments share a type
        // (float, int), so a swap would still compile.
        return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor,
                strokeColor, strokeWidth, strokeOverFill);
    }

    /**
     * Produces one String in out[0]. It maps encodedChars, copies a slice, transforms each char,
     * then rotates, reverses and shifts. Any failure is rethrown unchecked.
     */
    private static void decode(boolean reverse, byte[] modes, int[] params, Object[] out) {
        try {
            int parity = 2 % 2;
            // The cursor's index is the loop position shared between this method and the reflected
            // advance call below.
            DecodeCursor cursor = new DecodeCursor();
            // params holds, in order, the slice start, the slice length, the amount subtracted
            // from each char, and the rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // First stage: every char of the table is replaced by the result of a reflected
                // one-argument method.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int step = decodeTock + 41;
                        decodeTick = step % 128;
                        int stepParity = step % 2;
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // Looks the method up by a numeric id; when the lookup gives null, it
                            // is resolved from a name built by buildName and a parameter list.
                            Object method = ReflectionCache.get(-1091839083);
                            if (method == null) {
                                int nameLength = 15 - View.resolveSize(0, 0);
                                char nameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameOffset = 554 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 728671584, false,
                                        buildName(zero, (byte) zero, (byte) nameBytes.length), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block and goes straight to the rethrow code
                            // after it, skipping all later stages.
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                // Copies length chars starting at offset; an offset or length outside the mapped
                // table throws here.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (modes != null) {
                    int modeStep = decodeTock + 47;
                    decodeTick = modeStep % 128;
                    int modeParity = modeStep % 2;
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        int loopStep = decodeTock + 63;
                        decodeTick = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // A mode of 1 picks one reflected transform and any other value picks the
                        // other. Both take the current char and the previously decoded char, so
                        // each output depends on the one before it.
                        if (modes[cursor.index] == 1) {
                            int branchStep = decodeTick + 5;
                            decodeTock = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(1173149903);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int nameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 24;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char nameKey = (char) (49295 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                    int nameOffset = 693 - TextUtils.getTrimmedLength("");
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -798382534, false,
                                            buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(-748522295);
                                if (method == null) {
                                    int nameLength = View.resolveSizeAndState(0, 0, 0) + 19;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char nameKey = (char) (61756 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    int nameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 674;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1189546556, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // Carries the freshly decoded char forward as the chaining input for the
                        // next position.
                        previous = decoded[cursor.index];
                        try {
                            // The reflected call receives the cursor. The while condition ends
                            // only if this call moves cursor.index forward.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.get(-164207039);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 60;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char nameKey = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                int nameOffset = 1408 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1672681652, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int endStep = decodeTock + 93;
                        decodeTick = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation. For example, with length 5 and rotation 2, split is 3,
                // so "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Mirrors the array, putting chars[length-1-i] at i. For example, "abc" becomes
                // "cba".
                if (reverse) {
                    int reverseStep = decodeTick + 57;
                    decodeTock = reverseStep % 128;
                    int reverseParity = reverseStep % 2;
                    char[] reversed = new char[length];
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        next = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char; char arithmetic wraps within 16 bits.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        next = cursor.index + 1;
                    }
                }
                // Stores a new String over the final chars; the caller reads it from out[0].
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Package-visible and rerunnable, so the table can be reset. It must run before decode to give
     * decode a non-null source.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{'\uef29'};
    }

    // Builds the name of a reflectively resolved method from nameBytes
    private static String buildName(short count, int start, byte base) {
        // Bytes are read from nameBytes starting at start*3+4, and count*4 decides how many more
        // bytes are added after the first.
        int position = start * 3 + 4;
        int last = count * 4;
        int value = 105 - base;
        byte[] source = nameBytes;
        // The output holds last+1 bytes: the starting value plus one byte per step.
        byte[] result = new byte[last + 1];
        int index;
        // With a null table, the first byte comes from position and last instead of from base.
        if (source == null) {
            index = 0;
            value = position + last;
            position++;
        } else {
            index = 0;
        }
        // Each byte is the running sum of the previous value and the next delta from nameBytes.
        // The cast keeps only the low eight bits.
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // from 0 to 255.
                return new String(result, 0);
            }
            byte delta = source[position];
            index++;
            value += delta;
            position++;
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so the original throwable propagates unchanged;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
