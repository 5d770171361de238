/*
 * Click listener that calls LoginActivity.handleViewClick with the activity captured at
 * construction, updating a static counter before and after the call.
 */
package com.velberen.credittracker.authentication.ui;

import android.view.View;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda18 implements View.OnClickListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int step;
    private static int state = 1;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda18(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

    @Override
    public final /* synthetic */ void onClick(View view) {
            dispatch(new Object[]{this, view}, 1796001867, -1796001867, System.identityHashCode(this));
        }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda18 lambda = (LoginActivity$$ExternalSyntheticLambda18) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i1 = step;
        // (a ^ b) + ((a & b) << 1) is a + b, so this is step + 11; step is never written in this
        // class, so state becomes 11 and i2 % 2 is 1.
        int i2 = (i1 ^ 0xb) + ((i1 & 0xb) << 1);
        state = i2 % 128;
        // Since i2 is always 11, this branch is not taken and the handler runs through the call
        // below.
        if (i2 % 2 == 0) {
            LoginActivity.handleViewClick(lambda.activity);
            throw null;
        }
        LoginActivity.handleViewClick(lambda.activity);
        int i3 = step;
        int i4 = i3 & 3;
        int i5 = -(-(i3 ^ 3 | i4));
        // i5 is step | 3, and i4 + i5 equals step + 3, which is 3, so each call leaves state at 3.
        int i6 = (i4 & i5) + (i5 | i4);
        state = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
