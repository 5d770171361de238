package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;

/**
 * Holds no fragment. The click goes to the static CreditSummaryFragment.dismissDialog with
 * only the dialog.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda6 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -591057488, 591057488, i);
    }

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleDialogClick(objArr);
    }

    private static Object handleDialogClick(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda6 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda6) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor;
        // The term ~-x equals x - 1, which cancels the trailing -1. The whole expression is cursor
        // + 53, which is 54 when cursor is 1.
        int i3 = ((i2 | 53) << 1) - ~-(((~i2) & 53) | (i2 & ~53)) - 1;
        counter = i3 % 128;
        int i4 = i3 % 2;
        CreditSummaryFragment.dismissDialog(dialogInterface);
        if (i4 != 0) {
            int i5 = 94 / 0;
        }
        return null;
    }
}
