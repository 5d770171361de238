/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function returning the GovIdGraph
 * from ChallengeServices.getGovIdGraph$lambda$27. invoke wraps this in an array, and dispatch
 * passes it unchanged to invokeImpl. invokeImpl calls the factory between two recomputations of
 * opaqueState from opaqueCounter.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdGraph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda38 implements Function0 {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, -2146950606, 2146950606, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda38(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda38 lambda = (c$$ExternalSyntheticLambda38) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueCounter;
        int i2 = i1 & 0x3b;
        // (x ^ 59) + ((x & 59) << 1) equals x + 59. opaqueCounter is only read in this class and
        // stays 0, so opaqueState becomes 59 and i4 is 1.
        int i3 = ((i1 | 0x3b) & ~i2) + (i2 << 1);
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        GovIdGraph govIdGraph = ChallengeServices.getGovIdGraph$lambda$27(lambda.services);
        if (i4 == 0) {
            int i5 = 56 / 0;
        }
        int i5 = opaqueCounter;
        int i6 = i5 & ~1 | ~i5 & 1;
        int i7 = -(-((i5 & 1) << 1));
        // i6 is x ^ 1 and i7 is twice (x & 1), so i8 is x + 1, which is 1 while opaqueCounter
        // stays 0.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        opaqueState = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return govIdGraph;
    }
}
