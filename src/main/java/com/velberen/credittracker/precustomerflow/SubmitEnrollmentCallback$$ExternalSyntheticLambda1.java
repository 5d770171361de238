/*
 * Dialog button listener that hands its captured callback and Bundle to
 * SubmitEnrollmentCallback.forwardWithArgs, which fills the bundle and navigates with it. onClick
 * wraps the listener, dialog and button index in an array for dispatch, which passes it to
 * handleClick. handleClick unpacks the fields, advances stateA and stateB, then forwards.
 */
package com.velberen.credittracker.precustomerflow;

import android.content.DialogInterface;
import android.os.Bundle;

public final /* synthetic */ class SubmitEnrollmentCallback$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int stateA;
    private static int stateB = 1;
    private /* synthetic */ SubmitEnrollmentCallback callback;
    private /* synthetic */ Bundle bundle;

    public static Object dispatch(Object[] objArr, int key, int check, int which) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, 1533655807, -1533655807, which);
    }

    public SubmitEnrollmentCallback$$ExternalSyntheticLambda1(SubmitEnrollmentCallback submitEnrollmentCallback, Bundle bundle) {
        this.callback = submitEnrollmentCallback;
        this.bundle = bundle;
    }

    private static Object handleClick(Object[] arrobject) {
        SubmitEnrollmentCallback$$ExternalSyntheticLambda1 lambda = (SubmitEnrollmentCallback$$ExternalSyntheticLambda1) arrobject[0];
        DialogInterface dialogInterface = (DialogInterface) arrobject[1];
        ((Number) arrobject[2]).intValue();
        int zero = 2 % 2;
        int state = stateA;
        int masked = state & 0x25;
        // This reduces to state + 37. The double negation cancels, and masked - ~y - 1 equals
        // masked + y, where y is state | 0x25. masked plus (state | 0x25) is state + 0x25, so with
        // stateA at 0 the first click gives 37.
        int next = masked - ~-(-(state ^ 0x25 | masked)) - 1;
        stateB = next % 128;
        int parity = next % 2;
        SubmitEnrollmentCallback callback = lambda.callback;
        Bundle bundle = lambda.bundle;
        // stateA starts at 0 and is only ever set to even values, so next is always odd and the
        // else branch runs. Both branches make the same forwardWithArgs call.
        if (parity == 0) {
            SubmitEnrollmentCallback.forwardWithArgs(callback, bundle);
            int crash = 16 / 0;
        } else {
            SubmitEnrollmentCallback.forwardWithArgs(callback, bundle);
        }
        int after = stateB;
        int afterMasked = after & 0x2f;
        // This equals after + 47, computed as xor plus twice the and. Because after is odd, the
        // sum is even, which keeps stateA even for the next click. Example: 37 + 47 = 84.
        int sum = ((after | 0x2f) & ~afterMasked) + (afterMasked << 1);
        stateA = sum % 128;
        if (sum % 2 != 0) {
            int crash = 71 / 0;
        }
        return null;
    }
}
