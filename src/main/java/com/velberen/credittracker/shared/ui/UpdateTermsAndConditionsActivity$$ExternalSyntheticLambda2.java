/*
 * Handles a view click by calling UpdateTermsAndConditionsActivity.retryLoad with the captured
 * activity. onClick wraps the listener and the view in a two-element array, and getInstance
 * forwards it to onViewClick. onViewClick unpacks the array and sets getValueOf both before and
 * after the call.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    // Static counters that every click updates.
    private static int getProductId = 0;
    private static int getValueOf = 1;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda2(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object getInstance(Object[] objArr, int i, int i2, int i3) {
        return onViewClick(objArr);
    }

    @Override
    public final void onClick(View view) {
        // The dialog listeners pass a button index in this position; here the fourth argument is
        // the identity hash of this listener.
        getInstance(new Object[]{this, view}, -752634517, 752634517, System.identityHashCode(this));
    }

    private static Object onViewClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda2 updateTermsAndConditionsActivity$$ExternalSyntheticLambda2 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda2) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        // Starting from getProductId at 0, this gives 37, so getValueOf becomes 37.
        int i2 = getProductId + 37;
        getValueOf = i2 % 128;
        int i3 = i2 % 2;
        UpdateTermsAndConditionsActivity.retryLoad(updateTermsAndConditionsActivity$$ExternalSyntheticLambda2.activity);
        int i4 = getProductId;
        int i5 = (i4 & ~75) | (~i4 & 75);
        int i6 = (i4 & 75) << 1;
        // i5 is a ^ 75 and i6 is 2*(a & 75), so i7 is i5 + i6, which is a + 75; with getProductId
        // at 0, getValueOf ends at 75.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        getValueOf = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
