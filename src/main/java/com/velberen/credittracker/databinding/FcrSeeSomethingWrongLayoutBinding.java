/*
 * Binds a layout whose root is a LinearLayout holding one TextView, which is found by id and
 * exposed to callers. bind is the entry point: it looks up the child, wraps both views, and when
 * the child is missing it builds an exception message from decodeString followed by the id's
 * resource name. decodeString resolves helper methods by reflection through MethodCache and maps
 * the static alphabet and a width seed through one of them. It then decodes character pairs
 * against a grid of that width and XORs every character with a fixed mask. The view methods step
 * the static counters flowCounter and flowState modulo 128 on each call, and decodeString steps
 * decodeCounter and decodeState; all of these are shared by every instance.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoding.CipherState;
import decoding.MethodCache;

public final class FcrSeeSomethingWrongLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRootLayout and getRoot hand it back.
     */
    private final LinearLayout rootLayout;

    /**
     * The child TextView found by id in bind; bind throws before construction if it is absent, so
     * this is never null.
     */
    public final TextView messageView;

    /**
     * Private, so instances come only from bind, which passes a non-null messageView.
     */
    private FcrSeeSomethingWrongLayoutBinding(
            final LinearLayout rootLayout,
            final TextView messageView
    ) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }

    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        // Counter walk: flowCounter+93 modulo 128 becomes flowState, and flowState+5 modulo 128
        // becomes flowCounter. From the static initial values, step is 93, flowState becomes 93,
        // nextStep is 98 and flowCounter becomes 98, which is even, so the layout is returned.
        int step = flowCounter + 93;
        int state = flowState = step % 128;
        int parity = step % 2;
        LinearLayout layout = rootLayout;
        int nextStep = state + 5;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // From initial values, step is 43 and odd, so the call at the next return path runs;
        // getRootLayout then sets flowState to 93 and flowCounter to 98.
        int step = flowCounter + 43;
        flowState = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        LinearLayout layout = getRootLayout();
        // Reads flowState as getRootLayout left it, not the value set above; continuing the
        // example, 93+119=212 and 212 modulo 128 makes flowCounter 84.
        int nextStep = flowState + 119;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return layout;
    }

    /**
     * The view must be a LinearLayout, because it is cast to one when the binding is built.
     */
    public static FcrSeeSomethingWrongLayoutBinding bind(final View view) {
        int zero = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        // Kept in a local so the failure path can report the resource name of the id that was not
        // found.
        final int viewId = R.id.AppCompatReceiveContentHelperOnDropApi24Impl;
        TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatReceiveContentHelperOnDropApi24Impl);
        // A missing child fails fast with a NullPointerException whose message is the decoded
        // prefix followed by the full resource name of the id.
        if (messageView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            // TextUtils.lastIndexOf returns -1 when the character is not found, so length is 31.
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
            byte key = (byte) (TextUtils.getCapsMode("", 0, 0) + 51);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(length, key, encoded, decoded);
            throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
        }

        // The bound view itself becomes the root, so callers get back the same object they passed
        // in.
        FcrSeeSomethingWrongLayoutBinding binding = new FcrSeeSomethingWrongLayoutBinding((LinearLayout) view, messageView);
        int nextStep = flowState + 31;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * Byte source that decodeName reads from to build reflective method names.
     */
    private static final byte[] nameBytes = {};
    private static final int stringSeed;
    /**
     * Stepped modulo 128 inside decodeString loops, starting from decodeCounter.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * flowCounter and flowState are stepped by getRootLayout, getRoot and bind.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Grid alphabet; decodeString maps each entry through a reflective helper into a fresh array
     * on every call, so this static array stays unchanged.
     */
    private static char[] cipherAlphabet;
    /**
     * Mapped through the same helper as the alphabet to give the grid width.
     */
    private static char gridWidthSeed;

    static {
        // These starting values are the ones the counter examples above trace from.
        stringSeed = 8;
        decodeState = 0;
        decodeCounter = 1;
        flowCounter = 0;
        flowState = 1;
        cipherAlphabet = new char[]{};
        gridWidthSeed = '\ucfcf';
    }

    /**
     * Decodes an obfuscated string with a digraph substitution over a grid alphabet
     * followed by an XOR mask, and stores the result in {@code result[0]}.
     */
    private static void decodeString(final int length, final byte key, final char[] encoded, final Object[] result) {
        // Every throwable, checked or not, is passed to rethrow at the end, so callers never see a
        // declared checked exception.
        try {
            int zero = 2 % 2;
            // Passed by reference to the reflective helpers; the row and column fields read below
            // are not assigned anywhere else in this method except during the same-row shift.
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int index = 0; index < alphabetLength; index++) {
                    int step = decodeCounter + 55;
                    decodeState = step % 128;
                    int parity = step % 2;
                    char source = alphabet[index];
                    char mapped;
                    try {
                        Object[] arguments = {(int) source};
                        // A cached Method is reused; on a miss it is resolved from decodeName
                        // output with one int parameter, under the same cache key as the width
                        // lookup below.
                        Object method = MethodCache.get(-1302920988);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Elapsed time since boot is positive on a running device, so the sign
                            // term is 1 and nameOffset is 41, matching the width lookup.
                            int nameOffset = 42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            // Thread priorities lie in -20 to 19, so adding 20 gives 0 to 39, and
                            // shifting right by 6 yields 0, leaving 1218.
                            int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1218;
                            char nameKey = (char) TextUtils.indexOf("", "", 0, 0);
                            byte nameSize = (byte) nameBytes.length;
                            byte nameStart = (byte) (nameSize - 4);
                            method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1453215924, false,
                                    decodeName(nameSize, nameStart, (byte) (nameStart - 1)), new Class[]{int.class});
                        }
                        // Static method, so the receiver is null; the boxed Character is unboxed
                        // to a char.
                        mapped = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps the called method's own exception in an
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // error; other throwables propagate as they are.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedAlphabet[index] = mapped;
                }
                alphabet = decodedAlphabet;
            }
            char widthSeed = gridWidthSeed;
            char width;
            try {
                Object[] arguments = {(int) widthSeed};
                Object method = MethodCache.get(-1302920988);
                if (method == null) {
                    int nameOffset = 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    // Thread ids below 4194304 shift to 0, giving 1218 as in the alphabet lookup.
                    int nameLength = 1218 - (android.os.Process.myTid() >> 22);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction of 0 is 0, so nameKey is 0.
                    char nameKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    byte nameSize = (byte) nameBytes.length;
                    byte nameStart = (byte) (nameSize - 4);
                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1453215924, false,
                            decodeName(nameSize, nameStart, (byte) (nameStart - 1)), new Class[]{int.class});
                }
                width = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            char[] decoded = new char[length];
            int pairLength;
            // With an odd length the last character is handled on its own, leaving an even-length
            // prefix for the pair loop.
            if (length % 2 != 0) {
                int step = decodeCounter + 63;
                decodeState = step % 128;
                if (step % 2 != 0) {
                    pairLength = length + 73;
                    decoded[pairLength] = (char) (encoded[pairLength] * key);
                } else {
                    // Example: length 31 gives pairLength 30, so pairs cover indices 0 to 29 and
                    // index 30 is shifted back by key.
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - key);
                }
            } else {
                pairLength = length;
            }
            // With fewer than two characters there is no pair, and only the XOR pass below runs.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    int step = decodeCounter + 123;
                    decodeState = step % 128;
                    int parity = step % 2;
                    state.first = encoded[state.index];
                    state.second = encoded[state.index + 1];
                    pair: {
                        // Distinct characters go through the grid lookup; equal ones take the key
                        // branch further down.
                        if (state.first != state.second) {
                            Throwable failure;
                            lookup: {
                                int column;
                                try {
                                    Object[] arguments = new Object[13];
                                    arguments[12] = state;
                                    arguments[11] = (int) width;
                                    arguments[10] = state;
                                    arguments[9] = state;
                                    arguments[8] = (int) width;
                                    arguments[7] = state;
                                    arguments[6] = state;
                                    arguments[5] = (int) width;
                                    arguments[4] = state;
                                    arguments[3] = state;
                                    arguments[2] = (int) width;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    // This helper returns a column that is compared with
                                    // state.secondColumn to decide whether both characters share a
                                    // column.
                                    Object method = MethodCache.get(655524774);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int nameOffset = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int nameLength = 1926 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4345);
                                        byte nameSize = (byte) 1;
                                        byte nameStart = (byte) (nameSize - 1);
                                        method = MethodCache.resolve(nameOffset, nameLength, nameKey, -1009003530, false,
                                                decodeName(nameSize, nameStart, (byte) (nameStart - 1)),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                                    }
                                    column = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break lookup;
                                }
                                // Same column: a second helper supplies the first character's
                                // position, while the second's is computed directly.
                                if (column == state.secondColumn) {
                                    int firstPosition;
                                    try {
                                        Object[] arguments = new Object[11];
                                        arguments[10] = state;
                                        arguments[9] = (int) width;
                                        arguments[8] = state;
                                        arguments[7] = (int) width;
                                        arguments[6] = (int) width;
                                        arguments[5] = state;
                                        arguments[4] = state;
                                        arguments[3] = (int) width;
                                        arguments[2] = (int) width;
                                        arguments[1] = state;
                                        arguments[0] = state;
                                        Object method = MethodCache.get(41266691);
                                        if (method == null) {
                                            int nameOffset = Color.red(0) + 68;
                                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 1150;
                                            char nameKey = (char) (41096 - Color.blue(0));
                                            byte nameSize = (byte) 0;
                                            byte nameStart = (byte) nameSize;
                                            method = MethodCache.resolve(nameOffset, nameLength, nameKey, -423821741, false,
                                                    decodeName(nameSize, nameStart, (byte) (nameStart - 1)),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, arguments);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break lookup;
                                    }
                                    // Grid positions are row*width+column; with width 5, row 2 and
                                    // column 3 give 13.
                                    int secondPosition = state.secondRow * width + state.secondColumn;
                                    decoded[state.index] = alphabet[firstPosition];
                                    decoded[state.index + 1] = alphabet[secondPosition];
                                    break pair;
                                }
                                // Same row: shift both columns one step to the left
                                if (state.firstRow == state.secondRow) {
                                    // Adding width-1 before the modulo moves left with wraparound
                                    // and keeps the value non-negative: column 0 with width 5
                                    // becomes 4.
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstPosition = state.firstRow * width + state.firstColumn;
                                    int secondPosition = state.secondRow * width + state.secondColumn;
                                    decoded[state.index] = alphabet[firstPosition];
                                    decoded[state.index + 1] = alphabet[secondPosition];
                                    break pair;
                                }
                                // Rectangle: swap the columns of the two characters
                                int firstPosition = state.firstRow * width + state.secondColumn;
                                int secondPosition = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                                break pair;
                            }
                            // A failure from either helper lands here; the wrapped cause is
                            // preferred, as in the lookups above.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        int branchStep = decodeCounter + 89;
                        decodeState = branchStep % 128;
                        if (branchStep % 2 != 0) {
                            decoded[state.index] = (char) (state.first / key);
                            decoded[state.index - 1] = (char) (state.second >>> key);
                        } else {
                            // Equal characters are each shifted back by key instead of being
                            // looked up in the grid.
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        }
                    }
                    // Advances a whole pair, so the loop stops exactly at the even pairLength.
                    state.index += 2;
                }
            }
            // The mask covers all length characters, including a separately handled odd tail.
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            // The result is returned through the array argument, since the method itself is void.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Turns any throwable into an unchecked throw without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the name of a reflectively resolved method from {@link #nameBytes}.
     */
    private static String decodeName(final int seed, final byte count, final byte start) {
        // The first output byte is 121-seed*2, and each later byte subtracts the next source byte,
        // starting at index start+5 because position is incremented before it is read.
        int value = 121 - seed * 2;
        byte[] source = nameBytes;
        // With count 0 the size is 1, so the loop returns after writing only the starting value
        // and never reads source; the calls that pass 0 for count rely on this.
        int size = count * 3 + 1;
        int position = start + 4;
        byte[] decoded = new byte[size];
        int index;
        if (source == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            index++;
            position++;
            if (index == size) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps to one char with a code from 0 to 255.
                return new String(decoded, 0);
            }
            value += -source[position];
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, including a checked one, escapes
        // undeclared; the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }

}
