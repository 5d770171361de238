/*
 * Turns a dialog button click into a call to CreditSummaryFragment.handleDialogAction for the
 * fragment captured at construction. The click goes from onClick through dispatch into
 * handleDialogClick, which unpacks the array. The dialog and the button index are carried along,
 * but only the fragment is forwarded, so the call is the same whichever button was pressed.
 */
package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;

public final class CreditSummaryFragment$$ExternalSyntheticLambda7 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1097112351, -1097112351, i);
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleDialogClick(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda7(CreditSummaryFragment creditSummaryFragment) {
        // The field is final, so each listener stays bound to the one fragment given here.
        this.fragment = creditSummaryFragment;
    }

    private static Object handleDialogClick(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda7 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda7) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor;
        int i3 = i2 & 73;
        int i4 = -(-((i2 ^ 73) | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        counter = i5 % 128;
        int i6 = i5 % 2;
        CreditSummaryFragment.handleDialogAction(lambda.fragment);
        if (i6 != 0) {
            throw null;
        }
        return null;
    }
}
