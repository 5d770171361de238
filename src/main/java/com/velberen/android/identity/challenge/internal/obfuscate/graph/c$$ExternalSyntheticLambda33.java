/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function that returns the
 * ChallengeStatusRepo built by ChallengeServices.getChallengeStatusRepo$lambda$30. invoke wraps
 * this in an array, and dispatch forwards it unchanged to invokeImpl, which makes the call between
 * two updates of opaqueCounter.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda33 implements Function0 {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, 41301695, -41301695, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda33(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda33 lambda = (c$$ExternalSyntheticLambda33) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int state = opaqueState;
        // ((x | 0x4b) << 1) - (x ^ 0x4b) equals x + 75. Only opaqueCounter is written in this
        // class, so opaqueState stays 1: this step gives 76 and the one below gives 1 + 55 = 56,
        // both even.
        int i1 = ((state | 0x4b) << 1) - (state ^ 0x4b);
        opaqueCounter = i1 % 128;
        int i2 = i1 % 2;
        ChallengeStatusRepo repo = ChallengeServices.getChallengeStatusRepo$lambda$30(lambda.services);
        if (i2 != 0) {
            int i3 = 11 / 0;
        }
        int i3 = opaqueState + 55;
        opaqueCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return repo;
    }
}
