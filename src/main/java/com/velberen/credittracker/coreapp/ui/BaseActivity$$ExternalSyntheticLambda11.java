/*
 * Forwards a click on a view to BaseActivity.forceUpdateClicked, passing only the activity
 * captured when the listener was built. The click reaches handleClick through onClick and dispatch
 * as an array holding the listener and the view.
 */
package com.velberen.credittracker.coreapp.ui;

import android.view.View;

public final class BaseActivity$$ExternalSyntheticLambda11 implements View.OnClickListener {
    private static int lastState = 1;
    private static int state;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 977529176, -977529176, System.identityHashCode(this));
    }

    public BaseActivity$$ExternalSyntheticLambda11(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda11 lambda = (BaseActivity$$ExternalSyntheticLambda11) args[0];
        // args[1] must be a View; any other object fails this cast with ClassCastException before
        // forceUpdateClicked runs.
        View view = (View) args[1];
        int zero = 2 % 2;
        // Scrambled counter updates around the call.
        int current = state;
        int shared = current & 0x25;
        int differing = (current | 0x25) & ~shared;
        int carry = shared << 1;
        // differing and carry are the sum bits and carry bits of state + 0x25, and adding them
        // yields that sum; from state 0 this is 37.
        int next = (differing & carry) + (differing | carry);
        lastState = next % 128;
        int parity = next % 2;
        BaseActivity.forceUpdateClicked(new Object[]{lambda.activity});
        int current2 = state;
        int shared2 = current2 & 0x33;
        // The same addition with 0x33: from state 0, after is 51.
        int after = ((current2 | 0x33) & ~shared2) + (shared2 << 1);
        lastState = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
