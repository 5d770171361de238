/*
 * Binds an existing pill_tag view tree to a holder for its FrameLayout root and the pill_text
 * TextView. bind finds the TextView by id and passes both views to the private constructor. If the
 * child is missing, bind gets a message prefix from decryptChars, appends the resource name and
 * throws NullPointerException. bind, getRootLayout, getRoot and decryptChars update shared static
 * counters modulo 128, and the counters' parity picks the branch taken. decodeString builds the
 * name arguments that decryptChars passes to MethodCache.resolve.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.CharCursor;
import runtime.MethodCache;

public final class PillTagBinding implements ViewBinding {
    /**
     * Byte source that decodeString indexes into when it builds lookup names.
     */
    private static final byte[] emptyBytes = new byte[0];
    /**
     * keySeed is 43 after class load. The name-building code masks it with 5, which gives 1
     * (binary 101011 & 101).
     */
    private static final int keySeed;
    /**
     * decryptChars advances stepCounter and pairIndex, and the binding methods advance flowIndex
     * and flowSeed. Every update is taken % 128.
     */
    private static int stepCounter;
    private static int pairIndex;
    private static int flowIndex;
    private static int flowSeed;
    private final FrameLayout rootLayout;
    public final TextView pillText;
    /**
     * Round keys: charKeyC and charKeyB are XORed with a long constant in the mix term, and
     * charKeyA and charKeyD are passed as the fourth argument of the round method.
     */
    private static char charKeyB;
    private static char charKeyD;
    private static char charKeyC;
    private static char charKeyA;

    /**
     * From the initial state (flowIndex 0): next = 31, so flowSeed = 31, and the odd value takes
     * the lookup path. After a successful lookup, after = 0 + 85 = 85, and the odd value returns
     * the binding.
     */
    public static PillTagBinding bind(View view) {
        int zero = 2 % 2;
        int next = flowIndex + 31;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int textId = R.id.pill_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pill_text);
            ((Object) null).hashCode();
            throw null;
        }
        int textId = R.id.pill_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pill_text);
        if (textView != null) {
            // The passed view must itself be the FrameLayout root; any other type fails with
            // ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            PillTagBinding pillTagBinding = new PillTagBinding(frameLayout, textView);
            int after = flowIndex + 85;
            flowSeed = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return pillTagBinding;
        }
        // Reached only when pill_text is not among the children. The message ends with the id's
        // full resource name.
        String resourceName = view.getResources().getResourceName(R.id.pill_text);
        // Any tap timeout below 65536 ms shifts right by 16 to 0, giving a requested length of 31.
        int messageLength = 31 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] encrypted = {};
        Object[] decoded = new Object[1];
        // The decrypted text comes back in decoded[0].
        decryptChars(messageLength, encrypted, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts the chars pair by pair in 16 rounds; each half-round is run by a method looked up reflectively.
    private static void decryptChars(int argCount, char[] encV, Object[] decV) {
        try {
            int zero = 2 % 2;
            // cursor.value is the pair index. It is advanced only by the reflectively resolved
            // method called after each pair.
            CharCursor cursor = new CharCursor();
            char[] result = new char[encV.length];
            cursor.value = 0;
            char[] pair = new char[2];
            // The counter is advanced once before the loop and then twice per pair, and the values
            // are not used to pick a branch here.
            int start = pairIndex + 17;
            stepCounter = start % 128;
            int startParity = start % 2;
            while (cursor.value < encV.length) {
                int next = stepCounter + 35;
                pairIndex = next % 128;
                int parity = next % 2;
                // Every pair is read from cursor.value and cursor.value + 1, so the input must
                // have even length or the last read goes out of bounds.
                pair[0] = encV[cursor.value];
                pair[1] = encV[cursor.value + 1];
                int step = stepCounter + 17;
                pairIndex = step % 128;
                int stepParity = step % 2;
                // sum restarts at 58224 for each pair, and round restarts at 0, so each pair goes
                // through exactly 16 rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key), and
                            // the (char) cast keeps only the low 16 bits of the XOR.
                            int rightMix = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x234a556318e91bf6L);
                            int rightShift = left >>> 5;
                            char rightKey = charKeyA;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) right;
                                Object method = MethodCache.cached(-20413153);
                                if (method == null) {
                                    int nameLength = 35 - View.resolveSize(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 694;
                                    char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10528);
                                    // keySeed & 5 is 1 and factorByte is 0, so decodeString
                                    // receives valueOffset 1 with index and length factors 0. Its
                                    // result is a single byte, 98.
                                    byte offsetByte = (byte) (keySeed & 5);
                                    byte factorByte = (byte) (offsetByte - 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeString(offsetByte, factorByte, (byte) factorByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The round method must return a boxed Character, or the cast
                                // throws ClassCastException.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            // The left half is mixed from the right value just computed in this
                            // round.
                            int leftMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charKeyB ^ 0x234a556318e91bf6L);
                            int leftShift = newRight >>> 5;
                            char leftKey = charKeyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) currentLeft;
                                Object method = MethodCache.cached(-20413153);
                                if (method == null) {
                                    int nameLength = View.getDefaultSize(0, 0) + 35;
                                    int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 696;
                                    char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10528);
                                    byte offsetByte = (byte) (keySeed & 5);
                                    byte factorByte = (byte) (offsetByte - 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeString(offsetByte, factorByte, (byte) factorByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            pair[0] = newLeft;
                            // sum drops by 40503 each round, so each of the 16 rounds mixes in a
                            // different value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, both halves are written back at the positions the pair
                        // was read from.
                        result[cursor.value] = pair[0];
                        result[cursor.value + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cached(180711233);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameLength = 26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int nameOffset = View.resolveSizeAndState(0, 0, 0) + 1809;
                                float minVolume = AudioTrack.getMinVolume();
                                char nameKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                // All three decodeString arguments are 0, so the single output
                                // byte is 99.
                                byte offsetByte = (byte) 0;
                                byte factorByte = (byte) offsetByte;
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, -301187311, false,
                                        decodeString(offsetByte, factorByte, (byte) factorByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the cursor to the next pair
                            ((Method) method).invoke(null, args);
                            // Leaving the round loop makes the outer while test the advanced
                            // cursor.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // InvocationTargetException from Method.invoke carries the target's exception
                    // as its cause, and that cause is rethrown in place of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first argCount chars become the result, so argCount must not exceed the
            // input length.
            decV[0] = new String(result, 0, argCount);
        } catch (Throwable undeclared) {
            // Checked exceptions get out through sneakyThrow even though nothing is declared.
            throw sneakyThrow(undeclared);
        }
    }

    private PillTagBinding(FrameLayout frameLayout, TextView textView) {
        this.rootLayout = frameLayout;
        this.pillText = textView;
    }

    public final FrameLayout getRootLayout() {
        int zero = 2 % 2;
        // base is read once, so both flowSeed updates are computed from the same flowIndex.
        // Initially, after = 97 is odd, and the root is returned.
        int base = flowIndex;
        int next = base + 63;
        flowSeed = next % 128;
        int parity = next % 2;
        FrameLayout frameLayout = this.rootLayout;
        int after = base + 97;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        int next = flowIndex + 65;
        flowSeed = next % 128;
        int parity = next % 2;
        FrameLayout root = getRootLayout();
        int after = flowSeed + 103;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return root;
    }

    // Builds a lookup name byte by byte from emptyBytes.
    private static String decodeString(byte valueOffset, short indexFactor, int lengthFactor) {
        int length = lengthFactor * 4 + 1;
        int index = 3 - indexFactor * 4;
        int value = 99 - valueOffset;
        byte[] source = emptyBytes;
        byte[] out = new byte[length];
        int pos;
        // In the null branch, the start value is raised by the output length before the first byte
        // is written.
        if (source == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                // The hibyte constructor with hibyte 0 maps each byte b to the char b & 0xff.
                return new String(out, 0);
            }
            value += source[index];
            pos = nextPos;
        }
    }

    static {
        // These values are assigned once at class load, so the first bind call always starts from
        // flowIndex 0 and flowSeed 1.
        keySeed = 43;
        stepCounter = 0;
        pairIndex = 1;
        flowIndex = 0;
        flowSeed = 1;
        charKeyB = (char) 14925;
        charKeyD = (char) 21994;
        charKeyC = (char) 33924;
        charKeyA = (char) 38699;
    }

    /**
     * The unchecked cast to T lets any Throwable escape unchanged, and the return type exists only
     * so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
