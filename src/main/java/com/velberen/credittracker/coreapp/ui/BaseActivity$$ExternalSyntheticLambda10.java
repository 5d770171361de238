/*
 * Runs BaseActivity.forceUpdateDialogShown with the captured activity when a dialog is shown.
 * onShow packs itself and the dialog, dispatch passes the array to handleShow, and handleShow
 * calls forceUpdateDialogShown on one of two branches chosen by the parity of a sum built from the
 * static state.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class BaseActivity$$ExternalSyntheticLambda10 implements DialogInterface.OnShowListener {
    private static int lastState = 1;
    private static int state;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleShow(args);
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dispatch(new Object[]{this, dialogInterface}, 1214527849, -1214527849, System.identityHashCode(this));
    }

    public BaseActivity$$ExternalSyntheticLambda10(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleShow(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda10 lambda = (BaseActivity$$ExternalSyntheticLambda10) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        int zero = 2 % 2;
        // Scrambled counter update; an even result ends in a thrown NullPointerException.
        int current = state;
        // (a & b) + (a | b) equals a + b, so next is state + 0x73; state is only read in this
        // class and stays 0, giving 115, which is odd, so the lower call runs.
        int next = (current & 0x73) + (current | 0x73);
        lastState = next % 128;
        if (next % 2 == 0) {
            BaseActivity.forceUpdateDialogShown(new Object[]{lambda.activity});
            ((Object) null).hashCode();
            throw null;
        }
        BaseActivity.forceUpdateDialogShown(new Object[]{lambda.activity});
        int current2 = state;
        int low = current2 & 1;
        int combined = -(-(current2 ^ 1 | low));
        // low is state & 1 and combined is state | 1, and the expression adds them; from state 0
        // this gives 0 + 1 = 1.
        int after = ((low | combined) << 1) - (combined ^ low);
        lastState = after % 128;
        int parity = after % 2;
        return null;
    }
}
