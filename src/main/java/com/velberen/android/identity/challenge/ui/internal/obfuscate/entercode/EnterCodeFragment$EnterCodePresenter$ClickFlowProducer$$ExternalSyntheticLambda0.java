/*
 * Click listener that starts production for a presenter and a coroutine ProducerScope captured
 * together. onClick goes through dispatch to invokeImpl, which calls
 * EnterCodeFragment.EnterCodePresenter.ClickFlowProducer.startProducing with both. The clicked
 * view is not forwarded. Class-wide counters are stepped before and after the call, and the second
 * step decides whether it throws before returning null.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int primaryState = 1;
    private static int secondaryState;
    private EnterCodeFragment.EnterCodePresenter presenter;
    /**
     * Both fields are set once in the constructor and passed in this order, presenter first.
     */
    private ProducerScope producerScope;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1678836626, 1678836626, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda0(EnterCodeFragment.EnterCodePresenter enterCodePresenter, ProducerScope producerScope) {
        this.presenter = enterCodePresenter;
        this.producerScope = producerScope;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda0 lambda = (EnterCodeFragment$EnterCodePresenter$ClickFlowProducer$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        int state = secondaryState;
        // XOR plus shifted AND equals s + 0x5f, so from secondaryState 0 primaryState becomes 95;
        // parity is not read.
        int next = (state ^ 0x5f) + ((state & 0x5f) << 1);
        primaryState = next % 128;
        int parity = next % 2;
        EnterCodeFragment.EnterCodePresenter.ClickFlowProducer.startProducing(lambda.presenter, lambda.producerScope);
        // Counter update; an even result fails.
        int stateAfter = secondaryState;
        int mask = stateAfter & 0x53;
        // mask - ~x - 1 equals mask + x, and x here is s | 0x53, so nextAfter is s + 83. From 0
        // that is 83, which is odd, so null is returned.
        int nextAfter = mask - ~(stateAfter ^ 0x53 | mask) - 1;
        primaryState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
