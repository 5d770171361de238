/*
 * Long-click listener that asks a captured CodeLongClickHandler, through
 * EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.handleLongClick, whether the long
 * click was handled. onLongClick routes through dispatch to invokeImpl and receives the boxed
 * result. It unboxes that result as its return value, which Android reads as whether the event was
 * consumed.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

public final class EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda1 implements View.OnLongClickListener {
    private static int secondaryState;
    private static int primaryState = 1;
    private CodeLongClickHandler longClickHandler;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return (Boolean) dispatch(new Object[]{this, view}, -151449944, 151449944, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda1(CodeLongClickHandler codeLongClickHandler) {
        this.longClickHandler = codeLongClickHandler;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda1 lambda = (EnterCodeFragment$EnterCodePresenter$EnterCodeInputProducer$$ExternalSyntheticLambda1) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        int next = primaryState + 63;
        // From primaryState 1, next is 64 and secondaryState becomes 64; parity is not read.
        secondaryState = next % 128;
        int parity = next % 2;
        boolean handled = EnterCodeFragment.EnterCodePresenter.EnterCodeInputProducer.handleLongClick(lambda.longClickHandler);
        int stateAfter = primaryState;
        // (s & 0x54) + (s | 0x54) - 1 equals s + 83, so from 1 this stores 84 in secondaryState.
        int nextAfter = (stateAfter & 0x54) + (stateAfter | 0x54) - 1;
        secondaryState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        // Autoboxed here; onLongClick casts it back to Boolean and unboxes it.
        return handled;
    }
}
