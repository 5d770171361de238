/*
 * Stateless button listener that create() installs as the positive button's default. A click
 * dismisses the DialogInterface it receives, by calling CreditWiseDialogBuilder.dispatch with
 * selector arguments that land on dismissDialog.
 */
package com.velberen.credittracker.shared.util;

import android.content.DialogInterface;

public final class CreditWiseDialogBuilder$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int stateOffset = 1;
    private static int stateIndex;

    public CreditWiseDialogBuilder$$ExternalSyntheticLambda2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // dispatch ignores the int arguments; the array carries the listener, the dialog and the
        // boxed button index in that order.
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 459277111, -459277111, i);
    }

    private static Object handleClick(Object[] args) {
        CreditWiseDialogBuilder$$ExternalSyntheticLambda2 creditWiseDialogBuilder$$ExternalSyntheticLambda2 = (CreditWiseDialogBuilder$$ExternalSyntheticLambda2) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i2 = stateIndex;
        // The expression reduces to stateIndex + 29, and the result is stored modulo 128 in
        // stateOffset.
        int i3 = (((i2 | 30) << 1) - (i2 ^ 30)) - 1;
        stateOffset = i3 % 128;
        if (i3 % 2 == 0) {
            // 1795142531 plus -1795142529 is 2, the dispatch selector for dismissDialog, which
            // dismisses the DialogInterface at index 0.
            CreditWiseDialogBuilder.dispatch(new Object[]{dialogInterface}, 1795142531, -1795142529,
                    (int) System.currentTimeMillis());
            int i4 = 39 / 0;
        } else {
            CreditWiseDialogBuilder.dispatch(new Object[]{dialogInterface}, 1795142531, -1795142529,
                    (int) System.currentTimeMillis());
        }
        return null;
    }

    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }
}
