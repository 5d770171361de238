/*
 * Forwards a dialog click, together with an activity and an ApiResponse captured at construction,
 * to LoginActivity.dispatch. onClick packs the listener, the dialog and the clicked index. handle
 * unpacks them, repacks the activity, response and dialog, and passes the current time as an int
 * argument. Static counters shared by all instances are advanced before and after the call and are
 * not part of the result.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

import com.velberen.credittracker.api.model.ApiResponse;

public final class LoginActivity$$ExternalSyntheticLambda22 implements DialogInterface.OnClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;
    /**
     * The captured response is read only when a click is handled, and it is passed on as the
     * second array element.
     */
    private ApiResponse response;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1864469970, 1864469970, i);
    }

    public LoginActivity$$ExternalSyntheticLambda22(LoginActivity loginActivity, ApiResponse apiResponse) {
        this.activity = loginActivity;
        this.response = apiResponse;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda22 loginActivity$$ExternalSyntheticLambda22 = (LoginActivity$$ExternalSyntheticLambda22) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        int i = altCounter;
        // This is i + 99 by the xor-plus-carry identity, taken mod 128, so altCounter 1 gives 100
        // and counter becomes 100.
        int i2 = ((i ^ 99) + ((i & 99) << 1)) % 128;
        counter = i2;
        int i3 = i2 % 2;
        // The packed order {activity, response, dialog} is what dispatch receives, so
        // reordering the array changes what it gets.
        LoginActivity.dispatch(new Object[]{loginActivity$$ExternalSyntheticLambda22.activity, loginActivity$$ExternalSyntheticLambda22.response, dialogInterface}, -963982676, 963982684, (int) System.currentTimeMillis());
        int i4 = altCounter;
        // i4 + 87 by the same identity: with altCounter 1 this is 88, and counter becomes 88.
        int i5 = (i4 ^ 87) + ((i4 & 87) << 1);
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }
}
