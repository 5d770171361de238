/*
 * Sends a dialog click to LoginActivity.handleDialogConfirm with the captured activity and the
 * clicked dialog. onClick packs the listener, dialog and index, dispatch passes the array on, and
 * handle unpacks it and makes the call. The counter arithmetic around the call only rewrites the
 * two static fields.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda23 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 315825549, -315825549, i);
    }

    public LoginActivity$$ExternalSyntheticLambda23(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda23 loginActivity$$ExternalSyntheticLambda23 = (LoginActivity$$ExternalSyntheticLambda23) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = altCounter;
        // This is i + 69, so altCounter 1 gives 70, which is stored as counter.
        int i2 = (i ^ 69) + ((i & 69) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        LoginActivity.handleDialogConfirm(loginActivity$$ExternalSyntheticLambda23.activity, dialogInterface);
        int i4 = counter;
        int i5 = i4 & 43;
        int i6 = i4 ^ 43;
        // i5 + (i6 | i5) equals (i4 & 43) + (i4 | 43), which is i4 + 43: counter 70 gives 2 + 111
        // = 113, stored in altCounter.
        int i7 = i5 + (i6 | i5);
        altCounter = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
