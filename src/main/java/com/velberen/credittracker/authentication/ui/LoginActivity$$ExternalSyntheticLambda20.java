/*
 * Turns a long click into the boolean that LoginActivity.isSessionActive reports for the captured
 * activity. onLongClick packs the listener and the view into an array, dispatch forwards it to
 * handle, and the boxed result is unboxed on the way back. Static counters shared by all instances
 * are advanced around the call.
 */
package com.velberen.credittracker.authentication.ui;

import android.view.View;

/**
 * Long-click listener whose return value comes from LoginActivity.isSessionActive for the captured
 * activity.
 */
public final class LoginActivity$$ExternalSyntheticLambda20 implements View.OnLongClickListener {
    private static int altCounter = 1;
    private static int counter;
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final boolean onLongClick(View view) {
        // The Boolean cast depends on handle returning a Boolean, and the identity hash goes only
        // into an int argument that dispatch ignores.
        return ((Boolean) dispatch(new Object[]{this, view}, -178593284, 178593284,
                System.identityHashCode(this))).booleanValue();
    }

    public LoginActivity$$ExternalSyntheticLambda20(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda20 loginActivity$$ExternalSyntheticLambda20 = (LoginActivity$$ExternalSyntheticLambda20) objArr[0];
        View view = (View) objArr[1];
        if (2 % 2 == 0) {
        }
        int i = counter;
        // This equals i + 77 by the xor-plus-carry identity, so counter 0 sets altCounter to 77.
        int i2 = (i ^ 77) + ((i & 77) << 1);
        altCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean handled = LoginActivity.isSessionActive(loginActivity$$ExternalSyntheticLambda20.activity);
        int i4 = counter;
        // (i4 & 85) + (i4 | 85) is i4 + 85, and with counter 0 this gives 85.
        int i5 = (i4 & 85) + (i4 | 85);
        altCounter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Boolean.valueOf(handled);
    }
}
