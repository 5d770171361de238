/*
 * Dismisses a message dialog on a button click by passing only the dialog to
 * BaseActivity.dismissMessageDialog. No activity is captured, so the listener needs no constructor
 * arguments.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda6 implements DialogInterface.OnClickListener {
    private static int state;
    private static int lastState = 1;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(which)}, -35840118, 35840118, which);
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda6 lambda = (BaseActivity$$ExternalSyntheticLambda6) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter update; an odd result ends in an ArithmeticException.
        int current = lastState;
        int shared = current & 0xb;
        // The expression equals lastState + 0xb; lastState is only read in this class and stays 1,
        // so next is 12, which is even and skips the division after dismissMessageDialog.
        int next = shared + (current ^ 0xb | shared);
        state = next % 128;
        int parity = next % 2;
        BaseActivity.dismissMessageDialog(dialog);
        if (parity != 0) {
            int crash = 25 / 0;
        }
        return null;
    }
}
