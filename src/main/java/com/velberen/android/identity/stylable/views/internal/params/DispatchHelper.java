/*
 * Combines two ints into one hash value. hashPair boxes them into an array, dispatch forwards that
 * array to computeHash and ignores its three int arguments, and computeHash unboxes both values
 * and returns (Integer.hashCode(first) + second) * 31.
 */
package com.velberen.android.identity.stylable.views.internal.params;

public final class DispatchHelper {
    private static int state;
    private static int stateIndex = 1;

    // Returns (hash of the first value + the second value) * 31.
    private static Object computeHash(Object[] objArr) {
        int num = ((Number) objArr[0]).intValue();
        int num2 = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int current = state;
        int i1 = (current ^ 50) + ((current & 50) << 1) - 1;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // Integer.hashCode returns the int itself, so hashPair(3, 4) gives (3 + 4) * 31 = 217;
        // large inputs wrap on overflow.
        int hash = (Integer.hashCode(num) + num2) * 31;
        int i3 = state;
        int i4 = (i3 & 89) + (i3 | 89);
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return hash;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return computeHash(objArr);
    }

    public static int hashPair(int first, int second) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(first), Integer.valueOf(second)}, 1725125638, -1725125638, first)).intValue();
    }
}
