/*
 * Click listener that passes every dialog click, through dispatch and handleClick, to the static
 * BaseActivity$2.onDialogButtonClick; the dialog and button index are unpacked but not used, and
 * two class-private counters are stepped around the call.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final /* synthetic */ class BaseActivity$$ExternalSyntheticLambda9 implements DialogInterface.OnClickListener {
    private static int flowState;
    private static int flowCounter = 1;

    // Routes the packed call to handleClick; the int arguments are not used.
    public static Object dispatch(Object[] args, int id, int checkId, int extra) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 89517943, -89517943, i);
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda9 listener = (BaseActivity$$ExternalSyntheticLambda9) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int state = flowState;
        // This step and the next three add 33 to flowState using and, or and xor in place of plus,
        // so from the start value 0 flowCounter becomes 33.
        int common = state & 0x21;
        int diff = (state | 0x21) & ~common;
        int carry = common << 1;
        int sum = (diff ^ carry) + ((diff & carry) << 1);
        flowCounter = sum % 128;
        int parity = sum % 2;
        BaseActivity$2.onDialogButtonClick();
        if (parity == 0) {
            int trap = 33 / 0;
        }
        int counter = flowCounter;
        // Adds 41 to flowCounter the same way: 33 gives shifted 82 and negated -8, so total is 74,
        // which becomes flowState.
        int both = counter & 0x29;
        int shifted = (counter ^ 0x29 | both) << 1;
        int negated = -((counter | 0x29) & ~both);
        int total = (shifted ^ negated) + ((negated & shifted) << 1);
        flowState = total % 128;
        if (total % 2 != 0) {
            throw null;
        }
        return null;
    }
}
