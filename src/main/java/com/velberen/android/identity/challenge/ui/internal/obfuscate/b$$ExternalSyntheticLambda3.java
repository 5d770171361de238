/*
 * Adapts a ChallengeFragmentFactory to Function0. Through dispatch, resolveChallengeSelection gets
 * a ChallengeSelectionFragment from ChallengeFragmentFactory.invokeChallengeSelection and returns
 * it. Unlike its siblings, it writes sequenceValue back, so each call changes the state the next
 * call reads.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class b$$ExternalSyntheticLambda3
implements Function0 {
    private static int sequenceValue;
    private static int lastState;
    private ChallengeFragmentFactory factory;

    public b$$ExternalSyntheticLambda3(ChallengeFragmentFactory challengeFragmentFactory) {
        this.factory = challengeFragmentFactory;
    }

    private static Object resolveChallengeSelection(Object[] args) {
        ChallengeFragmentFactory challengeFragmentFactory = ((b$$ExternalSyntheticLambda3)args[0]).factory;
        int state = sequenceValue;
        int step = state + 37;
        lastState = step % 128;
        Object[] selectionArgs = new Object[]{challengeFragmentFactory};
        // The factory goes in a one-element array, together with two fixed constants and the
        // current time truncated to int. The cast raises ClassCastException for any other result
        // type.
        ChallengeSelectionFragment selection = (ChallengeSelectionFragment) ChallengeFragmentFactory.invokeChallengeSelection(selectionArgs, -916783048, 916783050, (int)System.currentTimeMillis());
        int next = lastState + 105;
        // Each call moves sequenceValue by 142 mod 128, which is 14, so its parity never changes:
        // from 1 it runs 1, 15, 29, and so on. It stays odd, next is always odd, and the branch
        // below is not taken.
        sequenceValue = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return selection;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveChallengeSelection(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return b$$ExternalSyntheticLambda3.dispatch(new Object[]{this}, 594179750, -594179750, n);
    }

    static {
        sequenceValue = 1;
    }
}
