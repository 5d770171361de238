/*
 * Turns a dialog button click into a call to CreditSummaryFragment$3.access$1100 with the dialog.
 * Unlike the fragment-bound listeners, it captures nothing. handleDialogClick takes the dialog
 * from slot 1 of the array built by onClick and passes it on, while the button index in slot 2 is
 * unboxed and discarded.
 */
package com.velberen.credittracker.summary.ui;

import android.content.DialogInterface;

public final class CreditSummaryFragment$3$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int cursor = 1;
    private static int counter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is passed twice, boxed in the array and as the last key argument, and
        // dispatch ignores the key argument.
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 206919185, -206919185, i);
    }

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleDialogClick(objArr);
    }

    private static Object handleDialogClick(Object[] objArr) {
        CreditSummaryFragment$3$$ExternalSyntheticLambda0 lambda = (CreditSummaryFragment$3$$ExternalSyntheticLambda0) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor + 56;
        int i3 = ~i2 + (i2 << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        CreditSummaryFragment$3.access$1100(dialogInterface);
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i5 = counter + 2;
        int i6 = ~i5 + (i5 << 1);
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
