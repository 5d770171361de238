/*
 * Reports whether the captured presenter is ready. invoke routes through dispatch to invokeImpl,
 * which asks EnterCodeFragment.EnterCodePresenter.isReady and returns the answer boxed as a
 * Boolean. A class-wide counter step before the query selects a branch, and a second step
 * afterwards only updates primaryState.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import kotlin.jvm.functions.Function0;

public final class EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda3 implements Function0 {
    private static int primaryState = 1;
    private static int secondaryState;
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, 113850272, -113850272, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda3(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda3 lambda = (EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda3) objArr[0];
        int unused = 2 % 2;
        // Counter update; an even result takes the failing branch.
        int state = secondaryState;
        int mask = state & 0x37;
        int merged = state | 0x37;
        // (s & 0x37) + (s | 0x37) equals s + 55. With secondaryState 0, next is 55, which is odd,
        // so the else branch returns the value.
        int next = (mask & merged) + (merged | mask);
        primaryState = next % 128;
        int parity = next % 2;
        // isReady runs before the parity test, so it is queried on either branch.
        boolean ready = EnterCodeFragment.EnterCodePresenter.isReady(lambda.presenter);
        Boolean result;
        if (parity == 0) {
            result = ready;
            int failure = 70 / 0;
        } else {
            result = ready;
        }
        // From secondaryState 0 this stores 89 in primaryState; parityAfter is not read.
        int nextAfter = secondaryState + 89;
        primaryState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return result;
    }
}
