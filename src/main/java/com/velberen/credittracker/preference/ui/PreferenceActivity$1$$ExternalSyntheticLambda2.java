/*
 * A dialog click listener with no instance fields. It boxes itself, the dialog and the index.
 * forward then hands only the dialog to PreferenceActivity$1.dispatch under a fixed key pair and
 * returns null.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        invokeDispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -2050462593, 2050462593, i);
    }

    // Forwards the dialog to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$1$$ExternalSyntheticLambda2 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda2) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        int andPart = currentIndex & 0x17;
        int xorPart = (currentIndex | 0x17) & ~andPart;
        int carryPart = andPart << 1;
        // xorPart plus carryPart equals stateIndex + 23. This class leaves stateIndex at 0, so
        // stateSeed becomes 23, which is odd, and the else branch dispatches.
        int sum = (xorPart & carryPart) + (xorPart | carryPart);
        stateSeed = sum % 128;
        if (sum % 2 == 0) {
            PreferenceActivity$1.dispatch(new Object[]{dialog}, -123944778, 123944785, (int) System.currentTimeMillis());
            int n = 62 / 0;
        } else {
            // The dialog is the dispatcher's sole argument; the last int is the current time
            // truncated to 32 bits.
            PreferenceActivity$1.dispatch(new Object[]{dialog}, -123944778, 123944785, (int) System.currentTimeMillis());
        }
        return null;
    }
}
