/*
 * Click listener that, when its view is clicked, hands the LoginActivity it was built with to
 * LoginActivity.dispatch inside a one-element array, and advances a static counter before and
 * after that call.
 */
package com.velberen.credittracker.authentication.ui;

import android.view.View;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    /**
     * Called from onClick; the array must hold this listener in slot 0 and the View in slot 1,
     * because invoke casts them in that order.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda0(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

    @Override
    public final /* synthetic */ void onClick(View view) {
            dispatch(new Object[]{this, view}, 885421565, -885421565, System.identityHashCode(this));
        }

    private static Object invoke(Object[] objArr) {
        Object[] objArr2 = new Object[1];
        LoginActivity$$ExternalSyntheticLambda0 lambda = (LoginActivity$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i1 = state;
        // (a ^ b) + ((a & b) << 1) is a + b, so this is state + 65; state is never reassigned in
        // this class and stays 1, so step becomes 66.
        int i2 = (i1 ^ 0x41) + ((i1 & 0x41) << 1);
        step = i2 % 128;
        int i3 = i2 % 2;
        objArr2[0] = lambda.activity;
        LoginActivity.dispatch(objArr2, 1569340224, -1569340220, (int) System.currentTimeMillis());
        int i4 = state;
        // (a & b) + (a | b) is also a + b: 1 + 27 gives 28, so every call leaves step at 28.
        int i5 = (i4 & 0x1b) + (i4 | 0x1b);
        step = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
