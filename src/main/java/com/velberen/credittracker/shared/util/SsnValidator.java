/*
 * Decides whether text is an acceptable SSN: validate returns null to accept it, or a localized
 * error message to reject it. Null text is rejected, and text that CTTextUtils.matchesPattern
 * accepts is logged through AnalyticsWrapper and given its own error. Otherwise two strings built
 * by decode are removed from the text, and what is left must trim to nine characters. decode
 * builds each string from the static tables and key fields, calling helper methods that
 * MethodCache resolves by reflection, and decodeString supplies the name passed when a helper is
 * loaded. The static counters are written on every call and are shared by all instances and
 * threads.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;

import java.lang.reflect.Method;

import runtime.DecoderState;
import runtime.MethodCache;

/**
 * Plugs into ValidatorInputLayout as its validator; the Context is needed only for resource
 * strings.
 */
public class SsnValidator implements ValidatorInputLayout.Validator {
    /**
     * Read by decode only on the path where the byte table is null.
     */
    private static short[] shortTable;
    private static final byte[] encodedKey = {};
    private static final int encodedKeyBase;
    private static int seqA;
    private static int seqB;
    private static int flowCounter;
    private static int flowState;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * Set to two bytes in the static block; while it is non-null, decode reads characters from it
     * rather than from shortTable.
     */
    private static byte[] byteTable;
    /**
     * Source of the error messages and the analytics event name; it must be non-null before
     * validate runs.
     */
    private Context context;

    static {
        encodedKeyBase = 212;
        seqA = 0;
        seqB = 1;
        flowCounter = 0;
        flowState = 1;
        keyA = 1753942935;
        keyB = 200541918;
        keyC = 1103321901;
        byteTable = new byte[]{47, 47};
    }

    /**
     * Keeps the context for resource lookups in validate.
     */
    public SsnValidator(Context context) {
        this.context = context;
    }

    private SsnValidator() {

    }

    @Override
    public final String validate(String text) {
        // The counter step has no effect on the result: flowCounter 0 gives next 123, so flowState
        // becomes 123 and parity 1.
        int unused = 2 % 2;
        int next = flowCounter + 123;
        int nextState = next % 128;
        flowState = nextState;
        int parity = next % 2;
        // The null check comes first because the text is dereferenced later; on this path
        // flowCounter becomes (nextState + 65) % 128, so 123 gives 60.
        if (text == null) {
            nextState += 65;
            flowCounter = nextState % 128;
            int nullParity = nextState % 2;
            return context.getString(R.string.ssn_invalid_error);
        } else if (CTTextUtils.matchesPattern(text)) {
            AnalyticsWrapper.trackEvent(context.getString(R.string.ssn_pattern_event));
            return context.getString(R.string.ssn_pattern_error);
        }
        // Both decoded strings are removed from the input before its length is checked.
        byte firstMask = (byte) android.text.TextUtils.getCapsMode("", 0, 0);
        // Each decode argument is a fixed base plus a small term from a platform call on fixed
        // input; here the sign of the thread time, compared against -1, adds -1, 0 or +1 to the
        // start value.
        long threadTime = SystemClock.currentThreadTimeMillis();
        int firstStart = -1669270865 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        short firstShift = (short) (android.text.TextUtils.indexOf("", '0') + 1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int firstSalt = -1245142475 + (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        // For a touch slop below 256 the shift yields 0, so the length key is -26.
        int firstLengthKey = (ViewConfiguration.getTouchSlop() >> 8) - 26;
        Object[] firstResult = new Object[1];
        decode(firstMask, firstStart, firstShift, firstSalt, firstLengthKey, firstResult);
        // intern returns an equal string, and replace removes every occurrence, not just the
        // first.
        String strippedSsn = text.replace(((String) firstResult[0]).intern(), "");
        float complexValue = TypedValue.complexToFloat(0);
        // The mask is the sign of complexToFloat(0): 1, 0 or -1 as a byte.
        byte secondMask = (byte) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int secondStart = -1669270864 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        short secondShift = (short) (ViewConfiguration.getTouchSlop() >> 8);
        int secondSalt = -1245142461 - Gravity.getAbsoluteGravity(0, 0);
        int secondLengthKey = -26 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] secondResult = new Object[1];
        decode(secondMask, secondStart, secondShift, secondSalt, secondLengthKey, secondResult);
        // Trimming drops leading and trailing whitespace before the count, so a text whose
        // stripped and trimmed form has 8 or 10 characters gets the invalid message.
        return (strippedSsn.replace(((String) secondResult[0]).intern(), "").trim().length()) == 9
                ? null
                : context.getString(R.string.ssn_invalid_error);
    }

    /**
     * Decodes a protected string from the static tables and stores it in result[0].
     */
    private static void decode(byte mask, int start, short shift, int salt, int lengthKey, Object[] result) {
        // Any throwable, checked or not, leaves through sneakyThrow without being declared.
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = keyB;
            Throwable failure;
            // Each reflective failure stores its throwable in failure and breaks out of this block
            // to the rethrow code below it; normal completion returns from inside the block.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    // A cached Method is reused; on a miss, MethodCache.load is given fixed load
                    // parameters and a name from decodeString, and the helper takes two ints.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int loadOffset = 41 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int loadCount = android.text.TextUtils.indexOf("", "") + 1218;
                        char loadKey = (char) android.text.TextUtils.indexOf("", "", 0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodCache.load(loadOffset, loadCount, loadKey, 1993533228, false,
                                decodeString(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // count is the number of characters to produce; a result of -1 marks the case
                    // handled below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int missing;
                if (count == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                // The condition holds only when missing is 1, so the length is read from a table
                // only when the helper returned -1.
                if ((missing ^ 1) != 1) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        // Advances seqB from seqA (0 gives 85); the parity is not read.
                        int step = seqA + 85;
                        seqB = step % 128;
                        int stepParity = step % 2;
                        // Each table byte goes through a reflected int-to-Byte helper to fill a
                        // new array of the same length.
                        for (int index = 0; index < tableLength; index++) {
                            int loopStep = seqA + 95;
                            seqB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int loadOffset = 34 - android.text.TextUtils.getCapsMode("", 0, 0);
                                    int loadCount = 1983 - View.resolveSize(0, 0);
                                    char loadKey = (char) (8567 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    method = MethodCache.load(loadOffset, loadCount, loadKey, -734731147, false,
                                            decodeString(first, second, (byte) second), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decodedTable[index] = decodedValue;
                        }
                        // Only the local reference changes; the static byteTable keeps its
                        // original bytes.
                        table = decodedTable;
                    }
                    // The selected byte comes from the static byteTable, indexed by a reflected
                    // helper given start and keyA.
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexSeed = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = start;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int loadOffset = 41 - Color.green(0);
                                int loadCount = android.os.Process.getGidForName("") + 1219;
                                char loadKey = (char) (-1 - android.text.TextUtils.lastIndexOf("", '0', 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(loadOffset, loadCount, loadKey, 1993533228, false,
                                        decodeString(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // Casting to byte limits the derived count to -128 through 127.
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without a byte table, the count comes from shortTable at start plus a
                        // term derived from keyA.
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less leaves the builder empty, so result[0] becomes an empty
                // string.
                if (count > 0) {
                    // The position begins at the end of this string's data and steps back by one
                    // for each character after the first.
                    state.position = start + count - 2
                            + (int) (keyA ^ 0x386a4e3d0bf406c7L) + missing;
                    int firstCharSeed = keyC;
                    Object builderResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstCharSeed;
                        args[1] = salt;
                        args[0] = state;
                        // The four-argument helper gets state, salt, keyC and the builder; its
                        // result is appended to, so it must return a StringBuilder and set
                        // state.currentChar.
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int loadOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int loadCount = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2043;
                            char loadKey = (char) (12289 - android.text.TextUtils.lastIndexOf("", '0', 0));
                            byte first = (byte) 3;
                            byte second = (byte) (first - 3);
                            method = MethodCache.load(loadOffset, loadCount, loadKey, -1074284560, false,
                                    decodeString(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        builderResult = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) builderResult).append(state.currentChar);
                    // secondChar holds the previous character, because each new character is that
                    // character plus an offset.
                    state.secondChar = state.currentChar;
                    // Both parity branches allocate a copy of the same length; this copy is made
                    // with an inline XOR, with no reflected call.
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = seqB + 59;
                        seqA = step % 128;
                        int tableLength;
                        byte[] decodedTable;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        }
                        for (int index = 0; index < tableLength; index++) {
                            decodedTable[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decodedTable;
                    }
                    // Only whether a table exists matters here; the loop reads the static arrays
                    // again and applies the XOR itself.
                    int useBytes = table != null ? 1 : 0;
                    state.index = 1;
                    // The index starts at 1 because the first character came from the helper, so
                    // count 3 gives one character there and two here, with the position falling
                    // twice.
                    while (state.index < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Example: previous 'A' (65), value + shift = 2 and mask 0 give 67,
                            // which is 'C'.
                            state.currentChar = (char) (state.secondChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.currentChar);
                        state.secondChar = state.currentChar;
                        state.index++;
                    }
                }
                // The result array stands in for a return value, so callers read result[0].
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is thrown when present, and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the name passed to MethodCache.load from the bytes of encodedKey.
     */
    private static String decodeString(short base, byte offset, short size) {
        // The first output byte is base + 108; the length is 1 - size * 4, so size -1 gives 5
        // bytes, and the key index starts at 3 - offset * 3.
        int value = base + 108;
        int length = 1 - size * 4;
        int keyIndex = 3 - offset * 3;
        byte[] key = encodedKey;
        byte[] out = new byte[length];
        int outIndex;
        // With no key the first value becomes length minus that value.
        if (key == null) {
            value = -value + length;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        // Each pass writes the current value, moves the key index forward, and after that
        // subtracts the key byte from the value for the next byte.
        while (true) {
            int next = outIndex + 1;
            out[outIndex] = (byte) value;
            keyIndex++;
            if (next == length) {
                // The hibyte constructor with 0 turns each byte b into the char (b & 0xff).
                return new String(out, 0);
            }
            value = -key[keyIndex] + value;
            outIndex = next;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
