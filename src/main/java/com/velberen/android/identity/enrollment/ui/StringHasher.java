package com.velberen.android.identity.enrollment.ui;

/**
 * This is a helper class to get a Hash for a String
 */
final public class StringHasher {
    private static int index = 1;
    private static int state;

    /**
     * Dispatches to the hash computation; the int arguments are ignored.
     */
    public static Object dispatch(Object[] args, int key, int checkKey, int nonce) {
        return computeHash(args);
    }

    // Computes (value.hashCode() + salt) * 31 while stepping the counters.
    private static Object computeHash(Object[] args) {
        // A null or non-String first element fails here; the second element must be a Number, and
        // only its int value is used.
        String value = (String) args[0];
        int salt = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        // The counter state only changes the static fields and never affects the returned hash.
        int next = index + 59;
        state = next % 128;
        int parity = next % 2;
        int hashCode = value.hashCode();
        int saltCopy = -(-salt);
        int current = state;
        // (a | b) * 2 - (a ^ b) equals a + b, so index becomes (state + 29) % 128.
        int following = ((current | 0x1d) << 1) - (current ^ 0x1d);
        index = following % 128;
        int followingParity = following % 2;
        // (a & b) + (a | b) equals a + b, so this is (hashCode + salt) * 31 with int overflow
        // wrapping; for example, "a" (97) with salt 3 gives 3100.
        return ((hashCode & saltCopy) + (saltCopy | hashCode)) * 31;
    }

    /**
     * Get String Hash
     *
     * @param value string to hash
     * @param salt value added to the string's hash code
     * @return string hash
     */
    public static int hash(String value, int salt) {
        return ((Integer) dispatch(new Object[]{value, Integer.valueOf(salt)}, -59964132, 59964132, salt)).intValue();
    }
}
