/*
 * Forwards a dialog button click to UpdateTermsAndConditionsActivity.finishFlow for the captured
 * activity. getInstance passes the array from onClick to onDialogClick. onDialogClick unpacks the
 * array and sets getValueOf before the call.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda6 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int getValueOf;
    private static int updateCheckboxState = 1;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda6(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object getInstance(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The array layout (listener, then dialog, then boxed button index) is what the casts in
        // onDialogClick expect.
        getInstance(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1453851088, -1453851088, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda6 updateTermsAndConditionsActivity$$ExternalSyntheticLambda6 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda6) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = updateCheckboxState;
        // (a & 53) + (a | 53) equals a + 53; with updateCheckboxState at 1 this is 54, so
        // getValueOf becomes 54 and i4 is 0. As a result, the block after finishFlow is not
        // entered.
        int i3 = (i2 & 53) + (i2 | 53);
        getValueOf = i3 % 128;
        int i4 = i3 % 2;
        UpdateTermsAndConditionsActivity.finishFlow(updateTermsAndConditionsActivity$$ExternalSyntheticLambda6.activity);
        if (i4 != 0) {
            int i5 = 4 / 0;
        }
        return null;
    }
}
