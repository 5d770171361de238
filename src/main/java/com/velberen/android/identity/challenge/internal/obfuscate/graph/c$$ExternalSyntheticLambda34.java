/*
 * Adapts a ChallengeServices instance to a one-argument Kotlin function that maps a String to the
 * ChallengeIdGraph returned by ChallengeServices.getChallengeIdGraph$lambda$29. invoke packs this
 * and the argument into an array, and dispatch hands it unchanged to invokeImpl. invokeImpl
 * unpacks both slots, calls the factory once on whichever path it takes, and returns the result
 * while rewriting opaqueCounter.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda34 implements Function1 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2;
        obj2 = dispatch(new Object[]{(Object) this, obj}, 711021207, -711021207, System.identityHashCode(this));
        return obj2;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda34(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda34 lambda = (c$$ExternalSyntheticLambda34) objArr[0];
        Object arg = objArr[1];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueState;
        int i2 = (i1 ^ 5 | i1 & 5) << 1;
        int i3 = -(~i1 & 5 | i1 & ~5);
        // i2 is twice (x | 5) and i3 is minus (x ^ 5), and ((a | b) << 1) - (a ^ b) equals a + b,
        // so i4 is x + 5. opaqueState is only read in this class and stays 1, so i4 is 6 and i5 is
        // 0.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        ChallengeServices challengeServices = lambda.services;
        String input = (String) arg;
        if (i5 != 0) {
            ChallengeServices.getChallengeIdGraph$lambda$29(challengeServices, input);
            throw null;
        }
        ChallengeIdGraph graph = ChallengeServices.getChallengeIdGraph$lambda$29(challengeServices, input);
        int i6 = opaqueState;
        // This step computes x + 125 the same way; with opaqueState fixed at 1, opaqueCounter is
        // set to 126.
        int i7 = ((i6 | 0x7d) << 1) - (i6 ^ 0x7d);
        opaqueCounter = i7 % 128;
        int i8 = i7 % 2;
        return graph;
    }
}
