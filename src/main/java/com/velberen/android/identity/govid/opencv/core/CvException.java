/*
 * Gives a runtime exception a toString that places the standard text between a decoded prefix and
 * a decoded suffix. Both pieces come from decrypt, which runs each pair of encoded chars through
 * 16 rounds. The mixing steps in those rounds are Method objects fetched from
 * MediaBrowserCompat.CoroutineDebuggingKt by numeric id, or resolved by descriptor when that
 * lookup returns null. decode builds name data for those lookups, and rethrow lets any Throwable
 * from the reflective calls leave decrypt unchecked. toString and decrypt both update the static
 * counters without synchronization.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public class CvException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private static int stateA = 0;
    private static int stateB = 1;

    private static int counter = 0;
    private static int counterOffset = 1;

    @Override
    public String toString() {
        int zero = 2 % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The length is 14 minus the sign of the elapsed realtime, so it is 13 whenever the clock
        // reading is positive.
        int prefixLength = 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] prefixChars = {};
        Object[] prefixOut = new Object[1];
        // decrypt writes its String into prefixOut[0]; the one-element array serves as its output
        // slot.
        decrypt(prefixLength, prefixChars, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(super.toString());
        int suffixLength = 1 - TextUtils.getOffsetBefore("", 0);
        char[] suffixChars = {'\u8b2f', '\u7d4b'};
        Object[] suffixOut = new Object[1];
        // decrypt decodes both chars but keeps only the first suffixLength of them in the result.
        decrypt(suffixLength, suffixChars, suffixOut);
        String result = builder.append(((String) suffixOut[0]).intern()).toString();
        // counter takes counterOffset + 123 modulo 128.
        int next = counterOffset + 123;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }
    private static final int decodeLength = 60;
    private static final byte[] encodedBytes = {};
    /**
     * The first half of each round uses keyB and keyD, and the second half uses keyA and keyC.
     * keyB and keyA are first XORed with a long constant and cut to 16 bits by the char cast.
     */
    private static char keyA = '\ue0a2';
    private static char keyC = '\u7fb0';
    private static char keyB = '\ufe15';
    private static char keyD = '\ufdec';

    // Decodes the encoded chars pairwise through reflectively resolved round functions.
    private static void decrypt(int length, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            ICustomTabsCallbackStubProxy proxy = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            proxy.a = 0;
            char[] pair = new char[2];
            // encoded.length must be even, because each pass reads index proxy.a + 1. Nothing in
            // this loop body advances proxy.a, so the loop ends only when the reflective call made
            // after the rounds moves it.
            while (proxy.a < encoded.length) {
                pair[0] = encoded[proxy.a];
                pair[1] = encoded[proxy.a + 1];
                int next = stateA + 33;
                stateB = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 after every round, so each of the 16
                // rounds mixes in a different value.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int step = stateB + 125;
                            stateA = step % 128;
                            int stepParity = step % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java precedence makes this (low + sum) XOR ((low << 4) + key). The
                            // reflective round function then combines it with the high char, low
                            // >>> 5 and keyD.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (keyB ^ 0x234a556318e91bf6L);
                            int shifted = low >>> 5;
                            char key = keyD;
                            char result;
                            try {
                                Object[] params = new Object[4];
                                params[3] = (int) key;
                                params[2] = shifted;
                                params[1] = mixed;
                                params[0] = (int) high;
                                // The Method is cached under a numeric id. On a miss it is
                                // resolved from decoded name data and four int parameter types.
                                // Its result is cast to Character, so the callee must return a
                                // char.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int count = 35 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    int offset = 695 - ExpandableListView.getPackedPositionType(0L);
                                    char salt = (char) (10528 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte one = (byte) 1;
                                    byte none = (byte) (one - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(count, offset, salt, 436327759, false,
                                            decode(one, none, (byte) none),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // Invoking with a null receiver requires the resolved method to be
                                // static.
                                result = (Character) ((Method) method).invoke(null, params);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // The new right char feeds the second half, which updates the left
                            // char from it in the same way using keyA and keyC.
                            pair[1] = result;
                            char first = pair[0];
                            int mixedSecond = result + sum ^ (result << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                            int shiftedSecond = result >>> 5;
                            char keySecond = keyC;
                            char resultSecond;
                            try {
                                Object[] params = new Object[4];
                                params[3] = (int) keySecond;
                                params[2] = shiftedSecond;
                                params[1] = mixedSecond;
                                params[0] = (int) first;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int count = 34 - TextUtils.indexOf("", '0', 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 695;
                                    char salt = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10529);
                                    byte one = (byte) 1;
                                    byte none = (byte) (one - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(count, offset, salt, 436327759, false,
                                            decode(one, none, (byte) none),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                resultSecond = (Character) ((Method) method).invoke(null, params);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            pair[0] = resultSecond;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the mixed pair is written back at the current position.
                        decoded[proxy.a] = pair[0];
                        decoded[proxy.a + 1] = pair[1];
                        try {
                            Object[] params = {proxy, proxy};
                            // The proxy, which carries the position, is passed as both arguments
                            // to a second cached reflective helper.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int count = View.resolveSizeAndState(0, 0, 0) + 25;
                                int offset = TextUtils.getCapsMode("", 0, 0) + 1809;
                                char salt = (char) View.getDefaultSize(0, 0);
                                byte none = (byte) 0;
                                byte copy = (byte) none;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(count, offset, salt, -301187311, false,
                                        decode(none, copy, (byte) copy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, params);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Reflective invoke wraps the callee's exceptions, so the cause is rethrown
                    // when present so that the callee's own Throwable surfaces.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept; length must not exceed encoded.length, or the
            // String constructor throws.
            String text = new String(decoded, 0, length);
            int step = stateB + 65;
            stateA = step % 128;
            int stepParity = step % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            // rethrow's generic cast lets checked Throwables leave decrypt without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a String of blocks * 4 + 1 bytes. The first byte is 99 - seed, and each later byte
     * adds the next entry of encodedBytes, starting at position 4 - start * 4. Every call here
     * passes blocks 0, so size is 1 and the loop returns before reading the table.
     */
    private static String decode(short seed, byte blocks, int start) {
        int position = 4 - start * 4;
        byte[] source = encodedBytes;
        int size = blocks * 4 + 1;
        int current = 99 - seed;
        byte[] result = new byte[size];
        int index;
        if (source == null) {
            current = position + current;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) current;
            if (nextIndex == size) {
                // The String(byte[], int) constructor maps each byte to a char whose high byte is
                // the given 0.
                return new String(result, 0);
            }
            current += source[position];
            position++;
            index = nextIndex;
        }
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown unchanged. The declared
     * RuntimeException return lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
