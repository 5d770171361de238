/*
 * Adapts a dialog button click to PreferenceActivity.checkDialogPackage. onClick boxes the
 * listener, the dialog and the button index into an array, invokeDispatch hands the array to
 * forward, and forward unpacks it and calls the activity method with the held activity and the
 * dialog.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;

public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    private static int stateSeed = 1;

    /**
     * Reads none of its three int arguments and simply returns whatever forward returns.
     */
    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        invokeDispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 41835201, -41835201, i);
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda0(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda0 lambda = (PreferenceActivity$$ExternalSyntheticLambda0) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // stateSeed starts at 1 and this class never assigns it, so next is 100. That is even, so
        // control skips the branch and reaches the call below, which returns null.
        int next = stateSeed + 99;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            PreferenceActivity.checkDialogPackage(lambda.activity, dialog);
            throw null;
        }
        PreferenceActivity.checkDialogPackage(lambda.activity, dialog);
        return null;
    }
}
