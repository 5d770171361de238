/*
 * Forwards a dialog click to LoginActivity.handleDialogAction with the captured activity and
 * dialog. onClick packs the listener, dialog and index, dispatch passes the array to handle, and
 * handle unpacks it and makes the call. The static counters are stepped on both sides of the call,
 * and the parity test between them has an empty body, so the call runs in either case.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda6 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 378506695, -378506695, i);
    }

    public LoginActivity$$ExternalSyntheticLambda6(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda6 loginActivity$$ExternalSyntheticLambda6 = (LoginActivity$$ExternalSyntheticLambda6) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = counter;
        // (i & 84) + (i | 84) - 1 is i + 83, so counter 0 gives 83, which is stored in altCounter.
        int i2 = (i & 84) + (i | 84) + -1;
        altCounter = i2 % 128;
        if (i2 % 2 == 0) {
        }
        LoginActivity.handleDialogAction(loginActivity$$ExternalSyntheticLambda6.activity, dialogInterface);
        // counter is not written in this handle, so with counter 0 this gives 39 each time.
        int i3 = counter + 39;
        altCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
