/*
 * A dialog button listener attached by showNetworkErrorAlert; a click calls navigateBack, which
 * pops the navigation back stack twice. onClick boxes its arguments, dispatch forwards them to
 * handleClick without reading its three ints, and handleClick updates the static counters and
 * makes the call.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    private static int stateCounter = 1;
    private static int stateIndex;
    private OutOfWalletAnswerSubmitCallback callback;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, -228197067, 228197067, i);
    }

    public OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda4(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        this.callback = outOfWalletAnswerSubmitCallback;
    }

    private static Object handleClick(Object[] args) {
        OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda4 lambda = (OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda4) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        // -2 - ~x equals x - 1, so i1 is stateIndex + 27; whichever way the parity test below
        // goes, navigateBack runs first in that branch.
        int i1 = -2 - ~(stateIndex + 28);
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            OutOfWalletAnswerSubmitCallback.navigateBack(lambda.callback);
            ((Object) null).hashCode();
            throw null;
        }
        OutOfWalletAnswerSubmitCallback.navigateBack(lambda.callback);
        int index = stateIndex;
        int i2 = index & 0x23;
        int i3 = index ^ 0x23 | i2;
        // These steps reduce to stateIndex + 35 (0x23); from 0 that gives 35.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
