/*
 * Click listener for the dialog shown when a send is blocked. Each click packs this listener, the
 * dialog and the button into an array, and dispatchClick passes the wrapped callback to
 * OneTimePasscodeSendCodeCallback.dispatch with selectors summing to 0, which reaches
 * handleDialogClick.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int branchToggle = 1;
    private static int branchCounter;
    private OneTimePasscodeSendCodeCallback callback;

    /**
     * The three ints are not read, so every call goes to dispatchClick.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return dispatchClick(args);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, -2093423372, 2093423372, which);
    }

    public OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0(OneTimePasscodeSendCodeCallback oneTimePasscodeSendCodeCallback) {
        this.callback = oneTimePasscodeSendCodeCallback;
    }

    private static Object dispatchClick(Object[] args) {
        Object[] callbackArgs = new Object[1];
        OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0 lambda = (OneTimePasscodeSendCodeCallback$$ExternalSyntheticLambda0) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        // branchCounter is never assigned in this class, so it stays 0; the next three lines
        // reduce to 0 + 0x21 = 33, which is odd, so i5 is 1 and the if block is skipped.
        int i1 = branchCounter;
        int i2 = i1 & 0x21;
        int i3 = -(-(i1 ^ 0x21 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchToggle = i4 % 128;
        int i5 = i4 % 2;
        callbackArgs[0] = lambda.callback;
        if (i5 == 0) {
            OneTimePasscodeSendCodeCallback.dispatch(callbackArgs, 2020683228, -2020683228,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        OneTimePasscodeSendCodeCallback.dispatch(callbackArgs, 2020683228, -2020683228,
                (int) System.currentTimeMillis());
        return null;
    }
}
