/*
 * Builds the public keyName string once, when the class is initialised. The static block sets
 * decodeKey through initDecodeKey, passes a count and an encoded character array to decode, and
 * interns the string decode stores in result[0]. decode unpacks the characters through
 * KeyCursor.unpack, keeps the first four as a key, and turns each later character into its output
 * through static methods from ReflectionCache, whose names come from decodeName. rethrow lets
 * decode raise checked throwables without wrapping them.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.KeyCursor;
import runtime.ReflectionCache;

public final class TCPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Set by initDecodeKey before decode runs. decode uses it XORed with a constant for unpacking
     * and unchanged as an argument to the per-character method.
     */
    private static long decodeKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    public static String keyName;

    static {
        nameSeed = 5;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        // Must run before decode, which reads decodeKey both for unpacking and in each
        // per-character call.
        initDecodeKey();
        int count = 1 - KeyEvent.getDeadChar(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(count, encoded, result);
        keyName = ((String) result[0]).intern();
        int step = flowSeed + 119;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes the characters after the four leading key characters.
    private static void decode(int count, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            KeyCursor cursor = new KeyCursor();
            // The unpacked array must hold at least four characters, because the final String
            // starts at index 4 with length chars.length - 4.
            char[] chars = KeyCursor.unpack(decodeKey ^ 0xfd7ea5f3076c89feL, encoded, count);
            // Positions 0 to 3 serve only as the rolling key, and decoding starts after them.
            cursor.index = 4;
            while (cursor.index < chars.length) {
                int step = decodeCounter + 65;
                decodeSeed = step % 128;
                int parity = step % 2;
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each character is XORed with one of the four key characters, picked by index %
                // 4. For example, index 6 uses chars[2] and gets relative offset 2. The key
                // characters are never overwritten, because writes start at index 4.
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long relative = cursor.offset;
                long key = decodeKey;
                Throwable failure;
                decoding: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        // The argument order is the mixed character, its offset past the key, then
                        // decodeKey, all passed as long.
                        args[2] = key;
                        args[1] = relative;
                        args[0] = mixed;
                        Object method = ReflectionCache.lookup(-2017583314);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24;
                            int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1834;
                            char marker = (char) (Color.blue(0) + 38002);
                            byte nameIndex = (byte) (nameSeed - 5);
                            byte nameStart = (byte) nameIndex;
                            method = ReflectionCache.resolve(first, second, marker, 1668763518, false,
                                    decodeName(nameIndex, nameStart, (byte) nameStart), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    // Writes the result in place. Later iterations read only the unchanged key
                    // positions, so earlier writes do not feed into later ones.
                    chars[position] = charValue;
                    try {
                        // The loop never advances cursor.index itself. It relies on this call,
                        // which receives the cursor twice, to move it forward.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(1673083216);
                        if (method == null) {
                            int first = TextUtils.indexOf("", '0') + 32;
                            int second = 436 - TextUtils.getCapsMode("", 0, 0);
                            char marker = (char) (31774 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte nameIndex = (byte) (nameSeed - 5);
                            byte nameStart = (byte) nameIndex;
                            method = ReflectionCache.resolve(first, second, marker, -2022676224, false,
                                    decodeName(nameIndex, nameStart, (byte) (nameStart + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success, continue skips the failure handling below and starts the
                        // next iteration.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only when either reflected call failed. It throws the cause when
                // present, so callers see the callee's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key characters. For example, a 10-character array yields a
            // 6-character string.
            String text = new String(chars, 4, chars.length - 4);
            int step = decodeSeed + 27;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                int fault = 94 / 0;
                result[0] = text;
                return;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fixed key. The static block calls this before decode.
     */
    static void initDecodeKey() {
        decodeKey = -4795806013116399865L;
    }

    /**
     * Builds the method names for the lookups in decode. With start 0 the output is one byte, and
     * the loop returns right after writing it, so nameBytes is not read.
     */
    private static String decodeName(int index, byte start, int offset) {
        int length = 1 - start * 2;
        // The first byte is 120 minus twice offset. The call sites pass offset 0 and 1, so their
        // names are two apart.
        int value = 120 - offset * 2;
        byte[] source = nameBytes;
        int position = 4 - index * 3;
        byte[] out = new byte[length];
        int current;
        if (source == null) {
            value = -value + length;
            position++;
            current = 0;
        } else {
            current = 0;
        }
        while (true) {
            int next = current + 1;
            out[current] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = -source[position] + value;
            position++;
            current = next;
        }
    }

    /**
     * The erased cast lets any Throwable, checked or not, leave as is. The RuntimeException return
     * type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
