/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function returning the Function0
 * produced by ChallengeServices.getChallengeFunction$lambda$10. invoke wraps this in an array, and
 * dispatch passes it unchanged to invokeImpl. invokeImpl updates opaqueState, fetches the
 * function, and then compares two int values computed from this instance's identity hash before
 * returning it.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda40 implements Function0 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, 713331610, -713331610, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda40(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda40 lambda = (c$$ExternalSyntheticLambda40) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int state = opaqueCounter;
        int i1 = state & 0x29;
        int i2 = state ^ 0x29 | i1;
        // i1 is x & 41 and i2 is x | 41, and (a & b) + (a | b) equals a + b, so i3 is x + 41.
        // opaqueCounter is only read in this class and stays 0, so opaqueState is 41.
        int i3 = (i1 & i2) + (i2 | i1);
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        // The fetched function is returned as it is and is not invoked here.
        Function0 function = ChallengeServices.getChallengeFunction$lambda$10(lambda.services);
        // opaque predicate derived from the identity hash
        int i5 = ~System.identityHashCode(lambda);
        // The left operand i25 is built only from the complement of the identity hash, mixed with
        // fixed masks and scaled by 241 and -241; every int product and sum wraps silently on
        // overflow.
        int i6 = 0x798d202e & i5;
        int i7 = ~i6 & (0x798d202e | i5);
        int i8 = ~(i6 & i7 | i7 ^ i6);
        int i9 = 0x3058c0 & i8;
        int i10 = (i8 | 0x3058c0) & ~i9;
        int i11 = 1276146786 - ~-(-((i10 & i9 | i10 ^ i9) * -241));
        int i12 = i11 & 0xf788496e;
        int i13 = (0xf788496e | i11) & ~i12;
        int i14 = i12 << 1;
        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
        int i16 = ~i5 & 0x798d202e | 0x8672dfd1 & i5;
        int i17 = i5 & 0x798d202e;
        int i18 = i17 & i16 | i16 ^ i17;
        int i19 = i18 & 0x1b978c8;
        int i20 = (i18 | 0x1b978c8) & ~i19;
        int i21 = ~(i20 & i19 | i20 ^ i19);
        int i22 = 0x1892008 & i21;
        int i23 = (i21 | 0x1892008) & ~i22;
        int i24 = -(-((i23 & i22 | i23 ^ i22) * 241));
        int i25 = (i15 ^ i24) - ~((i24 & i15) << 1) - 1;
        // The right operand is built from the identity hash itself in i28 to i46, scaled by 992,
        // -496 and 496, and summed inside the comparison.
        int identityHashCode = System.identityHashCode(lambda);
        int i26 = ~identityHashCode;
        int i27 = ~(0x5bc9c83c & i26 | identityHashCode & 0xa43637c3 | 0x5bc9c83c & identityHashCode);
        int i28 = -83416109 + (i27 & 0x41037c0 | 0x41037c0 ^ i27) * 992;
        int i29 = 0x5bc9c83c & identityHashCode;
        int i30 = (0x5bc9c83c | identityHashCode) & ~i29;
        int i31 = ~(i30 & i29 | i30 ^ i29);
        int i32 = ~i31 & 0x41037c0 | 0xfbefc83f & i31;
        int i33 = i31 & 0x41037c0;
        int i34 = i33 & i32 | i32 ^ i33;
        int i35 = ~identityHashCode;
        int i36 = i35 & 0xa43637c3;
        int i37 = (i35 | 0xa43637c3) & ~i36;
        int i38 = i37 & i36 | i37 ^ i36;
        int i39 = i38 & 0x5c50bfe0;
        int i40 = ~((i38 | 0x5c50bfe0) & ~i39 | i39);
        int i41 = -(-((i34 & i40 | i34 ^ i40) * -496));
        int i42 = i28 & i41;
        int i43 = (i28 ^ i41 | i42) << 1;
        int i44 = -((i41 | i28) & ~i42);
        int i45 = i26 & 0x5c50bfe0 | 0xa3af401f & identityHashCode;
        int i46 = identityHashCode & 0x5c50bfe0;
        // Both sides depend only on System.identityHashCode(lambda), which stays fixed for an
        // object's lifetime. The comparison therefore has the same outcome on every call for a
        // given instance, and the function is returned when the left side is not greater.
        if (i25 > ((i43 | i44) << 1) - (i44 ^ i43) - ~-(-((i46 & i45 | i45 ^ i46) * 496)) - 1) {
            throw null;
        }
        return function;
    }
}
