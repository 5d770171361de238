/*
 * Dialog button listener that sends the user to login through
 * SubmitEnrollmentCallback.dispatchCancel, for the callback it was built with. onClick packs
 * itself, the dialog and the button index into an array. dispatch passes that array on unchanged
 * to handleClick. handleClick unpacks it, updates the static counters and makes the call.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final /* synthetic */ class SubmitEnrollmentCallback$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int stateF = 1;
    private static int counterF;
    private /* synthetic */ SubmitEnrollmentCallback callback;

    /**
     * key, check and which are ignored; only the array reaches handleClick.
     */
    public static Object dispatch(Object[] objArr, int key, int check, int which) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, -1387049727, 1387049727, which);
    }

    public SubmitEnrollmentCallback$$ExternalSyntheticLambda0(SubmitEnrollmentCallback submitEnrollmentCallback) {
        this.callback = submitEnrollmentCallback;
    }

    private static Object handleClick(Object[] arrobject) {
        SubmitEnrollmentCallback$$ExternalSyntheticLambda0 lambda = (SubmitEnrollmentCallback$$ExternalSyntheticLambda0) arrobject[0];
        DialogInterface dialogInterface = (DialogInterface) arrobject[1];
        ((Number) arrobject[2]).intValue();
        int zero = 2 % 2;
        int state = stateF;
        // These three lines reduce to stateF + 41. doubled is (state | 0x29) << 1 and negated is
        // -(state ^ 0x29), and the last line adds the two. stateF is only read, so next is 1 + 41
        // = 42 on every click.
        int doubled = (state ^ 0x29 | state & 0x29) << 1;
        int negated = -(~state & 0x29 | state & ~0x29);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        counterF = next % 128;
        int parity = next % 2;
        SubmitEnrollmentCallback.dispatchCancel(lambda.callback);
        int after = stateF;
        // This equals after + 37, so counterF ends at 38, and the method always returns null.
        int sum = (after ^ 0x25) + ((after & 0x25) << 1);
        counterF = sum % 128;
        int sumParity = sum % 2;
        return null;
    }
}
