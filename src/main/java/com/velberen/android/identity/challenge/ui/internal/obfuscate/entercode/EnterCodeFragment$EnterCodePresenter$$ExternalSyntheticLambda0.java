/*
 * Adapts a presenter to a one-argument Kotlin function. invoke packs the instance and its argument
 * into an array, and dispatch forwards that array to invokeImpl. invokeImpl casts the argument to
 * String and passes it, with the captured presenter, to
 * EnterCodeFragment.EnterCodePresenter.postCodeAsync, then returns that Unit. Two class-wide
 * counters are stepped before and after the call, and the first step's parity picks the branch.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda0 implements Function1 {
    private static int primaryState = 1;
    private static int secondaryState;
    /**
     * Presenter captured at construction and read on each invoke; every instance shares the static
     * counters above.
     */
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The two keys are negatives of each other, and the instance's identity hash goes last;
        // dispatch ignores all three.
        return dispatch(new Object[]{this, obj}, 1296669288, -1296669288, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda0(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda0 lambda = (EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda0) objArr[0];
        Object obj = objArr[1];
        int unused = 2 % 2;
        // Counter update; an odd result takes the failing branch.
        int state = primaryState;
        int mask = state & 0x59;
        // (s & 0x59) + ((s ^ 0x59) | (s & 0x59)) equals s + 0x59. From the initial primaryState of
        // 1, next is 1 + 89 = 90, secondaryState becomes 90 and parity is 0, so the branch below
        // is skipped.
        int next = mask + (state ^ 0x59 | mask);
        secondaryState = next % 128;
        int parity = next % 2;
        EnterCodeFragment.EnterCodePresenter enterCodePresenter = lambda.presenter;
        // A non-null argument that is not a String raises ClassCastException here, before any
        // presenter call.
        String code = (String) obj;
        if (parity != 0) {
            EnterCodeFragment.EnterCodePresenter.postCodeAsync(enterCodePresenter, code);
            throw null;
        }
        Unit unit = EnterCodeFragment.EnterCodePresenter.postCodeAsync(enterCodePresenter, code);
        int stateAfter = primaryState;
        // (s & 0x6f) + (s | 0x6f) equals s + 111, so with primaryState 1 this stores 112 in
        // secondaryState; parityAfter is not read.
        int nextAfter = (stateAfter & 0x6f) + (stateAfter | 0x6f);
        secondaryState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return unit;
    }
}
