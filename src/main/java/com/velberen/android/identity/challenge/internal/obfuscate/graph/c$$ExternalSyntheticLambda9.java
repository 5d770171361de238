/*
 * Produces a ChallengeSelectionViewModel for a string argument by calling
 * ChallengeServices.challengeSelectionViewModel with the services captured at construction. invoke
 * wraps the instance and argument in an array, dispatch passes it to invokeBody, and invokeBody
 * casts the argument to String and fetches the model, updating secondaryState from primaryState
 * before and after.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda9 implements Function1 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;
    private ChallengeServices services;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(new Object[]{this, obj}, 1599114931, -1599114931, System.identityHashCode(this));
    }

    public c$$ExternalSyntheticLambda9(ChallengeServices challengeServices) {
        services = challengeServices;
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda9 lambda = (c$$ExternalSyntheticLambda9) objArr[0];
        Object arg = objArr[1];
        int zero = 2 % 2;
        int state = primaryState;
        int masked = state & 0x29;
        int xor = (state | 0x29) & ~masked;
        int carry = masked << 1;
        // The xor and shifted carry sum to primaryState + 41; primaryState stays at its initial 1
        // because nothing here writes it, so next is 42 and parity is 0.
        int next = ((xor | carry) << 1) - (xor ^ carry);
        secondaryState = next % 128;
        int parity = next % 2;
        ChallengeServices challengeServices = lambda.services;
        String key = (String) arg;
        if (parity != 0) {
            ChallengeServices.challengeSelectionViewModel(challengeServices, key);
            ((Object) null).hashCode();
            throw null;
        }
        ChallengeSelectionViewModel model = ChallengeServices.challengeSelectionViewModel(challengeServices, key);
        int current = primaryState;
        // Equals primaryState + 103, giving 104; the value is stored but does not change the
        // result.
        int after = (current & ~0x67 | ~current & 0x67) + ((current & 0x67) << 1);
        secondaryState = after % 128;
        int afterParity = after % 2;
        return model;
    }
}
