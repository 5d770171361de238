/*
 * Combines a string's hashCode with an integer; hash passes both through dispatch to
 * hashWithShift, and dispatch ignores its three int arguments. The branch taken depends on the
 * parity of state plus 103. Because state keeps its initial 1, that sum is an even 104.
 */
package com.velberen.android.identity.networking.smartstepup.data;

public final class StringHasher {
    private static int lastIndex;
    private static int state = 1;

    private static Object hashWithShift(Object[] objArr) {
        String str = (String) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i2 = state;
        int i3 = ((i2 & 104) + (i2 | 104)) - 1;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        int hashCode = str.hashCode();
        int result;
        if (i4 != 0) {
            result = (hashCode << intValue) + 16;
        } else {
            int i5 = hashCode & intValue;
            int i6 = (intValue | hashCode) & ~i5;
            int i7 = -(-(i5 << 1));
            // These bitwise steps add hashCode and the integer, then multiply by 31, so hash("a",
            // 2) gives (97 + 2) * 31 = 3069; int overflow wraps silently.
            result = (((i6 | i7) << 1) - (i6 ^ i7)) * 31;
        }
        int i8 = state;
        int i9 = (i8 | 91) << 1;
        int i10 = -(~i8 & 91 | i8 & ~91);
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        lastIndex = i11 % 128;
        if (i11 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Integer.valueOf(result);
    }

    public static int hash(String str, int i) {
        return ((Integer) dispatch(new Object[]{str, Integer.valueOf(i)}, 783887867, -783887867, i)).intValue();
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return hashWithShift(objArr);
    }
}
