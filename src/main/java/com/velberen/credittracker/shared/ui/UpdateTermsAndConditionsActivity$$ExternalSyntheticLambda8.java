/*
 * Routes a dialog button click into UpdateTermsAndConditionsActivity.confirmPlaceholder with the
 * activity and a Placeholder captured at construction. setError forwards the array from onClick to
 * onDialogClick. onDialogClick unpacks the listener and sets getValueOf before and after the call.
 * The dialog and the button index are unpacked, but confirmPlaceholder receives neither.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

import com.velberen.credittracker.api.model.page.Placeholder;

/**
 * Dialog listener that applies the captured Placeholder through
 * UpdateTermsAndConditionsActivity.confirmPlaceholder.
 */
public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda8 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int getInstance = 1;
    private static int getValueOf;
    private UpdateTermsAndConditionsActivity activity;
    /**
     * Passed unchanged to confirmPlaceholder on each click, so every click on this listener uses
     * the same Placeholder instance.
     */
    private Placeholder placeholder;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda8(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity, Placeholder placeholder) {
        this.activity = updateTermsAndConditionsActivity;
        this.placeholder = placeholder;
    }

    public static Object setError(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 holds the listener, which onDialogClick needs in order to reach both captured
        // fields.
        setError(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -192776818, 192776818, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda8 updateTermsAndConditionsActivity$$ExternalSyntheticLambda8 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda8) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = getInstance;
        // (a & 69) + (a | 69) equals a + 69, so with getInstance at 1, getValueOf becomes 70.
        int i3 = (i2 & 69) + (i2 | 69);
        getValueOf = i3 % 128;
        int i4 = i3 % 2;
        UpdateTermsAndConditionsActivity.confirmPlaceholder(updateTermsAndConditionsActivity$$ExternalSyntheticLambda8.activity, updateTermsAndConditionsActivity$$ExternalSyntheticLambda8.placeholder);
        // With getInstance at 1 this is 56, so getValueOf is overwritten with 56; because 56 is
        // even, the following test does not fire.
        int i5 = getInstance + 55;
        getValueOf = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }
}
