/*
 * Passes a dialog click straight to the static LoginActivity.dismissDialog. onClick packs the
 * listener, dialog and index, and dispatch hands the array to handle, which unpacks it and makes
 * the call. Two static counters are stepped around the call and are not part of the result.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

/**
 * This listener captures no activity and forwards only the dialog, to LoginActivity.dismissDialog.
 */
public final class LoginActivity$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int altCounter = 1;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1815894905, 1815894905, i);
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda4 loginActivity$$ExternalSyntheticLambda4 = (LoginActivity$$ExternalSyntheticLambda4) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = altCounter;
        // (i & 107) + (i | 107) is i + 107, so altCounter 1 gives 108, and counter becomes 108.
        int i2 = ((i & 107) + (i | 107)) % 128;
        counter = i2;
        int i3 = i2 % 2;
        LoginActivity.dismissDialog(dialogInterface);
        int i4 = counter;
        // ((i4 | 97) << 1) - (i4 ^ 97) is i4 + 97: 108 gives 218 - 13 = 205, and altCounter
        // becomes 205 % 128 = 77.
        int i5 = ((i4 | 97) << 1) - (i4 ^ 97);
        altCounter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
