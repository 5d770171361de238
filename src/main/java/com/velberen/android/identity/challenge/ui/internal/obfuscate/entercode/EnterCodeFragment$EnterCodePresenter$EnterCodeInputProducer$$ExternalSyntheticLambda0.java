/*
 * Click listener that forwards the captured presenter and ProducerScope to the static
 * EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.dispatch. They go in a two-element
 * array with a fixed key pair and the current time truncated to int. onClick reaches invokeImpl
 * through this class's own dispatch. The clicked view is read but not passed on, and null is
 * returned to the void onClick.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int primaryState = 1;
    private static int secondaryState;
    private EnterCodeFragment.EnterCodePresenter presenter;
    /**
     * Scope captured beside the presenter; the forwarded call receives the array as presenter,
     * then scope.
     */
    private ProducerScope producerScope;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 949405834, -949405834, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda0(EnterCodeFragment.EnterCodePresenter enterCodePresenter, ProducerScope producerScope) {
        this.presenter = enterCodePresenter;
        this.producerScope = producerScope;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda0 lambda = (EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        // Counter update; an even result takes the failing branch.
        int next = secondaryState + 99;
        // From secondaryState 0, next is 99 and primaryState becomes 99; because 99 is odd, the
        // else branch runs.
        primaryState = next % 128;
        if (next % 2 == 0) {
            EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.dispatch(new Object[]{lambda.presenter, lambda.producerScope}, 1237176235, -1237176235, (int) System.currentTimeMillis());
            int failure = 64 / 0;
        } else {
            // Both branches make the same forwarded call; they differ only in what follows it.
            EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.dispatch(new Object[]{lambda.presenter, lambda.producerScope}, 1237176235, -1237176235, (int) System.currentTimeMillis());
        }
        return null;
    }
}
