/*
 * Computes one string when the class loads and publishes it in the public static field value. The
 * static initializer resets the counters, calls initKeys to fill the key fields and table, derives
 * five arguments from Android system queries, and passes them to decode, which writes its result
 * into a one-element array. decode gets three helper methods from MethodCache by numeric id,
 * falling back to MethodCache.resolve with a name built by methodName. It uses them to get a
 * length and a first character, then appends each further character as the previous one plus a
 * term taken from a table entry. Any throwable inside decode is rethrown unchecked through
 * sneakyThrow, so a failure surfaces as a class-initialization error.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import decoder.DecoderState;
import decoder.MethodCache;

public final class CancellationCompleteBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Keys assigned by initKeys: seedKey is passed to the first-character helper, while offsetKey
     * and baseKey are XORed with the long constant before being added to table positions and
     * lengths.
     */
    private static int seedKey;
    private static int offsetKey;
    private static int baseKey;
    /**
     * Source table for the character loop; while it is non-null decode reads bytes, and only when
     * it is null does it fall back to encodedShorts.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Deltas read by methodName, where each output byte is the previous one plus the next entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counters kept in 0..127 by their modulo steps; in decode the parity of branchToggle plus a
     * constant picks between branches.
     */
    private static int branchCounter;
    private static int branchToggle;
    private static int initCounter;
    private static int initToggle;
    /**
     * Decoded, interned string, set once during static initialization.
     */
    public static String value;

    static {
        // These resets and initKeys must run before decode, which reads the counters and all key
        // fields.
        nameSeed = 28;
        branchCounter = 0;
        branchToggle = 1;
        initCounter = 0;
        initToggle = 1;
        initKeys();
        // Each decode argument is a constant adjusted by an Android API result; shifting a small
        // int such as the tap timeout right by 16 normally yields 0, leaving the constant
        // unchanged.
        int lengthSeed = -76 - TextUtils.getOffsetBefore("", 0);
        byte xorKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The signum of the elapsed time since boot is 1 for any positive reading, so addKey
        // becomes -76 - 1 = -77.
        short addKey = (short) (-76 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int offset = -954234782 + (ViewConfiguration.getTapTimeout() >> 16);
        int charSeed = -786087135 + (ViewConfiguration.getTapTimeout() >> 16);
        // One-element array used as an out parameter, since decode returns nothing.
        Object[] result = new Object[1];
        decode(lengthSeed, xorKey, addKey, offset, charSeed, result);
        // Interning makes value share one instance with equal strings in the pool.
        value = ((String) result[0]).intern();
        int next = initCounter + 89;
        initToggle = next % 128;
        if (next % 2 == 0) {
            int unreachable = 28 / 0;
        }
    }

    // Rebuilds the encoded string, resolving the helper methods reflectively, and stores it in out[0].
    private static void decode(int lengthSeed, byte xorKey, short addKey, int offset, int charSeed, Object[] out) {
        try {
            int unused = 2 % 2;
            // Holds position, index, current and previous, shared with the first-character helper
            // and the loop below.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int base = baseKey;
            Throwable failure;
            decoding: {
                int length;
                try {
                    // Arguments for the (int, int) helper that returns the length: index 0 is
                    // lengthSeed, index 1 is the baseKey snapshot.
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthSeed;
                    // Cached lookup by id comes first; resolve runs only on a miss, with a name
                    // descriptor built from system values and methodName.
                    Object method = MethodCache.lookup(-729663040);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int nameLength = 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char nameChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1991;
                        byte first = (byte) 3;
                        byte second = (byte) (first - 3);
                        method = MethodCache.resolve(nameLength, nameChar, nameOffset, 1090996021, false,
                                methodName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The Integer result is unboxed; an exception thrown by the helper arrives
                    // wrapped by Method.invoke and is unwrapped at the rethrow below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Leaving the labeled block skips the normal return and lands on the rethrow
                    // code.
                    failure = thrown;
                    break decoding;
                }
                int fromTable;
                // A helper result of -1 selects the table path, where length is recomputed; any
                // other result is used as the length directly.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int toggle = branchToggle;
                    int step = toggle + 31;
                    branchCounter = step % 128;
                    int parity = step % 2;
                    byte[] bytes = encodedBytes;
                    // Each table byte goes through a single-int helper into a new array, so
                    // encodedBytes itself is left unchanged.
                    if (bytes != null) {
                        toggle += 91;
                        branchCounter = toggle % 128;
                        int toggleParity = toggle % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte encoded = bytes[j];
                            byte plain;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodCache.lookup(-427550175);
                                if (method == null) {
                                    int nameLength = TextUtils.getOffsetBefore("", 0) + 36;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char nameChar = (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                    int nameOffset = Color.green(0) + 374;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodCache.resolve(nameLength, nameChar, nameOffset, 1929471188, false,
                                            methodName(first, second, (byte) second), new Class[]{int.class});
                                }
                                plain = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[j] = plain;
                        }
                        bytes = decoded;
                    }
                    // The index comes from the same (int, int) helper, given offset and offsetKey;
                    // casting the sum to byte keeps the length within -128..127.
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int offsetSeed = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offset;
                            Object method = MethodCache.lookup(-729663040);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 21;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char nameChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int nameOffset = KeyEvent.keyCodeFromString("") + 1991;
                                byte first = (byte) 3;
                                byte second = (byte) (first - 3);
                                method = MethodCache.resolve(nameLength, nameChar, nameOffset, 1090996021, false,
                                        methodName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd630b6129f60ae77L)
                                + (int) (baseKey ^ 0xd630b6129f60ae77L));
                    } else {
                        // The short table is indexed by offset plus the masked offsetKey, and the
                        // sum is cast to short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                                + (int) (baseKey ^ 0xd630b6129f60ae77L));
                    }
                }
                // A zero or negative length skips decoding, so the builder stays empty and an
                // empty string is returned.
                if (length > 0) {
                    // Example: if offset plus the masked offsetKey is 100 and length is 5, start
                    // is 103, and the table path adds 1 to give 104.
                    int start = offset + length - 2 + (int) (offsetKey ^ 0xd630b6129f60ae77L);
                    int adjust;
                    if (fromTable != 0) {
                        adjust = 1;
                    } else {
                        int step = branchCounter + 49;
                        branchToggle = step % 128;
                        int parity = step % 2;
                        adjust = 0;
                    }
                    state.position = start + adjust;
                    int seed = seedKey;
                    Object appended;
                    try {
                        // The four-argument helper receives state, charSeed, seedKey and the
                        // builder; it returns the builder and leaves the first character in
                        // state.current.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = MethodCache.lookup(-122676799);
                        if (method == null) {
                            int nameLength = 35 - TextUtils.lastIndexOf("", '0');
                            char nameChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            int nameOffset = 338 - (ViewConfiguration.getScrollBarSize() >> 8);
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            method = MethodCache.resolve(nameLength, nameChar, nameOffset, 1832216372, false,
                                    methodName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous seeds the running sum from which every later character is built.
                    state.previous = state.current;
                    // This copy is only tested for null below; the character loop reads
                    // encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int j = 0;
                        while (j < count) {
                            int step = branchToggle + 123;
                            branchCounter = step % 128;
                            if (step % 2 != 0) {
                                decoded[j] = (byte) (int) (bytes[j] * -3012707959611281801L);
                                j >>= 1;
                                continue;
                            }
                            decoded[j] = (byte) (int) (bytes[j] ^ 0xd630b6129f60ae77L);
                            j++;
                        }
                        bytes = decoded;
                    }
                    // useBytes is 1 when the byte table exists and 0 when the short table must be
                    // used.
                    int useBytes = (bytes != null ? 0 : 1) ^ 1;
                    // Starting at 1 counts the character already appended, so length 5 adds four
                    // more for five in all.
                    state.index = 1;
                    int step = branchCounter + 99;
                    branchToggle = step % 128;
                    int parity = step % 2;
                    while (state.index < length) {
                        if (useBytes != 0) {
                            int loopStep = branchCounter + 105;
                            branchToggle = loopStep % 128;
                            int next;
                            if (loopStep % 2 == 0) {
                                byte encoded = (byte) (int) (encodedBytes[state.position = state.position]
                                        % -3012707959611281801L);
                                next = state.previous / ((byte) (encoded - addKey) ^ xorKey);
                            } else {
                                // The position moves down by one per character, so the table is
                                // read backwards from start.
                                byte encoded = (byte) (int) (encodedBytes[state.position--]
                                        ^ 0xd630b6129f60ae77L);
                                // Example: with previous 'A' (65) and a term of 1, the new
                                // character is 'B' (66); the sum is truncated to char.
                                next = state.previous + ((byte) (encoded + addKey) ^ xorKey);
                            }
                            state.current = (char) next;
                        } else {
                            // The short path applies the same running-sum formula with 16-bit
                            // entries.
                            short encoded = (short) (int) (encodedShorts[state.position--]
                                    ^ 0xd630b6129f60ae77L);
                            state.current = (char) (state.previous
                                    + ((short) (encoded + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                    }
                }
                // out[0] is written only when decoding finishes without a failure.
                out[0] = builder.toString();
                return;
            }
            // Rethrowing the cause gives callers the helper's own exception instead of the
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // checks.
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeys() {
        // Called by the static initializer before decode, which depends on every value set here.
        offsetKey = -1484727831;
        baseKey = -1621053892;
        seedKey = -1313205451;
        encodedBytes = new byte[]{};
    }

    // Builds the name of a reflectively resolved helper method from nameBytes.
    private static String methodName(byte base, int count, byte start) {
        // Example: base 3 makes the first output byte 71 - 3 = 68.
        int current = 71 - base;
        byte[] source = nameBytes;
        int position = start * 2 + 4;
        int scaled = count * 4;
        // The output has 1 - 4 * count bytes, so count 0 gives one byte, last 0, and a return
        // right after writing index 0.
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            current = last + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // new String(bytes, 0) maps each byte b to the char (b & 0xff), since the high byte is
            // 0.
            chars[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(chars, 0);
            }
            // Reached only while index is below last; each further byte adds the next delta from
            // source.
            current += source[position];
            position++;
            index = nextIndex;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable, checked ones included, propagates
        // unchanged.
        throw (T) thrown;
    }
}
