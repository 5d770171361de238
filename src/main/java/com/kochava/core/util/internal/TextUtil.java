/*
 * Provides static text helpers: a null-or-blank test, a single-character replacement, a length
 * cap, and a charset lookup whose name is produced at run time by decode. decode rebuilds a string
 * from static key fields and tables, getting its length and start position from methods that
 * MethodResolver supplies by numeric id, then chains each further character from the one before
 * it. decodeString builds the string argument handed to MethodResolver.resolve. All methods share
 * static counters kept in 0 to 127, with no locking, and reflective failures are unwrapped to
 * their cause and rethrown through rethrow without being declared.
 */
package com.kochava.core.util.internal;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import runtime.DecodeState;
import runtime.MethodResolver;

/**
 * Holds only static members, so every field below is shared by all callers.
 */
public final class TextUtil {
    /**
     * Read by decode only on the paths where byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Source for decodeString; each byte after the first is subtracted from the running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBase;
    /**
     * sequenceHead and sequenceTail are step counters used inside decode; each update reduces mod
     * 128, so from their starting values 0 and 1 they stay in 0 to 127.
     */
    private static int sequenceHead;
    private static int sequenceTail;
    /**
     * stateA and stateB are the matching counters for the public methods, updated the same way and
     * kept in the same range.
     */
    private static int stateA;
    private static int stateB;
    /**
     * keyA and keyB are passed to the resolved methods and XOR-mixed into table positions and
     * lengths, while nextKey goes only to the four-argument call that starts the output.
     */
    private static int keyA;
    private static int keyB;
    private static int nextKey;
    /**
     * decode reads this table when the computed length is -1, and for every character after the
     * first when it is non-null; otherwise it reads shortTable.
     */
    private static byte[] byteTable;

    static {
        encodedBase = 201;
        sequenceHead = 0;
        sequenceTail = 1;
        stateA = 0;
        stateB = 1;
        keyA = -159810621;
        keyB = 200541834;
        nextKey = -1970611157;
        // Non-null, so decode takes its byte-table branches rather than the shortTable ones.
        byteTable = new byte[]{};
    }

    /**
     * Decodes a charset name and, if Charset.isSupported accepts it, decodes a second name from
     * separately computed arguments and returns Charset.forName of that; otherwise it returns the
     * platform default charset. Each platform call below only feeds the arithmetic of a decode
     * argument. Both names are interned before use, and a decode failure propagates unchecked
     * through rethrow.
     */
    public static Charset getCharset() {
        int zero = 2 % 2;
        int counter = stateA + 35;
        stateB = counter % 128;
        int parity = counter % 2;
        byte key = (byte) (8 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int start = View.MeasureSpec.getSize(0) + 41059068;
        short shift = (short) (126 - View.resolveSize(0, 0));
        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 2122392937;
        int encodedLength = -78 - (android.os.Process.myTid() >> 22);
        // decode writes its result into the single slot of this array instead of returning it.
        Object[] result = new Object[1];
        decode(key, start, shift, seed, encodedLength, result);
        if (!Charset.isSupported(((String) result[0]).intern())) {
            Charset defaultCharset = Charset.defaultCharset();
            int fallbackCounter = stateB + 109;
            stateA = fallbackCounter % 128;
            int fallbackParity = fallbackCounter % 2;
            return defaultCharset;
        }
        // From here the name is decoded again with arguments built from other platform calls, and
        // that second result is what Charset.forName receives.
        float maxVolume = AudioTrack.getMaxVolume();
        byte nameKey = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7);
        int nameStart = 41059068 - View.resolveSizeAndState(0, 0, 0);
        short nameShift = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 126);
        int nameSeed = 2122392937 - TextUtils.getOffsetAfter("", 0);
        int nameLength = android.os.Process.getGidForName("") - 77;
        Object[] nameResult = new Object[1];
        decode(nameKey, nameStart, nameShift, nameSeed, nameLength, nameResult);
        return Charset.forName(((String) nameResult[0]).intern());
    }

    /**
     * Returns true for null and for any string that String.trim reduces to empty, meaning one made
     * only of characters at or below U+0020; for example "\t " gives true and " a " gives false.
     * The counter updates change only stateA and never affect the result.
     */
    public static boolean isNullOrBlank(String value) {
        int zero = 2 % 2;
        if (value != null) {
            int counter = stateB + 29;
            stateA = counter % 128;
            int parity = counter % 2;
            if (!value.trim().isEmpty()) {
                int resultCounter = stateB + 103;
                stateA = resultCounter % 128;
                int resultParity = resultCounter % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a copy of text with position index replaced by character, leaving text itself
     * unchanged. A null text makes the StringBuilder constructor throw NullPointerException, and
     * an index outside 0 to length-1 makes setCharAt throw StringIndexOutOfBoundsException, for
     * example index 3 on "abc".
     */
    public static String setCharAt(String text, int index, char character) {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder(text);
        builder.setCharAt(index, character);
        String result = builder.toString();
        int counter = stateB + 93;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Caps text at maxLength characters, treating a negative limit as zero, and returns it
     * unchanged when it already fits; "abc" with 5 returns "abc". A null text throws
     * NullPointerException at the length check.
     */
    public static String truncate(String text, int maxLength) {
        int zero = 2 % 2;
        int counter = stateB + 45;
        stateA = counter % 128;
        int parity = counter % 2;
        if (text.length() > Math.max(0, maxLength)) {
            int cutCounter = stateB + 87;
            stateA = cutCounter % 128;
            if (cutCounter % 2 != 0) {
                text = text.substring(1, Math.max(0, maxLength));
            } else {
                // Keeps the first cap characters: "abcdef" with 3 gives "abc", and any non-empty
                // text with limit -2 (clamped to 0) gives the empty string.
                text = text.substring(0, Math.max(0, maxLength));
            }
        }
        int endCounter = stateA + 85;
        stateB = endCounter % 128;
        int endParity = endCounter % 2;
        return text;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(byte xorKey, int start, short shift, int seed, int encodedLength, Object[] out) {
        // Every Throwable, checked or not, ends at the outer catch and leaves through rethrow, so
        // the method declares no exceptions.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB;
            Throwable error;
            // Failures inside this block record the throwable in error and break out, which skips
            // the write to out.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = encodedLength;
                    // The Method is looked up by id first; only on a cache miss is it built with
                    // MethodResolver.resolve from indices computed from platform calls.
                    Object method = MethodResolver.getCached(-1843677316);
                    if (method == null) {
                        int classIndex = 41 - KeyEvent.getDeadChar(0, 0);
                        int methodIndex = (android.os.Process.myPid() >> 22) + 1218;
                        char salt = (char) (android.os.Process.myTid() >> 22);
                        byte nameStart = (byte) 0;
                        byte nameOffset = (byte) (nameStart + 3);
                        method = MethodResolver.resolve(classIndex, methodIndex, salt, 1993533228, false,
                                decodeString(nameStart, nameOffset, (byte) (nameOffset - 3)), new Class[]{int.class, int.class});
                    }
                    // Static invocation with encodedLength and keyB; the Integer result is the
                    // character count, and -1 selects the byteTable route below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // On the byteTable route the length itself is recomputed from a table entry chosen
                // by another resolved call on start and keyA.
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each table byte is mapped through a second resolved method, and when
                        // invoke fails its cause is thrown in place of the wrapper.
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodResolver.getCached(821933093);
                                if (method == null) {
                                    int classIndex = Gravity.getAbsoluteGravity(0, 0) + 34;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int methodIndex = 1984 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char salt = (char) (8567 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) (nameStart + 2);
                                    method = MethodResolver.resolve(classIndex, methodIndex, salt, -734731147, false,
                                            decodeString(nameStart, nameOffset, (byte) (nameOffset - 2)), new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[index] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // Both branches use the same resolved lookup on start and keyA; they
                        // differ only in how the table entry is combined with keyB.
                        int counter = sequenceHead + 35;
                        sequenceTail = counter % 128;
                        int tableValue;
                        if (counter % 2 == 0) {
                            byte[] source = byteTable;
                            int indexKey = keyA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = start;
                                Object method = MethodResolver.getCached(-1843677316);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int classIndex = 40
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    int methodIndex = 1218 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char salt = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) (nameStart + 3);
                                    method = MethodResolver.resolve(classIndex, methodIndex, salt, 1993533228, false,
                                            decodeString(nameStart, nameOffset, (byte) (nameOffset - 3)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            tableValue = (byte) (int) (source[tableIndex] / 4065147637755807431L)
                                    / (int) (keyB ^ 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] source = byteTable;
                            int indexKey = keyA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = start;
                                Object method = MethodResolver.getCached(-1843677316);
                                if (method == null) {
                                    int classIndex = View.resolveSize(0, 0) + 41;
                                    int methodIndex = 1218 - View.MeasureSpec.getMode(0);
                                    char salt = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) (nameStart + 3);
                                    method = MethodResolver.resolve(classIndex, methodIndex, salt, 1993533228, false,
                                            decodeString(nameStart, nameOffset, (byte) (nameOffset - 3)), new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            tableValue = (byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyB ^ 0x386a4e3d0bf406c7L);
                        }
                        // Narrowing to byte keeps the length in -128 to 127, and a result at or
                        // below 0 leaves the output empty.
                        length = (byte) tableValue;
                    } else {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A zero or negative length skips all character work, so out[0] receives the
                // still-empty builder.
                if (length > 0) {
                    int counter = sequenceTail + 39;
                    int counterMod = counter % 128;
                    sequenceHead = counterMod;
                    int position;
                    int adjustment;
                    // The start position comes from start, length and keyA, and adjustment adds 1
                    // only on the byteTable route.
                    offset: {
                        if (counter % 2 != 0) {
                            position = (start >> length) % 3 % (int) (keyA * 4065147637755807431L);
                            if (fromTable != 0) {
                                adjustment = 1;
                                break offset;
                            }
                        } else {
                            position = start + length - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L);
                            if (fromTable != 0) {
                                adjustment = 1;
                                break offset;
                            }
                        }
                        counterMod += 55;
                        sequenceTail = counterMod % 128;
                        int parity = counterMod % 2;
                        adjustment = 0;
                    }
                    // Characters are then read from this position downward, since the table reads
                    // below post-decrement state.index.
                    state.index = position + adjustment;
                    int nextKey = TextUtil.nextKey;
                    Object appended;
                    // The four-argument resolved call receives the shared state, seed, nextKey and
                    // builder, and returns the builder that the first character is appended to.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = nextKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MethodResolver.getCached(1530849184);
                        if (method == null) {
                            int classIndex = 21 - TextUtils.getCapsMode("", 0, 0);
                            int methodIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2043;
                            char salt = (char) (12290 - TextUtils.getCapsMode("", 0, 0));
                            byte nameStart = (byte) 0;
                            byte nameOffset = (byte) nameStart;
                            method = MethodResolver.resolve(classIndex, methodIndex, salt, -1074284560, false,
                                    decodeString(nameStart, nameOffset, (byte) nameOffset),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous carries each character into the next one, so every character
                    // depends on all those before it.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        // Builds a copy with each byte XOR-mixed; the loop below reads byteTable
                        // itself, so this copy only decides hasTable.
                        while (index < tableLength) {
                            int loopCounter = sequenceHead + 13;
                            int loopCounterMod = sequenceTail = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                            index++;
                            int innerCounter = loopCounterMod + 107;
                            sequenceHead = innerCounter % 128;
                            if (innerCounter % 2 != 0) {
                                int unused = 2 / 5;
                            }
                        }
                        table = decoded;
                    }
                    int hasTable;
                    if (table != null) {
                        int tableCounter = sequenceTail + 13;
                        sequenceHead = tableCounter % 128;
                        int tableParity = tableCounter % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // count starts at 1 to account for the character appended above, so the loop
                    // adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasTable != 0) {
                            int charCounter = sequenceTail + 19;
                            sequenceHead = charCounter % 128;
                            char decodedChar;
                            if (charCounter % 2 != 0) {
                                byte[] source = byteTable;
                                int sourceIndex = state.index;
                                state.index = 0;
                                byte raw = (byte) (int) (source[sourceIndex] * 4065147637755807431L);
                                decodedChar = (char) (state.previous >>> ((byte) (raw % shift) ^ xorKey));
                            } else {
                                byte raw = (byte) (int) (byteTable[state.index--]
                                        ^ 0x386a4e3d0bf406c7L);
                                // Each new character is the previous one plus the table byte
                                // offset by shift and XORed with xorKey, so characters must be
                                // produced strictly in this order.
                                decodedChar = (char) (state.previous + ((byte) (raw + shift) ^ xorKey));
                            }
                            state.current = decodedChar;
                        } else {
                            short raw = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Same chaining, but with 16-bit entries from shortTable.
                            state.current = (char) (state.previous + ((short) (raw + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Only a run that completes reaches this write, and the caller casts out[0] to
                // String.
                out[0] = builder.toString();
                return;
            }
            // A throwable with a cause, such as the wrapper from Method.invoke, is replaced by
            // that cause before being thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 4 + 1 characters: the first from 111 - offset, and each later one
     * by subtracting the next byte of encodedBytes, starting past index 3 - start * 3. Every call
     * above passes count 0, so the loop returns after the first byte and encodedBytes is not read.
     * new String(bytes, 0) maps each byte to a char in 0 to 255 using high byte 0.
     */
    private static String decodeString(byte start, short offset, int count) {
        int last = count * 4;
        byte[] source = encodedBytes;
        int value = 111 - offset;
        int sourceIndex = 3 - start * 3;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            index = -1;
            value = -sourceIndex + last;
        }
        while (true) {
            index++;
            sourceIndex++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            value = -source[sourceIndex] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at run time, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(x) to
        // end a path.
        throw (T) thrown;
    }
}
