/*
 * onCheckedChanged boxes the listener, the button and the new state, and invokeDispatch passes the
 * array to forward. forward unboxes the flag and calls the activity with it between two writes to
 * stateSeed.
 */
package com.velberen.credittracker.preference.ui;

import android.widget.CompoundButton;

/**
 * Switch listener that forwards the new checked state to toggleBiometrics.
 */
public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda3 implements CompoundButton.OnCheckedChangeListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The final argument is the listener's identity hash. Like the two keys, invokeDispatch
        // does not read it.
        invokeDispatch(new Object[]{this, compoundButton, Boolean.valueOf(z)}, -1821513886, 1821513886, System.identityHashCode(this));
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda3(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda3 lambda = (PreferenceActivity$$ExternalSyntheticLambda3) args[0];
        CompoundButton button = (CompoundButton) args[1];
        // Auto-unboxes the Boolean that onCheckedChanged put into the array.
        boolean checked = (Boolean) args[2];
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        int shifted = (currentIndex ^ 0x65 | currentIndex & 0x65) << 1;
        int negated = -(~currentIndex & 0x65 | currentIndex & ~0x65);
        // shifted plus negated reduces to stateIndex + 101. This class never assigns stateIndex,
        // so it stays 0 and stateSeed becomes 101.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateSeed = sum % 128;
        int parity = sum % 2;
        lambda.activity.toggleBiometrics(checked);
        // With stateIndex still 0 this is 103, which is odd, so the branch below is skipped and
        // null is returned.
        int next = stateIndex + 103;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int c = 31 / 0;
        }
        return null;
    }
}
