/*
 * Sends a view click to the activity's static onViewClick10 through dispatch and execute, with the
 * activity held from the constructor. Execute writes mirror twice around the callback and returns
 * null.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda10 implements View.OnClickListener {
    private static int mirror;
    /**
     * Never assigned in this class, so it stays 1.
     */
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda10(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda10 lambda = (EducationalContentActivity$$ExternalSyntheticLambda10) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int both = value & 0x2d;
        // Collapses to counter + 45, which is 46 on every call since counter stays 1. Mirror holds
        // 46 only until the second write replaces it with 12.
        int sum = both - ~-(-(value ^ 0x2d | both)) - 1;
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onViewClick10(lambda.activity);
        int next = counter + 11;
        mirror = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -53945275, 53945275, System.identityHashCode(this));
    }
}
