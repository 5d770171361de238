/*
 * Click listener for the progress dialog's second button. On click it goes through dispatch to
 * CreditWiseDialogBuilder.access$1300, which logs the second-button analytics event and dismisses
 * the dialog captured at construction.
 */
package com.velberen.credittracker.shared.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CreditWiseDialogBuilder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int stateOffset;
    private static int stateIndex = 1;
    private AlertDialog dialog;

    public CreditWiseDialogBuilder$$ExternalSyntheticLambda1(AlertDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // dispatch does not read the int arguments; handleClick takes the listener from index 0
        // and the view from index 1.
        dispatch(new Object[]{this, view}, -108595635, 108595635, System.identityHashCode(this));
    }

    private static Object handleClick(Object[] args) {
        CreditWiseDialogBuilder$$ExternalSyntheticLambda1 creditWiseDialogBuilder$$ExternalSyntheticLambda1 = (CreditWiseDialogBuilder$$ExternalSyntheticLambda1) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i2 = stateOffset;
        // The expression reduces to stateOffset + 21; for example 5 becomes 26 before the modulo
        // 128.
        int i3 = (-2) - (~((i2 ^ 22) + ((i2 & 22) << 1)));
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        CreditWiseDialogBuilder.access$1300(creditWiseDialogBuilder$$ExternalSyntheticLambda1.dialog);
        if (i4 == 0) {
            throw null;
        }
        return null;
    }

    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }
}
