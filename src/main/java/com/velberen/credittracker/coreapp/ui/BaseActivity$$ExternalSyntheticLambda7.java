/*
 * On a dialog button click, passes the captured activity to BaseActivity.dispatch inside a
 * one-element array. This is the same array-and-integers calling form that these listeners' own
 * dispatch methods expose. The dialog and button index are cast, but only the activity is passed
 * on.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda7 implements DialogInterface.OnClickListener {
    private static int state;
    private static int lastState = 1;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, which}, -1425083710, 1425083710, which);
    }

    public BaseActivity$$ExternalSyntheticLambda7(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleClick(Object[] args) {
        // Slot 0 of forwarded is filled only after the counter step, and BaseActivity.dispatch
        // receives the activity there.
        Object[] forwarded = new Object[1];
        BaseActivity$$ExternalSyntheticLambda7 lambda = (BaseActivity$$ExternalSyntheticLambda7) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter updates around the call.
        int current = state;
        int differing = current & ~0x5b | ~current & 0x5b;
        int carry = (current & 0x5b) << 1;
        // differing and carry are the sum bits and carry bits of state + 0x5b; from state 0 this
        // is 91, which is stored in lastState.
        int next = (differing & carry) + (carry | differing);
        lastState = next % 128;
        int parity = next % 2;
        forwarded[0] = lambda.activity;
        // The last argument is the current time in milliseconds narrowed to int, so it may be
        // negative.
        BaseActivity.dispatch(forwarded, -595704737, 595704749, (int) System.currentTimeMillis());
        int current2 = lastState;
        // Equals lastState + 0x7b: 91 + 123 = 214, and 214 % 128 stores 86 in state.
        int after = ((current2 | 0x7b) << 1) - (current2 ^ 0x7b);
        state = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
