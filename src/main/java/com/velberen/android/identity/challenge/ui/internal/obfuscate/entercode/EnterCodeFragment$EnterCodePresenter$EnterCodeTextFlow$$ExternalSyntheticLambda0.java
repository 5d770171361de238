/*
 * Click listener that calls the static
 * EnterCodeFragment.EnterCodePresenter.EnterCodeTextFlow.dispatch. That call gets a one-element
 * array holding the captured presenter, a fixed key pair and the current time truncated to int.
 * onClick reaches invokeImpl through this class's dispatch, and the clicked view is not forwarded.
 * Class-wide counters are stepped before and after the call, and an even second result throws
 * before null is returned.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

public final class EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int primaryState = 1;
    private static int secondaryState;
    private EnterCodeFragment.EnterCodePresenter presenter;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 411730072, -411730072, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda0(EnterCodeFragment.EnterCodePresenter enterCodePresenter) {
        this.presenter = enterCodePresenter;
    }

    private static Object invokeImpl(Object[] objArr) {
        // Allocated up front and filled with the presenter just before the forwarded call.
        Object[] args = new Object[1];
        EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda0 lambda = (EnterCodeFragment$EnterCodePresenter$EnterCodeTextFlow$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        int state = secondaryState;
        // (s & 0x16) + (s | 0x16) - 1 equals s + 21, so from secondaryState 0 primaryState becomes
        // 21.
        int next = (state & 0x16) + (state | 0x16) - 1;
        primaryState = next % 128;
        int parity = next % 2;
        args[0] = lambda.presenter;
        EnterCodeFragment.EnterCodePresenter.EnterCodeTextFlow.dispatch(args, -1516409581, 1516409581, (int) System.currentTimeMillis());
        // Counter update; an even result fails.
        int stateAfter = secondaryState;
        // This equals s + 97; from 0 it is 97, which is odd, so the division is skipped.
        int nextAfter = (stateAfter & 0x61) + (stateAfter | 0x61);
        primaryState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int failure = 74 / 0;
        }
        return null;
    }
}
