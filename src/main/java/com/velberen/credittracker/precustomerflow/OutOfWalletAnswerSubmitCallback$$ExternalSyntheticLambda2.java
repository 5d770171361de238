/*
 * A dialog button listener attached by showEnrollmentAlert that, on click, calls the callback's
 * static dispatch with keys -296934754 and 296934754. Those keys add up to 0, which selects
 * onNextClicked and so showNextQuestion, using the enrollment response the alert just stored on
 * the fragment. onClick boxes its arguments, dispatch passes them to handleClick unread, and
 * handleClick wraps the stored callback in a one-element array.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int stateCounter = 1;
    private static int stateIndex;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, -1827715391, 1827715391, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda2(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        Object[] callArgs = new Object[1];
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda2 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda2) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int index = stateIndex;
        int i1 = index & 0x13;
        int i2 = (index ^ 0x13 | i1) << 1;
        int i3 = -((index | 0x13) & ~i1);
        // These steps together reduce to stateIndex + 19 (0x13), so from 0 the result is 19.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        callArgs[0] = lambda.callback;
        OutOfWalletAnswerSubmitCallback.dispatch(callArgs, -296934754, 296934754,
                (int) System.currentTimeMillis());
        int i6 = stateIndex + 29;
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
