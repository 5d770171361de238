package com.velberen.android.identity.fixup.autolinking.internal.analytics;

/**
 * Helper class to generate a concatenated String
 */
final public class StringConcatenator {
    private static int index = 1;
    private static int state;

    /**
     * Dispatches to the concatenation; the int arguments are ignored.
     */
    public static Object dispatch(Object[] args, int key, int checkKey, int nonce) {
        return concatenate(args);
    }

    private static Object concatenate(Object[] args) {
        StringBuilder builder = (StringBuilder) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        int zero = 2 % 2;
        // This class never assigns state, so it stays 0; next is always 27, which is odd, and the
        // branch below is not taken.
        int current = state;
        int low = current & 0x1b;
        int combined = current ^ 0x1b | low;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next = state + 27.
        int next = (low ^ combined) + ((combined & low) << 1);
        index = next % 128;
        if (next % 2 == 0) {
            builder.append(first).append(second).toString();
            throw null;
        }
        // The builder is changed in place, and its whole content is returned, not only first +
        // second.
        return builder.append(first).append(second).toString();
    }

    /**
     * Appends two Strings to the StringBuilder and returns its content
     *
     * @param builder stringBuilder
     * @param first string 1
     * @param second string 2
     * @return the concatenated String
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return ((String) dispatch(new Object[]{builder, first, second}, 1554714260, -1554714260, (int) System.currentTimeMillis()));
    }
}
