/*
 * Adapts a ChallengeServices instance to a one-argument Kotlin function that maps a String to the
 * ChallengeAuthenticatorTypeRepo from ChallengeServices.getAuthenticatorTypeRepo$lambda$21. invoke
 * packs this and the argument into an array, and dispatch forwards it to invokeImpl. invokeImpl
 * casts the argument to String, returns the repo, and recomputes opaqueState from opaqueCounter
 * before and after the call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeAuthenticatorTypeRepo;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda35 implements Function1 {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2;
        obj2 = dispatch(new Object[]{(Object) this, obj}, -2143534952, 2143534952, System.identityHashCode(this));
        return obj2;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda35(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda35 lambda = (c$$ExternalSyntheticLambda35) objArr[0];
        Object arg = objArr[1];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueCounter;
        int i2 = i1 & 1;
        int i3 = (i1 | 1) & ~i2;
        int i4 = -(-(i2 << 1));
        // i3 is x ^ 1 and i4 is twice (x & 1), so i5 is x + 1. opaqueCounter is never written in
        // this class and stays 0, so opaqueState becomes 1 here and 97 after the call.
        int i5 = (i3 & i4) + (i4 | i3);
        opaqueState = i5 % 128;
        int i6 = i5 % 2;
        ChallengeAuthenticatorTypeRepo repo = ChallengeServices.getAuthenticatorTypeRepo$lambda$21(lambda.services, (String) arg);
        int i7 = opaqueCounter;
        int i8 = (i7 & 0x61) + (i7 | 0x61);
        opaqueState = i8 % 128;
        int i9 = i8 % 2;
        return repo;
    }
}
