/*
 * Builds a ChallengeViewModel for a string argument using the ChallengeServices given at
 * construction. invoke packs the instance and the argument into an array, dispatch forwards it to
 * invokeBody, and invokeBody casts the argument to String and obtains the model through
 * ChallengeServices.dispatch with the services and that string.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda7 implements Function1 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;
    private ChallengeServices services;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(new Object[]{this, obj}, -1304882973, 1304882973, System.identityHashCode(this));
    }

    public c$$ExternalSyntheticLambda7(ChallengeServices challengeServices) {
        services = challengeServices;
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda7 lambda = (c$$ExternalSyntheticLambda7) objArr[0];
        Object arg = objArr[1];
        int zero = 2 % 2;
        int sum = secondaryState + 70;
        // ~sum + 2*sum equals sum - 1, so next is secondaryState + 69; secondaryState is never
        // assigned here and stays 0, giving 69 and an odd parity.
        int next = ~sum + (sum << 1);
        primaryState = next % 128;
        int parity = next % 2;
        ChallengeServices challengeServices = lambda.services;
        // A non-String argument fails this cast with ClassCastException, while null passes through
        // to the dispatch call.
        String key = (String) arg;
        if (parity == 0) {
            ChallengeViewModel model = (ChallengeViewModel) ChallengeServices.dispatch(new Object[]{challengeServices,
                    key}, 1312424209, -1312424199, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        return (ChallengeViewModel) ChallengeServices.dispatch(new Object[]{challengeServices,
                key}, 1312424209, -1312424199, (int) System.currentTimeMillis());
    }
}
