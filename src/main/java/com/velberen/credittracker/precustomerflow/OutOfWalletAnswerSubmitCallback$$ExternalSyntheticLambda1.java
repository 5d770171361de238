/*
 * A dialog button listener that restarts sign-up through resetSignUp when clicked; the failure
 * dialog built in the callback's success handling attaches it. onClick packs itself, the dialog
 * and the button id into an array, dispatch hands that to handleClick without reading its ints,
 * and handleClick takes the stored callback from element 0.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int stateIndex;
    private static int stateCounter = 1;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, 1920194405, -1920194405, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda1(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda1 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda1) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 & 1;
        // This mix of bitwise steps reduces to stateIndex + 1, so from 0 it yields 1.
        int i3 = ((i1 ^ 1 | i2) << 1) - ((i1 | 1) & ~i2);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        OutOfWalletAnswerSubmitCallback.resetSignUp(lambda.callback);
        if (i4 == 0) {
            throw null;
        }
        return null;
    }
}
