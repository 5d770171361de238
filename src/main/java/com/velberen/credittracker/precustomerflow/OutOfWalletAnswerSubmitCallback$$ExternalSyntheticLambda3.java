/*
 * A dialog button listener that finishes the hosting activity via closeActivity; onError attaches
 * it to the generic dialog used for any status code it does not handle otherwise. onClick boxes
 * itself, the dialog and the button id, dispatch forwards them to handleClick without reading its
 * ints, and handleClick calls closeActivity with the stored callback.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    private static int stateIndex;
    private static int stateCounter = 1;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, 578020578, -578020578, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda3(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda3 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda3) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = stateCounter + 43;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        OutOfWalletAnswerSubmitCallback.closeActivity(lambda.callback);
        int i3 = stateCounter;
        int i4 = i3 & ~0x47 | ~i3 & 0x47;
        int i5 = -(-((i3 & 0x47) << 1));
        // The XOR, the doubled AND and the final add together equal stateCounter + 71 (0x47); from
        // 1 that gives 72.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
