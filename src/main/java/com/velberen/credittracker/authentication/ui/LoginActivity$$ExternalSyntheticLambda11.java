/*
 * Click listener that, on a click, passes its captured LoginActivity to LoginActivity.dispatch in
 * a one-element array, advancing two static counters around that call.
 */
package com.velberen.credittracker.authentication.ui;

import android.view.View;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda11 implements View.OnClickListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda11(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

    @Override
    public final /* synthetic */ void onClick(View view) {
            dispatch(new Object[]{this, view}, -1381497077, 1381497077, System.identityHashCode(this));
        }

    private static Object invoke(Object[] objArr) {
        Object[] objArr2 = new Object[1];
        LoginActivity$$ExternalSyntheticLambda11 lambda = (LoginActivity$$ExternalSyntheticLambda11) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int current = step;
        // (a ^ b) + ((a & b) << 1) is a + b, so state = (step + 107) % 128; with step at its
        // initial 0 that is 107.
        int i1 = (current ^ 0x6b) + ((current & 0x6b) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        objArr2[0] = lambda.activity;
        LoginActivity.dispatch(objArr2, -1579404015, 1579404030, (int) System.currentTimeMillis());
        int i3 = state;
        // (a & b) + (a | b) is a + b again: 107 + 19 = 126 for step. Each call adds 126 to step
        // modulo 128, so step, starting at 0, stays even and the test below is never true.
        int i4 = (i3 & 0x13) + (i3 | 0x13);
        step = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
