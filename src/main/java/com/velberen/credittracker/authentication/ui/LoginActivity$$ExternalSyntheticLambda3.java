/*
 * Forwards a dialog click to LoginActivity.handleDialogClose with the captured activity and
 * dialog. onClick packs the listener, dialog and index, dispatch hands the array to handle, and
 * handle unpacks it and makes the call. The two static counters are shared by all instances and
 * advanced on either side of the call.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 916990899, -916990899, i);
    }

    public LoginActivity$$ExternalSyntheticLambda3(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda3 loginActivity$$ExternalSyntheticLambda3 = (LoginActivity$$ExternalSyntheticLambda3) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        // altCounter starts at 1, so the first click sets counter to 60.
        int i = altCounter + 59;
        counter = i % 128;
        int i2 = i % 2;
        LoginActivity.handleDialogClose(loginActivity$$ExternalSyntheticLambda3.activity, dialogInterface);
        int i3 = counter;
        // (i3 & 24) + (i3 | 24) - 1 is i3 + 23, so counter 60 gives 24 + 60 - 1 = 83, stored in
        // altCounter.
        int i4 = (i3 & 24) + (i3 | 24) - 1;
        altCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
        return null;
    }
}
