/*
 * Click listener bound to a coroutine ProducerScope. Each click goes through dispatch to
 * invokeImpl, which calls EnterCodeFragment.EnterCodePresenter.ClickFlowCollector.emitClick with
 * that scope. The clicked view is not forwarded, null is returned to the void onClick, and neither
 * counter step here leads to a branch.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int secondaryState;
    private static int primaryState = 1;
    /**
     * Scope captured at construction and handed to emitClick on every click.
     */
    private ProducerScope producerScope;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1891716083, -1891716083, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda0(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda0 lambda = (EnterCodeFragment$EnterCodePresenter$ClickFlowCollector$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        // From secondaryState 0, next is 53 and primaryState becomes 53; parity is not read.
        int next = secondaryState + 53;
        primaryState = next % 128;
        int parity = next % 2;
        EnterCodeFragment.EnterCodePresenter.ClickFlowCollector.emitClick(lambda.producerScope);
        int stateAfter = secondaryState;
        // XOR plus shifted AND equals s + 0x3d, so from 0 primaryState becomes 61.
        int nextAfter = (stateAfter ^ 0x3d) + ((stateAfter & 0x3d) << 1);
        primaryState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return null;
    }
}
