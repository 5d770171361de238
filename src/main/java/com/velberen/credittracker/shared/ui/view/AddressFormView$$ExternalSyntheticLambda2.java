/*
 * Forwards focus changes to AddressFormView.onFieldFocusChangedFor for the view it was built with.
 * onFocusChange packs this object, the view and the boxed flag into an array, and invoke hands it
 * to dispatch. dispatch unpacks the slots by position and makes the call.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class AddressFormView$$ExternalSyntheticLambda2 implements View.OnFocusChangeListener {
    private static int stateA;
    private static int stateB = 1;
    private AddressFormView owner;

    public static Object invoke(Object[] objArr, int i, int i2, int i3) {
        return dispatch(objArr);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        invoke(new Object[]{this, view, Boolean.valueOf(z)}, 1877293257, -1877293257, System.identityHashCode(this));
    }

    public AddressFormView$$ExternalSyntheticLambda2(AddressFormView addressFormView) {
        this.owner = addressFormView;
    }

    private static Object dispatch(Object[] objArr) {
        AddressFormView$$ExternalSyntheticLambda2 lambda = (AddressFormView$$ExternalSyntheticLambda2) objArr[0];
        View view = (View) objArr[1];
        boolean hasFocus = (Boolean) objArr[2];
        int unused = 2 % 2;
        int current = stateA;
        int exclusive = current & ~0x6b | ~current & 0x6b;
        int carry = -(-((current & 0x6b) << 1));
        // exclusive is current ^ 0x6b and carry is (current & 0x6b) << 1. Twice their OR minus
        // their XOR equals their sum, so the counter is current + 107. stateA 0 gives stateB 107.
        int counter = ((exclusive | carry) << 1) - (carry ^ exclusive);
        stateB = counter % 128;
        int parity = counter % 2;
        AddressFormView.onFieldFocusChangedFor(lambda.owner, view, hasFocus);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
