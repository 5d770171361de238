package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards the dialog and the activity to
 * BaseActivity.dismissDialog.
 */
public final class BaseActivity$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int lastState = 1;
    private static int state;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dispatch(new Object[]{this, dialogInterface, which}, -1170905812, 1170905812, which);
    }

    public BaseActivity$$ExternalSyntheticLambda2(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda2 lambda = (BaseActivity$$ExternalSyntheticLambda2) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Scrambled counter update; an odd result ends in a thrown NullPointerException.
        int current = lastState;
        int shared = current & 0x37;
        int either = current | 0x37;
        // lastState remains 1 here: shared = 1 and either = 55, so next = 110 - 54 = 56. It is
        // even, so the null dereference below does not run.
        int next = ((shared | either) << 1) - (either ^ shared);
        state = next % 128;
        int parity = next % 2;
        BaseActivity.dismissDialog(lambda.activity, dialog);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
