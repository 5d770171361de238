/*
 * Creates a GetYourCodeViewModel for a string argument through ChallengeServices.getYourCodeModel,
 * using the services passed to the constructor. invoke packs the instance and argument, dispatch
 * forwards them to invokeBody, and invokeBody updates primaryState before and after the lookup.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda8 implements Function1 {
    // Counters driving the opaque branch checks below.
    private static int primaryState = 1;
    private static int secondaryState;
    private ChallengeServices services;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(new Object[]{this, obj}, -791457038, 791457038, System.identityHashCode(this));
    }

    public c$$ExternalSyntheticLambda8(ChallengeServices challengeServices) {
        services = challengeServices;
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda8 lambda = (c$$ExternalSyntheticLambda8) objArr[0];
        Object arg = objArr[1];
        int zero = 2 % 2;
        int state = secondaryState;
        int masked = state & 0x5f;
        int combined = -(-(state | 0x5f));
        // Equals secondaryState + 95; secondaryState keeps its default 0 because this class never
        // writes it, so primaryState becomes 95.
        int next = ((masked | combined) << 1) - (combined ^ masked);
        primaryState = next % 128;
        int parity = next % 2;
        GetYourCodeViewModel model = ChallengeServices.getYourCodeModel(lambda.services, (String) arg);
        int current = secondaryState;
        // Equals secondaryState + 33, which is 33; because it is odd, the model is returned.
        int after = ((current | 0x21) << 1) - (current ^ 0x21);
        primaryState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return model;
    }
}
