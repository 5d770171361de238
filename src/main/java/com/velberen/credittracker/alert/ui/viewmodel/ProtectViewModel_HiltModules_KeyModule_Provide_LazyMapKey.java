/*
 * Builds the public keyName string once, when the class is initialised. The static block resets
 * the counters, fills charTable, runs decode with reverse set, an empty mask and an empty
 * parameter array, and interns whatever decode leaves in result[0]. decode slices characters out
 * of charTable and passes them through static methods it gets from ReflectionCache, resolving each
 * one on a lookup miss under a name from decodeName. It then rotates, reverses and shifts the
 * slice in that order. rethrow lets decode raise checked throwables without wrapping them.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

public final class ProtectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Source characters for decode. initCharTable runs before decode in the static block, so the
     * table is in place when decode reads it.
     */
    private static char[] charTable;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Interned text from the static block. It is fixed once class initialisation finishes.
     */
    public static String keyName;

    static {
        nameSeed = 227;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        // Must come before decode, which reads charTable as its source.
        initCharTable();
        byte[] mask = {};
        int[] params = {};
        Object[] result = new Object[1];
        decode(mask, true, params, result);
        // decode fills result[0] only when it succeeds. If it throws, the error ends class
        // initialisation and keyName is never set.
        keyName = ((String) result[0]).intern();
        int step = flowSeed + 47;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Builds a string from the character table; params hold offset, length, shift and rotation.
    private static void decode(byte[] mask, boolean reverse, int[] params, Object[] result) {
        // Order of work: map the table, slice it, transform the slice through the mask, rotate,
        // reverse, then shift. Each stage reads the array the previous stage produced.
        try {
            int ignored = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // Works on a local reference, so the mapped copy built below replaces only this local
            // and leaves the static charTable unchanged.
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // When a table exists, every character goes through a one-int static method that
                // returns a Character, and the results form a same-length mapped table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // ReflectionCache is keyed by an int. On a null result the method is
                            // resolved from the computed arguments with int as its single
                            // parameter type.
                            Object method = ReflectionCache.lookup(1596916003);
                            if (method == null) {
                                method = ReflectionCache.resolve(Color.red(0) + 40,
                                        Color.rgb(0, 0, 0) + 16777334,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Records the failure and leaves the labelled block, so the
                            // unwrap-and-rethrow code after it handles the failure.
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Requires offset + length to be no more than the table length, or arraycopy
                // throws. A length of 0 yields an empty string.
                System.arraycopy(table, offset, chars, 0, length);
                // The mask needs at least length entries, one per output character, and each entry
                // chooses which of two methods transforms that character.
                if (mask != null) {
                    int step = decodeSeed + 37;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        int branch = decodeCounter + 41;
                        decodeSeed = branch % 128;
                        // branch (decodeCounter + 41) also becomes decodeSeed. When branch is
                        // even, a mask entry of 0 picks this method; when it is odd, an entry of 1
                        // does. Every other entry goes to the second method.
                        if (branch % 2 == 0 ? mask[cursor.index] == 0
                                : mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // The current character goes first and the previously decoded one
                                // second. previous starts at '\0', so the first character chains
                                // from zero.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-1572799673);
                                if (method == null) {
                                    int first = android.os.Process.getGidForName("") + 37;
                                    int second = 532 - TextUtils.getOffsetBefore("", 0);
                                    char marker = (char) (MotionEvent.axisFromString("") + 1);
                                    byte nameIndex = (byte) 0;
                                    byte nameStart = (byte) nameIndex;
                                    method = ReflectionCache.resolve(first, second, marker, 1183427351, false,
                                            decodeName(nameIndex, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Unwraps the exception that Method.invoke wraps around the
                                // callee's own error and throws the real cause. The outer catch
                                // then passes it on unchanged.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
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
                                Object method = ReflectionCache.lookup(953205604);
                                if (method == null) {
                                    int first = 24 - KeyEvent.keyCodeFromString("");
                                    int second = 345 - KeyEvent.keyCodeFromString("");
                                    char marker = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3705);
                                    byte nameIndex = (byte) 0;
                                    byte nameStart = (byte) nameIndex;
                                    method = ReflectionCache.resolve(first, second, marker, -602303692, false,
                                            decodeName(nameIndex, nameStart, (byte) (nameStart + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // Feeds this output into the next character's call, so each decoded
                        // character depends on the one before it.
                        previous = decoded[cursor.index];
                        try {
                            // The loop body never increments cursor.index itself. It relies on
                            // this call, which receives the cursor as both arguments, to move it
                            // forward.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookup(-898039892);
                            if (method == null) {
                                int first = 30 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ReflectionCache.resolve(first,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 252,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int next = decodeCounter + 99;
                        decodeSeed = next % 128;
                        int nextParity = next % 2;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. For example, length 5 and rotation 2 give split
                // 3, so "abcde" becomes "cdeab". rotation must not exceed length, or split goes
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int step = decodeCounter + 95;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                }
                // Writes the characters back to front into a new array; for example, "cdeab"
                // becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Lowers every character code by params[2], the same value as shift. For example,
                // a shift of 3 turns 'd' (100) into 'a' (97).
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only by leaving the labelled block. It throws the cause when one exists, so
            // callers see the callee's exception instead of the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure, including the casts and array copies above, leaves through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces charTable with a new array on each call.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Builds a method name for the lookups in decode. With index 0 the output is one byte, and the
     * loop returns right after writing it, so nameBytes is not read.
     */
    private static String decodeName(short index, byte start, int offset) {
        byte[] source = nameBytes;
        int scaledIndex = index * 3;
        // The first byte is 106 minus offset. The two call sites pass offset 0 and 1, so they get
        // names one apart.
        int value = 106 - offset;
        int position = start * 3 + 4;
        byte[] out = new byte[1 - scaledIndex];
        int last = 0 - scaledIndex;
        int current;
        if (source == null) {
            int next = position;
            current = 0;
            next++;
            value = position + -last;
            position = next;
        } else {
            current = 0;
        }
        while (true) {
            out[current] = (byte) value;
            if (current == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes the character with that low byte.
                return new String(out, 0);
            }
            current++;
            byte delta = source[position];
            position++;
            value += -delta;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, escapes as is. The
     * RuntimeException return type lets callers write throw rethrow(x) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
