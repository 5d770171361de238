/*
 * Forwards checkbox toggles to the terms view it was built with. onCheckedChanged packs this
 * object, the button and the boxed flag into an array and passes it to invoke, which hands it to
 * dispatch. dispatch unpacks the array and calls AcceptTermConditionView.applyTermsChecked with
 * the stored owner. The static counters are shared by all instances.
 */
package com.velberen.credittracker.shared.ui.view;

import android.widget.CompoundButton;

public final class AcceptTermConditionView$$ExternalSyntheticLambda0 implements CompoundButton.OnCheckedChangeListener {
    private static int lastState;
    private static int stepCount = 1;
    private AcceptTermConditionView owner;

    /**
     * The three int arguments are ignored. objArr must hold this lambda, the CompoundButton and a
     * Boolean in that order, because dispatch casts each slot by position.
     */
    public static Object invoke(Object[] objArr, int i, int i2, int i3) {
        return dispatch(objArr);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        invoke(new Object[]{this, compoundButton, Boolean.valueOf(z)}, 2097251026, -2097251026, System.identityHashCode(this));
    }

    public AcceptTermConditionView$$ExternalSyntheticLambda0(AcceptTermConditionView acceptTermConditionView) {
        this.owner = acceptTermConditionView;
    }

    private static Object dispatch(Object[] objArr) {
        AcceptTermConditionView$$ExternalSyntheticLambda0 lambda = (AcceptTermConditionView$$ExternalSyntheticLambda0) objArr[0];
        CompoundButton compoundButton = (CompoundButton) objArr[1];
        boolean checked = (Boolean) objArr[2];
        int unused = 2 % 2;
        int counter = stepCount + 65;
        lastState = counter % 128;
        if (counter % 2 != 0) {
            AcceptTermConditionView.applyTermsChecked(lambda.owner, checked);
            int trap = 92 / 0;
        } else {
            AcceptTermConditionView.applyTermsChecked(lambda.owner, checked);
        }
        return null;
    }
}
