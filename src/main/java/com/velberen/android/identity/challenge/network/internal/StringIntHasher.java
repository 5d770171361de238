/*
 * Hashes a string together with an integer offset. hash boxes both inputs, dispatch forwards the
 * array to hashStringInt, and the result is (value.hashCode() + offset) * 31 in wrapping int
 * arithmetic.
 */
package com.velberen.android.identity.challenge.network.internal;

public final class StringIntHasher {
    private static int lastState = 1;
    private static int sequenceValue;

    private static Object hashStringInt(Object[] args) {
        String value = (String) args[0];
        int codeOffset = ((Number) args[1]).intValue();
        int check = 2 % 2;
        int stringHash = value.hashCode();
        // -~x equals x + 1, so n is offset + 1, and (n ^ h) + ((n & h) << 1) is plain n + h; y is
        // then (h + offset) * 31. For example, "a" (hash 97) with offset 3 gives n 4, sum 101, y
        // 3100.
        int n = -~-(-codeOffset);
        int expression = (n ^ stringHash) + ((n & stringHash) << 1);
        int y = (expression - 1) * 31;
        // Rolls the obfuscation state; an even result aborts the call.
        int sequence = sequenceValue;
        // outer works out to sequenceValue + 93. sequenceValue is never written here and stays 0,
        // so outer is 93, which is odd, and y is returned.
        int a2 = sequence ^ 93;
        int b2 = ((sequence & 93) | a2) << 1;
        int outer = b2 - a2;
        lastState = outer % 128;
        if (outer % 2 != 0) {
            return Integer.valueOf(y);
        }
        throw null;
    }

    public static int hash(String value, int offset) {
        return ((Integer) dispatch(new Object[]{value, Integer.valueOf(offset)}, -555845646, 555845646, offset)).intValue();
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return hashStringInt(args);
    }
}
