/*
 * Passes a dialog click to handleDialogDismiss, called as an instance method on the captured
 * activity. onClick packs the listener, dialog and index, and handle unpacks them. The parity of a
 * static counter picks one of two branches, and each branch calls handleDialogDismiss with the
 * same dialog before doing anything else.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda25 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1065241884, 1065241884, i);
    }

    public LoginActivity$$ExternalSyntheticLambda25(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda25 loginActivity$$ExternalSyntheticLambda25 = (LoginActivity$$ExternalSyntheticLambda25) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        // counter starts at 0, so the first click gives 83. That is odd, so the 'S' branch runs
        // and altCounter becomes 83.
        int i = counter + 83;
        altCounter = i % 128;
        if ((i % 2 != 0 ? 'S' : '`') == 'S') {
            loginActivity$$ExternalSyntheticLambda25.activity.handleDialogDismiss(dialogInterface);
        } else {
            loginActivity$$ExternalSyntheticLambda25.activity.handleDialogDismiss(dialogInterface);
            int i2 = 55 / 0;
        }
        return null;
    }
}
