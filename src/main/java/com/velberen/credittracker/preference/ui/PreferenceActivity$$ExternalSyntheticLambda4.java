/*
 * onClick boxes the listener and the view, and invokeDispatch passes the array to forward. forward
 * hands the held activity to the static launcher, writing stateIndex before and after the call.
 * The two values come from stateSeed, which this class only reads.
 */
package com.velberen.credittracker.preference.ui;

import android.view.View;

/**
 * Click handler that opens settings through PreferenceActivity.launchSettings.
 */
public final /* synthetic */ class PreferenceActivity$$ExternalSyntheticLambda4 implements View.OnClickListener {
    private static int stateIndex = 0;
    private PreferenceActivity activity;
    /**
     * Read twice per click and never assigned here, so it stays 1.
     */
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final void onClick(View view) {
        invokeDispatch(new Object[]{this, view}, 812127956, -812127956, System.identityHashCode(this));
    }

    public /* synthetic */ PreferenceActivity$$ExternalSyntheticLambda4(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }

    // Unpacks the boxed arguments and forwards them; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$$ExternalSyntheticLambda4 lambda = (PreferenceActivity$$ExternalSyntheticLambda4) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int currentSeed = stateSeed;
        // 2(s | 15) - (s ^ 15) equals s + 15, so with stateSeed at 1 this is 16.
        int next = ((currentSeed | 0xf) << 1) - (currentSeed ^ 0xf);
        stateIndex = next % 128;
        int parity = next % 2;
        PreferenceActivity.launchSettings(lambda.activity);
        int currentSeed2 = stateSeed;
        int shifted = (currentSeed2 | 0x3d) << 1;
        int negated = -(~currentSeed2 & 0x3d | currentSeed2 & ~0x3d);
        // shifted plus negated equals stateSeed + 61, so every click ends with stateIndex at 62.
        int sum = (shifted & negated) + (negated | shifted);
        stateIndex = sum % 128;
        int sumParity = sum % 2;
        return null;
    }
}
