/*
 * Adapts a ChallengeFragmentFactory to a Kotlin Function0. invoke wraps itself in an array and
 * dispatch hands it to resolveEnterCodeFragment, which reads the factory and returns
 * ChallengeFragmentFactory.getEnterCodeFragment(factory) without branching.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate;

import kotlin.jvm.functions.Function0;

public final class b$$ExternalSyntheticLambda0
implements Function0 {
    private static int sequenceValue;
    private static int lastState = 1;
    private ChallengeFragmentFactory factory;

    public b$$ExternalSyntheticLambda0(ChallengeFragmentFactory challengeFragmentFactory) {
        this.factory = challengeFragmentFactory;
    }

    private static Object resolveEnterCodeFragment(Object[] args) {
        ChallengeFragmentFactory challengeFragmentFactory = ((b$$ExternalSyntheticLambda0)args[0]).factory;
        int state = sequenceValue;
        int low = state & 9;
        int high = state | 9;
        // (low ^ high) + ((high & low) << 1) adds low and high, and (s & 9) + (s | 9) equals s +
        // 9. sequenceValue is never written here, so lastState becomes 9.
        lastState = ((low ^ high) + ((high & low) << 1)) % 128;
        Object fragment = ChallengeFragmentFactory.getEnterCodeFragment(challengeFragmentFactory);
        int next = sequenceValue;
        int masked = next & 0x39;
        int shifted = (next ^ 0x39 | masked) << 1;
        int negated = -((next | 0x39) & (~masked));
        // shifted is 2 * (next | 57) and negated is -(next ^ 57), so the sum is next + 57. With
        // sequenceValue still 0, lastState becomes 57.
        lastState = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        return fragment;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveEnterCodeFragment(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return b$$ExternalSyntheticLambda0.dispatch(new Object[]{this}, -1727947781, 1727947781, n);
    }
}
