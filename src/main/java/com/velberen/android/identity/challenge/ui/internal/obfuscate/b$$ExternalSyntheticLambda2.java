/*
 * Adapts a ChallengeFragmentFactory to Function0. Through dispatch, resolveYourCodeFragment
 * returns ChallengeFragmentFactory.getYourCodeFragment(factory) once a parity check on
 * sequenceValue passes.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate;

import kotlin.jvm.functions.Function0;

public final class b$$ExternalSyntheticLambda2
implements Function0 {
    private static int sequenceValue = 1;
    private static int lastState;
    private ChallengeFragmentFactory factory;

    public b$$ExternalSyntheticLambda2(ChallengeFragmentFactory challengeFragmentFactory) {
        this.factory = challengeFragmentFactory;
    }

    private static Object resolveYourCodeFragment(Object[] args) {
        ChallengeFragmentFactory challengeFragmentFactory = ((b$$ExternalSyntheticLambda2)args[0]).factory;
        int step = sequenceValue + 16;
        // ~step is -step - 1, so next is step - 1, which is sequenceValue + 15. From the initial
        // 1, step is 17 and next is 16, which is even, so the branch below is skipped and
        // lastState holds 16.
        int next = ~step + (step << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            ChallengeFragmentFactory.getYourCodeFragment(challengeFragmentFactory);
            throw null;
        }
        return ChallengeFragmentFactory.getYourCodeFragment(challengeFragmentFactory);
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveYourCodeFragment(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return b$$ExternalSyntheticLambda2.dispatch(new Object[]{this}, 1648495244, -1648495244, n);
    }
}
