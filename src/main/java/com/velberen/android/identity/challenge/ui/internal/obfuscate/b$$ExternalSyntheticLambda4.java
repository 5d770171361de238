/*
 * Adapts a ChallengeFragmentFactory to Function0. Through dispatch, resolveSimSwapCheckFailed
 * returns ChallengeFragmentFactory.getSimSwapCheckFailedFragment(factory) and advances
 * sequenceValue for the next call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate;

import kotlin.jvm.functions.Function0;

public final class b$$ExternalSyntheticLambda4
implements Function0 {
    private static int sequenceValue = 1;
    private static int lastState;
    private ChallengeFragmentFactory factory;

    public b$$ExternalSyntheticLambda4(ChallengeFragmentFactory challengeFragmentFactory) {
        this.factory = challengeFragmentFactory;
    }

    private static Object resolveSimSwapCheckFailed(Object[] args) {
        ChallengeFragmentFactory challengeFragmentFactory = ((b$$ExternalSyntheticLambda4)args[0]).factory;
        int state = sequenceValue;
        int masked = state & 0x27;
        int remainder = (state | 0x27) & (~masked);
        int negatedShift = -(masked << 1);
        // remainder is s ^ 39, -negatedShift is 2 * (s & 39), and ~x is -x - 1, so next is s + 39.
        // From the initial 1 that is 40, which is even, so the branch below is skipped.
        int next = remainder - (~(-negatedShift)) - 1;
        lastState = next % 128;
        if (next % 2 != 0) {
            ChallengeFragmentFactory.getSimSwapCheckFailedFragment(challengeFragmentFactory);
            Object nothing = null;
            nothing.hashCode();
            throw null;
        }
        Object fragment = ChallengeFragmentFactory.getSimSwapCheckFailedFragment(challengeFragmentFactory);
        int after = lastState;
        int overlap = after & 0x35;
        int sum = (after | 0x35) + overlap;
        // (a | 53) + (a & 53) is a + 53, so the first call turns 40 into 93. sequenceValue
        // therefore advances by 92 mod 128 per call and stays odd, which keeps next even on every
        // later call.
        sequenceValue = sum % 128;
        int parity = sum % 2;
        return fragment;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveSimSwapCheckFailed(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return b$$ExternalSyntheticLambda4.dispatch(new Object[]{this}, 263917700, -263917700, n);
    }
}
