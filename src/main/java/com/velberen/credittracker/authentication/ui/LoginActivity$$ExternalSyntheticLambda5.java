/*
 * Forwards a dialog click to LoginActivity.handleAlertClick for the captured activity. onClick
 * packs the listener, dialog and index, and dispatch hands the array to handle. The parity of a
 * static counter picks between two branches that both start with handleAlertClick. A second parity
 * test picks which return statement runs, and since obj stays null both return null.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda5 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 557865820, -557865820, i);
    }

    public LoginActivity$$ExternalSyntheticLambda5(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda5 loginActivity$$ExternalSyntheticLambda5 = (LoginActivity$$ExternalSyntheticLambda5) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = counter;
        // (i & 51) + (i | 51) is i + 51, so counter 0 gives 51. That is odd, so the char is 29
        // rather than 1 and the first branch runs.
        int i2 = (i & 51) + (i | 51);
        altCounter = i2 % 128;
        Object obj = null;
        if ((i2 % 2 == 0 ? (char) 1 : 29) != 1) {
            LoginActivity.handleAlertClick(loginActivity$$ExternalSyntheticLambda5.activity);
        } else {
            LoginActivity.handleAlertClick(loginActivity$$ExternalSyntheticLambda5.activity);
            obj.hashCode();
            throw null;
        }
        int i3 = counter;
        // This is i3 + 3 by the xor-plus-carry identity: counter 0 gives 3, which is odd, so the
        // char is 'Z' and the early return null is taken.
        int i4 = (i3 ^ 3) + ((i3 & 3) << 1);
        altCounter = i4 % 128;
        if ((i4 % 2 == 0 ? '+' : 'Z') != '+') {
            return null;
        }
        return obj;
    }
}
