/*
 * Stateless listener that createDialog() uses for every button added without its own listener; a
 * click passes the DialogInterface to CreditWiseDialogBuilder.access$1100, which dismisses it.
 */
package com.velberen.credittracker.shared.util;

import android.content.DialogInterface;

public final class CreditWiseDialogBuilder$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    private static int stateIndex = 1;
    private static int stateOffset;

    public CreditWiseDialogBuilder$$ExternalSyntheticLambda4() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // dispatch ignores the int arguments and forwards the array straight to handleClick.
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -382736176, 382736176, i);
    }

    private static Object handleClick(Object[] args) {
        CreditWiseDialogBuilder$$ExternalSyntheticLambda4 creditWiseDialogBuilder$$ExternalSyntheticLambda4 = (CreditWiseDialogBuilder$$ExternalSyntheticLambda4) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i2 = stateOffset;
        int i3 = i2 ^ 5;
        // With i3 = x ^ 5, the term ((x & 5) | i3) equals x | 5, and doubling that minus the XOR
        // gives stateOffset + 5.
        int i4 = (((i2 & 5) | i3) << 1) - i3;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        CreditWiseDialogBuilder.access$1100(dialogInterface);
        int i6 = stateOffset + 37;
        stateIndex = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 40 / 0;
        }
        return null;
    }

    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }
}
