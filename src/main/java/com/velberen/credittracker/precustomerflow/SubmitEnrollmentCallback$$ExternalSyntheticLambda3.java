/*
 * Dialog button listener that forwards the clicked dialog and its captured callback to
 * SubmitEnrollmentCallback.forwardDialogDismiss, which clears ssnInput and dismisses that dialog.
 * The path runs onClick, then dispatch, then handleClick, carried in one Object array.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final /* synthetic */ class SubmitEnrollmentCallback$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    private static int stateE = 1;
    private static int counterL;
    private /* synthetic */ SubmitEnrollmentCallback callback;

    public static Object dispatch(Object[] objArr, int key, int check, int which) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, 1035469648, -1035469648, which);
    }

    public SubmitEnrollmentCallback$$ExternalSyntheticLambda3(SubmitEnrollmentCallback submitEnrollmentCallback) {
        this.callback = submitEnrollmentCallback;
    }

    private static Object handleClick(Object[] arrobject) {
        SubmitEnrollmentCallback$$ExternalSyntheticLambda3 lambda = (SubmitEnrollmentCallback$$ExternalSyntheticLambda3) arrobject[0];
        DialogInterface dialogInterface = (DialogInterface) arrobject[1];
        ((Number) arrobject[2]).intValue();
        int zero = 2 % 2;
        int state = stateE;
        int sum = (state & 0x54) + (state | 0x54);
        // sum is state + 84, and ~sum + 2 * sum is sum - 1, so next is state + 83. stateE is only
        // read, so next is 84 on every click.
        int next = ~sum + (sum << 1);
        counterL = next % 128;
        // 84 is even, so this block is skipped and the call below runs with the dialog that was
        // clicked.
        if (next % 2 != 0) {
            SubmitEnrollmentCallback.forwardDialogDismiss(lambda.callback, dialogInterface);
            throw null;
        }
        SubmitEnrollmentCallback.forwardDialogDismiss(lambda.callback, dialogInterface);
        return null;
    }
}
