/*
 * Reads one circle (ellipse) shape object from Lottie JSON and builds a CircleShape from it. The
 * static initializer builds the key table that parse matches property names against, and one key
 * is produced at class load by decode from charTable. parse walks the object's properties, sending
 * each matched key to its own value reader, and skips unknown keys. decode rebuilds a string from
 * charTable through reflectively resolved per-character transforms and then an optional rotation,
 * reversal and shift. The static counters are advanced modulo 128 as parse and decode run; in
 * parse they never change the returned shape.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import guard.IndexHolder;
import guard.ReflectionCache;

class CircleShapeParser {
    /**
     * Source characters for decode; each is passed through a reflectively resolved method before
     * decode takes a slice of them.
     */
    private static char[] charTable;
    /**
     * Byte table read by buildName; with a count of 0, as at both call sites, buildName never
     * reads it.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    /**
     * Counter pairs that decode and parse advance modulo 128 as they run.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int parseCounter;
    private static int parseState;
    /**
     * Key table for selectName; its position decides the branch in parse: 0 name, 1 position, 2
     * size, 3 hidden, 4 direction.
     */
    private static JsonReader.Options names;

    static {
        methodNameSeed = 189;
        decodeCounter = 0;
        decodeState = 1;
        parseCounter = 0;
        parseState = 1;
        // Must run before decode, which reads charTable.
        initCharTable();
        byte[] mask = {1};
        int[] params = {};
        // The order of these five keys must match the index branches in parse.
        String[] keys = new String[5];
        keys[0] = "";
        keys[1] = "";
        Object[] out = new Object[1];
        // decode writes its result into out[0] instead of returning it.
        decode(mask, true, params, out);
        keys[2] = ((String) out[0]).intern();
        keys[3] = "";
        keys[4] = "";
        // Builds the lookup table that reader.selectName matches against.
        names = JsonReader.Options.of(keys);
        // parseCounter was set to 0 above, so flow is 53, which is odd, and the throw below is not
        // reached here.
        int flow = parseCounter + 53;
        parseState = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    /**
     * direction sets the default for reversed (3 means reversed); a direction key in the JSON
     * overrides it.
     */
    static CircleShape parse(JsonReader reader, LottieComposition composition, int direction)
            throws IOException {
        int unused = 2 % 2;
        boolean reversed = direction == 3;
        boolean hidden = false;
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        // A key that appears more than once overwrites the earlier value.
        while (reader.hasNext()) {
            // Counter bookkeeping only; it does not affect the parsed fields.
            int flow = CircleShapeParser.parseState + 111;
            parseCounter = flow % 128;
            int flowParity = flow % 2;
            // An index with no matching branch below, including an unmatched name, leads to
            // skipName and skipValue.
            int index = reader.selectName(names);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                reader.skipName();
                                reader.skipValue();
                                continue;
                            }
                            // Only the value 3 marks the path as reversed; for example 1 sets
                            // reversed to false.
                            if (reader.nextInt() == 3) {
                                int reversedFlow = CircleShapeParser.parseState + 69;
                                parseCounter = reversedFlow % 128;
                                int reversedParity = reversedFlow % 2;
                                reversed = true;
                                continue;
                            }
                            reversed = false;
                            continue;
                        }
                        hidden = reader.nextBoolean();
                        continue;
                    }
                    // The size is read as an animatable point.
                    size = AnimatableValueParser.parsePoint(reader, composition);
                    continue;
                }
                // The position is read through parseSplitPath and kept as a general
                // AnimatableValue of PointF.
                position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                int positionFlow = parseCounter + 87;
                CircleShapeParser.parseState = positionFlow % 128;
                int positionParity = positionFlow % 2;
                continue;
            }
            // Index 0 is the shape's name.
            name = reader.nextString();
        }
        // Keys that never appeared leave name, position or size null.
        return new CircleShape(name, position, size, reversed, hidden);
    }

    // Decodes a string from the char table and stores it in out[0].
    private static void decode(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            int unused = 2 % 2;
            // The cursor is shared with a reflective call below that advances its index.
            IndexHolder cursor = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = charTable;
            Throwable e;
            decoding: {
                // Each source character is mapped through a one-int static method.
                // ReflectionCache.lookup caches it by id, and resolve is used on a miss.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        char current = source[k];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.lookup(1596916003);
                            if (method == null) {
                                // The arguments to resolve are computed from platform calls.
                                int first = ExpandableListView.getPackedPositionGroup(0L) + 40;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ReflectionCache.resolve(first,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 118,
                                        (char) (Color.red(0) + 31112), -1142533773, false, "", new Class[]{int.class});
                            }
                            // Invoked statically with a null receiver; the result is unboxed as a
                            // Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                        unpacked[k] = charValue;
                    }
                    source = unpacked;
                }
                char[] chars = new char[length];
                // Takes the slice from offset to offset plus length of the mapped table.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    int flow = decodeCounter + 11;
                    decodeState = flow % 128;
                    int flowParity = flow % 2;
                    char[] buffer = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Each output character depends on the current input character and on the
                    // previous output character, so the results chain in order.
                    while (cursor.index < length) {
                        // mask value 1 selects the first two-int transform; any other value
                        // selects the second.
                        if (mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1572799673);
                                if (method == null) {
                                    int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 36;
                                    int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 532;
                                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    byte nameCount = (byte) 0;
                                    byte nameSeed = (byte) nameCount;
                                    method = ReflectionCache.resolve(first, second, key, 1183427351, false,
                                            buildName(nameCount, nameSeed, (byte) (nameSeed + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                            buffer[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(953205604);
                                if (method == null) {
                                    int first = 23 - TextUtils.lastIndexOf("", '0', 0);
                                    int second = Drawable.resolveOpacity(0, 0) + 345;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char key = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3705);
                                    byte nameCount = (byte) 0;
                                    byte nameSeed = (byte) nameCount;
                                    method = ReflectionCache.resolve(first, second, key, -602303692, false,
                                            buildName(nameCount, nameSeed, (byte) nameSeed), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                            buffer[position] = charValue;
                        }
                        // The character just produced becomes the input to the next character's
                        // transform.
                        previous = buffer[cursor.index];
                        // This call receives the cursor twice, and the loop relies on it to
                        // advance cursor.index, since nothing else in the loop increments it.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookup(-898039892);
                            if (method == null) {
                                int first = 30 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 253;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ReflectionCache.resolve(first, second,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                    }
                    chars = buffer;
                }
                // Left rotation by rotation places; for length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    int flow = decodeCounter + 69;
                    decodeState = flow % 128;
                    int flowParity = flow % 2;
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(buffer, 0, chars, rest, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, rest);
                }
                // Reverses the characters, so "abc" becomes "cba".
                if (reverse) {
                    char[] buffer = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int flow = decodeCounter + 123;
                        decodeState = flow % 128;
                        int flowParity = flow % 2;
                        buffer[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = buffer;
                }
                // Subtracts the shift from every character; with a shift of 3, 'd' becomes 'a'.
                if (shift > 0) {
                    int flow = decodeCounter + 61;
                    decodeState = flow % 128;
                    int flowParity = flow % 2;
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                // The finished string is passed back through the out array.
                out[0] = new String(chars);
                return;
            }
            // Reached only through a break from a failed reflective call; the cause, when present,
            // is rethrown so the target method's own exception surfaces.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows without wrapping; the throw keyword here only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the table that decode reads; it must run before any decode call.
     */
    static void initCharTable() {
        charTable = new char[]{'\ua459'};
    }

    // Builds a reflective method name from the name bytes.
    private static String buildName(byte count, short offsetSeed, short valueSeed) {
        int pos = 4 - offsetSeed * 2;
        int value = valueSeed + 105;
        byte[] table = methodNameBytes;
        int last = count * 4;
        byte[] result = new byte[last + 1];
        int n;
        // When the table is null, the start index and first value are adjusted; the byte loop
        // itself does not change.
        if (table == null) {
            pos++;
            value = -value + last;
            n = 0;
        } else {
            n = 0;
        }
        while (true) {
            result[n] = (byte) value;
            if (n == last) {
                // The String constructor that takes a high byte of 0 turns each byte into the char
                // with the same low eight bits.
                return new String(result, 0);
            }
            n++;
            byte step = table[pos];
            pos++;
            value = -step + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
