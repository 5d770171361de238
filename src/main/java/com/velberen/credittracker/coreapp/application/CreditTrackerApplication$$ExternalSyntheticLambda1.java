/*
 * Passes a failed task's exception to CreditTrackerApplication.handleFailure, routing onFailure
 * through the static dispatch method with the exception at index 1 of the argument array.
 */
package com.velberen.credittracker.coreapp.application;

import com.google.android.gms.tasks.OnFailureListener;

public final class CreditTrackerApplication$$ExternalSyntheticLambda1 implements OnFailureListener {
    private static int callCounter;
    private static int parityFlag = 1;

    // The int arguments are not used; the call is forwarded to the body.
    public static Object dispatch(Object[] os, int n, int n2, int n3) {
        return forwardFailure(os);
    }

    @Override
    public final void onFailure(Exception exception) {
        dispatch(new Object[]{this, exception}, 629976836, -629976836, System.identityHashCode(this));
    }

    private static Object forwardFailure(Object[] os) {
        Exception exception = (Exception) os[1];
        // callCounter is never assigned in this class and stays 0, so parityFlag is 57 before the
        // handler call.
        int n = callCounter + 57;
        parityFlag = n % 128;
        CreditTrackerApplication.handleFailure(exception);
        int n2 = callCounter;
        // The xor plus the shifted and is callCounter + 10, and -2 - ~x is x - 1, so n3 is
        // callCounter + 9; parityFlag ends at 9.
        int n3 = -2 - ~((n2 ^ 0xa) + ((n2 & 0xa) << 1));
        parityFlag = n3 % 128;
        return null;
    }
}
