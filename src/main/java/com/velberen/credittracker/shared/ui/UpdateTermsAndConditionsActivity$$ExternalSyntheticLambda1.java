/*
 * Forwards a dialog button click to UpdateTermsAndConditionsActivity.dismissState with the
 * captured activity. updateCheckboxState passes the array built in onClick to onDialogClick, which
 * unpacks it and sets counter both before and after the call.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int counter = 1;
    private static int setError;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda1(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object updateCheckboxState(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Builds the array in the order onDialogClick casts it: the listener at 0, the dialog at 1
        // and the boxed button index at 2.
        updateCheckboxState(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -926323436, 926323436, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda1 updateTermsAndConditionsActivity$$ExternalSyntheticLambda1 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda1) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = setError;
        // (a & 114) + (a | 114) equals a + 114, and subtracting 1 gives a + 113; with setError at
        // 0, counter becomes 113.
        int i3 = (i2 & 114) + (i2 | 114) - 1;
        counter = i3 % 128;
        int i4 = i3 % 2;
        UpdateTermsAndConditionsActivity.dismissState(updateTermsAndConditionsActivity$$ExternalSyntheticLambda1.activity);
        int i5 = setError;
        int i6 = i5 & 19;
        int i7 = i5 | 19;
        int i8 = i6 ^ i7;
        // i8 is a ^ 19 and i6 & i7 is a & 19, so i9 is a + 19; with setError at 0, counter ends at
        // 19.
        int i9 = ((i6 & i7) << 1) + i8;
        counter = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }
}
