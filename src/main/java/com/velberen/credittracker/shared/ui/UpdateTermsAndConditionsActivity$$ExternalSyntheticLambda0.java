/*
 * Forwards a dialog button click to UpdateTermsAndConditionsActivity.resetState for the activity
 * captured at construction. onClick packs the listener, the dialog and the boxed button index into
 * an array, and getInstance hands that array to onDialogClick. onDialogClick unpacks the array,
 * updates the static counters around the call and returns null.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int dismissState = 1;
    private static int loadTerms;
    /**
     * Set once in the constructor and read only by onDialogClick, which reaches it through the
     * listener stored at index 0 of the array.
     */
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda0(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object getInstance(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The array order (listener, dialog, button index) must match the casts in onDialogClick,
        // which read indexes 0, 1 and 2.
        getInstance(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -415608781, 415608781, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda0 updateTermsAndConditionsActivity$$ExternalSyntheticLambda0 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda0) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = loadTerms;
        int i3 = i2 & 11;
        // (a & 11) + (a | 11) equals a + 11, so with loadTerms at its default of 0, dismissState
        // becomes 11.
        int i4 = i3 + ((i2 ^ 11) | i3);
        dismissState = i4 % 128;
        int i5 = i4 % 2;
        UpdateTermsAndConditionsActivity.resetState(updateTermsAndConditionsActivity$$ExternalSyntheticLambda0.activity);
        int i6 = loadTerms;
        int i7 = i6 & 99;
        int i8 = ((i6 ^ 99) | i7) << 1;
        int i9 = -((i6 | 99) & ~i7);
        // i8 is 2*(a | 99) and i9 is -(a ^ 99), so i10 is a + 99; with loadTerms at 0,
        // dismissState ends at 99.
        int i10 = (i8 & i9) + (i8 | i9);
        dismissState = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }
}
