/*
 * Hands a successful integrity-token result from a Play services task to
 * CreditTrackerApplication.handleTokenResponse. onSuccess goes through the static dispatch method,
 * passing an argument array, and the body reads the result from that array.
 */
package com.velberen.credittracker.coreapp.application;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class CreditTrackerApplication$$ExternalSyntheticLambda0 implements OnSuccessListener {
    private static int callCounter;
    private static int parityFlag = 1;

    // The int arguments are not used; the call is forwarded to the body.
    public static Object dispatch(Object[] os, int n, int n2, int n3) {
        return forwardTokenResponse(os);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener sits at index 0 and the task result at index 1; forwardTokenResponse reads
        // only index 1.
        dispatch(new Object[]{this, obj}, -1991612399, 1991612399, System.identityHashCode(this));
    }

    private static Object forwardTokenResponse(Object[] os) {
        Object response = os[1];
        int n = callCounter;
        // callCounter is never assigned in this class, so it stays 0: n2 is 0x43, or 67,
        // parityFlag becomes 67 and n3 is 1.
        int n2 = (n & 0x43) + (n | 0x43);
        parityFlag = n2 % 128;
        int n3 = n2 % 2;
        // The cast happens here, so a result of another type fails with ClassCastException before
        // the handler runs.
        CreditTrackerApplication.handleTokenResponse((IntegrityTokenResponse) response);
        if (n3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
