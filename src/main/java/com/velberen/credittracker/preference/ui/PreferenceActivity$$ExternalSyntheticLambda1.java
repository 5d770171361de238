/*
 * onClick boxes the listener, the dialog and the index into an array, and invokeDispatch passes it
 * to forward. forward unpacks the array and makes the dismiss call. It moves stateIndex forward
 * before that call and stateSeed after it, so each click starts from the previous click's values.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;

/**
 * Click handler that calls PreferenceActivity.onDialogDismissed with the activity it holds.
 */
public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    private static int stateSeed = 1;

    /**
     * Only hands args to forward; the int arguments are never read.
     */
    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        invokeDispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, 1848786023, -1848786023, i);
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda1(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda1 lambda = (PreferenceActivity$$ExternalSyntheticLambda1) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int currentSeed = stateSeed;
        // The xor term plus the doubled and term equals stateSeed + 37, so the first click gives
        // 38 and stores 38 in stateIndex.
        int next = (currentSeed ^ 0x25) + ((currentSeed & 0x25) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        PreferenceActivity.onDialogDismissed(lambda.activity, dialog);
        int currentIndex = stateIndex;
        int xorPart = currentIndex ^ 0x59;
        int carryPart = -(-((currentIndex & 0x59) << 1));
        // This equals stateIndex + 89, so 38 gives 127 and stateSeed becomes 127. stateSeed starts
        // odd, and odd plus 37 wrapped at 128 stays even, and even plus 89 is odd. So every sum is
        // odd, and the method returns null after the call.
        int sum = ((xorPart | carryPart) << 1) - (carryPart ^ xorPart);
        stateSeed = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return null;
    }
}
