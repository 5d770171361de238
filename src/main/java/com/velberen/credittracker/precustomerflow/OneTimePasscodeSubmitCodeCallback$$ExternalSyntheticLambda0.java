/*
 * Bridges a dialog button click to OneTimePasscodeSubmitCodeCallback.navigateBackFrom for the
 * callback given at construction. onClick boxes itself, the dialog and the button index into an
 * array, and dispatch forwards that array to handleClick, ignoring its int keys.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;

public final class OneTimePasscodeSubmitCodeCallback$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {

    private static int lambdaStateA = 1;
    private static int lambdaStateB = 0;
    private OneTimePasscodeSubmitCodeCallback callback;

    public static Object dispatch(Object[] objectArray, int key, int negatedKey, int which) {
        return handleClick(objectArray);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 88752448, -88752448, i);
    }

    public OneTimePasscodeSubmitCodeCallback$$ExternalSyntheticLambda0(OneTimePasscodeSubmitCodeCallback oneTimePasscodeSubmitCodeCallback) {
        callback = oneTimePasscodeSubmitCodeCallback;
    }

    private static Object handleClick(Object[] objectArray) {
        OneTimePasscodeSubmitCodeCallback$$ExternalSyntheticLambda0 objRef = (OneTimePasscodeSubmitCodeCallback$$ExternalSyntheticLambda0) objectArray[0];
        DialogInterface dialogInterface = (DialogInterface) objectArray[1];
        ((Number) objectArray[2]).intValue();

        int flowState = lambdaStateB + 51;
        lambdaStateA = flowState % 128;

        // lambdaStateB starts at 0 and is only ever set to (odd + 63) % 128, which is even, so
        // flowState is always odd and the call below the if is the one reached.
        if (flowState % 2 == 0) {
            OneTimePasscodeSubmitCodeCallback.navigateBackFrom(objRef.callback);
            Object nullObj = null;
            nullObj.hashCode();
            throw null;
        }

        OneTimePasscodeSubmitCodeCallback.navigateBackFrom(objRef.callback);
        lambdaStateB = (lambdaStateA + 63) % 128;

        return null;
    }
}
