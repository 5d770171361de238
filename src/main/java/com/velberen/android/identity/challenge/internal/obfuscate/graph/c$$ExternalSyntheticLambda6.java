/*
 * Provides the Android selection repository from the ChallengeServices given at construction as a
 * no-argument function. invoke wraps the instance in an array, dispatch forwards it to invokeBody,
 * and invokeBody fetches the repository via ChallengeServices.selectionRepo between two counter
 * updates.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeSelectionRepo;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda6 implements Function0 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;
    private ChallengeServices services;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, -1171856596, 1171856596, System.identityHashCode(this));
    }

    public c$$ExternalSyntheticLambda6(ChallengeServices challengeServices) {
        services = challengeServices;
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda6 lambda = (c$$ExternalSyntheticLambda6) objArr[0];
        int zero = 2 % 2;
        int state = primaryState;
        // Equals primaryState + 27; primaryState is written only by its initializer, so this is 28
        // and parity is 0 on every call.
        int next = ((state | 0x1b) << 1) - (state ^ 0x1b);
        secondaryState = next % 128;
        int parity = next % 2;
        ChallengeServices challengeServices = lambda.services;
        if (parity != 0) {
            ChallengeServices.selectionRepo(challengeServices);
            throw null;
        }
        ChallengeSelectionRepo.Android repo = ChallengeServices.selectionRepo(challengeServices);
        int current = primaryState;
        // Equals primaryState + 23, giving 24, which is stored in secondaryState; the value does
        // not affect the returned repository.
        int after = (current ^ 0x17) + ((current & 0x17) << 1);
        secondaryState = after % 128;
        int afterParity = after % 2;
        return repo;
    }
}
