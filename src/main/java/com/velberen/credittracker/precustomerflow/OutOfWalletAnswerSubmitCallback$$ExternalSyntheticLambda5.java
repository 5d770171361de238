/*
 * A dialog button listener attached by showServerErrorAlert that, on click, calls the callback's
 * static dispatch with keys -844003426 and 844003427. Their sum is 1, which routes to
 * showFirstQuestion and restarts the questions from index 0 of the enrollment response the alert
 * stored. onClick boxes its arguments and dispatch passes them to handleClick without reading its
 * ints.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda5 implements DialogInterface.OnClickListener {
    private static int stateIndex;
    private static int stateCounter = 1;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, -17521689, 17521689, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda5(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda5 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda5) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = stateIndex + 30;
        // ~x + 2x equals x - 1, so i2 is stateIndex + 29; both branches then make the same
        // dispatch call.
        int i2 = ~i1 + (i1 << 1);
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            OutOfWalletAnswerSubmitCallback.dispatch(new Object[]{lambda.callback}, -844003426,
                    844003427, (int) System.currentTimeMillis());
            int i3 = 82 / 0;
        } else {
            OutOfWalletAnswerSubmitCallback.dispatch(new Object[]{lambda.callback}, -844003426,
                    844003427, (int) System.currentTimeMillis());
        }
        return null;
    }
}
