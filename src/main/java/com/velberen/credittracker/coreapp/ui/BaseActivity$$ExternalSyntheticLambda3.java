/*
 * A click reaches handleClick through onClick and dispatch as a three-element array of listener,
 * dialog and boxed index. handleClick casts each slot by position and then calls the
 * single-argument dismissDialog, not the two-argument form that takes an activity.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener with no captured state. Only the dialog is passed to
 * BaseActivity.dismissDialog.
 */
public final class BaseActivity$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    private static int lastState = 1;
    private static int state;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, which}, 90104020, -90104020, which);
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda3 lambda = (BaseActivity$$ExternalSyntheticLambda3) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter updates around the call.
        int current = lastState;
        int differing = current ^ 0x61;
        int doubled = (current & 0x61 | differing) << 1;
        int negated = -differing;
        // doubled is 2 * (lastState | 0x61) and negated is -(lastState ^ 0x61), so next is
        // lastState + 0x61; on the first click, 1 + 97 = 98.
        int next = (doubled & negated) + (doubled | negated);
        state = next % 128;
        int parity = next % 2;
        BaseActivity.dismissDialog(dialog);
        int current2 = state;
        int shared = current2 & 0x7d;
        // Reduces to state + 0x7d: from 98 this is 223, and 223 % 128 stores 95 in lastState,
        // which then seeds the next click's first step.
        int after = ((current2 | 0x7d) & ~shared) - ~-(-(shared << 1)) - 1;
        lastState = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
