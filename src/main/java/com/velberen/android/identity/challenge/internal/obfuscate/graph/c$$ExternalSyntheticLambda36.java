/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function returning a
 * ChallengeStatusRepo, obtained through ChallengeServices.dispatch with a fixed pair of int keys.
 * invoke wraps this in an array, and dispatch forwards it to invokeImpl. invokeImpl copies the
 * services reference into a one-slot array, makes the keyed call and casts its result, updating
 * opaqueCounter around the call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda36 implements Function0 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, -554739931, 554739931, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda36(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        // One slot is enough because only the services reference is passed on, and it is stored
        // before the keyed call.
        Object[] forwarded = new Object[1];
        c$$ExternalSyntheticLambda36 lambda = (c$$ExternalSyntheticLambda36) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueState;
        int i2 = i1 ^ 0x4d;
        int i3 = (i1 & 0x4d) << 1;
        // (a ^ b) + ((a & b) << 1) equals a + b, so i4 is x + 77. opaqueState is only read in this
        // class and stays 1, so opaqueCounter becomes 78 here and 2 below.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        forwarded[0] = lambda.services;
        // the host's dispatcher picks the target from the two int keys
        ChallengeStatusRepo repo = (ChallengeStatusRepo) ChallengeServices.dispatch(forwarded, -1222388872, 1222388879,
                (int) System.currentTimeMillis());
        int i6 = opaqueState;
        int i7 = (i6 ^ 1) + ((i6 & 1) << 1);
        opaqueCounter = i7 % 128;
        int i8 = i7 % 2;
        return repo;
    }
}
