/*
 * Dialog click listener that passes the click on to CreditViewActivity.dispatch, with the captured
 * activity as the only element of its argument array. onClick boxes itself, the dialog and the
 * button index into an array, and the static dispatch hands that array to invokeTarget.
 * invokeTarget unpacks the array, advances flowCheck from flowState and picks a branch by parity.
 * Both branches make the same activity call.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class CreditViewActivity$$ExternalSyntheticLambda20 implements DialogInterface.OnClickListener {
    private static int flowState;
    private static int flowCheck = 1;
    private CreditViewActivity activity;

    public CreditViewActivity$$ExternalSyntheticLambda20(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, which}, 896276557, -896276557, which);
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda20 lambda = (CreditViewActivity$$ExternalSyntheticLambda20) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int current = flowState;
        // (a & b) + (a | b) equals a + b, and ~sum + 2 * sum equals sum - 1, so next is flowState
        // + 17. With flowState at 0, next is 17 and flowCheck becomes 17, and the odd parity skips
        // the if block.
        int sum = (current & 0x12) + (current | 0x12);
        int next = ~sum + (sum << 1);
        flowCheck = next % 128;
        if (next % 2 == 0) {
            CreditViewActivity.dispatch(new Object[]{lambda.activity}, -1425716261, 1425716282,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        CreditViewActivity.dispatch(new Object[]{lambda.activity}, -1425716261, 1425716282,
                (int) System.currentTimeMillis());
        return null;
    }
}
