/*
 * Turns a dialog button click into a call to CreditSummaryFragment.handleDialogButtonClick for the
 * fragment captured at construction. onClick packs itself, the dialog and the button index into an
 * array, and dispatch hands that array to handleDialogClick. handleDialogClick unpacks the array
 * and forwards only the fragment, so the dialog and the button index are read but not passed on.
 */
package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;

public final class CreditSummaryFragment$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -953388575, 953388575, i);
    }

    /**
     * Set once by the constructor. It is the only state that the handler passes to the fragment.
     */
    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleDialogClick(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda1(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleDialogClick(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda1 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda1) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = counter;
        int i3 = (i2 ^ 93) + ((i2 & 93) << 1);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        CreditSummaryFragment.handleDialogButtonClick(lambda.fragment);
        if (i4 == 0) {
            throw null;
        }
        return null;
    }
}
