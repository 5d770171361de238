/*
 * Handles a dialog button click by passing the activity captured at construction and the clicked
 * dialog to BaseActivity.checkDialogPackage. onClick packs itself, the dialog and the button index
 * into an array, dispatch hands it to handleClick, and handleClick unpacks the slots by position,
 * so the array order must match its casts.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int state;
    private static int lastState = 1;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is autoboxed to an Integer here, so handleClick can read it back through Number.
        dispatch(new Object[]{this, dialogInterface, which}, 1704354270, -1704354270, which);
    }

    public BaseActivity$$ExternalSyntheticLambda1(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda1 lambda = (BaseActivity$$ExternalSyntheticLambda1) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter updates around the call.
        int current = lastState;
        // ((a | b) << 1) - (a ^ b) equals a + b, so next is lastState + 0x22 - 1; from the initial
        // lastState of 1 this is 34.
        int next = ((current | 0x22) << 1) - (current ^ 0x22) - 1;
        state = next % 128;
        int parity = next % 2;
        BaseActivity.checkDialogPackage(lambda.activity, dialog);
        int current2 = lastState;
        int shared = current2 & 0x33;
        int combined = current2 ^ 0x33 | shared;
        // shared is contained in combined, so the sum is lastState + 0x33: from 1, shared is 1 and
        // combined is 51, giving 52.
        int after = (shared & combined) + (combined | shared);
        state = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
