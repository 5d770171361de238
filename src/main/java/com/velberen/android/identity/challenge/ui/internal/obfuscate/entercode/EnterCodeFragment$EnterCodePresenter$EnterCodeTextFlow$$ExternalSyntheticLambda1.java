/*
 * Calls EnterCodeFragment.EnterCodePresenter.EnterCodeTextFlow.attachWatcher with a captured
 * presenter and EnterCodeTextWatcher and returns its Unit. The counters feed each other across the
 * call. primaryState is set from secondaryState before it, and secondaryState from primaryState
 * after it. An odd second result throws instead of returning.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import com.velberen.android.identity.EnterCodeTextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda1 implements Function0 {
    private static int secondaryState;
    private static int primaryState = 1;
    private EnterCodeFragment.EnterCodePresenter presenter;
    /**
     * Watcher captured at construction and passed after the presenter.
     */
    private EnterCodeTextWatcher watcher;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, -1391878238, 1391878238, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda1(EnterCodeFragment.EnterCodePresenter enterCodePresenter, EnterCodeTextWatcher enterCodeTextWatcher) {
        this.presenter = enterCodePresenter;
        this.watcher = enterCodeTextWatcher;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda1 lambda = (EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda1) objArr[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int flipped = state & ~0x61 | ~state & 0x61;
        int carry = (state & 0x61) << 1;
        // flipped is s ^ 0x61 and carry is 2(s & 0x61), so this equals s + 97. From secondaryState
        // 0, primaryState becomes 97.
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        primaryState = next % 128;
        int parity = next % 2;
        Unit unit = EnterCodeFragment.EnterCodePresenter.EnterCodeTextFlow.attachWatcher(lambda.presenter, lambda.watcher);
        // Counter update; an odd result fails.
        int stateAfter = primaryState;
        int mask = stateAfter & 0x5d;
        // This equals s + 93, so 97 + 93 = 190 is even and leaves secondaryState 62. The next call
        // gives 62 + 97 = 159, so primaryState is 31, and 31 + 93 = 124; calls made one at a time
        // keep the sum even.
        int nextAfter = ((stateAfter | 0x5d) & ~mask) - ~(mask << 1) - 1;
        secondaryState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int failure = 17 / 0;
        }
        return unit;
    }
}
