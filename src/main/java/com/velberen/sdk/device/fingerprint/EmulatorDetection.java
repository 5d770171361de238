/*
 * Flags three emulator signs of the running Android device and packs them into an int. The static
 * initializer loads the round keys, then builds the set of product names that isEmulatorProduct
 * compares Build.PRODUCT against, one entry coming from decryptString. Each constructor runs the
 * three checks in a fixed order and stores the results, which getDetectionBits turns into bits.
 * decryptString reverses 16 rounds of mixing over char pairs, calling a round method and a cursor
 * method that it fetches by id from ReflectionCache and loads on first use with a name from
 * buildName. Nearly every method steps the shared guard counters, and their parity picks between
 * branches.
 */
package com.velberen.sdk.device.fingerprint;

import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import runtime.DecodeCursor;
import runtime.ReflectionCache;

public class EmulatorDetection {
    /**
     * Round keys set by initKeys; decryptString reads one of them in each half of every round.
     */
    private static char secondShiftKey;
    private static char secondPassKey;
    private static char firstShiftKey;
    private static char firstPassKey;
    private static final byte[] nameBytes = {};
    /**
     * nameSeed & 1 is the base that the round loaders pass to buildName; with 15 it is 1.
     */
    private static final int nameSeed;
    private static int decodeGuard;
    private static int decodeGuardNext;
    /**
     * Shared counters: each method adds a constant to one of them, stores the sum modulo 128 in
     * the other and tests its parity.
     */
    private static int guard;
    private static int guardNext;
    /**
     * Product names that mark an emulator, filled once by the static initializer.
     */
    private static Set<String> emulatorProducts;
    /**
     * Check results in the order the constructor adds them; that order fixes each result's bit
     * position.
     */
    private ArrayList<Boolean> checks = new ArrayList<>(3);

    static {
        nameSeed = 15;
        decodeGuard = 0;
        decodeGuardNext = 1;
        guard = 0;
        guardNext = 1;
        // Keys must be set before decryptString runs, because every round reads them; unset static
        // chars would be zero.
        initKeys();
        emulatorProducts = new HashSet<>();
        emulatorProducts.add("google_sdk");
        // Android thread priorities run from -20 to 19, so priority + 20 is at most 39, the shift
        // by 6 yields 0 and length is 3.
        int length = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(length, encoded, result);
        emulatorProducts.add(((String) result[0]).intern());
        emulatorProducts.add("sdk_x86");
        emulatorProducts.add("");
        // From guard 0 the step is 73, which is odd, so the throw is skipped and guardNext becomes
        // 73.
        int step = guard + 73;
        guardNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Runs the checks in this order, so the fingerprint result lands in bit 2, the product result
     * in bit 1 and the hardware result in bit 0.
     */
    public EmulatorDetection() {
        this.checks.add(Boolean.valueOf(hasGenericFingerprint()));
        this.checks.add(Boolean.valueOf(isEmulatorProduct()));
        this.checks.add(Boolean.valueOf(isGoldfishHardware()));
    }

    // Packs the check results into an int, the first check ending up in the highest bit.
    public final int getDetectionBits() {
        int ignored = 2 % 2;
        // After one construction from the initial state guard is 126, so step is 185 and guardNext
        // becomes 57.
        int step = guard + 59;
        guardNext = step % 128;
        int parity = step % 2;
        int bits = 0;
        Iterator<Boolean> it = this.checks.iterator();
        while (it.hasNext()) {
            // With guardNext at 57, loopStep is 130, which is even, so each pass takes the
            // shift-and-add line below.
            int loopStep = guardNext + 73;
            guard = loopStep % 128;
            if (loopStep % 2 != 0) {
                bits = bits % 0 >> (it.next().booleanValue() ? 1 : 0);
                continue;
            }
            // Shifts the earlier results left and adds the new one; for true, false, true, bits
            // goes 1, 2, 5, giving binary 101.
            bits = (it.next().booleanValue() ? 1 : 0) + (bits << 1);
        }
        int exitStep = guard + 125;
        guardNext = exitStep % 128;
        int exitParity = exitStep % 2;
        return bits;
    }

    private static boolean hasGenericFingerprint() {
        int ignored = 2 % 2;
        // From the state the static initializer leaves, step is 73 + 89 = 162, which is even, so
        // the check returns normally and guard becomes 34.
        int step = guardNext + 89;
        guard = step % 128;
        if (step % 2 != 0) {
            Build.FINGERPRINT.contains("generic");
            throw null;
        }
        return Build.FINGERPRINT.contains("generic");
    }

    private static boolean isEmulatorProduct() {
        int ignored = 2 % 2;
        // With guard at 34, step is 97, which is odd, so the contains call below gives the result.
        int step = guard + 63;
        guardNext = step % 128;
        int parity = step % 2;
        Set<String> products = emulatorProducts;
        if (parity == 0) {
            products.contains(Build.PRODUCT);
            ((Object) null).hashCode();
            throw null;
        }
        // HashSet lookup, so a product matches only if it equals an entry exactly, case included.
        return products.contains(Build.PRODUCT);
    }

    private static boolean isGoldfishHardware() {
        int ignored = 2 % 2;
        // With guardNext at 97, step is 126, which is even, so the equals below is reached.
        int step = guardNext + 29;
        guard = step % 128;
        if (step % 2 != 0) {
            "goldfish".equals(Build.HARDWARE);
            ((Object) null).hashCode();
            throw null;
        }
        // Calling equals on the literal returns false when Build.HARDWARE is null, so that case
        // does not throw.
        return "goldfish".equals(Build.HARDWARE);
    }

    // Decrypts the char pairs of encoded in 16 rounds each and stores the first length chars as a String in result[0].
    private static void decryptString(int length, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // Each pass reads index value + 1, so encoded must hold whole pairs.
            char[] decoded = new char[encoded.length];
            cursor.value = 0;
            char[] block = new char[2];
            while (cursor.value < encoded.length) {
                int step = decodeGuard + 83;
                decodeGuardNext = step % 128;
                int parity = step % 2;
                block[0] = encoded[cursor.value];
                block[1] = encoded[cursor.value + 1];
                // Each pair starts from the same sum, which drops by 40503 after every round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // + binds tighter than ^, so this is (left + sum) xor ((left << 4) +
                            // key); only the low 16 bits of the key xor survive the char cast.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x234a556318e91bf6L);
                            int shifted = left >>> 5;
                            char passKey = firstPassKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) passKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The round method is cached by id; when it is absent it is loaded
                                // here, and later rounds reuse it.
                                Object method = ReflectionCache.get(-20413153);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // Any positive zoom timeout makes the signum 1 and the offset
                                    // 35.
                                    int loaderOffset = 36 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    int loaderLength = View.resolveSize(0, 0) + 695;
                                    char loaderKey = (char) (10528 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte nameBase = (byte) (nameSeed & 1);
                                    byte nameStart = (byte) (nameBase - 1);
                                    method = ReflectionCache.load(loaderOffset, loaderLength, loaderKey, 436327759, false,
                                            buildName(nameBase, nameStart, (byte) nameStart),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // The right half is updated first, and the left update below mixes
                            // this new value, so the two halves must stay in this order.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x234a556318e91bf6L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = secondPassKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.get(-20413153);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // A positive scroll friction gives 35, the same offset as the
                                    // first half's loader.
                                    int loaderOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 34;
                                    // ImageFormat.getBitsPerPixel returns -1 for format 0, so the
                                    // length is 695, as in the first half.
                                    int loaderLength = 694 - ImageFormat.getBitsPerPixel(0);
                                    char loaderKey = (char) (10528 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte nameBase = (byte) (nameSeed & 1);
                                    byte nameStart = (byte) (nameBase - 1);
                                    method = ReflectionCache.load(loaderOffset, loaderLength, loaderKey, 436327759, false,
                                            buildName(nameBase, nameStart, (byte) nameStart),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            block[0] = newLeft;
                            // The sum falls by 40503 per round and wraps in int arithmetic.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is stored at the same index it was read from.
                        decoded[cursor.value] = block[0];
                        decoded[cursor.value + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            // Nothing in this method changes cursor.value, so the outer loop moves
                            // on only through this call, which receives the cursor as both
                            // arguments.
                            Object method = ReflectionCache.get(180711233);
                            if (method == null) {
                                int loaderOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 25;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int loaderLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1808;
                                char loaderKey = (char) (AndroidCharacter.getMirror('0') - 48);
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) nameBase;
                                method = ReflectionCache.load(loaderOffset, loaderLength, loaderKey, -301187311, false,
                                        buildName(nameBase, nameStart, (byte) nameStart), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // A successful cursor call leaves the inner loop for the next pair;
                            // any failure instead falls through to the rethrow below.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps a failure of the target in InvocationTargetException, so
                    // its cause, when present, is rethrown to surface the original error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the result, so decoded may hold more chars than
            // the string.
            String decodedString = new String(decoded, 0, length);
            int exitStep = decodeGuard + 37;
            decodeGuardNext = exitStep % 128;
            int exitParity = exitStep % 2;
            result[0] = decodedString;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the four key chars; the static initializer calls it before the first decryptString.
     */
    static void initKeys() {
        secondShiftKey = '\u3cde';
        secondPassKey = '\u907e';
        firstShiftKey = '\uae7d';
        firstPassKey = '\udd18';
    }

    // Builds a name of count * 4 + 1 chars from the running sum over nameBytes.
    private static String buildName(int base, byte start, int count) {
        // With start 0, position begins at 3 and is incremented before any read.
        int position = 3 - start * 3;
        int value = 99 - base;
        byte[] source = nameBytes;
        int last = count * 4;
        // The callers here pass count 0, so the loop returns after writing one byte, never reads
        // source, and the char code is 99 - base.
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            // A null source only shifts the first value by last.
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // Each byte is the running value truncated to 8 bits; value then grows by the next
            // source byte.
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte constructor sets each char's high byte to 0, so each char equals its
                // unsigned byte.
                return new String(out, 0);
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * The unchecked cast lets any Throwable escape as if unchecked; the RuntimeException return
     * type lets callers write throw sneakyThrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
