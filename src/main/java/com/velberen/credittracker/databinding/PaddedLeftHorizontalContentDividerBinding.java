/*
 * Wraps an inflated root view as a ViewBinding and hands it back through getRoot, while bind
 * builds the wrapper and, for a null view, assembles an exception message from an int array before
 * throwing it. The message path runs from bind into decryptArray. decryptArray transforms the
 * keyTable words through methods looked up with MediaBrowserCompat.CoroutineDebuggingKt and
 * invoked reflectively, then runs a sixteen-round block transform over the input two ints at a
 * time, with decodeName supplying the lookup names. The static counters stateA, stateB, slotA and
 * slotB are shared by all methods and are stepped modulo 128 as calls pass through them, and their
 * parity chooses branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import decoder.CipherState;
import o.MediaBrowserCompat;

/**
 * Holds only the root view and no child view fields, so callers treat the whole layout as one
 * view.
 */
public final class PaddedLeftHorizontalContentDividerBinding implements ViewBinding {
    /**
     * Read by decodeName as running increments: each byte read is added to the running value to
     * form the next output byte.
     */
    private static final byte[] tableBytes = {};
    /**
     * Set to 63 in the static block, so decryptArray's masks give 63 & 5 = 5 and 63 & 6 = 6 as the
     * first decodeName arguments.
     */
    private static final int mask;
    /**
     * stateA and stateB are stepped inside decryptArray, while slotA and slotB are stepped by
     * getRoot and bind; each update takes % 128, which keeps non-negative sums in 0..127.
     */
    private static int stateA;
    private static int stateB;
    private static int slotA;
    private static int slotB;
    /**
     * Passed through the reflective int-to-int transform twice in decryptArray, once as subKey and
     * once as table; the decoded table is then copied into the working key.
     */
    private static int[] keyTable;
    private final View rootView;

    /**
     * Only bind calls this, and only after checking that rootView is non-null.
     */
    private PaddedLeftHorizontalContentDividerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        int padding = 2 % 2;
        // Advances slotA from slotB. With slotB at its initial 1, next is 14, so slotA becomes 14
        // and the even parity skips the throwing branch.
        int counter = slotB;
        int next = counter + 13;
        slotA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        View root = this.rootView;
        // A second step stores (slotB + 85) % 128 in slotA; with slotB at 1 that is 86.
        counter += 85;
        slotA = counter % 128;
        int parity = counter % 2;
        return root;
    }

    public static PaddedLeftHorizontalContentDividerBinding bind(View rootView) {
        int padding = 2 % 2;
        // Sets slotB to (slotA + 45) % 128; from the initial slotA of 0 that gives 45.
        int counter = slotA + 45;
        slotB = counter % 128;
        int parity = counter % 2;
        if (rootView != null) {
            PaddedLeftHorizontalContentDividerBinding binding = new PaddedLeftHorizontalContentDividerBinding(rootView);
            // After construction, slotA becomes (slotB + 87) % 128, for example 45 + 87 = 132,
            // stored as 4.
            int next = slotB + 87;
            slotA = next % 128;
            int nextParity = next % 2;
            return binding;
        }
        // Number of decoded chars kept for the message. myPid() >> 22 is 0 for any pid below 2^22,
        // which makes this 8.
        int messageLength = 8 - (android.os.Process.myPid() >> 22);
        int[] encoded = {};
        Object[] result = new Object[1];
        // decryptArray has no return value, so it writes its string into result[0].
        decryptArray(messageLength, encoded, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Reads key as pairs of ints and stores the first messageHeader chars of the result in
     * output[0]. The block loop ends only when ctx.counter reaches key.length or a reflective call
     * fails, and this method never advances ctx.counter itself.
     */
    private static void decryptArray(int messageHeader, int[] key, Object[] output) {
        try {
            int padding = 2 % 2;
            CipherState ctx = new CipherState();
            char[] msgChars = new char[4];
            // Each int yields two chars, so every two-int block fills four slots.
            char[] resultChars = new char[key.length * 2];
            int[] subKey = keyTable;
            // Set by whichever reflective call fails before it breaks out of its labeled block;
            // the code after the blocks unwraps the failure's cause and throws it.
            Throwable failure;
            decode: {
                if (subKey != null) {
                    int next = stateB + 81;
                    stateA = next % 128;
                    int length;
                    int[] methodPtr;
                    // Both parity branches allocate the same array, so the parity only affects the
                    // value stored in stateA.
                    if (next % 2 != 0) {
                        length = subKey.length;
                        methodPtr = new int[length];
                    } else {
                        length = subKey.length;
                        methodPtr = new int[length];
                    }
                    int i = 0;
                    while (i < length) {
                        int step = stateB + 13;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            int word = subKey[i];
                            int value;
                            try {
                                Object[] args = {word};
                                // Tries the cached method by id first. Only when that returns null
                                // is the method resolved from start, count, seed and a decodeName
                                // result, with one int parameter.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int start = (ViewConfiguration.getTapTimeout() >> 16) + 15;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // Subtracts the sign of the zoom controls timeout, so count is
                                    // 597 when the timeout is positive.
                                    int count = 598 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char seed = (char) (54782 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1512481468, false,
                                            decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                                }
                                // The method is static, so the receiver is null; the boxed Integer
                                // result is unboxed into value.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Leaves the decode block so that the shared code after it
                                // rethrows this failure.
                                failure = th;
                                break decode;
                            }
                            methodPtr[i] = value;
                            continue;
                        }
                        int word = subKey[i];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int start = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int count = 597 - KeyEvent.normalizeMetaState(0);
                                char seed = (char) (54781 - MotionEvent.axisFromString(""));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1512481468, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        methodPtr[i] = value;
                        i++;
                    }
                    // From here on only subKey's length is used, as keyLength.
                    subKey = methodPtr;
                }
                int keyLength = subKey.length;
                // Working key for the block transform; it is filled from the decoded table below.
                int[] subKey2 = new int[keyLength];
                int[] table = keyTable;
                if (table != null) {
                    int next = stateB + 19;
                    stateA = next % 128;
                    int parity = next % 2;
                    int tableLength = table.length;
                    int[] decodedTable = new int[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int word = table[i];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int start = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int count = (ViewConfiguration.getTapTimeout() >> 16) + 597;
                                char seed = (char) (TextUtils.indexOf("", "") + 54782);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1512481468, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Unlike the other lookups, a failure here is thrown at once.
                            // Method.invoke wraps exceptions thrown by the target, so the cause is
                            // thrown when present.
                            Throwable t = th.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw th;
                        }
                        decodedTable[i] = value;
                    }
                    table = decodedTable;
                }
                // Copies keyLength words into subKey2. The table must be at least that long, or
                // arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, 0, subKey2, 0, keyLength);
                // Starts the block position at the first int of key before the loop reads
                // key[counter] and key[counter + 1].
                ctx.counter = 0;
                blocks: while (true) {
                    if (ctx.counter < key.length) {
                        int next = stateA + 125;
                        stateB = next % 128;
                        int parity = next % 2;
                        // Splits two ints into four 16-bit chars and joins them back as the left
                        // and keyC halves; for example, 0x00010002 gives the chars 0x0001 and
                        // 0x0002 and then left 0x00010002.
                        msgChars[0] = (char) (key[ctx.counter] >> 16);
                        msgChars[1] = (char) key[ctx.counter];
                        msgChars[2] = (char) (key[ctx.counter + 1] >> 16);
                        msgChars[3] = (char) key[ctx.counter + 1];
                        ctx.left = (msgChars[0] << 16) + msgChars[1];
                        ctx.keyC = (msgChars[2] << 16) + msgChars[3];
                        CipherState.expandKey(subKey2);
                        // In each round, left is XORed with a round key and mixed. The reflected
                        // method then returns the new keyC, and the old keyC becomes left.
                        for (int round = 0; round < 16; round++) {
                            ctx.left ^= subKey2[round];
                            int mixed = CipherState.mixWord(ctx.left);
                            int value;
                            try {
                                Object[] args2 = new Object[4];
                                args2[3] = ctx;
                                args2[2] = ctx;
                                args2[1] = mixed;
                                args2[0] = ctx;
                                // Resolved the same way as the first lookup, but with four
                                // parameters: ctx, the mixed word, ctx and ctx.
                                Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method2 == null) {
                                    int start = 28 - TextUtils.indexOf("", '0');
                                    int count = 1754 - Color.alpha(0);
                                    char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte shift = (byte) (mask & 5);
                                    byte minusOne = (byte) -1;
                                    method2 = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 240249545, false,
                                            decodeName(shift, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable th) {
                                failure = th;
                                break blocks;
                            }
                            ctx.left = ctx.keyC;
                            ctx.keyC = value;
                        }
                        // Undoes the last round's swap, then applies subKey2[16] and subKey2[17],
                        // so the working key needs at least 18 entries.
                        int swap = ctx.left;
                        ctx.left = ctx.keyC;
                        ctx.keyC = swap;
                        ctx.keyC ^= subKey2[16];
                        ctx.left ^= subKey2[17];
                        int outLeft = ctx.left;
                        int outRight = ctx.keyC;
                        // Unsigned shifts split each half back into two chars, and the casts keep
                        // the low 16 bits.
                        msgChars[0] = (char) (ctx.left >>> 16);
                        msgChars[1] = (char) ctx.left;
                        msgChars[2] = (char) (ctx.keyC >>> 16);
                        msgChars[3] = (char) ctx.keyC;
                        CipherState.expandKey(subKey2);
                        // Output index is counter * 2, so the block at counter 2 fills slots 4 to
                        // 7.
                        resultChars[ctx.counter * 2] = msgChars[0];
                        resultChars[ctx.counter * 2 + 1] = msgChars[1];
                        resultChars[ctx.counter * 2 + 2] = msgChars[2];
                        resultChars[ctx.counter * 2 + 3] = msgChars[3];
                        try {
                            // The result is ignored and the call is made only for its effect on
                            // ctx.
                            Object[] args3 = {ctx, ctx};
                            Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method3 == null) {
                                int start = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int count = 914 - Drawable.resolveOpacity(0, 0);
                                char seed = (char) (51742 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte shift = (byte) (mask & 6);
                                byte minusOne = (byte) -1;
                                method3 = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1629930826, false,
                                        decodeName(shift, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method3).invoke(null, args3);
                            continue;
                        } catch (Throwable th2) {
                            failure = th2;
                            break;
                        }
                    }
                    // Reached only once counter is at least key.length. messageHeader must not
                    // exceed resultChars.length.
                    output[0] = new String(resultChars, 0, messageHeader);
                    return;
                }
            }
            // Reflective failures usually carry the target's exception as their cause, so the
            // cause is preferred.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 4 + 1 bytes: the first is offset + 110, and each later byte adds source[index
     * + 5], source[index + 6] and so on. Every caller passes count 0, so out holds a single byte
     * and the loop returns before it reads source.
     */
    private static String decodeName(int offset, short index, byte count) {
        int position = index + 4;
        int last = count * 4;
        int value = offset + 110;
        byte[] source = tableBytes;
        byte[] out = new byte[last + 1];
        int i;
        // The null branch adds last to the starting value, and both branches start at index 0.
        if (source == null) {
            i = 0;
            value += last;
        } else {
            i = 0;
        }
        while (true) {
            out[i] = (byte) value;
            if (i == last) {
                // String(byte[], int) uses the int as the high byte of each char, so with 0 each
                // char takes the byte's low 8 bits.
                return new String(out, 0);
            }
            i++;
            position++;
            value += source[position];
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception propagates as it is,
        // and the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        mask = 63;
        stateA = 0;
        // stateB and slotB start at 1 and the others at 0; these starting values fix the parities
        // seen on the first calls, such as 1 + 81 = 82 in decryptArray.
        stateB = 1;
        slotA = 0;
        slotB = 1;
        keyTable = new int[]{};
    }
}
