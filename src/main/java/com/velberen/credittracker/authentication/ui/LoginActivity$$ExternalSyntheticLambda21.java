package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the activity and the dialog on to LoginActivity.dispatch.
 */
public final class LoginActivity$$ExternalSyntheticLambda21 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int altCounter = 1;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -409642270, 409642270, i);
    }

    public LoginActivity$$ExternalSyntheticLambda21(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda21 loginActivity$$ExternalSyntheticLambda21 = (LoginActivity$$ExternalSyntheticLambda21) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = altCounter;
        // This is altCounter + 17 reduced mod 128; from the initial 1 it gives 18.
        int i2 = ((i ^ 17) + ((i & 17) << 1)) % 128;
        counter = i2;
        int i3 = i2 % 2;
        // The array holds {activity, dialog}, and dispatch receives that packed form. The
        // clicked-item index is not forwarded.
        LoginActivity.dispatch(new Object[]{loginActivity$$ExternalSyntheticLambda21.activity, dialogInterface}, 1121912159, -1121912146, (int) System.currentTimeMillis());
        int i4 = altCounter;
        // Sum of altCounter and 85 via AND plus OR; from 1 it gives 86, and 86 % 128 stays 86.
        int i5 = (i4 & 85) + (i4 | 85);
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
