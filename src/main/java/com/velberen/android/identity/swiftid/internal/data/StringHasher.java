/*
 * Hashes a string together with an int. hash boxes both into an array, dispatch passes that array
 * unchanged to computeHash, and computeHash reads the values back and returns the combined result.
 */
package com.velberen.android.identity.swiftid.internal.data;

public final class StringHasher {
    private static int lastState = 1;
    private static int seedValue;

    // Returns (hash of the string + the number) * 31.
    private static Object computeHash(Object[] objArr) {
        String str = (String) objArr[0];
        int num = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 ^ 93;
        int i3 = ((i1 & 93 | i2) << 1) - i2;
        seedValue = i3 % 128;
        int i4 = i3 % 2;
        int hashCode = str.hashCode();
        int right;
        // lastState stays 1, so i3 is 94 and i4 is 0, which takes the else branch; there ((i7 |
        // i8) << 1) - (i8 ^ i7) equals hashCode + num, so hash("a", 1) gives (97 + 1) * 31 = 3038.
        if (i4 != 0) {
            right = hashCode / num + 90;
        } else {
            int i6 = -(-num);
            int i7 = hashCode ^ i6;
            int i8 = (i6 & hashCode) << 1;
            right = (((i7 | i8) << 1) - (i8 ^ i7)) * 31;
        }
        return right;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return computeHash(objArr);
    }

    public static int hash(String str, int num) {
        return ((Integer) dispatch(new Object[]{str, Integer.valueOf(num)}, -1439666354, 1439666354, num)).intValue();
    }
}
