/*
 * Sends a view click to the activity's static onViewClick2 for the activity captured at
 * construction, writing counter before and after the callback. onClick reaches it through dispatch
 * and execute.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private static int counter = 1;
    /**
     * Never assigned in this class, so both reads below see 0.
     */
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda2(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda2 lambda = (EducationalContentActivity$$ExternalSyntheticLambda2) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        // As ~x is -x - 1, this is mirror + 81, so counter is 81 before the callback.
        int sum = -2 - ~(mirror + 82);
        counter = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onViewClick2(lambda.activity);
        int value = mirror;
        int both = value & 0x6d;
        // Collapses to mirror + 109, so counter ends each call at 109, replacing the 81.
        int result = both - ~-(-(value ^ 0x6d | both)) - 1;
        counter = result % 128;
        int resultParity = result % 2;
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 2113946881, -2113946881, System.identityHashCode(this));
    }
}
