/*
 * Runs EnterCodeFragment.EnterCodePresenter.ClickFlowCollector.collect for the captured presenter
 * and returns its Unit. invoke passes only this to dispatch, and invokeImpl steps class-wide
 * counters around the call. The first step's parity picks the branch, and the second decides
 * whether to throw before returning.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda1 implements Function0 {
    private static int secondaryState;
    private static int primaryState = 1;
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, -87380375, 87380375, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda1(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda1 lambda = (EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda1) objArr[0];
        int unused = 2 % 2;
        // Counter update; an even result takes the failing branch.
        int state = secondaryState;
        // XOR plus shifted AND equals s + 0x4d. With secondaryState 0, next is 77, which is odd,
        // so the branch below is skipped.
        int next = (state ^ 0x4d) + ((state & 0x4d) << 1);
        primaryState = next % 128;
        int parity = next % 2;
        EnterCodeFragment.EnterCodePresenter enterCodePresenter = lambda.presenter;
        if (parity == 0) {
            EnterCodeFragment.EnterCodePresenter.ClickFlowCollector.collect(enterCodePresenter);
            ((Object) null).hashCode();
            throw null;
        }
        // On this path, collect's Unit is kept and returned only if the next check passes.
        Unit unit = EnterCodeFragment.EnterCodePresenter.ClickFlowCollector.collect(enterCodePresenter);
        int stateAfter = secondaryState;
        int sum = (stateAfter ^ 0x48) + ((stateAfter & 0x48) << 1);
        // sum is s + 72, and ~sum + 2·sum equals sum - 1, so nextAfter is s + 71. From 0 that is
        // 71, which is odd, so the throw is skipped and unit is returned.
        int nextAfter = ~sum + (sum << 1);
        primaryState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            throw null;
        }
        return unit;
    }
}
