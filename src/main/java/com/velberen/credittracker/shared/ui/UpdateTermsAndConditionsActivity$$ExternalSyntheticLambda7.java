/*
 * Routes a dialog button click into UpdateTermsAndConditionsActivity.returnEligibleResult with the
 * activity and a String, both fixed at construction. onClick packs the listener, the dialog and
 * the boxed index, and getInstance forwards the array to onDialogClick. onDialogClick picks an arm
 * by the parity of an updated counter, and both arms call returnEligibleResult. The dialog is
 * unpacked but not passed on.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

/**
 * Dialog listener that shows the captured text through
 * UpdateTermsAndConditionsActivity.returnEligibleResult.
 */
public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda7 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int counter;
    private static int updateCheckboxState = 1;
    private UpdateTermsAndConditionsActivity activity;
    /**
     * Set by the constructor and passed unchanged as the second argument to returnEligibleResult
     * on every click.
     */
    private String text;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda7(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity, String str) {
        this.activity = updateTermsAndConditionsActivity;
        this.text = str;
    }

    public static Object getInstance(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 must hold this listener, because onDialogClick reads both captured fields
        // through it.
        getInstance(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 74600461, -74600461, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda7 updateTermsAndConditionsActivity$$ExternalSyntheticLambda7 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda7) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = counter;
        // (a ^ 51) + 2*(a & 51) equals a + 51; with counter at 0 this is 51, which is odd, so the
        // if arm is skipped and updateCheckboxState becomes 51.
        int i3 = (i2 ^ 51) + ((i2 & 51) << 1);
        updateCheckboxState = i3 % 128;
        if (i3 % 2 == 0) {
            UpdateTermsAndConditionsActivity.returnEligibleResult(updateTermsAndConditionsActivity$$ExternalSyntheticLambda7.activity, updateTermsAndConditionsActivity$$ExternalSyntheticLambda7.text);
            throw null;
        }
        UpdateTermsAndConditionsActivity.returnEligibleResult(updateTermsAndConditionsActivity$$ExternalSyntheticLambda7.activity, updateTermsAndConditionsActivity$$ExternalSyntheticLambda7.text);
        int i4 = counter;
        // This reduces to (a & 81) + (a | 81), which is a + 81; with counter at 0,
        // updateCheckboxState ends at 81.
        int i5 = -(-(i4 & 81)) + ((i4 ^ 81) | (i4 & 81));
        updateCheckboxState = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
