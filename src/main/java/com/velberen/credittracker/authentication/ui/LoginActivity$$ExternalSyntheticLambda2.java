/*
 * Bridges a dialog button click to LoginActivity.handleDialogClick for the captured activity.
 * onClick packs the listener, the dialog and the clicked index into an array, dispatch hands the
 * array to handle, and handle unpacks it and makes the call. Two static counters, shared by every
 * instance, are stepped before and after the call, and handle returns null.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int altCounter = 1;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1626172676, 1626172676, i);
    }

    public LoginActivity$$ExternalSyntheticLambda2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda2 loginActivity$$ExternalSyntheticLambda2 = (LoginActivity$$ExternalSyntheticLambda2) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = counter;
        // (i ^ 35) + ((i & 35) << 1) equals i + 35, since xor gives the sum without carries and
        // the shifted and adds them back; from counter 0 this is 35, so altCounter becomes 35.
        int i2 = (i ^ 35) + ((i & 35) << 1);
        altCounter = i2 % 128;
        int i3 = i2 % 2;
        LoginActivity.handleDialogClick(loginActivity$$ExternalSyntheticLambda2.activity);
        int i4 = altCounter;
        // This is the same addition with 100, minus 1: altCounter 35 gives 134, and counter
        // becomes 134 % 128 = 6.
        int i5 = (i4 ^ 100) + ((i4 & 100) << 1) - 1;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
