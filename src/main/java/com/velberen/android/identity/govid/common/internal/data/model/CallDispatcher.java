/*
 * Computes an integer hash of a double and an int offset. The public hash method boxes both
 * arguments into an array and passes it to dispatch, which forwards it to computeHash and returns
 * the boxed result. Each call also advances two shared static counters, cursor and seed, which
 * feed each other in turn.
 */
package com.velberen.android.identity.govid.common.internal.data.model;

public final class CallDispatcher {
    /**
     * Both counters stay between 0 and 127, since each is a nonnegative sum reduced modulo 128.
     */
    private static int cursor;
    private static int seed = 1;

    public static int hash(double value, int offset) {
        return ((Integer) dispatch(new Object[]{Double.valueOf(value), Integer.valueOf(offset)}, 1955657285,
                -1955657285, offset)).intValue();
    }

    // Returns (Double.hashCode(value) + offset) * 31 while stepping the cursor and seed counters.
    private static Object computeHash(Object[] args) {
        double value = ((Number) args[0]).doubleValue();
        int offset = ((Number) args[1]).intValue();
        int ignored = 2 % 2;
        int current = cursor;
        int both = current & 0x3b;
        int shiftedMix = (current ^ 0x3b | both) << 1;
        int negatedMix = -((current | 0x3b) & ~both);
        // The bit steps reduce to cursor + 59, so a cursor of 0 gives next 59 and seed 59.
        int next = ((shiftedMix | negatedMix) << 1) - (negatedMix ^ shiftedMix);
        seed = next % 128;
        int nextParity = next % 2;
        int hashCode = Double.hashCode(value);
        int negated = -(-offset);
        int common = hashCode & negated;
        int combined = -(-(negated | hashCode));
        // The bit steps reduce to (hashCode + offset) * 31, with int overflow wrapping silently.
        int result = (((common | combined) << 1) - (combined ^ common)) * 31;
        int state = seed;
        int bits = state & 0x1b;
        // This reduces to seed + 27, so a seed of 59 gives step 86, which is even, and cursor
        // becomes 86.
        int step = bits + (state ^ 0x1b | bits);
        cursor = step % 128;
        if (step % 2 != 0) {
            // Throws ArithmeticException on odd steps.
            int trap = 66 / 0;
            return result;
        }
        return result;
    }

    public static Object dispatch(Object[] args, int key, int negatedKey, int extra) {
        return computeHash(args);
    }
}
