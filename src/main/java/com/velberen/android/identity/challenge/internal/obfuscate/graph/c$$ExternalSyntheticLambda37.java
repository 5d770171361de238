/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function returning the
 * ChallengeNetworkGraph from ChallengeServices.getNetworkGraph$lambda$26. invoke wraps this in an
 * array, and dispatch hands it unchanged to invokeImpl. invokeImpl makes the call and updates the
 * two static counters, each computed from the other.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.network.ChallengeNetworkGraph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda37 implements Function0 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, -1478802425, 1478802425, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda37(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda37 lambda = (c$$ExternalSyntheticLambda37) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueState;
        int i2 = i1 & 1;
        int i3 = (i1 ^ 1 | i2) << 1;
        int i4 = -((i1 | 1) & ~i2);
        // i3 is twice (x | 1) and i4 is minus (x ^ 1), so i5 is x + 1. From the initial
        // opaqueState 1, opaqueCounter becomes 2, and then opaqueState becomes 2 + 75 = 77.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        opaqueCounter = i5 % 128;
        int i6 = i5 % 2;
        ChallengeNetworkGraph graph = ChallengeServices.getNetworkGraph$lambda$26(lambda.services);
        int i7 = opaqueCounter + 75;
        opaqueState = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 48 / 0;
        }
        return graph;
    }
}
