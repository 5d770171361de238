/*
 * Formats chart values with a fixed number of fraction digits through one DecimalFormat built in
 * the constructor. The pattern is a grouping prefix, then a short piece of text from decode placed
 * before the first digit, then one zero per digit. getFormattedValue only delegates to that
 * formatter. decode rebuilds text from cipherTable, tableWidthKey and a per-call encoded array,
 * getting helper Methods through MediaBrowserCompat.CoroutineDebuggingKt and invoking them by
 * reflection. buildName supplies a name argument for those lookups, and rethrow lets any failure
 * escape without a throws clause.
 */
package com.github.mikephil.charting.formatter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public class DefaultValueFormatter implements ValueFormatter {
    /**
     * Empty. buildName reads it only when asked for more than one byte, so calls with lengthSeed 0
     * never index into it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    private static int decodeBase;
    private static int decodeCounter;
    private static int flowState;
    private static int flowCounter;
    /**
     * Encoded lookup table. decode passes each entry through a reflected int-to-Character method
     * before use, then indexes the decoded copy as a row value times width plus a column value.
     */
    private static char[] cipherTable;
    /**
     * Goes through the same reflected method as the table entries to give width, the row length
     * used in decode's index arithmetic and modulo steps.
     */
    private static char tableWidthKey;
    /**
     * Built once per instance in the constructor and reused by every getFormattedValue call.
     */
    private DecimalFormat decimalFormat;

    static {
        SEED = 34;
        decodeBase = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        cipherTable = new char[]{'\ufa7e'};
        tableWidthKey = '\ucfcb';
    }

    /**
     * digits is the count of fraction zeros. With 0 or a negative value the loop never runs and
     * the pattern stays "###,###,###,##0", so 1234.6 prints as "1,235" under a comma-grouping
     * locale.
     */
    public DefaultValueFormatter(int digits) {
        StringBuffer buffer = new StringBuffer();
        int zero = 2 % 2;
        int index = 0;
        while (index < digits) {
            int step = flowState + 53;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // The decoded text is appended only on the first pass, so it sits once between the
            // integer part and the zeros. With digits 0 it is never produced.
            if (index == 0) {
                // length is one plus the key-repeat timeout shifted right 16 bits, which gives 1
                // for any timeout under 65536 ms. decode reads encoded up to index length - 1, so
                // length must not exceed encoded.length.
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                byte key = (byte) (TextUtils.indexOf("", "", 0) + 89);
                char[] encoded = {'\u360d'};
                Object[] result = new Object[1];
                decode(length, key, encoded, result);
                // result[0] is set only on decode's normal return. Any failure propagates out of
                // the constructor instead.
                buffer.append(((String) result[0]).intern());
            }
            buffer.append("0");
            index++;
            int next = flowState + 57;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        // Example: digits 3 gives the grouping prefix, the decoded text, then "000".
        decimalFormat = new DecimalFormat(new StringBuilder("###,###,###,##0").append(buffer.toString())
                .toString());
    }

    @Override
    public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int zero = 2 % 2;
        int step = flowState + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        // Only value reaches the formatter. entry, dataSetIndex and viewPortHandler are accepted
        // for the interface and never read.
        String formatted = decimalFormat.format(value);
        int next = flowState + 65;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    // Decodes an encrypted string of the given length into result[0].
    private static void decode(int length, byte key, char[] encoded, Object[] result) {
        // Every failure inside is stored in error and leaves through the label below. The outer
        // catch then rethrows whatever is thrown without wrapping it.
        try {
            int zero = 2 % 2;
            // Scratch object shared by the pair loop and the reflected calls. The loop keeps its
            // cursor in ICustomTabsCallbackStub and the two current characters in two other
            // fields. The row and column fields read later are never assigned in this method; they
            // are read after the object has been handed to the reflected calls.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = cipherTable;
            Throwable error;
            // Any failure breaks out of this block with error set. The success path returns from
            // inside it, so the code after the block runs only on failure.
            work: {
                // A null table is used as it is. Otherwise each entry is replaced by its decoded
                // form in a fresh array, which leaves cipherTable itself unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The lookup result is used as a Method. On null, the longer overload
                            // is called with extra arguments and a buildName result, and the
                            // Method is then invoked statically with the entry widened to int.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int lookupLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                                int lookupOffset = 1217 - (byte) KeyEvent.getModifierMetaStateMask();
                                char lookupKey = (char) (TextUtils.indexOf("", '0') + 1);
                                byte valueSeed = (byte) 0;
                                byte indexSeed = (byte) valueSeed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                        1453215924, false, buildName(valueSeed, indexSeed, (byte) indexSeed),
                                        new Class[]{int.class});
                            }
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException. The code after the label unwraps one
                            // level through getCause.
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break work;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // width is the decoded tableWidthKey. All row-times-width-plus-column arithmetic
                // and modulo steps below use it as the row length.
                char widthKey = DefaultValueFormatter.tableWidthKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupLength = Color.red(0) + 41;
                        int lookupOffset = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte valueSeed = (byte) 0;
                        byte indexSeed = (byte) valueSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                1453215924, false, buildName(valueSeed, indexSeed, (byte) indexSeed),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break work;
                }
                char[] chars = new char[length];
                int pairLimit;
                // An odd trailing character is decoded on its own.
                if (length % 2 != 0) {
                    // Example: length 5 gives pairLimit 4, so pairs (0,1) and (2,3) go through the
                    // pair loop and index 4 is only shifted down by key.
                    pairLimit = length - 1;
                    chars[pairLimit] = (char) (encoded[pairLimit] - key);
                } else {
                    pairLimit = length;
                }
                // pairLimit is always even. When it is 0, as for length 1, the pair loop is
                // skipped and only the trailing character and the XOR pass remain.
                if (pairLimit > 1) {
                    int step = decodeBase + 111;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    state.ICustomTabsCallbackStub = 0;
                    // Walks two characters at a time. Because pairLimit is even, encoded[cursor +
                    // 1] stays within the first length entries.
                    while (state.ICustomTabsCallbackStub < pairLimit) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // A pair of identical characters bypasses the table and is only shifted
                        // down by key.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            chars[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
                            chars[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                            int next = decodeBase + 93;
                            decodeCounter = next % 128;
                            int nextParity = next % 2;
                        } else {
                            int lookupResult;
                            try {
                                // The 13 arguments interleave state with the int width in the
                                // order of the parameter type list below. If the two disagree,
                                // Method.invoke rejects the call.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int lookupLength = 23 - View.resolveSize(0, 0);
                                    int lookupOffset = 1926 - (android.os.Process.myTid() >> 22);
                                    char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 4346);
                                    byte valueSeed = (byte) 3;
                                    byte indexSeed = (byte) (valueSeed - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset,
                                            lookupKey, -1009003530, false,
                                            buildName(valueSeed, indexSeed, (byte) indexSeed),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break work;
                            }
                            // Table cells are picked in one of three ways. When the reflected
                            // result equals state.ICustomTabsService, the first index comes from a
                            // second reflected call. Otherwise both indices are built from the
                            // state fields as value times width plus column.
                            if (lookupResult == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int lookupLength = 68 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        int lookupOffset = 1150 - View.combineMeasuredStates(0, 0);
                                        char lookupKey = (char) (41096 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte valueSeed = (byte) NAME_BYTES.length;
                                        byte indexSeed = (byte) (valueSeed - 4);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset,
                                                lookupKey, -423821741, false,
                                                buildName(valueSeed, indexSeed, (byte) indexSeed),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break work;
                                }
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                chars[state.ICustomTabsCallbackStub] = table[firstIndex];
                                chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Both column values step back one place modulo width and are
                                // written back into state before indexing. Adding width - 1 keeps
                                // them non-negative; for example, width 5 turns column 0 into 4
                                // and column 3 into 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                chars[state.ICustomTabsCallbackStub] = table[firstIndex];
                                chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // In this case the two column values swap between the two output
                                // characters.
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                chars[state.ICustomTabsCallbackStub] = table[firstIndex];
                                chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves the shared cursor past the pair just written.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every character, paired or trailing, is finally XORed with 0x359a. For example,
                // 0x359b becomes 0x0001.
                for (int index = 0; index < length; index++) {
                    int step = decodeBase + 57;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    chars[index] ^= 0x359a;
                }
                result[0] = new String(chars);
                return;
            }
            // Unwraps one level so that an InvocationTargetException from a reflected call
            // surfaces as the exception its target threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a lookup name from NAME_BYTES.
    private static String buildName(byte valueSeed, int indexSeed, byte lengthSeed) {
        // length is 1 - lengthSeed*4. lengthSeed 0 gives a single byte and returns before
        // NAME_BYTES is read, while -4 asks for 17 bytes.
        int length = 1 - lengthSeed * 4;
        // The first byte is valueSeed*2 + 113. Each later byte adds the next NAME_BYTES delta,
        // starting at index 4 - indexSeed*4.
        int current = valueSeed * 2 + 113;
        byte[] data = NAME_BYTES;
        int position = 4 - indexSeed * 4;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            int previous = position;
            position++;
            current += previous;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == length) {
                // String(byte[], int) is the deprecated constructor that takes a high byte. With
                // 0, each byte becomes one char equal to its unsigned value.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            current += delta;
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts this without a throws clause and the
        // runtime throws the original object. The RuntimeException return type only lets callers
        // write throw rethrow(x).
        throw (T) thrown;
    }
}
