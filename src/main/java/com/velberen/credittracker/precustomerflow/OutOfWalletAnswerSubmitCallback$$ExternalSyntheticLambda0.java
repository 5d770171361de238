/*
 * A dialog button listener that, on any click, sends the owning answer-submit callback to
 * goToSignUp, which restarts sign-up on the hosting SignUpActivity; showLockedOutAlert attaches
 * it. onClick boxes its arguments into an array, dispatch forwards that array to handleClick
 * without reading its three ints, and handleClick unpacks the callback and advances the class's
 * two static counters around the call.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int stateIndex;
    private static int stateCounter = 1;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, 56923462, -56923462, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda0(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda0 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda0) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        // -2 - ~x equals x - 1, so i1 is stateIndex + 29; from the initial 0 that gives 29.
        int i1 = -2 - ~(stateIndex + 30);
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        OutOfWalletAnswerSubmitCallback.goToSignUp(lambda.callback);
        int i3 = stateCounter;
        int i4 = i3 & 1;
        int i5 = i3 ^ 1 | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        stateIndex = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
