/*
 * A dialog click listener bound to a PreferenceActivity$1 instance. forward puts that owner into a
 * one-element array for PreferenceActivity$1.dispatch under a fixed key pair and returns null. It
 * writes stateIndex before and after the call.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    private static int stateIndex = 0;
    /**
     * Given by the constructor; it, not the dialog or the index, is what reaches the dispatcher.
     */
    private PreferenceActivity$1 owner;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        invokeDispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1290375159, -1290375159, i);
    }

    public /* synthetic */ PreferenceActivity$1$$ExternalSyntheticLambda4(PreferenceActivity$1 preferenceActivity$1) {
        this.owner = preferenceActivity$1;
    }

    // Forwards the owner to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        Object[] dispatchArgs = new Object[1];
        PreferenceActivity$1$$ExternalSyntheticLambda4 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda4) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // -2 - ~y equals y - 1, so this is stateSeed + 89. stateSeed stays 1 in this class, which
        // gives 90.
        int next = -2 - ~(stateSeed + 90);
        stateIndex = next % 128;
        int parity = next % 2;
        dispatchArgs[0] = lambda.owner;
        PreferenceActivity$1.dispatch(dispatchArgs, 1383797228, -1383797223, (int) System.currentTimeMillis());
        int offset = stateSeed + 48;
        // ~offset is -offset - 1, so the sum is offset - 1, that is stateSeed + 47, which is 48.
        int sum = ~offset + (offset << 1);
        stateIndex = sum % 128;
        int sumParity = sum % 2;
        return null;
    }
}
