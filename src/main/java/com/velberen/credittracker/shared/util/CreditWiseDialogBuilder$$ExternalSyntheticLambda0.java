/*
 * Click listener for the progress dialog's first button. It keeps the dialog it was built for and,
 * on click, goes through dispatch to CreditWiseDialogBuilder.access$1200, which logs an analytics
 * event and dismisses that dialog.
 */
package com.velberen.credittracker.shared.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CreditWiseDialogBuilder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int stateOffset;
    private static int stateIndex = 1;
    private AlertDialog dialog;

    public CreditWiseDialogBuilder$$ExternalSyntheticLambda0(AlertDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // dispatch ignores its three int arguments and always calls handleClick, so only the array
        // order matters: listener first, then view.
        dispatch(new Object[]{this, view}, 1037297647, -1037297647, System.identityHashCode(this));
    }

    private static Object handleClick(Object[] args) {
        CreditWiseDialogBuilder$$ExternalSyntheticLambda0 creditWiseDialogBuilder$$ExternalSyntheticLambda0 = (CreditWiseDialogBuilder$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i2 = stateOffset;
        // The expression reduces to stateOffset + 31; for example 0 gives 31, which is stored
        // modulo 128 in stateIndex.
        int i3 = (-2) - (~(((i2 | 32) << 1) - (i2 ^ 32)));
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        CreditWiseDialogBuilder.access$1200(creditWiseDialogBuilder$$ExternalSyntheticLambda0.dialog);
        int i5 = stateIndex;
        int i6 = ((i5 & 116) + (i5 | 116)) - 1;
        stateOffset = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }
}
