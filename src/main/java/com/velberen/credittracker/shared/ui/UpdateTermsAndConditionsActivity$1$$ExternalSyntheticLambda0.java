/*
 * Forwards a dialog button click to the static UpdateTermsAndConditionsActivity$1.dispatch. The
 * class relies on the implicit constructor and has no instance fields. onClick packs the listener,
 * the dialog and the boxed index, and loadTerms forwards the array to onDialogClick. onDialogClick
 * unpacks the array and updates both static counters.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

/**
 * Dialog listener that holds no activity; it passes only the dialog to
 * UpdateTermsAndConditionsActivity$1.dispatch (its dismissDialog route).
 */
public final class UpdateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int getValueOf = 1;
    private static int setError;

    public static Object loadTerms(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The array order must match the casts in onDialogClick: the listener at 0, the dialog at
        // 1 and the boxed button index at 2.
        loadTerms(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1459030239, 1459030239, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0 updateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0 = (UpdateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = getValueOf;
        // (a & 13) + (a | 13) equals a + 13; with getValueOf at 1, setError becomes 14, which is
        // even, so the else arm makes the call.
        int i3 = (i2 & 13) + (i2 | 13);
        setError = i3 % 128;
        if (i3 % 2 != 0) {
            UpdateTermsAndConditionsActivity$1.dispatch(new Object[]{dialogInterface}, 822756800, -822756800, (int) System.currentTimeMillis());
            throw null;
        } else {
            // dispatch gets a one-element array and, as its fourth int, the current time truncated
            // to 32 bits by the cast from long.
            UpdateTermsAndConditionsActivity$1.dispatch(new Object[]{dialogInterface}, 822756800, -822756800, (int) System.currentTimeMillis());
        }
        int i5 = setError;
        // (a ^ 65) + 2*(a & 65) equals a + 65, so with setError at 14, getValueOf becomes 79.
        int i6 = (i5 ^ 65) + ((i5 & 65) << 1);
        getValueOf = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
