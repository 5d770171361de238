/*
 * Calls EnterCodeFragment.EnterCodePresenter.ClickFlowProducer.produce for the captured presenter
 * and returns its Unit. The two class-wide counters feed each other. The step before the call
 * writes primaryState from secondaryState, and the step after writes secondaryState back from
 * primaryState and throws on an odd result.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda1 implements Function0 {
    private static int primaryState = 1;
    private static int secondaryState;
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, -2121874013, 2121874013, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda1(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda1 lambda = (EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda1) objArr[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int mask = state & 0x41;
        // (s & 0x41) + ((s ^ 0x41) | (s & 0x41)) equals s + 65, so from secondaryState 0
        // primaryState becomes 65.
        int next = mask + (state ^ 0x41 | mask);
        primaryState = next % 128;
        int parity = next % 2;
        Unit unit = EnterCodeFragment.EnterCodePresenter.ClickFlowProducer.produce(lambda.presenter);
        // Counter update; an odd result fails.
        int stateAfter = primaryState;
        // This adds 111, so 65 + 111 = 176 is even and leaves secondaryState 48. The next call
        // gives 48 + 65 = 113 and 113 + 111 = 224, so with calls made one at a time the sum stays
        // even.
        int nextAfter = (stateAfter ^ 0x6f) + ((stateAfter & 0x6f) << 1);
        secondaryState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return unit;
    }
}
