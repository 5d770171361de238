/*
 * Holds one response-status string for an event and defines two public string constants that are
 * built once, when the class loads. The static block sets a long key first and then decodes two
 * char arrays through decryptString. For each character, decryptString calls methods found through
 * MethodCache and invokes them reflectively. Small static counters are shared by the static block,
 * the getter and the decoding loop, and each step rewrites them modulo 128. decodeBytes builds the
 * name strings passed to MethodCache.resolve from the encodedData table and a start value.
 */
package com.velberen.credittracker.shared.util.event;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

import support.CipherState;
import support.MethodCache;

public class ApiContentStickyEvent {
    
    /**
     * Assigned only in the static block, after initXorKey has set the key that decoding reads. The
     * value is interned, so equal strings share one instance.
     */
    public static final String API_CONTENT_SUCCESS;
    /**
     * SOURCE retention means this annotation is dropped at compile time and cannot be read by
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiContentResponse {}
    
    private static final byte[] encodedData = new byte[]{};
    private static final int decodeSeed = 143;
    private static int sequenceState = 0;
    private static int sequenceIndex = 1;
    private static int stateValue = 0;
    private static int stateIndex = 1;
    /**
     * Stays 0 until initXorKey runs. decryptString XORs it with a constant before permuting its
     * input, so no decoding may happen before this is set.
     */
    private static long xorKey;
    public static final String API_CONTENT_FAILURE;
    
    static {
        // Must come first, because both decryptString calls below read xorKey.
        initXorKey();
        // n1 is passed on as the count argument to CipherState.permute.
        int n1 = KeyEvent.keyCodeFromString("") + 1;
        char[] chars1 = new char[]{};
        Object[] result1 = new Object[1];
        decryptString(n1, chars1, result1);
        // decryptString fills result1[0]. If decoding throws, the exception escapes the static
        // block and the class fails to initialize.
        API_CONTENT_SUCCESS = ((String) result1[0]).intern();
        int n2 = android.view.View.MeasureSpec.getMode(0) + 1;
        char[] chars2 = new char[]{};
        Object[] result2 = new Object[1];
        decryptString(n2, chars2, result2);
        API_CONTENT_FAILURE = ((String) result2[0]).intern();
        int next = stateValue + 65;
        // Static fields are initialized in text order, so stateValue is 0 here. next is 65 and
        // stateIndex becomes 65. The modulo keeps the counter in 0..127 for non-negative sums.
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 6 / 0;
        }
    }
    
    /**
     * Set once in the constructor and never reassigned.
     */
    private final String apiContentResponseStatus;
    
    public ApiContentStickyEvent(String apiContentResponseStatus) {
        this.apiContentResponseStatus = apiContentResponseStatus;
    }
    
    public String getApiContentResponseStatus() {
        int zero = 2 % 2;
        // Starting from stateValue 0: next is 81, so stateIndex becomes 81. after is 81 + 95 =
        // 176, so stateValue becomes 48. When the method returns, the value is always the stored
        // field and does not depend on these counters.
        int next = stateValue + 81;
        int index = next % 128;
        stateIndex = index;
        int parity = next % 2;
        String status = apiContentResponseStatus;
        int after = index + 95;
        stateValue = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return status;
    }
    
    // Decodes an obfuscated string literal into result[0] using reflectively resolved helpers.
    private static void decryptString(int n, char[] data, Object[] result) {
        // Any Throwable, checked or not, goes through rethrow, so callers need no throws clause.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // permute gets the key XORed with a constant, the input chars and n. The first four
            // chars of its output serve as a rolling key, and the chars after them are decoded in
            // place.
            char[] chars = CipherState.permute(xorKey ^ 0xfd7ea5f3076c89feL, data, n);
            // Decoding starts at index 4. Positions 0 to 3 are never rewritten and are left out of
            // the final string.
            state.position = 4;
            while (state.position < chars.length) {
                int next = sequenceState + 111;
                sequenceIndex = next % 128;
                int parity = next % 2;
                state.offset = state.position - 4;
                int position = state.position;
                // Each char is paired with one of the first four chars, chosen by position mod 4.
                // For example, position 6 is mixed with chars[2].
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = xorKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // lookup returns null when nothing is cached for this id. In that case
                        // resolve is called with values computed from platform calls and a
                        // one-character name from decodeBytes. The parameter types long, long,
                        // long match the three args.
                        Object method = MethodCache.lookup(-2017583314);
                        if (method == null) {
                            int first = 25 - (android.os.Process.myPid() >> 22);
                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                            int second = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1834;
                            char third = (char) (38002 - Drawable.resolveOpacity(0, 0));
                            byte start = (byte) -1;
                            byte end = (byte) (start + 1);
                            method = MethodCache.resolve(first, second, third, 1668763518, false,
                                    decodeBytes(start, end, (byte) end), new Class[]{long.class, long.class, long.class});
                        }
                        // The method is static, so the receiver is null, and it must return a
                        // Character. Any other return type fails the cast and is handled as an
                        // error.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // The same state object is passed twice. Nothing else in the loop changes
                        // state.position, so the loop only moves forward if this call updates it.
                        Object[] args = {state, state};
                        Object method = MethodCache.lookup(1673083216);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
                            int second = 436 - View.MeasureSpec.getSize(0);
                            long elapsed = SystemClock.elapsedRealtime();
                            char third = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 31773);
                            byte start = (byte) -1;
                            byte end = (byte) -start;
                            method = MethodCache.resolve(first, second, third, -2022676224, false,
                                    decodeBytes(start, end, (byte) (end - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int after = sequenceIndex + 83;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Method.invoke wraps failures thrown inside the target in
                // InvocationTargetException. The underlying cause is thrown when there is one;
                // otherwise the error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // With exactly four permuted chars the result is empty. With fewer than four, the
            // count is negative and the String constructor throws.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Package-visible, so it can be called again; a repeat call writes the same value.
     */
    static void initXorKey() {
        xorKey = -4895902827494954051L;
    }
    
    /**
     * Produces count * 4 + 1 bytes. The first byte is 120 - 2 * shift, and each later byte
     * subtracts data[index] from the previous value, reading from index base + 5 onward. Both
     * calls in this file pass count 0, so data is never read. Args (-1, 0, 0) give a single byte
     * 120, and (-1, 1, 0) give 118.
     */
    private static String decodeBytes(byte base, int shift, byte count) {
        byte[] data = encodedData;
        int last = count * 4;
        int index = base + 4;
        int value = 120 - shift * 2;
        byte[] out = new byte[last + 1];
        int pos = -1;
        if (data == null) {
            value = -value + last;
            pos = -1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                // The String(byte[], int hibyte) constructor uses 0 as the high byte, so each char
                // takes the unsigned value of its byte.
                return new String(out, 0);
            }
            value = -data[index] + value;
        }
    }
    
    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without being
     * declared. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
