/*
 * Forwards focus changes to the owning AddressFormView's onFocusChange. onFocusChange packs this
 * object, the view and the boxed flag into an array, and invoke passes it to dispatch. dispatch
 * unpacks the slots by position and calls the owner.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class AddressFormView$$ExternalSyntheticLambda1 implements View.OnFocusChangeListener {
    private static int stateA = 1;
    private static int stateB;
    private AddressFormView owner;

    public static Object invoke(Object[] objArr, int i, int i2, int i3) {
        return dispatch(objArr);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        invoke(new Object[]{this, view, Boolean.valueOf(z)}, 1213643379, -1213643379, System.identityHashCode(this));
    }

    public AddressFormView$$ExternalSyntheticLambda1(AddressFormView addressFormView) {
        this.owner = addressFormView;
    }

    private static Object dispatch(Object[] objArr) {
        AddressFormView$$ExternalSyntheticLambda1 lambda = (AddressFormView$$ExternalSyntheticLambda1) objArr[0];
        View view = (View) objArr[1];
        boolean hasFocus = (Boolean) objArr[2];
        int unused = 2 % 2;
        int current = stateA;
        int masked = current & 0x63;
        int combined = -(-(current ^ 0x63 | masked));
        // The steps compute plain addition. (current ^ 0x63) | masked equals current | 0x63, and
        // XOR plus the shifted AND adds the two terms, giving (current & 0x63) + (current | 0x63)
        // = current + 99. stateA 1 gives stateB 100.
        int counter = (masked ^ combined) + ((combined & masked) << 1);
        stateB = counter % 128;
        int parity = counter % 2;
        lambda.owner.onFocusChange(view, hasFocus);
        if (parity != 0) {
            throw null;
        }
        return null;
    }
}
