/*
 * Reduces a URL string to its protocol, host, optional port and path, dropping any query or
 * fragment, and hands out one shared Random. The port separator is not a literal: decryptChars
 * builds it by adding an offset to each source char, passing that char and the static key through
 * a method fetched by reflection, then rotating and optionally reversing the result. The static
 * counters sequence/sequenceNext and decryptCounter/decryptCounterNext are rewritten mod 128 on
 * most paths, and their parity picks branches. The static initializer must run initKey before
 * decryptChars reads key.
 */
package com.newrelic.agent.android.util;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import o.MediaBrowserCompat;
import o.read;

/**
 * Holds only static state and static methods, so every caller shares the same counters, key and
 * Random.
 */
public class Util {
    /**
     * Passed to the reflective per-char method as its second int argument for each char decoded by
     * decryptChars.
     */
    private static int key;
    /**
     * Read by decodeBytes; when lengthSeed is 0 the decoded length is 1, so decodeBytes returns
     * before indexing this array.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteKey = 147;
    /**
     * decryptCounter and decryptCounterNext are read and rewritten mod 128 inside decryptChars;
     * the parity of decryptCounter plus 109 chooses the branch in the reverse loop.
     */
    private static int decryptCounter;
    private static int decryptCounterNext;
    /**
     * sequence and sequenceNext step each other mod 128 across calls, so results of the parity
     * tests depend on call history.
     */
    private static int sequenceNext;
    private static int sequence;
    /**
     * One instance created at class load and returned by every getRandom call.
     */
    private static final Random random;

    static {
        decryptCounter = 0;
        decryptCounterNext = 1;
        sequenceNext = 0;
        sequence = 1;
        // Must come before any decryptChars call, since that method reads key for every char.
        initKey();
        random = new Random();
        // With sequence at 1 the step is 84, so sequenceNext starts at 84.
        int step = sequence + 83;
        sequenceNext = step % 128;
        int parity = step % 2;
    }

    public static String sanitizeUrl(String str) {
        int unused = 2 % 2;
        // A null input never reaches URL parsing; the parity of step decides between throwing and
        // returning null.
        if (str == null) {
            int step = sequence + 5;
            int next = step % 128;
            sequenceNext = next;
            if (step % 2 != 0) {
                throw null;
            }
            next += 103;
            sequence = next % 128;
            int parity = next % 2;
            return null;
        }
        URL url;
        try {
            // Unparseable input yields null rather than an exception, so callers must handle null
            // for both null and malformed strings.
            url = new URL(str);
        } catch (MalformedURLException e) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url.getProtocol());
        stringBuffer.append("://");
        stringBuffer.append(url.getHost());
        if (url.getPort() != -1) {
            int step = sequenceNext + 29;
            sequence = step % 128;
            // Port separator, decoded at runtime
            Object separator;
            // Both branches decode a one-char source with decryptChars; only the shift, length and
            // offset arguments differ, and they come from platform calls.
            if (step % 2 == 0) {
                float complexValue = TypedValue.complexToFloat(1);
                int shift = 1 / (complexValue > 2.0F ? 1 : complexValue == 2.0F ? 0 : -1);
                char[] encoded = {'\0'};
                int length = 1 / (Process.myTid() - 52);
                int offset = 12514 << ExpandableListView.getPackedPositionChild(0L);
                Object[] decodedHolder;
                Object[] result = decodedHolder = new Object[1];
                // decryptChars returns nothing and writes its string into holder[0], which result
                // aliases.
                decryptChars(shift, encoded, length, false, offset, decodedHolder);
                separator = result[0];
            } else {
                float complexValue = TypedValue.complexToFloat(0);
                int shift = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1;
                char[] encoded = {'\0'};
                int length = 1 - (Process.myTid() >> 22);
                int offset = ExpandableListView.getPackedPositionChild(0L) + 151;
                Object[] decodedHolder;
                Object[] result = decodedHolder = new Object[1];
                decryptChars(shift, encoded, length, false, offset, decodedHolder);
                separator = result[0];
            }
            // intern returns the pooled copy of the decoded separator before it is appended.
            stringBuffer.append(((String) separator).intern());
            stringBuffer.append(url.getPort());
        }
        String sanitized = stringBuffer.append(url.getPath()).toString();
        int step = sequenceNext + 81;
        sequence = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sanitized;
    }

    /**
     * Returns the shared Random from the static field; the arithmetic around it only advances
     * sequence and sequenceNext.
     */
    public static Random getRandom() {
        int unused = 2 % 2;
        int step = sequence + 31;
        int next = step % 128;
        sequenceNext = next;
        Random result;
        if (step % 2 != 0) {
            result = Util.random;
            int trap = 3 / 0;
        } else {
            result = Util.random;
        }
        next += 105;
        sequence = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
        return result;
    }

    // Decodes an obfuscated char sequence and stores the resulting string in out[0]
    private static void decryptChars(int shift, char[] source, int length, boolean reverse, int offset, Object[] out) {
        // Checked throwables from reflection or from unwrapped causes are rethrown unchecked
        // through sneakyThrow, so the method declares none.
        try {
            int unused = 2 % 2;
            // state carries index, current char and rotation between this method and the
            // reflective calls it passes state to; the loops never increment state.index
            // themselves, so they only end if those calls move it forward.
            read state = new read();
            char[] chars = new char[length];
            state.index = 0;
            int step = decryptCounter + 99;
            decryptCounterNext = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable failure;
                failed: {
                    // Once every source char is decoded, the buffer is rotated by shift and then
                    // reversed if requested, before becoming the output string.
                    if (state.index >= length) {
                        // Rotates left by shift: for length 3, shift 1 and "abc", copy[0] goes to
                        // the last slot and copy[1..2] to the front, giving "bca"; shift must not
                        // exceed length or arraycopy fails.
                        if (shift > 0) {
                            state.rotation = shift;
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - state.rotation,
                                    state.rotation);
                            System.arraycopy(copy, state.rotation, chars, 0,
                                    length - state.rotation);
                        }
                        // Builds a fresh array instead of swapping in place, reading from chars
                        // until it is replaced at the end of the loop.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= length) {
                                    int innerStep = decryptCounter + 121;
                                    decryptCounterNext = innerStep % 128;
                                    int innerParity = innerStep % 2;
                                    chars = reversed;
                                    break;
                                }
                                int innerStep = decryptCounter + 109;
                                decryptCounterNext = innerStep % 128;
                                if (innerStep % 2 == 0) {
                                    reversed[state.index] = chars[(length >>> state.index) % 0];
                                    try {
                                        Object[] args = {state, state};
                                        // Looks up a cached method by id and, if absent, builds it
                                        // from lookup values and Class types.
                                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                        if (method == null) {
                                            int lookupA = TextUtils.getOffsetBefore("", 0) + 33;
                                            int lookupB = (ViewConfiguration.getTapTimeout() >> 16) + 2064;
                                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            char lookupChar = (char) (20751 - (packedGroup < 0L ? -1
                                                    : packedGroup == 0L ? 0 : 1));
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -108810886, false,
                                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                        continue;
                                    } catch (Throwable thrown) {
                                        // Reflective invoke wraps the target's exception in an
                                        // InvocationTargetException, so the cause is rethrown when
                                        // present to surface the real failure.
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                }
                                // Mirror index: for length 4, position 0 takes chars[3] and
                                // position 3 takes chars[0].
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (method == null) {
                                        int lookupA = View.resolveSizeAndState(0, 0, 0) + 33;
                                        int lookupB = View.getDefaultSize(0, 0) + 2064;
                                        char lookupChar = (char) (TextUtils.indexOf("", '0') + 20752);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -108810886, false,
                                                decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                        }
                        // Written into out[0] so the caller reads the result from its holder
                        // array.
                        out[0] = new String(chars);
                        return;
                    }
                    int loopStep = decryptCounter + 61;
                    decryptCounterNext = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Each source char is shifted by offset with char arithmetic, which wraps mod
                    // 65536, before the key-based step.
                    state.current = source[state.index];
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char encodedChar = chars[position];
                    // key is read once per char, so a change to it mid-call would affect only
                    // later chars.
                    int currentKey = key;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = currentKey;
                        args[0] = (int) encodedChar;
                        // The per-char method receives the shifted char and the key as ints and
                        // returns a boxed Character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int lookupA = TextUtils.getOffsetBefore("", 0) + 68;
                            int lookupB = 1150 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            char lookupChar = (char) (41095
                                    - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -107704919, false,
                                    decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                        }
                        // A null return here would throw on unboxing and be caught as the failure
                        // below.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The decoded char replaces the shifted one at the same position, so chars
                    // ends up holding only decoded values.
                    chars[position] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long elapsedCpuTime = Process.getElapsedCpuTime();
                            int lookupA = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32;
                            int lookupB = 2064 - (Process.myPid() >> 22);
                            char lookupChar = (char) (View.resolveSizeAndState(0, 0, 0) + 20751);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -108810886, false,
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only when a reflective step failed; the wrapped cause is thrown in place
                // of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the static key read by decryptChars; the static initializer calls it before any
     * decoding.
     */
    static void initKey() {
        key = 1474948371;
    }

    /**
     * Builds a string of lengthSeed times 4 plus 1 chars: the first byte is 114 minus twice
     * valueSeed and each following byte adds the next data entry, starting at index 4 minus
     * offsetSeed times 4. new String(bytes, 0) uses a high byte of 0, so each char equals the
     * unsigned value of its byte.
     */
    private static String decodeBytes(byte offsetSeed, short lengthSeed, int valueSeed) {
        int length = lengthSeed * 4 + 1;
        int index = 4 - offsetSeed * 4;
        byte[] data = encodedBytes;
        int value = 114 - valueSeed * 2;
        byte[] decoded = new byte[length];
        int position;
        if (data == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            decoded[position] = (byte) value;
            if (nextPosition == length) {
                return new String(decoded, 0);
            }
            value += data[index];
            index++;
            position = nextPosition;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
