/*
 * Writes a short identity tag for an object into a StringBuilder: the class's simple name, or else
 * the part of its full name after the last dot, then an opening brace and the hexadecimal identity
 * hash code. A null object is written instead as text from decode, which rewrites a char array
 * using a key held in a static field and two helper methods fetched through MethodCache. Static
 * counters are stepped modulo 128 on each pass and steer branches. methodName builds the names
 * passed to MethodCache.resolve from a byte table, and rethrow lets any throwable leave without
 * being declared.
 */
package androidx.core.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import internal.CipherState;
import internal.MethodCache;

public class DebugUtils {
    /**
     * Table read by methodName; each entry is subtracted from the running byte value to give the
     * next byte.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    // Counters that only feed opaque branches.
    private static int decodeTick;
    private static int decodeTock;
    private static int appendTick;
    private static int appendTock;
    /**
     * Set once in the static block; decode uses it to unmask the input and passes it to the
     * per-character helper.
     */
    private static long cipherKey;

    static {
        nameSeed = 107;
        decodeTick = 0;
        decodeTock = 1;
        appendTick = 0;
        appendTock = 1;
        cipherKey = -8717751498678841317L;
    }

    /**
     * No closing brace is appended here, only the name, '{' and the hash.
     */
    public static void appendIdentity(Object obj, StringBuilder builder) {
        int i = 2 % 2;
        int next = appendTick + 121;
        appendTock = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // For null, the sign of the zoom-controls timeout (-1, 0 or 1) becomes decode's mode
        // argument, and the decoded text is interned before it is appended.
        if (obj == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            char[] encoded = {};
            Object[] result = new Object[1];
            decode(sign, encoded, result);
            builder.append(((String) result[0]).intern());
            int after = appendTick + 97;
            appendTock = after % 128;
            int parity = after % 2;
            return;
        }
        // getSimpleName returns an empty string for anonymous classes, so the length checks send
        // those to the full-name fallback below.
        String simpleName = obj.getClass().getSimpleName();
        if (simpleName != null) {
            int step = appendTock + 47;
            appendTick = step % 128;
            if (step % 2 != 0) {
                int length = simpleName.length();
                int trap = 9 / 0;
                if (length > 0) {
                    builder.append(simpleName);
                    builder.append('{');
                    builder.append(Integer.toHexString(System.identityHashCode(obj)));
                    return;
                }
            } else if (simpleName.length() > 0) {
                builder.append(simpleName);
                builder.append('{');
                builder.append(Integer.toHexString(System.identityHashCode(obj)));
                return;
            }
        }
        // Only a dot after index 0 trims the name; a name with no dot is appended whole.
        simpleName = obj.getClass().getName();
        int lastIndexOf = simpleName.lastIndexOf(46);
        if (lastIndexOf > 0) {
            int step = appendTick + 37;
            appendTock = step % 128;
            simpleName = simpleName.substring(step % 2 == 0 ? lastIndexOf / 0 : lastIndexOf + 1);
        }
        builder.append(simpleName);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
    private static void decode(int mode, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = CipherState.unmask(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, mode);
            // The first four chars form a prefix: decoding starts at position 4, each later char
            // is XORed with prefix char position % 4, and the prefix is dropped from the result; a
            // 10-char array yields a 6-char string.
            state.position = 4;
            int step = decodeTick + 91;
            decodeTock = step % 128;
            int parity = step % 2;
            while (state.position < chars.length) {
                int loopStep = decodeTock + 101;
                decodeTick = loopStep % 128;
                int loopParity = loopStep % 2;
                // offset is the char's index in the output string, passed to the helper together
                // with the XORed value and the key.
                state.offset = state.position - 4;
                int index = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is built by resolve only when lookup finds nothing cached
                        // under this id.
                        Object method = MethodCache.lookup(-2017583314);
                        if (method == null) {
                            int first = Color.argb(0, 0, 0, 0) + 25;
                            int second = (android.os.Process.myPid() >> 22) + 1834;
                            char marker = (char) (ExpandableListView.getPackedPositionType(0L) + 38002);
                            byte base = (byte) 0;
                            byte belowBase = (byte) (base - 1);
                            method = MethodCache.resolve(first, second, marker, 1668763518, false,
                                    methodName(base, belowBase, (byte) -belowBase), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    // The result is stored in place, so the array doubles as the output buffer.
                    chars[index] = charValue;
                    try {
                        Object[] args = {state, state};
                        // Nothing else in the loop changes state.position, so the loop ends only
                        // if this helper moves it forward.
                        Object method = MethodCache.lookup(1673083216);
                        if (method == null) {
                            int first = View.combineMeasuredStates(0, 0) + 31;
                            int second = (ViewConfiguration.getTapTimeout() >> 16) + 436;
                            char marker = (char) (ExpandableListView.getPackedPositionGroup(0L) + 31774);
                            byte base = (byte) 0;
                            byte belowBase = (byte) (base - 1);
                            method = MethodCache.resolve(first, second, marker, -2022676224, false,
                                    methodName(base, belowBase, (byte) (belowBase + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Method.invoke wraps exceptions in InvocationTargetException, so the underlying
                // cause is thrown when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decode unchanged in type.
            throw rethrow(thrown);
        }
    }

    /**
     * The output length is 1 - lengthBase * 4, so a base of 0 gives a one-byte name, returned
     * right after the first write without reading the table; the first byte is seed * 2 + 118.
     */
    private static String methodName(byte lengthBase, int start, byte seed) {
        int index = start + 4;
        byte[] table = nameTable;
        int current = seed * 2 + 118;
        int length = 1 - lengthBase * 4;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            current = -index + current;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int nextWritten = written + 1;
            result[written] = (byte) current;
            if (nextWritten == length) {
                // This constructor sets each char's high byte to 0 and takes the low byte from the
                // array.
                return new String(result, 0);
            }
            byte delta = table[index];
            written = nextWritten;
            current = -delta + current;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the throwable escapes undeclared;
     * the RuntimeException return type lets callers write throw rethrow(...) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
