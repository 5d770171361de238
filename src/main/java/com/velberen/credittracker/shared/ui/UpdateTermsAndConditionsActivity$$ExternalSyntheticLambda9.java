/*
 * Routes a dialog button click into the static UpdateTermsAndConditionsActivity.dispatch, which
 * takes its arguments as an Object array plus three ints. onClick packs the listener, the dialog
 * and the boxed index, and getInstance forwards them to onDialogClick. onDialogClick repacks the
 * captured activity and the dialog into a new two-element array for dispatch.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

/**
 * Dialog listener that routes the activity and dialog into
 * UpdateTermsAndConditionsActivity.dispatch.
 */
public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda9 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int setError = 1;
    private static int updateCheckboxState;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda9(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object getInstance(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The order (listener, dialog, boxed button index) must match the casts in onDialogClick.
        getInstance(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 988125580, -988125580, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda9 updateTermsAndConditionsActivity$$ExternalSyntheticLambda9 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda9) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = setError;
        int i3 = i2 ^ 97;
        int i4 = i2 & 97;
        // 2*(a | 97) minus (a ^ 97) equals a + 97; with setError at 1 this is 98, so
        // updateCheckboxState becomes 98 and i6 is 0.
        int i5 = ((i4 | i3) << 1) + -i3;
        updateCheckboxState = i5 % 128;
        int i6 = i5 % 2;
        // The layout for dispatch is the activity at index 0 and the dialog at index 1; dispatch
        // receives no button index.
        Object[] objArr2 = new Object[2];
        objArr2[0] = updateTermsAndConditionsActivity$$ExternalSyntheticLambda9.activity;
        objArr2[1] = dialogInterface;
        if (i6 != 0) {
            UpdateTermsAndConditionsActivity.dispatch(objArr2, 1418718130, -1418718123, (int) System.currentTimeMillis());
            throw null;
        }
        // The fourth int is the low 32 bits of the current time, because the cast from long drops
        // the high bits; the other two int constants are passed as they stand.
        UpdateTermsAndConditionsActivity.dispatch(objArr2, 1418718130, -1418718123, (int) System.currentTimeMillis());
        return null;
    }
}
