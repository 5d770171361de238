/*
 * Routes a view click to the activity's static onCreditReportClick, passing the activity captured
 * at construction. onClick packs itself and the view into an array, dispatch hands it to execute,
 * and execute unpacks it, updates the static counters before and after the callback, and returns
 * null.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Never assigned in this class, so it stays 0 and both reads below see 0.
     */
    private static int mirror;
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda0(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda0 lambda = (EducationalContentActivity$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = mirror;
        int both = value & 0x43;
        int either = value ^ 0x43 | both;
        // Twice the union minus the xor equals mirror + 0x43, so with mirror at 0 this is 67 and
        // counter becomes 67.
        int sum = ((both | either) << 1) - (either ^ both);
        counter = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onCreditReportClick(lambda.activity);
        int next = mirror;
        // Reduces to next + 1, which is 1 here, so counter returns to 1.
        int result = ((next ^ 1 | next & 1) << 1) - ~-(~next & 1 | next & ~1) - 1;
        counter = result % 128;
        if (result % 2 == 0) {
            int trap = 35 / 0;
        }
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -2093543544, 2093543544, System.identityHashCode(this));
    }
}
