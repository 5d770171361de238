/*
 * Editor-action listener that forwards the action id to LoginActivity.checkFeatureFlag together
 * with its captured activity and returns that method's boolean, which tells the TextView whether
 * the action was handled.
 */
package com.velberen.credittracker.authentication.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda16 implements TextView.OnEditorActionListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int step;
    private static int state = 1;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda16(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final /* synthetic */ boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The argument array must keep the order listener, TextView, boxed action id, KeyEvent,
        // since invoke reads slots 0 to 3 by those types.
        return ((Boolean) dispatch(new Object[]{this, textView, Integer.valueOf(i), keyEvent}, -2074974458, 2074974458, i)).booleanValue();
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda16 lambda = (LoginActivity$$ExternalSyntheticLambda16) objArr[0];
        TextView textView = (TextView) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        KeyEvent keyEvent = (KeyEvent) objArr[3];
        int i = 2 % 2;
        int i1 = state;
        // (a & b) + (a | b) equals a + b, so step = (state + 37) % 128; the first call gives 1 +
        // 37 = 38.
        int i2 = (i1 & 0x25) + (i1 | 0x25);
        step = i2 % 128;
        int i3 = i2 % 2;
        boolean handled = LoginActivity.checkFeatureFlag(lambda.activity, intValue);
        // Continuing the first call, 38 + 17 = 55 becomes state, so the next call sets step to 92
        // and state to 109.
        int i4 = step + 17;
        state = i4 % 128;
        int i5 = i4 % 2;
        return handled;
    }
}
