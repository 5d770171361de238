/*
 * Calls EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.attach for the captured
 * presenter and returns its Unit. The counters feed each other around the call. primaryState is
 * set from secondaryState before it, and secondaryState from primaryState after it. An odd second
 * result throws instead of returning.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda2 implements Function0 {
    private static int secondaryState;
    private static int primaryState = 1;
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1931036541, -1931036541, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda2(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda2 lambda = (EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda2) objArr[0];
        int unused = 2 % 2;
        // From secondaryState 0, next is 53 and primaryState becomes 53; parity is not read.
        int next = secondaryState + 53;
        primaryState = next % 128;
        int parity = next % 2;
        Unit unit = EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.attach(lambda.presenter);
        // Counter update; an odd result fails.
        int stateAfter = primaryState;
        // XOR plus shifted AND equals s + 41, so 53 + 41 = 94 is even and leaves secondaryState
        // 94. The next call gives 94 + 53 = 147, so primaryState is 19, and 19 + 41 = 60; calls
        // made one at a time keep the sum even.
        int nextAfter = (stateAfter ^ 0x29) + ((stateAfter & 0x29) << 1);
        secondaryState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
        return unit;
    }
}
