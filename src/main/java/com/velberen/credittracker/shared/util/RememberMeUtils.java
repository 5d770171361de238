/*
 * Masks a string value and triggers a timestamp record, both routed through one dispatch method
 * that picks its target from its integer arguments. mask and recordNow pass fixed constant pairs,
 * with the current time as the third argument, and cast or drop the result. recordTimestamp
 * forwards to SharedPreferenceUtils.dispatch, and the helpers rewrite the static stateCounter and
 * stateIndex modulo 128.
 */
package com.velberen.credittracker.shared.util;

public class RememberMeUtils {
    private static int stateCounter = 1;
    private static int stateIndex = 0;

    // Chooses the target method from a mixed boolean-arithmetic expression over the arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int firstOnly = ~(~first | second);
        int notSecond = ~second;
        int secondOnly = ~(first | notSecond);
        // The weighted terms cancel to first + second, with third dropping out; a sum of 1 selects
        // maskValue and any other sum selects recordTimestamp, so mask's 351962307 + -351962306 =
        // 1 masks and recordNow's pair, summing to 0, records.
        return first * -523 + second * 263 + (firstOnly | secondOnly | ~(notSecond | third)) * 262
                + secondOnly * -786 + (secondOnly | (~(notSecond | ~third) | firstOnly)) * 262 != 1
                ? recordTimestamp(args) : maskValue(args);
    }

    // Keeps at most the first four characters and appends eight asterisks.
    private static Object maskValue(Object[] args) {
        int index = 0;
        // args[0] must be a String or null; any other type throws ClassCastException here.
        String value = (String) args[0];
        int stateParity = 2 % 2;
        int current = stateCounter;
        // ((c|0x11)<<1)-(c^0x11) equals c + 0x11, so stateIndex becomes (stateCounter + 17) % 128.
        int stateUpdate = ((current | 0x11) << 1) - (current ^ 0x11);
        stateIndex = stateUpdate % 128;
        if (stateUpdate % 2 != 0) {
            android.text.TextUtils.isEmpty(value);
            throw null;
        }
        // Null or empty input skips the mask and returns null.
        if (!android.text.TextUtils.isEmpty(value)) {
            if (value.length() > 4) {
                int trimCurrent = stateCounter;
                int trimCommon = trimCurrent & 0x7d;
                int trimCombined = -(-(trimCurrent ^ 0x7d | trimCommon));
                int trimUpdate = (trimCommon & trimCombined) + (trimCombined | trimCommon);
                stateIndex = trimUpdate % 128;
                int trimParity = trimUpdate % 2;
                // Values of four or fewer characters are kept whole, so "ab" becomes "ab********"
                // and "abcdefg" becomes "abcd********".
                value = value.substring(0, 4);
                int afterCurrent = stateCounter;
                int afterDoubled = (afterCurrent ^ 0x35 | afterCurrent & 0x35) << 1;
                int afterNegated = -(~afterCurrent & 0x35 | afterCurrent & ~0x35);
                int afterUpdate = ((afterDoubled | afterNegated) << 1) - (afterNegated ^ afterDoubled);
                stateIndex = afterUpdate % 128;
                int afterParity = afterUpdate % 2;
            }
            StringBuilder maskBuilder = new StringBuilder(value);
            int builderUpdate = stateCounter + 99;
            stateIndex = builderUpdate % 128;
            int builderParity = builderUpdate % 2;
            while (index < 8) {
                int loopCurrent = stateCounter;
                int loopUpdate = ((loopCurrent | 0x7b) << 1) - (loopCurrent ^ 0x7b);
                stateIndex = loopUpdate % 128;
                int loopParity = loopUpdate % 2;
                maskBuilder.append('*');
                int lowBit = index & 1;
                // This bit expression adds one to index, e.g. 0 gives ((1|0)<<1)-(1&~0) = 2-1 = 1,
                // so the loop appends exactly eight asterisks.
                index = ((index ^ 1 | lowBit) << 1) - ((index | 1) & ~lowBit);
                int counterCurrent = stateIndex;
                int counterUpdate = ((counterCurrent | 0x41) << 1) - (counterCurrent ^ 0x41);
                stateCounter = counterUpdate % 128;
                int counterParity = counterUpdate % 2;
            }
            String masked = maskBuilder.toString();
            int finalUpdate = stateCounter + 31;
            stateIndex = finalUpdate % 128;
            int finalParity = finalUpdate % 2;
            return masked;
        }
        int emptyCurrent = stateIndex;
        int emptyCommon = emptyCurrent & 0x29;
        int emptyDoubled = (emptyCurrent ^ 0x29 | emptyCommon) << 1;
        int emptyNegated = -((emptyCurrent | 0x29) & ~emptyCommon);
        int emptyUpdate = (emptyDoubled ^ emptyNegated) + ((emptyNegated & emptyDoubled) << 1);
        stateCounter = emptyUpdate % 128;
        int emptyParity = emptyUpdate % 2;
        return null;
    }

    /**
     * Ignores args, calls SharedPreferenceUtils.dispatch with an empty array, two fixed ints and
     * the current time cut to an int, and returns null.
     */
    private static Object recordTimestamp(Object[] args) {
        int stateParity = 2 % 2;
        System.currentTimeMillis();
        System.currentTimeMillis();
        SharedPreferenceUtils.dispatch(new Object[0], 1739031289, -1739031287,
                (int) System.currentTimeMillis());
        int current = stateIndex;
        int doubled = (current ^ 0x29 | current & 0x29) << 1;
        int negated = -(~current & 0x29 | current & ~0x29);
        // (d & n) + (n | d) equals d + n, which reduces to stateIndex + 41 before the modulo.
        int stateUpdate = (doubled & negated) + (negated | doubled);
        stateCounter = stateUpdate % 128;
        if (stateUpdate % 2 == 0) {
            int trap = 11 / 0;
        }
        return null;
    }

    public static void recordNow() {
        // The two constants sum to 0, so dispatch goes to recordTimestamp whatever the time
        // argument is.
        dispatch(new Object[0], 1524223311, -1524223311, (int) System.currentTimeMillis());
    }

    public static String mask(String value) {
        // Returns null for null or empty input, otherwise at most four leading characters followed
        // by eight asterisks.
        return (String) dispatch(new Object[]{value}, 351962307, -351962306, (int) System.currentTimeMillis());
    }
}
