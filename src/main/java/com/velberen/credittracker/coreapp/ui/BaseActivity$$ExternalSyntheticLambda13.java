/*
 * Handles a click on an update dialog by calling onUpdateAccepted on the captured activity with
 * the clicked dialog. The button index is boxed with Integer.valueOf in onClick and read back as a
 * Number in handleDialogClick.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda13 implements DialogInterface.OnClickListener {
    private static int state;
    private static int lastState = 1;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleDialogClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(which)}, -909179228, 909179228, which);
    }

    public BaseActivity$$ExternalSyntheticLambda13(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleDialogClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda13 lambda = (BaseActivity$$ExternalSyntheticLambda13) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter updates; odd results end in an ArithmeticException.
        int current = lastState;
        // The expression reduces to lastState + 0x7d; lastState is only read in this class and
        // stays 1, so next is 126, which is even and skips the division below.
        int next = (current ^ 0x7d) - ~-(-((current & 0x7d) << 1)) - 1;
        state = next % 128;
        int parity = next % 2;
        lambda.activity.onUpdateAccepted(dialog);
        if (parity != 0) {
            int crash = 74 / 0;
        }
        int current2 = lastState;
        // Equals lastState + 0x3d: 1 + 61 = 62, even again, so the method returns null.
        int after = ((current2 | 0x3d) << 1) - (current2 ^ 0x3d);
        state = after % 128;
        if (after % 2 != 0) {
            int crash = 69 / 0;
        }
        return null;
    }
}
