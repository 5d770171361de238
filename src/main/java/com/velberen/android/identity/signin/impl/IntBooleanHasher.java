/*
 * Hashes an int together with a boolean: hash boxes both, dispatch forwards them whatever its int
 * arguments are, and computeHash returns the combined value. The counter and state fields change
 * on each call but never affect the result.
 */
package com.velberen.android.identity.signin.impl;

public final class IntBooleanHasher {
    private static int counter;
    private static int state = 1;

    private static Object computeHash(Object[] objArr) {
        int intValue = ((Number) objArr[0]).intValue();
        boolean booleanValue = ((Boolean) objArr[1]).booleanValue();
        int i = 2 % 2;
        int i2 = counter;
        int i3 = i2 & 39;
        int i4 = i2 ^ 39 | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        state = i5 % 128;
        int i6 = i5 % 2;
        int hashCode = Boolean.hashCode(booleanValue);
        int i7 = -(-intValue);
        int i8 = hashCode & i7;
        int i9 = state + 1;
        counter = i9 % 128;
        int i10 = i9 % 2;
        // Equals (Boolean.hashCode(b) + i) * 31, so hash(5, true) is (1231 + 5) * 31 = 38316.
        return Integer.valueOf((i8 - ~(hashCode ^ i7 | i8) - 1) * 31);
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return computeHash(objArr);
    }

    public static int hash(int i, boolean z) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(i), Boolean.valueOf(z)}, -956764888, 956764888, i)).intValue();
    }
}
