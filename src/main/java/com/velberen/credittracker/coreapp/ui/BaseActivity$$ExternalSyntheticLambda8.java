/*
 * Dismisses an error dialog on a button click through BaseActivity.dismissErrorDialog, passing
 * only the dialog. After that call, handleClick throws if the first value built from state is
 * even, and divides by zero if the second one is even.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda8 implements DialogInterface.OnClickListener {
    private static int lastState = 1;
    private static int state;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, which}, -1590721794, 1590721794, which);
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda8 lambda = (BaseActivity$$ExternalSyntheticLambda8) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter updates; some results end in a thrown exception.
        int current = state;
        // This equals state + 0x3b; state is only read in this class and stays 0, so next is 59,
        // which is odd, so no throw follows dismissErrorDialog.
        int next = ((current ^ 0x3b | current & 0x3b) << 1) - (~current & 0x3b | current & ~0x3b);
        lastState = next % 128;
        int parity = next % 2;
        BaseActivity.dismissErrorDialog(dialog);
        if (parity == 0) {
            throw null;
        }
        int current2 = state;
        int step = ((current2 | 4) << 1) - (current2 ^ 4);
        // step is state + 4, and ~step + 2 * step equals step - 1, so from state 0 after is 3,
        // which is odd, so the method returns null.
        int after = ~step + (step << 1);
        lastState = after % 128;
        if (after % 2 == 0) {
            int crash = 29 / 0;
        }
        return null;
    }
}
