/*
 * Computes an int from a number and a boolean. dispatch(int, boolean) packs both into an Object
 * array, the four-argument overload ignores its int parameters and forwards the array, and the
 * private dispatch derives the result from the flag's Boolean.hashCode and the number. stateA and
 * stateB are shared static counters, and only stateB is written here.
 */
package com.velberen.android.identity.contactless;

public final class CallDispatcher {
    private static int stateA;

    private static int stateB;

    static {
        stateA = 0;
        stateB = 1;
    }

    private static Object dispatch(Object[] objArr) {
        int intValue = ((Number) objArr[0]).intValue();
        boolean flag = (Boolean) objArr[1];
        int i = 2 % 2;
        // stateA is never written in this class, so it stays 0 and i1 is always 41; i2 is
        // therefore 1 and the else branch below is the one taken.
        int i1 = stateA + 41;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int hashCode = Boolean.hashCode(flag);
        int i3;
        if (i2 == 0) {
            i3 = (hashCode >> intValue) / 53;
        } else {
            int i4 = -(-intValue);
            // (hashCode & i4) + (hashCode | i4) equals hashCode + intValue, so with flag false and
            // intValue 3 the result is 1240 * 31 = 38440.
            i3 = ((hashCode & i4) + (hashCode | i4)) * 31;
        }
        int i4 = ~intValue;
        int i5 = 0x6dbfdd12 & i4;
        int i6 = ~i5 & (0x6dbfdd12 | i4);
        int i7 = i5 & i6 | i6 ^ i5;
        int i8 = (i7 | ~i7) & ~i7;
        int i9 = 0x26742024 & i4 | 0xd98bdfdb & intValue;
        int i10 = 0x26742024 & intValue;
        int i11 = ~(i9 & i10 | i9 ^ i10);
        int i12 = i8 ^ i11;
        int i13 = i8 & i11;
        int i14 = (i13 & i12 | i12 ^ i13) * 210;
        int i15 = (0x1e74039a | i14) << 1;
        int i16 = -(i14 ^ 0x1e74039a);
        int i17 = (i15 & i16) + (i16 | i15);
        int i18 = 0x26742024 | i4;
        int i19 = 0x6dbfdd12 & i18 | ~i18 & 0x924022ed;
        int i20 = i18 & 0x924022ed;
        int i21 = ~(i19 & i20 | i19 ^ i20);
        int i22 = ~(0xfdbfdfdb & intValue | 0xfdbfdfdb ^ intValue);
        int i23 = i21 ^ i22;
        int i24 = i21 & i22;
        int i25 = (i24 & i23 | i23 ^ i24) * 210;
        int i26 = (~i25 & i17 | ~i17 & i25) + ((i25 & i17) << 1);
        int i27 = i4 ^ 0x3504375f;
        int i28 = i4 & 0x3504375f;
        int i29 = i27 & i28 | i27 ^ i28;
        int i30 = ~(i29 & 0xaa9b978a | i29 ^ 0xaa9b978a);
        int i31 = 0x2000170a & i30;
        int i32 = (i30 | 0x2000170a) & ~i31;
        int i33 = -(-((i32 & i31 | i32 ^ i31) * 220));
        int i34 = 0xd18929f5 & i33;
        int i35 = (i33 | 0xd18929f5) & ~i34;
        int i36 = i34 << 1;
        int i37 = ((i35 | i36) << 1) - (i35 ^ i36);
        int i38 = (i4 | intValue) & ~intValue;
        int i39 = i38 & 0xaa9b978a;
        int i40 = ~((i38 | 0xaa9b978a) & ~i39 | i39);
        int i41 = -(-((i40 & 0x3504375f | 0x3504375f ^ i40) * -440));
        int i42 = i37 ^ i41;
        int i43 = (i41 & i37) << 1;
        int i44 = 0xbf9fb7df & intValue;
        int i45 = (intValue | 0xbf9fb7df) & ~i44;
        // i26 and the right-hand sum are both derived from intValue alone through masked bit
        // operations, so whether i3 is returned depends only on intValue, not on the flag.
        if (i26 <= (i42 & i43) + (i43 | i42) + (i45 & i44 | i45 ^ i44) * 220) {
            ((Object) null).hashCode();
            throw null;
        }
        return i3;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return dispatch(objArr);
    }

    public static int dispatch(int i, boolean z) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(i), Boolean.valueOf(z)}, 346514056, -346514056, i)).intValue();
    }
}
