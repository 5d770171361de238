/*
 * Opens help through PreferenceActivity.openHelp with the held activity when a view is clicked.
 * onClick boxes the listener and the view, and invokeDispatch passes the array on. forward sets
 * stateSeed from stateIndex before the call and stateIndex from stateSeed after it, so the two
 * counters chain across clicks.
 */
package com.velberen.credittracker.preference.ui;

import android.view.View;

public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda5 implements View.OnClickListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(View view) {
        invokeDispatch(new Object[]{this, view}, -2078648808, 2078648808, System.identityHashCode(this));
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda5(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda5 lambda = (PreferenceActivity$$ExternalSyntheticLambda5) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        int andPart = currentIndex & 0x5f;
        int shifted = (currentIndex ^ 0x5f | andPart) << 1;
        int negated = -((currentIndex | 0x5f) & ~andPart);
        // The xor form of addition gives stateIndex + 95, so the first click sets stateSeed to 95.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateSeed = sum % 128;
        int parity = sum % 2;
        PreferenceActivity.openHelp(lambda.activity);
        int currentSeed = stateSeed;
        // (s & 0x24) + (s | 0x24) is s + 36, so this is stateSeed + 35. From 95 it is 130,
        // stateIndex becomes 2, and the next click's stateSeed is 97.
        int next = (currentSeed & 0x24) + (currentSeed | 0x24) - 1;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }
}
