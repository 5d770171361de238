/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function returning a Resetter
 * obtained through ChallengeServices.dispatch with a fixed pair of int keys. invoke wraps this in
 * an array, and dispatch forwards it to invokeImpl. invokeImpl puts the services reference into a
 * one-slot array, makes the keyed call and casts the result, updating both static counters around
 * it.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.Resetter;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda4 implements Function0 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, 1316795352, -1316795352, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda4(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        Object[] forwarded = new Object[1];
        c$$ExternalSyntheticLambda4 lambda = (c$$ExternalSyntheticLambda4) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueCounter + 3;
        opaqueState = i1 % 128;
        int i2 = i1 % 2;
        forwarded[0] = lambda.services;
        // the host's dispatcher picks the target from the two int keys
        if (i2 == 0) {
            Resetter resetter = (Resetter) ChallengeServices.dispatch(forwarded, -1144738217, 1144738233,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        Resetter resetter = (Resetter) ChallengeServices.dispatch(forwarded, -1144738217, 1144738233,
                (int) System.currentTimeMillis());
        int i3 = opaqueState;
        int i4 = (i3 ^ 0x3b | i3 & 0x3b) << 1;
        int i5 = -(~i3 & 0x3b | i3 & ~0x3b);
        // i4 is twice (x | 59) and i5 is minus (x ^ 59), so their sum is x + 59; from opaqueState
        // 3 this gives 62.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        opaqueCounter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 83 / 0;
        }
        return resetter;
    }
}
