/*
 * Delivers a dialog item click with its index to the activity. onClick boxes the listener, the
 * dialog and the index, and invokeDispatch passes the array to forward. forward unboxes the array,
 * makes the call and advances two static counters, each derived from the other.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;

/**
 * Click handler that passes the dialog and the chosen item index to
 * PreferenceActivity.onDialogClick.
 */
public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        invokeDispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1065301635, -1065301635, i);
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda2(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda2 lambda = (PreferenceActivity$$ExternalSyntheticLambda2) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        // The index arrives as the Integer boxed in onClick and is unboxed here so it can be
        // passed on as the which argument.
        int which = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        // Since ~x is -x - 1, this works out to stateSeed + 17. With the initial seed of 1 it is
        // 18.
        int next = -2 - ~(stateSeed + 18);
        stateIndex = next % 128;
        int parity = next % 2;
        PreferenceActivity.onDialogClick(lambda.activity, dialog, which);
        int currentIndex = stateIndex;
        int andPart = currentIndex & 0x71;
        int shifted = (currentIndex ^ 0x71 | andPart) << 1;
        int negated = -((currentIndex | 0x71) & ~andPart);
        // shifted plus negated is 2(i | 0x71) - (i ^ 0x71), which equals stateIndex + 113. From 18
        // that gives 131, so stateSeed becomes 3 and the next click's first step yields 20.
        int sum = (shifted & negated) + (negated | shifted);
        stateSeed = sum % 128;
        int sumParity = sum % 2;
        return null;
    }
}
