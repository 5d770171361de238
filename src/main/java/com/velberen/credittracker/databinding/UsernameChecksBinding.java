/*
 * Binds a LinearLayout root, and builds a NullPointerException message by decoding chars when bind
 * is given null. decryptPayload unpacks a char array using a key derived from cipherKey. From
 * index 4 on, it replaces each char with the result of a reflective call, given the char XORed
 * with one of the first four chars, its offset and the raw key. The result is the text after those
 * first four chars. The public methods share static counters that advance modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.write;

public final class UsernameChecksBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 140;
    private static int decodeSeed = 0;
    private static int decodeStep = 1;
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * XORed with a constant to form the unpack key, and passed unchanged as the third argument of
     * every per-char call.
     */
    private static long cipherKey = 6986581633148830134L;
    private final LinearLayout rootView;

    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = flowParity + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        LinearLayout layout = getLayout();
        int after = flowCounter + 15;
        flowParity = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    private UsernameChecksBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public final LinearLayout getLayout() {
        int ignored = 2 % 2;
        // The counter is read once and both steps add to it, so the second assignment to
        // flowParity wins. For example, flowCounter 0 leaves flowParity at 51.
        int counter = flowCounter;
        int next = counter + 5;
        flowParity = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        int after = counter + 51;
        flowParity = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return linearLayout;
    }

    public static UsernameChecksBinding bind(View view) {
        int ignored = 2 % 2;
        int next = flowCounter + 91;
        flowParity = next % 128;
        int parity = next % 2;
        if (view != null) {
            // A non-null view that is not a LinearLayout fails at this cast.
            LinearLayout linearLayout = (LinearLayout) view;
            UsernameChecksBinding usernameChecksBinding = new UsernameChecksBinding(linearLayout);
            int after = flowParity + 101;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return usernameChecksBinding;
        }
        // The jump-tap timeout in milliseconds is far below 65536, so the shift gives 0.
        int length = ViewConfiguration.getJumpTapTimeout() >> 16;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decryptPayload(length, cArr, objArr);
        String message = ((String) objArr[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an encrypted message character by character; the cipher steps are resolved reflectively on first use.
    private static void decryptPayload(int length, char[] cArr, Object[] objArr) {
        try {
            int ignored = 2 % 2;
            write state = new write();
            char[] chars = write.unpack(cipherKey ^ 0xfd7ea5f3076c89feL, cArr, length);
            // The first four chars act as key material, so decoding starts at index 4.
            state.index = 4;
            while (state.index < chars.length) {
                int step = decodeStep + 125;
                decodeSeed = step % 128;
                int stepParity = step % 2;
                // offset counts from the first decoded char: index 4 gives offset 0.
                state.offset = state.index - 4;
                int position = state.index;
                // index % 4 cycles through the first four chars. For example, index 5 is XORed
                // with chars[1] and index 8 with chars[0].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int nameLength = 25 - Color.blue(0);
                        int nameOffset = 1834 - View.MeasureSpec.getMode(0);
                        char nameKey = (char) (38002 - Color.red(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1668763518, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{long.class, long.class, long.class});
                    }
                    // The Character result is unboxed and written back in place of the encoded
                    // char.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // The wrapped cause from the reflective call is rethrown in preference to the
                    // wrapper itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    // After each char, state is passed twice to a second reflectively fetched
                    // method before the loop rechecks state.index.
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        int nameLength = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int nameOffset = 436 - View.resolveSizeAndState(0, 0, 0);
                        char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31774);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -2022676224, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four leading key chars are left out of the message.
            String text = new String(chars, 4, chars.length - 4);
            int step = decodeSeed + 107;
            decodeStep = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            objArr[0] = text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short string from NAME_BYTES: the first byte is base * 2 + 118, and each later byte
     * subtracts the next table byte. Every call here passes count 0, so size is 1. When the table
     * is present, the first write already fills it and the method returns without reading any
     * table entry.
     */
    private static String decodeName(int offset, int count, byte base) {
        int position = offset * 4 + 4;
        byte[] source = NAME_BYTES;
        int value = base * 2 + 118;
        int size = 1 - count * 4;
        byte[] out = new byte[size];
        done: {
            int delta;
            int index;
            if (source == null) {
                delta = size;
                index = 0;
            } else {
                int first = 0;
                index = first + 1;
                out[first] = (byte) value;
                if (index == size) {
                    break done;
                }
                delta = source[position];
            }
            while (true) {
                value += -delta;
                position++;
                int current = index;
                index = current + 1;
                out[current] = (byte) value;
                if (index == size) {
                    break;
                }
                delta = source[position];
            }
        }
        // Each byte becomes a char with high byte 0.
        return new String(out, 0);
    }

    /**
     * The cast is erased, so the original throwable propagates unchanged without a throws clause
     * on the callers.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
