/*
 * Carries either an identity SDK challenge result or the exception thrown in its place. Each has
 * its own constructor, so the other field stays null. toString joins two decoded text pieces with
 * both fields. decryptString works in two passes: the first turns each position, a key character
 * and two reflectively found methods into a long array; the second narrows each long to a char.
 * Both passes move a shared IntBox forward through a third method. Each getter and each loop step
 * updates the static counters modulo 128. decodeLiteral builds the method-name strings passed to
 * MethodCache.resolve.
 */
package com.velberen.credittracker.shared.util.event;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.android.identity.IdentitySdk;

import java.lang.reflect.Method;

import o.IntBox;
import support.MethodCache;

public class ChallengeResultEvent {
    
    private static final byte[] encodedData = new byte[]{};
    private static final int decodeSeed = 80;
    private static int sequenceState = 0;
    private static int sequenceIndex = 1;
    private static int stateValue = 0;
    private static int stateIndex = 1;
    private static char[] keyChars = new char[]{};
    /**
     * Passed as the third argument to the mixing method for every decoded character.
     */
    private static long seed = -376344406749623152L;
    
    /**
     * Only one of result and exception is set by the constructors. toString appends both, and
     * StringBuilder prints the unset one as "null".
     */
    private IdentitySdk.Challenge.Result result;
    private Throwable exception;
    
    public ChallengeResultEvent(IdentitySdk.Challenge.Result result) {
        this.result = result;
    }
    
    public ChallengeResultEvent(Throwable exception) {
        this.exception = exception;
    }
    
    public IdentitySdk.Challenge.Result getResult() {
        int zero = 2 % 2;
        int current = stateIndex;
        // Starting from stateIndex 1: stateValue becomes 22 and then 42. The stored result is read
        // before the second update.
        int next = current + 21;
        stateValue = next % 128;
        int parity = next % 2;
        IdentitySdk.Challenge.Result value = result;
        int after = current + 41;
        stateValue = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return value;
    }
    
    public Throwable getException() {
        int zero = 2 % 2;
        // Starting from stateIndex 1: next is 40, so stateValue becomes 40. after is 77, so
        // stateIndex becomes 77.
        int next = stateIndex + 39;
        int index = next % 128;
        stateValue = index;
        int parity = next % 2;
        Throwable value = exception;
        int after = index + 37;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            int trap = 25 / 0;
        }
        return value;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        char key = (char)(31642 - TextUtils.lastIndexOf("", '0', 0, 0));
        // Color.blue(0) is 0, so length is 9 and the decoded prefix has nine characters.
        int length = 9 - Color.blue(0);
        int offset = TextUtils.getOffsetBefore("", 0);
        Object[] decoded = new Object[1];
        decryptString(key, length, offset, decoded);
        String prefix = ((String) decoded[0]).intern();
        // append(Object) uses the result's toString, or "null" when only an exception was given.
        StringBuilder builder = (new StringBuilder(prefix)).append(result);
        char key2 = (char)(46906 + Color.red(0));
        int length2 = 14 + TextUtils.lastIndexOf("", '0');
        int offset2 = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] decoded2 = new Object[1];
        decryptString(key2, length2, offset2, decoded2);
        // The second decoded piece goes between the result and the exception.
        String text = builder.append(((String) decoded2[0]).intern()).append(exception).toString();
        int next = stateIndex + 101;
        stateValue = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return text;
    }
    
    // Decodes an obfuscated string literal into result[0] using reflectively resolved helpers.
    private static void decryptString(char key, int length, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // The IntBox is the one loop index shared with the advancing method. It is reset to 0
            // before each pass.
            IntBox index = new IntBox();
            // With length 0, both passes end at once and result[0] is an empty string.
            long[] values = new long[length];
            index.value = 0;
            while (true) {
                Throwable error;
                failed: {
                    // Once every position has a long value, the code switches to the second pass,
                    // which narrows the values into chars.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                result[0] = new String(chars);
                                return;
                            }
                            int next = sequenceIndex + 45;
                            sequenceState = next % 128;
                            if (next % 2 != 0) {
                                // The (char) cast keeps only the low 16 bits of the long.
                                chars[index.value] = (char) (int) values[index.value];
                                try {
                                    // Nothing else in this pass increments index.value, so the
                                    // pass only moves forward if this call changes it.
                                    Object[] args = {index, index};
                                    Object method = MethodCache.lookup(-1967682321);
                                    if (method == null) {
                                        int first = TextUtils.lastIndexOf("", '0') + 18;
                                        int second = 2183 - TextUtils.getCapsMode("", 0, 0);
                                        char third = (char) (32849 - View.MeasureSpec.getSize(0));
                                        byte start = (byte) 0;
                                        byte end = (byte) (start + 1);
                                        method = MethodCache.resolve(first, second, third, 1853807807, false,
                                                decodeLiteral(start, end, (byte) (end - 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    // Leaves the inner loop with error set and drops through to
                                    // the shared rethrow code after the failed block.
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                Object method = MethodCache.lookup(-1967682321);
                                if (method == null) {
                                    int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                                    int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 2183;
                                    char third = (char) (32848 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte start = (byte) 0;
                                    byte end = (byte) (start + 1);
                                    method = MethodCache.resolve(first, second, third, 1853807807, false,
                                            decodeLiteral(start, end, (byte) (end - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                    } else {
                        int next = sequenceState + 43;
                        sequenceIndex = next % 128;
                        // The counter's parity picks one of two paths. Even reads keyChars[offset
                        // % position]; odd reads keyChars[offset + position]. Starting from
                        // sequenceState 0, next is 43 (odd), so the first step takes the path
                        // below.
                        if (next % 2 == 0) {
                            int position = index.value;
                            char keyChar = keyChars[offset % position];
                            long code;
                            try {
                                // The key char is passed as an int, and the resolved method must
                                // return a Long code.
                                Object[] args = {(int) keyChar};
                                Object method = MethodCache.lookup(660603269);
                                if (method == null) {
                                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 31;
                                    int second = TextUtils.indexOf("", "", 0) + 771;
                                    char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38418);
                                    byte start = (byte) 0;
                                    byte end = (byte) start;
                                    method = MethodCache.resolve(first, second, third, -1012313643, false,
                                            decodeLiteral(start, end, (byte) end), new Class[]{int.class});
                                }
                                code = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // In this path, failures rethrow their cause right away instead of
                                // leaving through the failed label. The outcome is the same.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long positionValue = position;
                            long seedValue = seed;
                            long mixed;
                            try {
                                // The order code, position, seed, key matches the parameter types
                                // long, long, long, int.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seedValue;
                                args[1] = positionValue;
                                args[0] = code;
                                Object method = MethodCache.lookup(-2045371220);
                                if (method == null) {
                                    int first = 32 - KeyEvent.getDeadChar(0, 0);
                                    int second = 192 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    float complex = TypedValue.complexToFloat(0);
                                    // An empty name is passed here, unlike the lookups that build
                                    // their name with decodeLiteral.
                                    method = MethodCache.resolve(first, second,
                                            (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 65160),
                                            1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The value is stored at the position read before the advancing call,
                            // so the write cannot miss the slot.
                            values[position] = mixed;
                            try {
                                Object[] args = {index, index};
                                Object method = MethodCache.lookup(-1967682321);
                                if (method == null) {
                                    int first = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    long uptime = SystemClock.uptimeMillis();
                                    int second = 2184 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char third = (char) (32849 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte start = (byte) 0;
                                    byte end = (byte) (start + 1);
                                    method = MethodCache.resolve(first, second, third, 1853807807, false,
                                            decodeLiteral(start, end, (byte) (end - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Back to the outer check: the loop stops filling once index.value
                                // reaches length.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int position = index.value;
                        // For example, offset 9 and position 2 read keyChars[11], so keyChars must
                        // hold at least offset + length entries.
                        char keyChar = keyChars[offset + position];
                        long code;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = MethodCache.lookup(660603269);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 30;
                                int second = KeyEvent.getDeadChar(0, 0) + 771;
                                char third = (char) ((android.os.Process.myTid() >> 22) + 38418);
                                byte start = (byte) 0;
                                byte end = (byte) start;
                                method = MethodCache.resolve(first, second, third, -1012313643, false,
                                        decodeLiteral(start, end, (byte) end), new Class[]{int.class});
                            }
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        long positionValue = position;
                        long seedValue = seed;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seedValue;
                            args[1] = positionValue;
                            args[0] = code;
                            Object method = MethodCache.lookup(-2045371220);
                            if (method == null) {
                                // Same id and parameter types as the mixing lookup above. Only the
                                // platform-derived arguments differ.
                                method = MethodCache.resolve(32
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 192,
                                        (char) (65160 - Color.argb(0, 0, 0, 0)), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        values[position] = mixed;
                        try {
                            Object[] args = {index, index};
                            Object method = MethodCache.lookup(-1967682321);
                            if (method == null) {
                                int first = ExpandableListView.getPackedPositionType(0L) + 17;
                                int second = MotionEvent.axisFromString("") + 2184;
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char third = (char) (32850
                                        - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte end = (byte) (start + 1);
                                method = MethodCache.resolve(first, second, third, 1853807807, false,
                                        decodeLiteral(start, end, (byte) (end - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Goes on to the next position. Failures fall through to the rethrow
                            // code below.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                }
                // All failures that break out of the failed block end here: the cause is thrown
                // when there is one, otherwise the error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Produces 1 - base * 4 bytes. The first byte is 117 - 52 * shift, and each later byte adds
     * data[index], starting at count * 4 + 4. Every call here passes base 0, so the name is one
     * byte: 65 for shift 1 and 117 for shift 0.
     */
    private static String decodeLiteral(short base, int shift, int count) {
        int index = count * 4 + 4;
        byte[] data = encodedData;
        int size = 1 - base * 4;
        int value = 117 - shift * 52;
        byte[] out = new byte[size];
        int pos;
        if (data == null) {
            value += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == size) {
                // Each byte becomes a char with high byte 0.
                return new String(out, 0);
            }
            value += data[index];
            index++;
            pos = nextPos;
        }
    }
    
    /**
     * Lets a checked Throwable escape without a throws clause, so decryptString can end with throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
