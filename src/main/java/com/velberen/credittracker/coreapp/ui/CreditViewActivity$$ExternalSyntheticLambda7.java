/*
 * Dialog click listener that passes the captured activity and the clicked dialog to
 * CreditViewActivity.dispatchDialogAction. onClick boxes itself, the dialog and the button index,
 * and invokeTarget unpacks them and advances flowCheck from flowState. It makes the call before it
 * tests the parity, so the action runs before the branch.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final class CreditViewActivity$$ExternalSyntheticLambda7 implements DialogInterface.OnClickListener {
    private static int flowCheck = 1;
    private static int flowState;
    private CreditViewActivity activity;

    public CreditViewActivity$$ExternalSyntheticLambda7(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, which}, -1656666883, 1656666883, which);
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda7 lambda = (CreditViewActivity$$ExternalSyntheticLambda7) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int current = flowState;
        int both = current & 0x49;
        int either = -(-(current ^ 0x49 | both));
        // both is a & b and either is a | b, so this line adds a ^ b and twice a & b, giving
        // flowState + 0x49. With flowState at 0, next is 73 and flowCheck is 73, and the odd
        // parity skips the if.
        int next = (both ^ either) + ((either & both) << 1);
        flowCheck = next % 128;
        int parity = next % 2;
        CreditViewActivity.dispatchDialogAction(lambda.activity, dialog);
        if (parity == 0) {
            int trap = 17 / 0;
        }
        return null;
    }
}
