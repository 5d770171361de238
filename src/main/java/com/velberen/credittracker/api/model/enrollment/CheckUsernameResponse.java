/*
 * Holds the username-availability status read from JSON under the key status. It is marked for
 * Parceler so the wrapper class can copy its single field. The three public status constants are
 * built in the static initializer by decode. decode can map a char table through a loaded method,
 * copies a slice, transforms each char with one of two loaded methods chosen by a mask and chained
 * to the previous output char, then rotates, reverses and shifts the result. The class has no
 * setter, so the status is filled by field access, such as Jackson's @JsonProperty binding.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import decoder.CharCursor;
import decoder.MethodLoader;

import org.parceler.Parcel;

@Parcel
public class CheckUsernameResponse {
    /**
     * Source chars that decode copies slices from. initCharTable sets it before any constant is
     * decoded.
     */
    private static char[] charTable;
    /**
     * Delta bytes for nameFromBytes. Every call here passes count 0, so none of them is read.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    public static final String NOT_AVAILABLE;
    public static final String CANNOT_DETERMINE;
    public static final String AVAILABLE;
    /**
     * Jackson maps the JSON key status onto this field even though its Java name differs.
     */
    @JsonProperty("status")
    private String usernameStatus;

    static {
        nameSeed = 222;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        // The table must exist before the three decode calls below, which copy from it.
        initCharTable();
        byte[] notAvailableMask = {};
        int[] notAvailableParams = {};
        Object[] notAvailableResult = new Object[1];
        decode(notAvailableMask, true, notAvailableParams, notAvailableResult);
        // Interned so that equal strings share one instance.
        NOT_AVAILABLE = ((String) notAvailableResult[0]).intern();
        // A 1 in the mask picks the first per-character transform for that position, and any other
        // value picks the second. The mask needs at least length entries.
        byte[] cannotDetermineMask = {1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1};
        int[] cannotDetermineParams = {};
        Object[] cannotDetermineResult = new Object[1];
        decode(cannotDetermineMask, false, cannotDetermineParams, cannotDetermineResult);
        CANNOT_DETERMINE = ((String) cannotDetermineResult[0]).intern();
        byte[] availableMask = {};
        int[] availableParams = {};
        Object[] availableResult = new Object[1];
        decode(availableMask, true, availableParams, availableResult);
        AVAILABLE = ((String) availableResult[0]).intern();
        int tick = flowStep + 79;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * Returns the status as bound, which is null if it was never set.
     */
    public String getUsernameStatus() {
        int unused = 2 % 2;
        int tick = flowStep + 43;
        flowCounter = tick % 128;
        int parity = tick % 2;
        String usernameStatus = this.usernameStatus;
        if (parity != 0) {
            int trap = 28 / 0;
        }
        return usernameStatus;
    }

    // Decodes an obfuscated string constant from the char table into result[0]
    private static void decode(byte[] mask, boolean reverse, int[] params, Object[] result) {
        // params holds offset, length, shift and rotation, in that order. First the whole table is
        // converted char by char, and length chars are copied from offset. Each char is then
        // transformed under the mask, with the previous output char as the second argument.
        // Finally the result is rotated left, reversed if asked, and each char is lowered by
        // shift.
        try {
            int unused = 2 % 2;
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = CheckUsernameResponse.charTable;
            Throwable failure;
            decoding: {
                // Conversion writes into a new array, so charTable keeps its original chars for
                // the next call.
                if (table != null) {
                    int tick = decodeStep + 53;
                    decodeCounter = tick % 128;
                    int tableLength;
                    char[] converted;
                    int index;
                    if (tick % 2 != 0) {
                        tableLength = table.length;
                        converted = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        converted = new char[tableLength];
                        index = 0;
                    }
                    for (; index < tableLength; index++) {
                        int loopTick = decodeStep + 105;
                        decodeCounter = loopTick % 128;
                        int loopParity = loopTick % 2;
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodLoader.getCached(1596916003);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MethodLoader.load((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 40,
                                        KeyEvent.normalizeMetaState(0) + 118,
                                        (char) (View.MeasureSpec.getMode(0) + 31112), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        converted[index] = charValue;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                // offset + length must not exceed the table length, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    int entryTick = decodeCounter + 109;
                    decodeStep = entryTick % 128;
                    int entryParity = entryTick % 2;
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    int resetTick = decodeStep + 95;
                    decodeCounter = resetTick % 128;
                    int resetParity = resetTick % 2;
                    // previous starts as char 0 for the first position and afterwards holds the
                    // last decoded char, so each output depends on the one before it.
                    char previous = '\0';
                    while (cursor.index < length) {
                        int stepTick = decodeCounter + 21;
                        decodeStep = stepTick % 128;
                        // Both arms test the same condition: whether the mask entry at this
                        // position is 1.
                        if (stepTick % 2 == 0 ? mask[cursor.index] == 1
                                : mask[cursor.index] == 1) {
                            int branchTick = decodeCounter + 65;
                            decodeStep = branchTick % 128;
                            if (branchTick % 2 == 0) {
                                int position = cursor.index;
                                char current = chars[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodLoader.getCached(-1572799673);
                                    if (method == null) {
                                        int lookupLength = 36 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int lookupOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 532;
                                        char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        method = MethodLoader.load(lookupLength, lookupOffset, lookupKey, 1183427351,
                                                false, nameFromBytes(zero, minusOne, (byte) -minusOne),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decoding;
                                }
                                decoded[position] = charValue;
                                throw null;
                            }
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLoader.getCached(-1572799673);
                                if (method == null) {
                                    int lookupLength = TextUtils.lastIndexOf("", '0') + 37;
                                    int lookupOffset = 532 - View.combineMeasuredStates(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char lookupKey = (char) (complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLoader.load(lookupLength, lookupOffset, lookupKey, 1183427351,
                                            false, nameFromBytes(zero, minusOne, (byte) -minusOne),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            // decoded is separate from chars, so the input chars are never
                            // overwritten during the loop.
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                // Mask entries other than 1 use a second transform, loaded under a
                                // different id and name seed.
                                Object method = MethodLoader.getCached(953205604);
                                if (method == null) {
                                    int lookupLength = 24 - KeyEvent.keyCodeFromString("");
                                    int lookupOffset = (android.os.Process.myPid() >> 22) + 345;
                                    char lookupKey = (char) (TextUtils.getTrimmedLength("") + 3705);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodLoader.load(lookupLength, lookupOffset, lookupKey, -602303692,
                                            false, nameFromBytes(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // previous is taken after the store, so the next position sees this
                        // decoded char.
                        previous = decoded[cursor.index];
                        try {
                            // The loop has no increment of its own. It relies on this call to
                            // advance cursor.index.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLoader.getCached(-898039892);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = MethodLoader.load((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 30,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 252, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 783396860,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // The invoked method's own exception is rethrown in place of the
                            // reflection wrapper when one is present.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    int exitTick = decodeStep + 67;
                    decodeCounter = exitTick % 128;
                    int exitParity = exitTick % 2;
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation: abcdef with rotation 2 becomes cdefab. rotation must not
                    // exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int tick = decodeStep + 63;
                        decodeCounter = tick % 128;
                        int parity = tick % 2;
                        // Position i takes the char at length - i - 1, so the order is reversed.
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int tick = decodeCounter + 45;
                        decodeStep = tick % 128;
                        int parity = tick % 2;
                        // Subtracts params[2], which equals shift, from every char. For example, d
                        // with shift 3 becomes a.
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Every failure captured in the labelled block ends here, with the wrapped cause
            // thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Builds count * 2 + 1 chars. The first byte is seed + 105, and each later byte subtracts the
     * next nameBytes entry, reading from index start + 5 onward. Calls here pass count 0, so one
     * byte is written and nameBytes is never read.
     */
    private static String nameFromBytes(short count, byte start, short seed) {
        byte[] source = nameBytes;
        int last = count * 2;
        int value = seed + 105;
        int position = start + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            index++;
            position++;
            value += -source[position];
        }
    }

    /**
     * Rethrows any throwable unchecked, in the same way as the wrapper class.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declares no members and no retention or target, so it carries nothing visible at run time by
     * itself.
     */
    public @interface UsernameStatus {}
}
