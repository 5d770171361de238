/*
 * Dialog click listener that passes its captured LoginActivity and the clicked dialog to
 * LoginActivity.handleDialogClick, advancing a static counter before and after the call.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda17 implements DialogInterface.OnClickListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda17(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final /* synthetic */ void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1723234636, -1723234636, i);
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda17 lambda = (LoginActivity$$ExternalSyntheticLambda17) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 0x25;
        int i3 = (i1 ^ 0x25 | i2) << 1;
        int i4 = -((i1 | 0x25) & ~i2);
        // i3 is 2(a | b) and i4 is -(a ^ b), so i5 = a + b = state + 37. state is never written in
        // this class, so step first becomes 38.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        step = i5 % 128;
        int i6 = i5 % 2;
        LoginActivity.handleDialogClick(lambda.activity, dialogInterface);
        // Because state stays 1, i7 is always 18 and even, so step ends at 18 and the block below
        // is skipped.
        int i7 = state + 17;
        step = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 94 / 0;
        }
        return null;
    }
}
