/*
 * Reads one trim-path shape object from a Lottie JSON stream and builds a ShapeTrimPath from it.
 * The static initializer fills the six-entry propertyNames table and parse matches each JSON key
 * against it by index. The first two entries come from decodeChars, and the last four are empty
 * strings. decodeChars turns a char array into a String by shifting each char, passing it with
 * seedKey through a reflectively resolved method, and then optionally rotating and reversing the
 * result. decodeTrimName supplies the names used for those reflective lookups, and initKey must
 * run before any decoding.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import runtime.CharCursor;
import runtime.ReflectionCache;

class ShapeTrimPathParser {
    /**
     * Second argument to the per-character method in decodeChars; it is zero until initKey runs,
     * so the initializer sets it before its first decode.
     */
    private static int seedKey;
    /**
     * Step table read by decodeTrimName; with the size 0 that every caller passes, the table is
     * never indexed.
     */
    private static final byte[] sEmptyBytes = {};
    private static final int sMagic;
    /**
     * Counters that the methods advance modulo 128; no parsed value or decoded string depends on
     * them.
     */
    private static int sCursorA;
    private static int sCursorB;
    private static int stateA;
    private static int stateB;
    /**
     * The index a key matches here selects the case in parse, so the entry order must stay in step
     * with the switch.
     */
    private static JsonReader.Options propertyNames;

    static {
        sMagic = 242;
        sCursorA = 0;
        sCursorB = 1;
        stateA = 0;
        stateB = 1;
        // Must come before decodeChars, because decodeChars reads seedKey for every character.
        initKey();
        int rotation = 1 - TextUtils.getOffsetAfter("", 0);
        char[] chars = {'\0'};
        int length = -(byte) KeyEvent.getModifierMetaStateMask();
        int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 154;
        String[] names = new String[6];
        Object[] buf = new Object[1];
        // chars holds one element, so length must not exceed 1 or source[cursor.mark] goes out of
        // bounds; with length 1 the rotation and reversal leave the single char where it is.
        decodeChars(rotation, chars, length, true, shift, buf);
        // Interned so the stored name is the canonical String instance.
        names[0] = ((String) buf[0]).intern();
        rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        chars = new char[]{'\0'};
        length = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        shift = 139 - TextUtils.indexOf("", "", 0);
        buf = new Object[1];
        decodeChars(rotation, chars, length, true, shift, buf);
        names[1] = ((String) buf[0]).intern();
        // Slots 2 to 5 are empty strings, yet parse still gives indices 2 to 5 their own cases for
        // o, mn, type and hidden.
        names[2] = "";
        names[3] = "";
        names[4] = "";
        names[5] = "";
        // Options.of prepares the names once, so each selectName call in parse reuses the same
        // prepared set.
        propertyNames = JsonReader.Options.of(names);
        int counter = stateA + 125;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 78 / 0;
        }
    }

    /**
     * The caller must already have entered the object; pairs are consumed until hasNext is false.
     * A key that never appears leaves its field null, or false for hidden. For example, an object
     * matching only indices 0 and 1 yields a ShapeTrimPath with s and e set and mn, type and o
     * null.
     */
    static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
        int zero = 2 % 2;
        int mag;
        int mag1;
        int mag2;
        String mn = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue s = null;
        AnimatableFloatValue e = null;
        AnimatableFloatValue o = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            mag = stateA + 89;
            stateB = mag % 128;
            mag1 = mag % 2;
            // Moshi's selectName returns the matched index, or -1 for an unknown key, which falls
            // to the default case.
            int name = reader.selectName(propertyNames);
            if (name != 0 && name != 1) {
                mag = stateA + 19;
                stateB = mag % 128;
            }
            switch (name) {
                case 0:
                    // Cases 0 to 2 parse an animatable float in the same way; they differ only in
                    // the field they fill.
                    s = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 1:
                    e = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    o = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    mn = reader.nextString();
                    break;
                case 4:
                    // The type arrives as an integer id and is converted through forId.
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    mag = stateB + 115;
                    stateA = mag % 128;
                    mag1 = mag % 2;
                    // An unmatched key must have its value skipped so the reader is left
                    // positioned at the next name.
                    reader.skipValue();
                    mag = stateB + 27;
                    stateA = mag % 128;
                    mag2 = mag % 2;
            }
        }
        // Repeated keys overwrite earlier values, so the last occurrence of each key wins.
        return new ShapeTrimPath(mn, type, s, e, o, hidden);
    }

    // Decodes the encoded characters into out[0]; each character step is resolved reflectively.
    private static void decodeChars(int rotation, char[] source, int length, boolean reverse, int shift, Object[] out) {
        try {
            int zero = 2 % 2;
            // cursor carries the index (mark) and the current char (value) and is handed to the
            // reflective step method; nothing else advances mark, so the loop ends only if that
            // call moves it forward.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.mark = 0;
            Throwable failure;
            decode: while (true) {
                if (cursor.mark < length) {
                    int counter = sCursorB + 99;
                    sCursorA = counter % 128;
                    int parity = counter % 2;
                    cursor.value = source[cursor.mark];
                    // Each source char is first offset by shift; for example, shift 139 on '\0'
                    // gives char 139 before the reflective step.
                    decoded[cursor.mark] = (char) (shift + cursor.value);
                    int position = cursor.mark;
                    char current = decoded[position];
                    int key = seedKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        // Cached lookup by id; on a miss the method is resolved once, then invoked
                        // statically with the char and seedKey, and it must return a Character.
                        Object method = ReflectionCache.lookupMethod(492690937);
                        if (method == null) {
                            int lookupA = 68 - View.resolveSize(0, 0);
                            int lookupB = View.MeasureSpec.getSize(0) + 1150;
                            char lookupC = (char) (View.MeasureSpec.getSize(0) + 41096);
                            byte zeroByte = (byte) 0;
                            byte zeroCopy = (byte) zeroByte;
                            method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, -107704919, false,
                                    decodeTrimName(zeroByte, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Breaking out skips the rest of decoding and reaches the shared rethrow
                        // below, which unwraps the invocation failure to its cause.
                        failure = th;
                        break;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookupMethod(491453738);
                        if (method == null) {
                            int lookupA = 33 - Color.red(0);
                            int lookupB = 2064 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char lookupC = (char) (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte zeroByte = (byte) 0;
                            byte zeroCopy = (byte) zeroByte;
                            method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, -108810886, false,
                                    decodeTrimName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    int nextCounter = sCursorB + 125;
                    sCursorA = nextCounter % 128;
                    if (nextCounter % 2 != 0) {
                        int unused = 2 % 5;
                    }
                    continue;
                }
                // Rotates left by rotation; for length 4 and rotation 1, ABCD becomes BCDA, and
                // rotation must not exceed length.
                if (rotation > 0) {
                    cursor.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                }
                // Builds a reversed copy, so ABC becomes CBA; the same step method advances mark
                // as in the first loop.
                if (reverse) {
                    int counter = sCursorB + 37;
                    sCursorA = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    cursor.mark = 0;
                    while (cursor.mark < length) {
                        reversed[cursor.mark] = decoded[length - cursor.mark - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookupMethod(491453738);
                            if (method == null) {
                                int lookupA = 33 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int lookupB = TextUtils.indexOf("", '0') + 2065;
                                char lookupC = (char) (20751 - Color.alpha(0));
                                byte zeroByte = (byte) 0;
                                byte zeroCopy = (byte) zeroByte;
                                method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, -108810886, false,
                                        decodeTrimName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            // The labelled break leaves both loops so this failure also reaches
                            // the shared rethrow.
                            break decode;
                        }
                    }
                    decoded = reversed;
                }
                String str = new String(decoded);
                int counter = sCursorA + 99;
                sCursorB = counter % 128;
                int parity = counter % 2;
                out[0] = str;
                return;
            }
            // Reflection wraps the thrown exception, so its cause, when present, is rethrown in
            // its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer before the first decodeChars call.
     */
    static void initKey() {
        seedKey = 1474948457;
    }

    // Builds a short name from the byte table, starting at the given seeds.
    private static String decodeTrimName(short cursorSeed, int size, short valueSeed) {
        int value = valueSeed * 2 + 112;
        int tableIndex = 3 - cursorSeed * 2;
        int doubled = size * 2;
        byte[] table = sEmptyBytes;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            byte step = table[tableIndex];
            position++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
