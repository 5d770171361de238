/*
 * Dialog button listener that passes its captured callback and Bundle to
 * SubmitEnrollmentCallback.forwardToNextScreen, which opens the enrollment-error destination with
 * that bundle. onClick wraps the listener, dialog and button index in an array. dispatch hands the
 * array to handleClick, which unpacks it, updates stateC and forwards.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;
import android.os.Bundle;

public final /* synthetic */ class SubmitEnrollmentCallback$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int stateC;
    private static int stateD = 1;
    private /* synthetic */ SubmitEnrollmentCallback callback;
    private /* synthetic */ Bundle bundle;

    public static Object dispatch(Object[] objArr, int key, int check, int which) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, -129021129, 129021129, which);
    }

    public SubmitEnrollmentCallback$$ExternalSyntheticLambda2(SubmitEnrollmentCallback submitEnrollmentCallback, Bundle bundle) {
        this.callback = submitEnrollmentCallback;
        this.bundle = bundle;
    }

    private static Object handleClick(Object[] arrobject) {
        SubmitEnrollmentCallback$$ExternalSyntheticLambda2 lambda = (SubmitEnrollmentCallback$$ExternalSyntheticLambda2) arrobject[0];
        DialogInterface dialogInterface = (DialogInterface) arrobject[1];
        ((Number) arrobject[2]).intValue();
        int zero = 2 % 2;
        int state = stateD;
        int masked = state & 0xd;
        int combined = state ^ 0xd | masked;
        // combined is state | 0xd, so masked plus combined equals state + 13. stateD is never
        // written, so next is always 14 and stateC becomes 14.
        int next = (masked & combined) + (combined | masked);
        stateC = next % 128;
        int parity = next % 2;
        SubmitEnrollmentCallback callback = lambda.callback;
        Bundle bundle = lambda.bundle;
        // With next fixed at 14 the parity is 0, so control always reaches the forwardToNextScreen
        // call after this block and returns null.
        if (parity != 0) {
            SubmitEnrollmentCallback.forwardToNextScreen(callback, bundle);
            ((Object) null).hashCode();
            throw null;
        }
        SubmitEnrollmentCallback.forwardToNextScreen(callback, bundle);
        return null;
    }
}
