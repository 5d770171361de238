/*
 * Describes an internal tracker error as a self-describing event with a fixed diagnostic_error
 * schema. getData fills a HashMap with the source and the message, each under a key that
 * decodeString builds at run time. When the message is null or empty, "Empty message found" is
 * stored instead. When a throwable is present, it also adds a stackTrace taken from
 * Util.CoroutineDebuggingKt, cut to 8192 chars, and the exception class name, cut to 1024. The
 * static counters stateA and stateB are rewritten by most methods and shared by every instance.
 */
package com.snowplowanalytics.snowplow.tracker.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.snowplowanalytics.snowplow.tracker.utils.Util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import runtime.MethodCache;
import runtime.ReadCursor;

/**
 * Class that builds and stores the data for an internal tracker error diagnostics
 */
public class TrackerError extends AbstractSelfDescribing {

    /**
     * Cap on the stored message length when getData uses the regular limit.
     */
    private static final int MAX_MESSAGE_SIZE = 2048;
    /**
     * Cap on the stored stackTrace text.
     */
    private static final int MAX_STACK_TRACE_SIZE = 8192;

    private final String source;
    private final String message;
    private final Throwable throwable;

    /**
     * Stores all three values without checks; source and message may be null, and throwable may be
     * null, in which case no stack data is added.
     */
    public TrackerError(String source, String message, Throwable throwable) {
        this.source = source;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final Map<String, Object> getData() {
        int unused = 2 % 2;
        int step = stateB + 51;
        stateA = step % 128;
        int parity = step % 2;
        String s = "Empty message found";
        String truncateMessage;
        if (parity != 0) {
            truncateMessage = truncate(message, 25989);
        } else {
            truncateMessage = truncate(message, MAX_MESSAGE_SIZE);
        }
        // Replaces the default only with a non-empty result: message "" keeps "Empty message
        // found", while a 3000-char message becomes its first 2048 chars when MAX_MESSAGE_SIZE
        // applies.
        if (truncateMessage != null && !truncateMessage.isEmpty()) {
            s = truncateMessage;
        }
        HashMap hashMap = new HashMap();
        char[] sourceKey = {};
        Object[] obj = new Object[1];
        // The decoded key comes back in obj[0]; source is stored under it as given, which may be
        // null, since HashMap accepts null values.
        decodeString(5 - Color.blue(0), sourceKey, 9 - Gravity.getAbsoluteGravity(0, 0), false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 243, obj);
        hashMap.put(((String) obj[0]).intern(), source);
        char[] messageKey = {};
        Object[] obj2 = new Object[1];
        // Stores the truncated message, or the default text, under the second decoded key.
        decodeString(AndroidCharacter.getMirror('0') - 42, messageKey, 7 - View.combineMeasuredStates(0, 0), true, TextUtils.indexOf("", '0') + 247, obj2);
        hashMap.put(((String) obj2[0]).intern(), s);
        if (throwable != null) {
            int throwableStep = stateA + 15;
            stateB = throwableStep % 128;
            int throwableParity = throwableStep % 2;
            // Reuses truncateMessage to hold the text from Util.CoroutineDebuggingKt for the
            // throwable, cast to String and capped at MAX_STACK_TRACE_SIZE.
            truncateMessage = truncate((String) Util.CoroutineDebuggingKt(new Object[]{throwable}, -1598259516, 1598259519, (int) System.currentTimeMillis()), MAX_STACK_TRACE_SIZE);
            // Class.getName never returns null, so exceptionName is always set when a throwable
            // exists; a name is capped at 1024 chars.
            String exceptionName = truncate(throwable.getClass().getName(), 1024);
            hashMap.put("stackTrace", truncateMessage);
            hashMap.put("exceptionName", exceptionName);
        }
        int endStep = stateB + 21;
        stateA = endStep % 128;
        if (endStep % 2 != 0) {
            int unusedQuotient = 69 / 0;
        }
        return hashMap;
    }

    @Override
    public final String getSchema() {
        int unused = 2 % 2;
        int base = stateB;
        int step = base + 31;
        stateA = step % 128;
        int parity = step % 2;
        stateA = (base + 103) % 128;
        // The schema is constant; the counter updates above do not affect it.
        return "iglu:com.snowplowanalytics.snowplow/diagnostic_error/jsonschema/1-0-0";
    }

    /**
     * Returns null for null input, and otherwise the first min(length, maxLength) chars. For
     * example, "abcdef" with 4 gives "abcd", while "abc" with 4 is returned whole.
     */
    private static String truncate(String str, int maxLength) {
        int unused = 2 % 2;
        if (str == null) {
            int step = stateB + 121;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
        String substring = str.substring(0, Math.min(str.length(), maxLength));
        int step = stateA + 125;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return substring;
    }

    private static final int keyOffset;
    private static final byte[] encodedBytes = {};
    private static int stepCounter;
    private static int stepBase;
    private static int stateA;
    private static int stateB;
    private static int key;

    /**
     * Builds a string of 1 - count * 3 bytes. The first byte is offset * 2 + 112, and each later
     * byte subtracts the next encodedBytes element, starting at index 4 - start * 3. Every call
     * here passes count 0, which yields one byte and reads nothing from encodedBytes.
     */
    private static String decodeText(byte count, byte start, byte offset) {
        byte[] bArr = encodedBytes;
        int value = offset * 2 + 112;
        int scaled = count * 3;
        int index = 4 - start * 3;
        byte[] buf = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (bArr == null) {
            value += -last;
            index++;
        }
        while (true) {
            written++;
            buf[written] = (byte) value;
            if (written == last) {
                return new String(buf, 0);
            }
            value += -bArr[index];
            index++;
        }
    }

    static {
        keyOffset = 215;
        stepCounter = 0;
        stepBase = 1;
        stateA = 0;
        stateB = 1;
        key = 1474948546;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(int rotation, char[] source, int length, boolean reverse, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            ReadCursor read = new ReadCursor();
            // Requires source to hold at least length chars; each index up to length - 1 is read.
            char[] chars = new char[length];
            read.mark = 0;
            Throwable failure;
            decode: while (true) {
                if (read.mark >= length) {
                    // Rotation is left by read.shift and needs rotation <= length; for example,
                    // "abcde" with 2 becomes "cdeab".
                    if (rotation > 0) {
                        read.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - read.shift, read.shift);
                        System.arraycopy(copy, read.shift, chars, 0, length - read.shift);
                    }
                    if (reverse) {
                        int step = stepBase + 75;
                        stepCounter = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        read.mark = 0;
                        // As in the main loop, read.mark moves only through the resolved method
                        // invoked below with the cursor twice.
                        while (read.mark < length) {
                            reversed[read.mark] = chars[length - read.mark - 1];
                            try {
                                Object[] args = {read, read};
                                Object method = MethodCache.getCached(491453738);
                                if (method == null) {
                                    int first = 81 - AndroidCharacter.getMirror('0');
                                    int second = (android.os.Process.myTid() >> 22) + 2064;
                                    char seed = (char) (20751 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte base = (byte) 0;
                                    byte next = (byte) base;
                                    method = MethodCache.resolve(first, second, seed, -108810886, false,
                                            decodeText(base, next, (byte) (next + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    String str = new String(chars);
                    int step = stepBase + 107;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    out[0] = str;
                    return;
                }
                int step = stepBase + 49;
                stepCounter = step % 128;
                int parity = step % 2;
                read.current = source[read.mark];
                // Adds offset to the raw char first; the converter then receives that sum along
                // with the fixed key 1474948546.
                chars[read.mark] = (char) (offset + read.current);
                int position = read.mark;
                char value = chars[position];
                int keyValue = key;
                char converted;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = (int) value;
                    // getCached returns null until this id has been resolved; resolve is then
                    // called once with the computed arguments.
                    Object method = MethodCache.getCached(492690937);
                    if (method == null) {
                        int first = 68 - (KeyEvent.getMaxKeyCode() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1150;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char seed = (char) (41096 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte base = (byte) 0;
                        byte next = (byte) base;
                        method = MethodCache.resolve(first, second, seed, -107704919, false,
                                decodeText(base, next, (byte) next), new Class[]{int.class, int.class});
                    }
                    converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = converted;
                try {
                    Object[] args = {read, read};
                    Object method = MethodCache.getCached(491453738);
                    if (method == null) {
                        int first = 33 - Gravity.getAbsoluteGravity(0, 0);
                        int second = 2064 - Color.blue(0);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                                + 20750);
                        byte base = (byte) 0;
                        byte next = (byte) base;
                        method = MethodCache.resolve(first, second, seed, -108810886, false,
                                decodeText(base, next, (byte) (next + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Advances to the next char only after both reflective calls succeed; any
                    // failure breaks out with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Unwraps the InvocationTargetException that Method.invoke adds, so the target's own
            // exception is thrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }
}
