/*
 * Works out which output sizes to drop for a camera on a fixed set of devices, matching them by
 * Build.BRAND, Build.DEVICE and Build.MODEL. Callers come in through getSupportedSizes or
 * isQuirkDevice, and both reach the private checks through dispatch, which picks a target from the
 * sum of its first two int arguments. excludedSizes runs the device checks in a fixed order and
 * passes the camera id and format to the size table of the first device that matches. Two static
 * counters, counterA and counterB, are rewritten on most calls, and their parity chooses between
 * alternative branches, so results can depend on earlier calls. decodeString and decodeChars build
 * strings from stored int and byte data through helpers resolved by reflection.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import runtime.CipherState;
import runtime.MethodCache;

public class ExcludedSupportedSizesQuirk implements Quirk {
    /**
     * Byte source that decodeChars reads as a running sum; decodeString also reads its first
     * element to seed every decodeChars call it makes.
     */
    private static final byte[] encodedBytes = {};
    private static final int keySeed = 19;
    /**
     * stateCounter and stateFlag are touched only by decodeString, where each is set to the other
     * plus a constant, modulo 128.
     */
    private static int stateCounter = 0;
    private static int stateFlag = 1;
    /**
     * counterA and counterB are shared by every device check and size table. Each update sets one
     * of them to the other plus a small constant modulo 128, which keeps both in 0 to 127, and the
     * parity of that sum picks between alternative branches.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Key values for decodeString; each is passed through a reflected int-to-int method before it
     * is used as a round key.
     */
    private static int[] keyInts = {};

    /**
     * Routes one call by selector. 0 goes to excludedSizes, which reads array as {cameraId,
     * imageFormat}; 1 goes to isRedmiJoyeuse and 2 to isOnePlus6, and those two ignore array. For
     * example, getSupportedSizes passes 1109464575 and -1109464575, which sum to 0, and
     * isQuirkFlagA passes 1473162560 and -1473162558, which sum to 2. The third argument does not
     * move the selector, so the time or format that callers pass there has no effect on the route.
     */
    public static Object dispatch(Object[] array, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        // evaluates to first + second
        int selector = first * -209 + second * -209 + ~(notFirst | notSecond) * 210
                + (~(notSecond | notThird) | ~(notFirst | third)) * 210
                + (~(first | notSecond | third) | ~(second | (notFirst | notThird))) * 210;
        // Any selector other than 1 or 2 lands in excludedSizes, which needs a two-element array,
        // so callers that expect a Boolean must pass a pair summing to 1 or 2.
        return selector != 1 ? selector != 2 ? excludedSizes(array) : isOnePlus6(array) : isRedmiJoyeuse(array);
    }

    /**
     * Reports whether the running device matches any device that has an exclusion table. The
     * checks run in the order isOnePlus6, isOnePlusBlank, isHuaweiHwane, isSamsungBlank,
     * isSamsungUnnamed, isRedmiJoyeuse, isSamsungModelBlank, and the first hit leads to true.
     * False is returned only after all seven have missed. This is the same order excludedSizes
     * uses to pick a table, so the two methods agree on which device is in play.
     */
    static boolean isQuirkDevice() {
        int zero = 2 % 2;
        // Selector 2 is isOnePlus6; a true result skips every other check and goes straight to the
        // final return true.
        if (!(Boolean) dispatch(new Object[0], 1473162560, -1473162558, (int) System.currentTimeMillis())) {
            int step = counterB + 51;
            counterA = step % 128;
            int parity = step % 2;
            if (!isOnePlusBlank() && !isHuaweiHwane()) {
                int next = counterA + 83;
                counterB = next % 128;
                if (next % 2 == 0) {
                    isSamsungBlank();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!isSamsungBlank() && !isSamsungUnnamed()) {
                    int check = counterB + 47;
                    counterA = check % 128;
                    if (check % 2 != 0) {
                        ((Boolean) dispatch(new Object[0], 533200228, -533200227, (int) System.currentTimeMillis()))
                                .booleanValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Selector 1 is isRedmiJoyeuse, which is paired here with isSamsungModelBlank
                    // as the last two checks before false.
                    if (!(Boolean) dispatch(new Object[0], 533200228, -533200227, (int) System.currentTimeMillis())
                            && !isSamsungModelBlank()) {
                        int last = counterB + 67;
                        counterA = last % 128;
                        int lastParity = last % 2;
                        return false;
                    }
                }
            }
        }
        // Reached whenever any of the checks above matched.
        return true;
    }

    /**
     * Compares Build.BRAND and then Build.DEVICE, ignoring case, and both must match for true. The
     * result is boxed because dispatch returns Object. This method reads counterA and writes only
     * counterB.
     */
    private static Object isOnePlus6(Object[] args) {
        int zero = 2 % 2;
        boolean matches;
        if ("OnePlus".equalsIgnoreCase(Build.BRAND)) {
            int step = counterA + 43;
            counterB = step % 128;
            int parity = step % 2;
            if ("OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                int next = counterA + 45;
                counterB = next % 128;
                int nextParity = next % 2;
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        return Boolean.valueOf(matches);
    }

    /**
     * Matches the same brand literal as isOnePlus6 but compares Build.DEVICE against the literal
     * shown instead. Which brand test runs depends on the parity of counterA + 23, and a brand
     * miss returns false before the device is read.
     */
    private static boolean isOnePlusBlank() {
        int zero = 2 % 2;
        int step = counterA + 23;
        counterB = step % 128;
        if (step % 2 == 0) {
            boolean brandMatches = "OnePlus".equalsIgnoreCase(Build.BRAND);
            int trap = 58 / 0;
            if (!brandMatches) {
                return false;
            }
        } else if (!"OnePlus".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        int next = counterA + 121;
        counterB = next % 128;
        if (next % 2 == 0) {
            "".equalsIgnoreCase(Build.DEVICE);
            throw null;
        }
        if ("".equalsIgnoreCase(Build.DEVICE)) {
            int last = counterA + 49;
            counterB = last % 128;
            int parity = last % 2;
            return true;
        }
        return false;
    }

    /**
     * Tests Build.BRAND against its literal first, and only on a brand match tests Build.DEVICE
     * against the HWANE literal, both ignoring case. A brand miss returns false without touching
     * either counter.
     */
    private static boolean isHuaweiHwane() {
        int zero = 2 % 2;
        if ("".equalsIgnoreCase(Build.BRAND)) {
            int step = counterA + 3;
            counterB = step % 128;
            if (step % 2 == 0) {
                "HWANE".equalsIgnoreCase(Build.DEVICE);
                ((Object) null).hashCode();
                throw null;
            }
            if ("HWANE".equalsIgnoreCase(Build.DEVICE)) {
                int next = counterB + 33;
                counterA = next % 128;
                int parity = next % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Brand test followed by device test, both ignoring case. Unlike the other checks, it updates
     * counterB on entry whatever the brand is, and on a miss it sets counterA from counterB before
     * returning false.
     */
    private static boolean isSamsungBlank() {
        int zero = 2 % 2;
        int step = counterA + 83;
        counterB = step % 128;
        int parity = step % 2;
        if ("SAMSUNG".equalsIgnoreCase(Build.BRAND)) {
            int next = counterA + 49;
            counterB = next % 128;
            int nextParity = next % 2;
            if ("".equalsIgnoreCase(Build.DEVICE)) {
                int last = counterA + 115;
                counterB = last % 128;
                if (last % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        int tail = counterB + 1;
        counterA = tail % 128;
        int tailParity = tail % 2;
        return false;
    }

    /**
     * Uses the same brand and device literals as isSamsungBlank but goes through a labeled block.
     * A brand or device miss breaks out to the shared tail, which updates counterA from counterB.
     * A match returns true from inside the block.
     */
    private static boolean isSamsungUnnamed() {
        int zero = 2 % 2;
        int step = counterB + 117;
        counterA = step % 128;
        brandCheck: {
            if (step % 2 != 0) {
                boolean brandMatches = "SAMSUNG".equalsIgnoreCase(Build.BRAND);
                int trap = 52 / 0;
                if (!brandMatches) {
                    break brandCheck;
                }
            } else if (!"SAMSUNG".equalsIgnoreCase(Build.BRAND)) {
                break brandCheck;
            }
            int next = counterB + 35;
            counterA = next % 128;
            int parity = next % 2;
            if ("".equalsIgnoreCase(Build.DEVICE)) {
                int last = counterB + 101;
                counterA = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }
        int tail = counterB + 31;
        counterA = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Build.BRAND and Build.DEVICE must both match, ignoring case, or false is returned.
     */
    private static Object isRedmiJoyeuse(Object[] args) {
        int zero = 2 % 2;
        int step = counterB + 25;
        counterA = step % 128;
        int parity = step % 2;
        if ("REDMI".equalsIgnoreCase(Build.BRAND) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
            // For a match, the parity of counterA + 93 selects the boxed result: an odd sum gives
            // true and an even sum gives false.
            int next = counterA + 93;
            counterB = next % 128;
            if (next % 2 == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Decodes the encoded int pairs into a string of the given length, stored in result[0].
    private static void decodeString(int length, int[] encoded, Object[] result) {
        // Every Throwable, including checked ones from reflection, is rethrown unchecked through
        // sneakyThrow, so callers get the underlying error without a throws clause.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            // keys starts out as keyInts. Each element is passed through a reflected static int
            // method, and the resolved values replace keys as a new array.
            int[] keys = keyInts;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolvedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int keyValue = keys[index];
                        int resolved;
                        try {
                            Object[] callArgs = {keyValue};
                            // The reflected Method is cached under a numeric id. On a cache miss,
                            // MethodCache.resolve is called with numeric arguments, a name built
                            // by decodeChars and a single int parameter type.
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 15;
                                int second = 597 - ExpandableListView.getPackedPositionType(0L);
                                char marker = (char) (54782 - View.getDefaultSize(0, 0));
                                byte seed = (byte) encodedBytes[0];
                                byte seedCopy = (byte) seed;
                                method = MethodCache.resolve(first, second, marker, 1512481468, false,
                                        decodeChars(seed, seedCopy, (byte) (seedCopy | 6)), new Class[]{int.class});
                            }
                            resolved = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolvedKeys[index] = resolved;
                    }
                    int step = stateFlag + 119;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        int unused = 2 % 5;
                    }
                    keys = resolvedKeys;
                }
                // roundKeys gets one slot per resolved key and is filled from a second pass over
                // keyInts.
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                int[] source = keyInts;
                // Second resolution pass over keyInts. The parity of stateFlag + 25 picks one of
                // two branches for each element, and the even branch stores the resolved value and
                // advances index.
                if (source != null) {
                    int sourceCount = source.length;
                    int[] resolvedSource = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int step = stateFlag + 25;
                        stateCounter = step % 128;
                        if (step % 2 != 0) {
                            int keyValue = source[index];
                            int resolved;
                            try {
                                Object[] callArgs = {keyValue};
                                Object method = MethodCache.lookup(-1091570964);
                                if (method == null) {
                                    int first = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int second = View.MeasureSpec.getSize(0) + 597;
                                    char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54782);
                                    byte seed = (byte) encodedBytes[0];
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.resolve(first, second, marker, 1512481468, false,
                                            decodeChars(seed, seedCopy, (byte) (seedCopy | 6)), new Class[]{int.class});
                                }
                                resolved = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // In this branch a failure is unwrapped and thrown at once instead
                                // of being recorded in failure.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            resolvedSource[index] = resolved;
                            index /= 0;
                            continue;
                        }
                        int keyValue = source[index];
                        int resolved;
                        try {
                            Object[] callArgs = {keyValue};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int first = Drawable.resolveOpacity(0, 0) + 15;
                                int second = ImageFormat.getBitsPerPixel(0) + 598;
                                char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54782);
                                byte seed = (byte) encodedBytes[0];
                                byte seedCopy = (byte) seed;
                                method = MethodCache.resolve(first, second, marker, 1512481468, false,
                                        decodeChars(seed, seedCopy, (byte) (seedCopy | 6)), new Class[]{int.class});
                            }
                            resolved = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolvedSource[index] = resolved;
                        index++;
                    }
                    source = resolvedSource;
                }
                // Copies keyLength resolved values into roundKeys, so source must hold at least
                // that many.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // state.position indexes encoded. Each block reads encoded[position] and
                // encoded[position + 1], so encoded must hold whole pairs.
                state.position = 0;
                rounds: while (true) {
                    if (state.position < encoded.length) {
                        int step = stateCounter + 45;
                        stateFlag = step % 128;
                        int parity = step % 2;
                        // Each int is split into its high and low 16 bits, and the halves of the
                        // first int form blockLeft while the halves of the second form keyC. For
                        // example, 0x00410042 splits into chars 0x0041 and 0x0042, and (0x0041 <<
                        // 16) + 0x0042 gives the same int back.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.blockLeft = (block[0] << 16) + block[1];
                        state.keyC = (block[2] << 16) + block[3];
                        // roundKeys is passed to CipherState.scheduleKeys once before the rounds
                        // of each block and once again after that block's output is formed.
                        CipherState.scheduleKeys(roundKeys);
                        // Sixteen rounds: blockLeft is XORed with that round's key,
                        // roundFunction's result goes with state to a reflected four-argument
                        // helper, and then keyC moves into blockLeft while the helper's result
                        // becomes keyC, in the manner of a Feistel swap.
                        for (int round = 0; round < 16; round++) {
                            state.blockLeft ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.blockLeft);
                            int resolved;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = MethodCache.lookup(-359089511);
                                if (method == null) {
                                    int first = View.MeasureSpec.getSize(0) + 29;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1753;
                                    char marker = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte seed = (byte) encodedBytes[0];
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.resolve(first, second, marker, 240249545, false,
                                            decodeChars(seed, seedCopy, (byte) (seedCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                resolved = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // A failing helper call leaves the rounds loop and, through
                                // failure, ends in the unwrap-and-rethrow after the decode block.
                                break rounds;
                            }
                            state.blockLeft = state.keyC;
                            state.keyC = resolved;
                        }
                        // After the rounds, the halves are swapped back and XORed with
                        // roundKeys[16] and roundKeys[17], so roundKeys needs at least 18 entries.
                        int swap = state.blockLeft;
                        state.blockLeft = state.keyC;
                        state.keyC = swap;
                        state.keyC ^= roundKeys[16];
                        state.blockLeft ^= roundKeys[17];
                        int left = state.blockLeft;
                        int right = state.keyC;
                        block[0] = (char) (state.blockLeft >>> 16);
                        block[1] = (char) state.blockLeft;
                        block[2] = (char) (state.keyC >>> 16);
                        block[3] = (char) state.keyC;
                        CipherState.scheduleKeys(roundKeys);
                        // The four output chars go to chars[position * 2] through chars[position *
                        // 2 + 3]; chars is sized at two chars per encoded int.
                        chars[state.position * 2] = block[0];
                        chars[(state.position * 2) + 1] = block[1];
                        chars[(state.position * 2) + 2] = block[2];
                        chars[(state.position * 2) + 3] = block[3];
                        // A reflected two-argument helper receives state after every block. This
                        // loop never changes state.position itself, so the next block's position
                        // comes only from that call.
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.lookup(-2047896294);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0) + 25;
                                int second = 914 - KeyEvent.normalizeMetaState(0);
                                char marker = (char) (51742 - ExpandableListView.getPackedPositionGroup(0L));
                                byte seed = (byte) encodedBytes[0];
                                byte seedCopy = (byte) seed;
                                method = MethodCache.resolve(first, second, marker, 1629930826, false,
                                        decodeChars(seed, seedCopy, (byte) seedCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached once position is no longer below encoded.length. Only the first
                    // length chars become the result, and the rest of chars is dropped.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps helper errors, so the cause is thrown when there is one, and
            // otherwise the recorded Throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Needs the brand to match, then Build.DEVICE, then Build.MODEL in upper case to contain its
     * literal. toUpperCase() here uses the default locale. A miss on any test leaves the block for
     * the tail, which updates counterB.
     */
    private static boolean isSamsungModelBlank() {
        int zero = 2 % 2;
        int step = counterB + 29;
        counterA = step % 128;
        brandCheck: {
            if (step % 2 != 0) {
                boolean brandMatches = "SAMSUNG".equalsIgnoreCase(Build.BRAND);
                int trap = 9 / 0;
                if (!brandMatches) {
                    break brandCheck;
                }
            } else if (!"SAMSUNG".equalsIgnoreCase(Build.BRAND)) {
                break brandCheck;
            }
            int next = counterB + 73;
            counterA = next % 128;
            int parity = next % 2;
            if ("".equalsIgnoreCase(Build.DEVICE) && Build.MODEL.toUpperCase().contains("")) {
                int last = counterA + 1;
                counterB = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }
        int tail = counterA + 27;
        counterB = tail % 128;
        if (tail % 2 == 0) {
            int trap = 63 / 0;
        }
        return false;
    }

    /**
     * Unpacks array as {cameraId, imageFormat}; a first element that is not a String or a second
     * that is not a Number throws ClassCastException. The device checks run in isQuirkDevice's
     * order, and the first hit picks its table: sizesForDefault, sizesForSecondary,
     * sizesForSquare, sizesForEncoded, sizesForEncodedAlt, sizesForRare or sizesForCode. Each
     * table except sizesForCode calls cameraId.equals, so cameraId must not be null.
     */
    private static Object excludedSizes(Object[] array) {
        String cameraId = (String) array[0];
        int imageFormat = ((Number) array[1]).intValue();
        int zero = 2 % 2;
        int step = counterA + 1;
        counterB = step % 128;
        int parity = step % 2;
        // Selector 2 (isOnePlus6) leads to sizesForDefault.
        if (((Boolean) dispatch(new Object[0], 1473162560, -1473162558, (int) System.currentTimeMillis())).booleanValue()) {
            return sizesForDefault(cameraId, imageFormat);
        }
        if (isOnePlusBlank()) {
            int next = counterA + 9;
            counterB = next % 128;
            if (next % 2 == 0) {
                sizesForSecondary(cameraId, imageFormat);
                ((Object) null).hashCode();
                throw null;
            }
            return sizesForSecondary(cameraId, imageFormat);
        }
        if (isHuaweiHwane()) {
            return sizesForSquare(cameraId, imageFormat);
        }
        if (isSamsungBlank()) {
            int next = counterB + 99;
            counterA = next % 128;
            List<Size> sizes;
            if (next % 2 != 0) {
                sizes = sizesForEncoded(cameraId, imageFormat);
                int trap = 38 / 0;
            } else {
                sizes = sizesForEncoded(cameraId, imageFormat);
            }
            return sizes;
        }
        if (isSamsungUnnamed()) {
            List<Size> sizes = sizesForEncodedAlt(cameraId, imageFormat);
            int next = counterA + 121;
            counterB = next % 128;
            int nextParity = next % 2;
            return sizes;
        }
        // Selector 1 (isRedmiJoyeuse) leads to sizesForRare.
        if (((Boolean) dispatch(new Object[0], 533200228, -533200227, (int) System.currentTimeMillis())).booleanValue()) {
            return sizesForRare(cameraId, imageFormat);
        }
        if (isSamsungModelBlank()) {
            int next = counterA + 41;
            counterB = next % 128;
            int nextParity = next % 2;
            // sizesForCode takes no camera id, so for this device the list applies to every
            // camera.
            return sizesForCode(imageFormat);
        }
        // Reached only when no device matched. Collections.emptyList is immutable, while every
        // table returns a new ArrayList that the caller may change.
        Logger.ICustomTabsService();
        return Collections.emptyList();
    }

    /**
     * Only camera "0" gets entries. The format compared is chosen by the parity of counterB + 43,
     * with 256 (ImageFormat.JPEG) on the even side, and a match yields two 4:3 sizes, 4160x3120
     * and 4000x3000.
     */
    private static List<Size> sizesForDefault(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            int step = counterB + 43;
            counterA = step % 128;
            if (step % 2 != 0 ? imageFormat == 8011 : imageFormat == 256) {
                sizes.add(new Size(4160, 3120));
                sizes.add(new Size(4000, 3000));
                int next = counterA + 99;
                counterB = next % 128;
                int parity = next % 2;
            }
        }
        return sizes;
    }

    /**
     * Same shape and sizes as sizesForDefault, but the parity comes from counterA + 87, and 256
     * (ImageFormat.JPEG) is compared when that sum is odd.
     */
    private static List<Size> sizesForSecondary(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            int step = counterA + 87;
            counterB = step % 128;
            if (step % 2 == 0 ? imageFormat == 8394 : imageFormat == 256) {
                sizes.add(new Size(4160, 3120));
                sizes.add(new Size(4000, 3000));
                int next = counterA + 25;
                counterB = next % 128;
                int parity = next % 2;
            }
        }
        return sizes;
    }

    /**
     * For camera "0", format 34 (ImageFormat.PRIVATE) always qualifies. Any other format must
     * equal the parity-selected value, which is 35 (YUV_420_888) when counterA + 41 is odd. A
     * qualifying call gets the two square sizes 720x720 and 400x400.
     */
    private static List<Size> sizesForSquare(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            if (imageFormat != 34) {
                int step = counterA + 41;
                counterB = step % 128;
                if (step % 2 == 0 ? imageFormat != 83 : imageFormat != 35) {
                    return sizes;
                }
            }
            sizes.add(new Size(720, 720));
            sizes.add(new Size(400, 400));
            int next = counterA + 33;
            counterB = next % 128;
            int parity = next % 2;
        }
        return sizes;
    }

    /**
     * Camera "0" with format 34 gets eight sizes, from 4128x3096 down to 1920x1080. With the
     * parity-selected format, 35 when counterA + 43 is odd, it gets the same list without
     * 4128x3096. Any other camera is compared with an id produced by decodeString, and a match
     * with format 34 or the parity-selected format gets seven sizes, including the squares
     * 2448x2448 and 1920x1920.
     */
    private static List<Size> sizesForEncoded(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            if (imageFormat == 34) {
                sizes.add(new Size(4128, 3096));
                sizes.add(new Size(4128, 2322));
                sizes.add(new Size(3088, 3088));
                sizes.add(new Size(3264, 2448));
                sizes.add(new Size(3264, 1836));
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
                int step = counterB + 75;
                counterA = step % 128;
                int parity = step % 2;
                return sizes;
            }
            int step = counterA + 43;
            counterB = step % 128;
            if (step % 2 == 0 ? imageFormat == 47 : imageFormat == 35) {
                sizes.add(new Size(4128, 2322));
                sizes.add(new Size(3088, 3088));
                sizes.add(new Size(3264, 2448));
                sizes.add(new Size(3264, 1836));
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
                return sizes;
            }
        } else {
            // decodeString, with its reflective lookups, runs on every call whose camera id is not
            // "0". Interning the result does not change the equals comparison, which compares
            // content.
            int length = -TextUtils.indexOf("", '0', 0);
            int[] encoded = {-101199330, -2075769288};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            if (cameraId.equals(((String) result[0]).intern())) {
                if (imageFormat != 34) {
                    int step = counterA + 51;
                    counterB = step % 128;
                    if (step % 2 == 0 ? imageFormat != 30 : imageFormat != 35) {
                        return sizes;
                    }
                }
                sizes.add(new Size(3264, 2448));
                sizes.add(new Size(3264, 1836));
                sizes.add(new Size(2448, 2448));
                sizes.add(new Size(1920, 1920));
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
            }
        }
        return sizes;
    }

    /**
     * Camera "0" with format 34 gets the same eight sizes as sizesForEncoded, and format 35 gets
     * only the three smallest, 2048x1536, 2048x1152 and 1920x1080. Any other camera is matched
     * against a decoded id, and a match with an accepted format gets six sizes, starting with
     * 2576x1932.
     */
    private static List<Size> sizesForEncodedAlt(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            if (imageFormat == 34) {
                sizes.add(new Size(4128, 3096));
                sizes.add(new Size(4128, 2322));
                sizes.add(new Size(3088, 3088));
                sizes.add(new Size(3264, 2448));
                sizes.add(new Size(3264, 1836));
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
                return sizes;
            }
            if (imageFormat == 35) {
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
                int step = counterA + 81;
                counterB = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return sizes;
            }
        } else {
            int length = 1 - Gravity.getAbsoluteGravity(0, 0);
            int[] encoded = {-101199330, -2075769288};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            if (cameraId.equals(((String) result[0]).intern())) {
                // Both sums used below, counterA + 63 and counterA + 9, have the same parity. For
                // example, counterA = 4 gives 67 and 13, both odd, so formats 34 and 35 are the
                // accepted ones.
                int base = counterA;
                int step = base + 63;
                counterB = step % 128;
                if (step % 2 == 0 ? imageFormat != 126 : imageFormat != 34) {
                    base += 9;
                    counterB = base % 128;
                    if (base % 2 == 0 ? imageFormat != 1 : imageFormat != 35) {
                        return sizes;
                    }
                }
                sizes.add(new Size(2576, 1932));
                sizes.add(new Size(2560, 1440));
                sizes.add(new Size(1920, 1920));
                sizes.add(new Size(2048, 1536));
                sizes.add(new Size(2048, 1152));
                sizes.add(new Size(1920, 1080));
            }
        }
        return sizes;
    }

    /**
     * Only camera "0" gets an entry, the single size 9280x6944. Format 256 (ImageFormat.JPEG)
     * qualifies when counterB + 31 is even.
     */
    private static List<Size> sizesForRare(String cameraId, int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (cameraId.equals("0")) {
            int step = counterB + 31;
            counterA = step % 128;
            if (step % 2 != 0 ? imageFormat == 4556 : imageFormat == 256) {
                sizes.add(new Size(9280, 6944));
                int next = counterB + 55;
                counterA = next % 128;
                int parity = next % 2;
            }
        }
        return sizes;
    }

    /**
     * Depends only on the format: 35 (YUV_420_888) gets seven sizes, from 3840x2160 down to
     * 1920x1440, and any other format gets an empty list, for any camera.
     */
    private static List<Size> sizesForCode(int imageFormat) {
        int zero = 2 % 2;
        List<Size> sizes = new ArrayList<>();
        if (imageFormat == 35) {
            sizes.add(new Size(3840, 2160));
            sizes.add(new Size(3264, 2448));
            sizes.add(new Size(3200, 2400));
            sizes.add(new Size(2688, 1512));
            sizes.add(new Size(2592, 1944));
            sizes.add(new Size(2592, 1940));
            sizes.add(new Size(1920, 1440));
            int step = counterA + 43;
            counterB = step % 128;
            int parity = step % 2;
        }
        return sizes;
    }

    /**
     * Public entry for the size lookup. It packs cameraId and the boxed format into the array that
     * excludedSizes expects and passes the pair that sums to 0. The raw List cast is unchecked.
     */
    public static List<Size> getSupportedSizes(String cameraId, int imageFormat) {
        return (List) dispatch(new Object[]{cameraId, Integer.valueOf(imageFormat)}, 1109464575, -1109464575, imageFormat);
    }

    /**
     * Boolean wrapper for selector 1, isRedmiJoyeuse; the time value passed along does not affect
     * routing.
     */
    private static boolean isQuirkFlagB() {
        return ((Boolean) dispatch(new Object[0], 533200228, -533200227, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Boolean wrapper for selector 2, isOnePlus6, routed the same way as the first check in
     * isQuirkDevice.
     */
    private static boolean isQuirkFlagA() {
        return ((Boolean) dispatch(new Object[0], 1473162560, -1473162558, (int) System.currentTimeMillis())).booleanValue();
    }

    // Builds a reflective method name from encodedBytes.
    private static String decodeChars(byte indexSeed, int lengthSeed, int valueSeed) {
        // The start index, output length and first value all come from the three seeds. The length
        // is 1 - 4 * lengthSeed, so lengthSeed must make that positive; for example, lengthSeed -1
        // gives 5 bytes.
        byte[] data = encodedBytes;
        int index = 4 - indexSeed * 4;
        int length = 1 - lengthSeed * 4;
        int value = 116 - valueSeed;
        byte[] out = new byte[length];
        int position;
        // When data is null, the first value is index + length instead of 116 - valueSeed;
        // position starts at 0 in both cases.
        if (data == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        // Each pass stores the current value as a byte and then adds the next data byte to it, so
        // the output bytes are running sums truncated to 8 bits. For example, a start value of 100
        // followed by data bytes 1 and 2 gives 100, 101 and 103.
        while (true) {
            index++;
            out[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char whose high byte is 0, so negative bytes become chars 0x80 to 0xFF.
                return new String(out, 0);
            }
            value = data[index] + value;
        }
    }

    /**
     * The cast to the inferred type parameter is unchecked because of erasure, so any Throwable
     * leaves unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t),
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
