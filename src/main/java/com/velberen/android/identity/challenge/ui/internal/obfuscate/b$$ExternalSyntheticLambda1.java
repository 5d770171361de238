/*
 * Adapts a ChallengeFragmentFactory to Function0. Through dispatch, resolvePhoneKeypadScreen
 * returns ChallengeFragmentFactory.getSmsPickerFragment(factory) after two parity checks on
 * sequenceValue.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate;

import kotlin.jvm.functions.Function0;

public final class b$$ExternalSyntheticLambda1
implements Function0 {
    private static int lastState;
    private static int sequenceValue;
    private ChallengeFragmentFactory factory;

    public b$$ExternalSyntheticLambda1(ChallengeFragmentFactory challengeFragmentFactory) {
        this.factory = challengeFragmentFactory;
    }

    private static Object resolvePhoneKeypadScreen(Object[] args) {
        ChallengeFragmentFactory challengeFragmentFactory = ((b$$ExternalSyntheticLambda1)args[0]).factory;
        int state = sequenceValue;
        int masked = state & 0x3f;
        // ~-x is x - 1 and (s ^ 63 | s & 63) is s | 63, so next reduces to 2 * (s | 63) - (s ^
        // 63), which is s + 63. With sequenceValue at its default 0 that is 63, which is odd, so
        // the branch below is skipped.
        int next = ((state ^ 0x3f | masked) << 1) - ~-((state | 0x3f) & ~masked) - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            ChallengeFragmentFactory.getSmsPickerFragment(challengeFragmentFactory);
            throw null;
        }
        Object screen = ChallengeFragmentFactory.getSmsPickerFragment(challengeFragmentFactory);
        int after = sequenceValue;
        // (a & 95) + (a | 95) is a + 95, here 95, which is odd. The division below is therefore
        // not reached and the fragment is returned.
        int sum = (after & 0x5f) + (after | 0x5f);
        lastState = sum % 128;
        if (sum % 2 == 0) {
            // Deliberate ArithmeticException on even states.
            int trap = 30 / 0;
        }
        return screen;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolvePhoneKeypadScreen(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return b$$ExternalSyntheticLambda1.dispatch(new Object[]{this}, 1704826831, -1704826831, n);
    }

    static {
        lastState = 1;
    }
}
