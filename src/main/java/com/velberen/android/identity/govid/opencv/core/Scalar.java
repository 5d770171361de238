/*
 * Scalar holds a four-element double vector used as a colour or pixel value, defaulting to 255,
 * 255, 255 and 0. Instances get their values either from the default constructor or from the
 * private array constructor, which clones a four-element array or pads or truncates any other
 * input through setValues. equals and hashCode work on the values array element by element, and
 * clone goes through copy and so through the array constructor. toString interleaves the four
 * values with text pieces produced by decodeString, which reads charTable and runs each entry
 * through methods looked up reflectively through MediaBrowserCompat. The static counters are read
 * and rewritten on almost every call, so all instances share and mutate them.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

import o.IntBox;
import o.MediaBrowserCompat;

public class Scalar {
    /**
     * Byte source read by unpackString; the read only happens when the requested length is greater
     * than one.
     */
    private static final byte[] decodeTable = {};
    private static final int tableBase = 41;
    /**
     * Public and mutable, so callers can replace or resize it; equals, hashCode and toString read
     * it directly, and toString indexes elements 0 to 3.
     */
    public double[] values;
    // Counters that only drive the opaque branch predicates.
    private static int rotatingSlot = 0;
    private static int rotatingCursor = 1;
    private static int slotIndex = 0;
    private static int slotStep = 1;
    /**
     * Character source read by decodeString at positions derived from its offset argument.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed unchanged as the third argument of the second per-character transform in
     * decodeString.
     */
    private static long longKey = 4875500874858722326L;

    /**
     * Copies up to four leading entries of vs into the existing values array and zeroes the slots
     * vs does not reach, so values must already hold at least four elements; for example {1.0,
     * 2.0} yields {1.0, 2.0, 0.0, 0.0}, and a five-element input keeps only its first four.
     */
    private void setValues(double[] vs) {
        int seed = 2 % 2;
        double d = 0.0;
        // A null input skips this branch and falls through to the block that zeroes all four
        // slots.
        if (vs != null) {
            int counter = Scalar.slotStep + 101;
            int next = counter % 128;
            Scalar.slotIndex = next;
            if (counter % 2 != 0) {
                int length = vs.length;
                throw null;
            }
            // Writes go into the array already stored in the field, so values is filled in place
            // rather than replaced.
            double[] target = this.values;
            double first;
            if (vs.length > 0) {
                int step = next + 97;
                Scalar.slotStep = step % 128;
                int parity = step % 2;
                first = vs[0];
            } else {
                int step = next + 89;
                Scalar.slotStep = step % 128;
                if (step % 2 == 0) {
                    int quotient = 4 / 4;
                }
                first = 0.0;
            }
            // Each slot takes the matching input element when vs is long enough, otherwise 0.0; an
            // empty array therefore yields four zeros, the same as null.
            target[0] = first;
            target[1] = vs.length > 1 ? vs[1] : 0.0;
            double third;
            if (vs.length > 2) {
                next += 103;
                Scalar.slotStep = next % 128;
                int parity = next % 2;
                third = vs[2];
            } else {
                next += 9;
                Scalar.slotStep = next % 128;
                int parity = next % 2;
                third = 0.0;
            }
            target[2] = third;
            target[3] = vs.length > 3 ? vs[3] : d;
            return;
        }

        // Null input: every slot is set to 0.0, which leaves the object with four zeros.
        double[] target = this.values;
        target[3] = 0.0;
        target[2] = 0.0;
        target[1] = 0.0;
        target[0] = 0.0;
    }

    /**
     * Two Scalars are equal when their values arrays match element by element; a null or
     * non-Scalar argument fails the instanceof test. Arrays.equals compares doubles by their bit
     * patterns, so NaN matches NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object other) {
        int seed = 2 % 2;
        if (this == other) {
            int counter = Scalar.slotStep + 45;
            Scalar.slotIndex = counter % 128;
            int parity = counter % 2;
            return true;
        }

        if (!(other instanceof Scalar)) {
            return false;
        }

        Scalar scalar = (Scalar) other;
        // Two null values arrays also count as equal here, because Arrays.equals treats a pair of
        // nulls as equal.
        if (Arrays.equals(this.values, scalar.values)) {
            int counter = Scalar.slotStep + 115;
            Scalar.slotIndex = counter % 128;
            int parity = counter % 2;
            return true;
        }

        int counter = Scalar.slotStep + 21;
        Scalar.slotIndex = counter % 128;
        int parity = counter % 2;
        return false;
    }

    // Decodes an obfuscated string from charTable and stores it in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Works in two phases over a shared index: first it fills a long array with one
        // transformed value per character, then it narrows each long to a char and builds the
        // String, which it stores in out[0] because the method returns nothing. Every reflective
        // failure ends both loops and is rethrown unchecked.
        try {
            int seed = 2 % 2;
            // The index is held in a mutable box because the reflective step method receives it as
            // an object and advances it; the loops never increment it themselves.
            IntBox index = new IntBox();
            // One long per output character; length zero produces an empty string without entering
            // either transform.
            long[] decoded = new long[length];
            index.value = 0;
            Throwable error;
            while (true) {
                // When the index reaches length, the first phase is finished; the index is reset
                // to zero and the conversion phase begins.
                if (index.value >= length) {
                    // Second phase: each decoded long is cast to char, which keeps its low 16
                    // bits.
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            // Reached only after every position has been converted, so out[0]
                            // never holds a partial string.
                            out[0] = new String(chars);
                            return;
                        }
                        int counter = Scalar.rotatingSlot + 101;
                        Scalar.rotatingCursor = counter % 128;
                        if (counter % 2 == 0) {
                            chars[index.value] = (char) (int) decoded[index.value];
                            try {
                                Object[] args = {index, index};
                                // Each reflective step is first fetched by an int id; only when
                                // that returns null is it rebuilt from a second overload that
                                // takes lookup numbers, a name from unpackString and the parameter
                                // types.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int lookupStart = 17 - KeyEvent.getDeadChar(0, 0);
                                    int lookupLength = KeyEvent.keyCodeFromString("") + 2183;
                                    char lookupKey = (char) (View.combineMeasuredStates(0, 0) + 32849);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength,
                                            lookupKey, 1853807807, false,
                                            unpackString(first, second, (byte) (second - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            throw null;
                        }
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int lookupStart = 18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                int lookupLength = 2183 - TextUtils.getTrimmedLength("");
                                char lookupKey = (char) (32848 - TextUtils.indexOf("", '0'));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength,
                                        lookupKey, 1853807807, false,
                                        unpackString(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // First phase: the parity of the shared counter chooses between two branches that
                // differ in how the charTable position is formed and in how the lookup numbers are
                // built.
                int counter = Scalar.rotatingSlot + 107;
                Scalar.rotatingCursor = counter % 128;
                if (counter % 2 == 0) {
                    int position = index.value;
                    // In this branch the table position is offset shifted left by the character
                    // position rather than offset plus position.
                    char encoded = Scalar.charTable[offset << position];
                    long mixed;
                    try {
                        // The character is widened to int and passed through a reflective
                        // transform whose Long result feeds the next step.
                        Object[] args = {(int) encoded};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int lookupStart = 30 - Color.argb(0, 0, 0, 0);
                            int lookupLength = 771 - Color.red(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char lookupKey = (char) (38418 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                    -1012313643, false, unpackString(first, second, (byte) -second),
                                    new Class[]{int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = Scalar.longKey;
                    long result;
                    try {
                        // The second transform receives the first result, the character position,
                        // longKey and the key char as an int, in that order, matching the declared
                        // parameter types long, long, long, int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int lookupStart = (byte) KeyEvent.getModifierMetaStateMask() + 33;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 191,
                                    (char) (65159 - ExpandableListView.getPackedPositionChild(0L)), 1658801404, false,
                                    "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Stored at the original position captured before the step method can change
                    // the shared index.
                    decoded[position] = result;
                    try {
                        // The step method receives the index box twice; on success the loop
                        // continues with the advanced index, on failure the throwable is kept and
                        // the loop ends.
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int lookupStart = 17 - TextUtils.indexOf("", "");
                            int lookupLength = 2183 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char lookupKey = (char) (Color.red(0) + 32849);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                    1853807807, false, unpackString(first, second, (byte) (second - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int position = index.value;
                    // This branch reads charTable at offset plus position, so a call with offset 3
                    // and length 2 reads entries 3 and 4.
                    char encoded = Scalar.charTable[offset + position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int lookupStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                            int lookupLength = 771 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char lookupKey = (char) (38418 - TextUtils.indexOf("", "", 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                    -1012313643, false, unpackString(first, second, (byte) -second),
                                    new Class[]{int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = Scalar.longKey;
                    long result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float otherMinVolume = AudioTrack.getMinVolume();
                            method = MediaBrowserCompat.CoroutineDebuggingKt((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 32,
                                    192 - (otherMinVolume > 0.0F ? 1 : otherMinVolume == 0.0F ? 0 : -1),
                                    (char) (65160 - (KeyEvent.getMaxKeyCode() >> 16)), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = result;
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int lookupStart = 17 - View.getDefaultSize(0, 0);
                            int lookupLength = TextUtils.getOffsetBefore("", 0) + 2183;
                            char lookupKey = (char) (TextUtils.getCapsMode("", 0, 0) + 32849);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                    1853807807, false, unpackString(first, second, (byte) (second - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original error; otherwise the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves the method unwrapped through rethrow, which is
            // why the signature declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Delegates to copy and never actually throws CloneNotSupportedException, although callers
     * must still handle it because of the declared signature.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        int seed = 2 % 2;
        int counter = Scalar.slotIndex + 43;
        Scalar.slotStep = counter % 128;
        int parity = counter % 2;
        Scalar copy = this.copy();
        int next = Scalar.slotIndex + 3;
        Scalar.slotStep = next % 128;
        int nextParity = next % 2;
        return copy;
    }

    /**
     * Starts from Arrays.hashCode(values) and adds 31 or 84, chosen by the parity of the shared
     * slotIndex counter plus 73.
     */
    @Override
    public int hashCode() {
        int seed = 2 % 2;
        int counter = Scalar.slotIndex;
        counter += 73;
        Scalar.slotStep = counter % 128;
        int parity = counter % 2;
        if (parity != 0) {
            return Arrays.hashCode(this.values) + 31;
        }

        return Arrays.hashCode(this.values) + 84;
    }

    /**
     * Builds the text from five decoded pieces interleaved with values[0] through values[3], each
     * piece obtained from decodeString with its own key, length and offset.
     */
    @Override
    public String toString() {
        int seed = 2 % 2;
        // The key, length and offset come from platform calls combined with constant terms; the
        // decoded text depends on these exact numbers, so changing any of them changes the output.
        char key = (char) (53994 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        // decodeString returns its result through this one-element array rather than a return
        // value.
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        // Interning makes each decoded piece the canonical String instance for its content.
        String prefix = ((String) out[0]).intern();
        // values must hold at least four elements here; a shorter array that was assigned directly
        // to the public field throws ArrayIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder(prefix).append(this.values[0]);

        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char secondKey = (char) (33133 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int secondLength = 2 - Color.alpha(0);
        int secondOffset = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] secondOut = new Object[1];
        decodeString(secondKey, secondLength, secondOffset, secondOut);
        builder.append(((String) secondOut[0]).intern()).append(this.values[1]);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char thirdKey = (char) (33134 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int thirdLength = TextUtils.getOffsetBefore("", 0) + 2;
        int thirdOffset = 1 - (android.os.Process.myTid() >> 22);
        Object[] thirdOut = new Object[1];
        decodeString(thirdKey, thirdLength, thirdOffset, thirdOut);
        builder.append(((String) thirdOut[0]).intern()).append(this.values[2]);

        char fourthKey = (char) (33133 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int fourthLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int fourthOffset = View.getDefaultSize(0, 0) + 1;
        Object[] fourthOut = new Object[1];
        decodeString(fourthKey, fourthLength, fourthOffset, fourthOut);
        builder.append(((String) fourthOut[0]).intern()).append(this.values[3]);

        char lastKey = (char) (29554 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int lastLength = TextUtils.getOffsetAfter("", 0) + 1;
        int lastOffset = TextUtils.indexOf("", '0') + 4;
        Object[] lastOut = new Object[1];
        decodeString(lastKey, lastLength, lastOffset, lastOut);
        // The fifth piece closes the text after values[3]; the counter update that follows does
        // not alter the returned string.
        String text = builder.append(((String) lastOut[0]).intern()).toString();

        int counter = Scalar.slotIndex;
        counter += 35;
        Scalar.slotStep = counter % 128;
        int parity = counter % 2;
        return text;
    }

    /**
     * Builds the copy through the array constructor, so a four-element values array is cloned and
     * any other length is padded or truncated to four.
     */
    private Scalar copy() {
        int seed = 2 % 2;
        Scalar scalar = new Scalar(this.values);
        int counter = Scalar.slotStep + 109;
        Scalar.slotIndex = counter % 128;
        if (counter % 2 != 0) {
            int quotient = 14 / 0;
        }

        return scalar;
    }

    /**
     * Defaults to 255, 255, 255 and 0 in the four slots.
     */
    public Scalar() {
        super();
        this.values = new double[]{255.0, 255.0, 255.0, 0.0};
    }

    /**
     * Never shares the caller's array: a four-element input is cloned, and any other input fills a
     * fresh four-element array.
     */
    private Scalar(double[] vs) {
        super();
        // A null vs or one whose length is not four takes the padding path below instead of being
        // cloned.
        if (vs != null && vs.length == 4) {
            this.values = vs.clone();
            int counter = Scalar.slotStep + 9;
            Scalar.slotIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }

            return;
        }

        // Allocated before setValues runs, because setValues writes into the existing array and
        // needs four slots.
        this.values = new double[4];
        this.setValues(vs);
        int counter = Scalar.slotIndex + 103;
        Scalar.slotStep = counter % 128;
        int parity = counter % 2;
    }

    // Builds a lookup name from decodeTable.
    private static String unpackString(byte first, short second, short third) {
        // Produces a string of first * 4 + 1 bytes: the first byte comes from second * 52 + 65,
        // and each later byte subtracts the next decodeTable entry, starting at index third + 5.
        int value = second * 52 + 65;
        // With first equal to 0, as at every call in decodeString, the length is 1, so the loop
        // returns after one byte and never indexes the table.
        int length = first * 4 + 1;
        int position = third + 4;
        byte[] table = Scalar.decodeTable;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Only the low eight bits of the running value are kept for each byte.
            bytes[index] = (byte) value;
            index++;
            position++;
            if (index == length) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to one char in the range 0 to 255.
                return new String(bytes, 0);
            }

            // The position was already advanced, so the table entry read belongs to the next byte
            // to be written.
            value += -table[position];
        }
    }

    /**
     * Casting to the inferred type parameter lets any throwable, including checked ones, be thrown
     * without a throws clause; the RuntimeException return type exists only so callers can write
     * throw rethrow(e), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
