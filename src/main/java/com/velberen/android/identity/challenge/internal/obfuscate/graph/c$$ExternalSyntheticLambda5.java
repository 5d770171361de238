/*
 * Lazily provides the ChallengeStarter held by the ChallengeServices passed to the constructor.
 * invoke packs the instance into an array, dispatch hands it to invokeBody, and invokeBody reads
 * the starter through ChallengeServices.challengeStarter and updates secondaryState around that
 * call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeStarter;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda5 implements Function0 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;
    private ChallengeServices services;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, -1469356974, 1469356974, System.identityHashCode(this));
    }

    public c$$ExternalSyntheticLambda5(ChallengeServices challengeServices) {
        services = challengeServices;
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda5 lambda = (c$$ExternalSyntheticLambda5) objArr[0];
        int zero = 2 % 2;
        int state = primaryState;
        int masked = state & 0x43;
        // Equals primaryState + 67, so with primaryState at 1 this is 68.
        int next = ((state | 0x43) & ~masked) - ~(masked << 1) - 1;
        secondaryState = next % 128;
        int parity = next % 2;
        ChallengeStarter starter = ChallengeServices.challengeStarter(lambda.services);
        int current = primaryState;
        // Equals primaryState + 11; since primaryState is set only by its initializer, this is
        // always 12, which is even.
        int after = ((current | 0xb) << 1) - (current ^ 0xb);
        secondaryState = after % 128;
        if (after % 2 != 0) {
            int trap = 86 / 0;
        }
        return starter;
    }
}
