/*
 * Formats axis values with a fixed count of fraction digits through one DecimalFormat built in the
 * constructor. Its pattern is a grouping prefix, a short decoded piece of text placed before the
 * first zero, and one zero per digit. decode produces that text from cipherChars starting at a
 * given offset. Each source character goes through two reflected calls, the second also taking the
 * position, cipherKey and key, and the results are kept as longs until all positions are filled. A
 * counter object is shared with a third reflected call, and method lookups go through
 * MediaBrowserCompat.CoroutineDebuggingKt with names from buildName.
 */
package com.github.mikephil.charting.formatter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import o.MediaBrowserCompat;
import o.IntBox;

public class DefaultYAxisValueFormatter implements YAxisValueFormatter {
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    private static int decodeBase;
    private static int decodeCounter;
    private static int flowState;
    private static int flowCounter;
    /**
     * Source characters. decode reads length entries starting at offset, so offset + length must
     * stay within this array.
     */
    private static char[] cipherChars;
    /**
     * Passed unchanged as the third argument of the per-character reflected transform in decode.
     */
    private static long cipherKey;
    /**
     * Built once per instance in the constructor and shared by every getFormattedValue call on
     * that instance.
     */
    private DecimalFormat decimalFormat;

    static {
        SEED = 114;
        decodeBase = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        cipherChars = new char[]{'\u335c'};
        cipherKey = -8619007482861177726L;
    }

    /**
     * digits zeros follow the decoded text. With digits 0 the pattern stays "###,###,###,##0" and
     * values print as grouped whole numbers.
     */
    public DefaultYAxisValueFormatter(int digits) {
        StringBuffer buffer = new StringBuffer();
        int zero = 2 % 2;
        for (int index = 0; index < digits; index++) {
            int step = flowCounter + 115;
            int state = step % 128;
            flowState = state;
            int parity = step % 2;
            // Only the first pass decodes and appends the text, so it lands once, ahead of all the
            // zeros.
            if (index == 0) {
                state += 65;
                flowCounter = state % 128;
                Object decoded;
                if (state % 2 == 0) {
                    android.os.Process.getElapsedCpuTime();
                    int length = -MotionEvent.axisFromString("");
                    int offset = 1 / TextUtils.lastIndexOf("", 't', 1, 0);
                    Object[] result = new Object[1];
                    decode((char) 0, length, offset, result);
                    decoded = result[0];
                } else {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // key is 1 minus the sign of the elapsed CPU time: a positive time gives 0,
                    // zero gives 1 and a negative time gives 2.
                    char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int length = -MotionEvent.axisFromString("");
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                    Object[] result = new Object[1];
                    decode(key, length, offset, result);
                    decoded = result[0];
                }
                // result[0] is filled only when decode returns normally. Any failure leaves the
                // constructor as an exception.
                buffer.append(((String) decoded).intern());
            }
            buffer.append("0");
        }
        decimalFormat = new DecimalFormat(new StringBuilder("###,###,###,##0").append(buffer.toString())
                .toString());
    }

    @Override
    public final String getFormattedValue(float value) {
        int zero = 2 % 2;
        int step = flowState + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        NumberFormat format = decimalFormat;
        if (parity == 0) {
            format.format(value);
            throw null;
        }
        // DecimalFormat rounds half-even by default, so with no fraction digits 2.5 prints as "2"
        // and 3.5 as "4".
        String formatted = format.format(value);
        int next = flowCounter + 77;
        flowState = next % 128;
        int nextParity = next % 2;
        return formatted;
    }

    // Decodes an encrypted string of the given length, read from cipherChars at offset, into result[0].
    private static void decode(char key, int length, int offset, Object[] result) {
        // Errors are collected in error and leave through the outer catch, which rethrows them
        // unwrapped.
        try {
            int zero = 2 % 2;
            // counter.value is the position shared by both phases. Apart from the resets to 0
            // here, only the reflected call that receives counter can change it, and each loop
            // ends only when it reaches length.
            IntBox counter = new IntBox();
            // Holds each transformed value until all positions are done. A length of 0 goes
            // straight to the second phase and yields an empty string.
            long[] values = new long[length];
            counter.value = 0;
            Throwable error;
            work: while (true) {
                // Second phase, entered once every position is filled. Each long is narrowed to
                // char, which keeps its low 16 bits; for example, 0x10041 becomes 0x0041.
                if (counter.value >= length) {
                    char[] chars = new char[length];
                    // Reset so the same counter walks the output array from the start.
                    counter.value = 0;
                    int step = decodeBase + 77;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    while (counter.value < length) {
                        chars[counter.value] = (char) (int) values[counter.value];
                        try {
                            Object[] args = {counter, counter};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int lookupLength = KeyEvent.getDeadChar(0, 0) + 17;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int lookupOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 2182;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char lookupKey = (char) (32849
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte lengthSeed = (byte) 0;
                                byte indexSeed = (byte) lengthSeed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                        1853807807, false, buildName(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break work;
                        }
                        int next = decodeBase + 77;
                        decodeCounter = next % 128;
                        if (next % 2 == 0) {
                            int quotient = 4 / 2;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                int step = decodeCounter + 7;
                decodeBase = step % 128;
                int parity = step % 2;
                int index = counter.value;
                // First phase: the character at offset + index is widened to int and passed to the
                // first reflected call, which returns a Long.
                char source = cipherChars[offset + index];
                long sourceValue;
                try {
                    Object[] args = {(int) source};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int lookupLength = 31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int lookupOffset = ExpandableListView.getPackedPositionType(0L) + 771;
                        char lookupKey = (char) (38418 - View.MeasureSpec.getSize(0));
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) lengthSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                -1012313643, false, buildName(lengthSeed, indexSeed, (byte) indexSeed),
                                new Class[]{int.class});
                    }
                    sourceValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    // A plain break here leaves the while loop just as break work does, with error
                    // set.
                    break;
                }
                // The second call receives the source value, the position as a long, cipherKey,
                // and key widened to int, matching the long, long, long, int parameter list below.
                long position = index;
                long cipher = cipherKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = cipher;
                    args[1] = position;
                    args[0] = sourceValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int lookupLength = Color.rgb(0, 0, 0) + 16777248;
                        int lookupOffset = 192 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 65161), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // Stored before the counter call, so the value lands at the index read at the top
                // of this pass.
                values[index] = decodedValue;
                try {
                    Object[] args = {counter, counter};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int lookupLength = 17 - KeyEvent.getDeadChar(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2182;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char lookupKey = (char) (32848
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) lengthSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                1853807807, false, buildName(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // On success, control returns to the loop's length check, which chooses
                    // between another pass and the second phase. The break below is reached only
                    // after a failure.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Unwraps one level so that an exception thrown inside a reflected target appears as
            // itself rather than as an InvocationTargetException.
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
    private static String buildName(byte lengthSeed, short indexSeed, byte valueSeed) {
        byte[] data = NAME_BYTES;
        // Every call in this class passes lengthSeed 0. length is then 1, and the loop returns
        // after writing the first byte, 117 - valueSeed*52, without reading NAME_BYTES.
        int current = 117 - valueSeed * 52;
        int length = lengthSeed * 4 + 1;
        // For longer names, each following byte subtracts the next NAME_BYTES entry. Reading
        // starts at index 4 - indexSeed*3, because position is incremented before the read.
        int position = 3 - indexSeed * 3;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            written = 0;
            current = position + -length;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == length) {
                // The high-byte-0 String constructor maps each byte to the char of its unsigned
                // value.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            written = next;
            current += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without a throws clause. The return type
        // exists only so that callers can write throw rethrow(x).
        throw (T) thrown;
    }
}
