/*
 * Predicate that tests a List by delegating to LoginActivity.checkChallengeList, then compares two
 * values derived from the instance's identity hash and either returns that result or throws. The
 * counter update happens before the delegate call, and the guard runs after it.
 */
package com.velberen.credittracker.authentication.ui;

import java.util.List;
import java.util.function.Predicate;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda13 implements Predicate {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int step;
    private static int state = 1;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    @Override
    public final /* bridge */ /* synthetic */ boolean test(Object obj) {
        return ((Boolean) dispatch(new Object[]{this, obj}, -540360691, 540360691, System.identityHashCode(this))).booleanValue();
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda13 lambda = (LoginActivity$$ExternalSyntheticLambda13) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        int i1 = step;
        int i2 = i1 & 0x35;
        // With i2 = a & b, the sum i2 + (a ^ b | i2) is (a & b) + (a | b), that is a + b; step is
        // never written here, so state becomes 0 + 53 = 53.
        int i3 = i2 + (i1 ^ 0x35 | i2);
        state = i3 % 128;
        int i4 = i3 % 2;
        boolean result = LoginActivity.checkChallengeList((List) obj);
        // Guard computed from the identity hash of this instance.
        int identityHashCode = System.identityHashCode(lambda);
        int i5 = ~identityHashCode;
        int i6 = 0x1c779ae4 & i5 | ~i5 & 0xe388651b;
        int i7 = i5 & 0xe388651b;
        int i8 = i6 & i7 | i6 ^ i7;
        int i9 = i8 & 0x28d2ab2b | (0xd72d54d4 & i8 | ~i8 & 0x28d2ab2b);
        // (x | ~x) & ~x reduces to ~x; the same shape recurs on later lines, as does (a & b | a ^
        // b), which is a | b.
        int i10 = (i9 | ~i9) & ~i9;
        // -(-y) is y and -~y is y + 1, so this is 220 * (i10 | 0x2080210b) - 2138645882, wrapping
        // in 32-bit int arithmetic.
        int i11 = -2138645883 - ~-(-((i10 & 0x2080210b | 0x2080210b ^ i10) * 220));
        int i12 = i5 ^ 0x28d2ab2b;
        int i13 = i5 & 0x28d2ab2b;
        int i14 = i13 & i12 | i12 ^ i13;
        int i15 = (i14 | ~i14) & ~i14;
        int i16 = 0xe388651b & i15;
        int i17 = (i15 | 0xe388651b) & ~i16;
        int i18 = (i17 & i16 | i17 ^ i16) * -440;
        int i19 = i11 ^ i18;
        int i20 = (i18 & i11) << 1;
        // i19 and i20 are the sum bits and carry bits of i11 + i18, so i21 equals i11 + i18.
        int i21 = (i19 & i20) + (i20 | i19);
        int i22 = (identityHashCode & 0xebdaef3b | 0xebdaef3b ^ identityHashCode) * 220;
        int i23 = (i21 ^ i22 | i21 & i22) << 1;
        int i24 = -(i22 & ~i21 | ~i22 & i21);
        // 2(a | b) - (a ^ b) equals a + b, so i25 is i21 + i22, the left side of the test below.
        int i25 = (i23 ^ i24) + ((i24 & i23) << 1);
        // identityHashCode returns the same value for the same object, so both sides of the test
        // depend only on which instance is being called.
        int identityHashCode1 = System.identityHashCode(lambda);
        int i26 = ~identityHashCode1;
        int i27 = ~i26 & 0x26d26708 | 0xd92d98f7 & i26;
        int i28 = 0x26d26708 & i26;
        int i29 = ~(i27 & i28 | i27 ^ i28);
        int i30 = ~identityHashCode1;
        int i31 = 0x56e84ee6 & i30;
        int i32 = ~i31 & (0x56e84ee6 | i30);
        int i33 = ~(i31 & i32 | i32 ^ i31);
        int i34 = -(-((i29 & i33 | i29 ^ i33) * -867));
        int i35 = ~(0x26d26708 ^ identityHashCode1 | 0x26d26708 & identityHashCode1);
        int i36 = i35 & 0x89059011 | 0x89059011 ^ i35;
        int i37 = ~(0x56e84ee6 | identityHashCode1);
        int i38 = ~i37 & i36 | ~i36 & i37;
        int i39 = i36 & i37;
        int i40 = (i26 | identityHashCode1) & i30;
        int i41 = i40 & 0x76fa6fee | (0x89059011 & i40 | ~i40 & 0x76fa6fee);
        int i42 = (i41 | ~i41) & ~i41;
        int i43 = i26 & 0xafd7f719 | 0x502808e6 & identityHashCode1 | 0xafd7f719 & identityHashCode1;
        int i44 = (i43 | ~i43) & ~i43;
        int i45 = i42 & i44 | i42 ^ i44;
        int i46 = 0xdfeddef7 & identityHashCode1;
        int i47 = (identityHashCode1 | 0xdfeddef7) & ~i46;
        int i48 = i47 & i46 | i47 ^ i46;
        int i49 = (i48 | ~i48) & ~i48;
        // -2 - ~z is z - 1, and the inner - ~w adds w + 1, so the right side is i34 + 0xb2ef1e40 -
        // 1734 * (i38 | i39) + 867 * (i45 | i49). If i25 is not greater than that, calling
        // hashCode on null throws NullPointerException instead of returning result.
        if (i25 <= -2 - ~((0xb2ef1e40 ^ i34) + ((i34 & 0xb2ef1e40) << 1) + (i39 & i38 | i38 ^ i39) * -1734
                - ~((i49 & i45 | i45 ^ i49) * 867))) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }
}
