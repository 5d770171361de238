/*
 * Combines a boolean and an int into one hash: hashOf boxes both into an array, dispatch forwards
 * it, and computeHash returns (Boolean.hashCode(bol) + value) * 31 as an Integer.
 */
package com.velberen.android.identity.challenge.internal.logic;

public final class BooleanIntHasher {
    private static int lastResult = 0;
    private static int seed = 1;

    private static Object computeHash(Object[] arrayOfObject) {
        boolean bol = (Boolean) arrayOfObject[0];
        int value = ((Number) arrayOfObject[1]).intValue();
        int guard = 2 % 2;
        int hash = (seed ^ 115) - ~((seed & 115) << 1) - 1;
        lastResult = hash % 128;
        if (hash % 2 != 0) {

        }
        int booleanHash = Boolean.hashCode(bol);
        // Bitwise form of (booleanHash + value) * 31.
        int both = booleanHash & value;
        int either = (value | booleanHash) & ~both;
        int carry = both << 1;
        // Example: true hashes to 1231, so hashOf(true, 2) is 1233 * 31 = 38223; large inputs wrap
        // around in int arithmetic.
        int result = (((either | carry) << 1) - (either ^ carry)) * 31;
        int newHash = ((seed | 75) << 1) - (seed ^ 75);
        lastResult = newHash % 128;
        // newHash equals seed + 75, and seed is never reassigned from 1, so it is 76 and this
        // branch is not taken.
        if (newHash % 2 != 0) {
            throw null;
        }
        return result;
    }

    // The key arguments are ignored.
    public static Object dispatch(Object[] arrayOfObject, int key1, int key2, int key3) {
        return computeHash(arrayOfObject);
    }

    public static int hashOf(boolean bol, int hashCode) {
        return (Integer) dispatch(new Object[]{bol, Integer.valueOf(hashCode)}, 1185328668, -1185328668, (int) (hashCode));
    }
}
