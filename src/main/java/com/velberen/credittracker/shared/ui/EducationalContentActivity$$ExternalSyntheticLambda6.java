/*
 * Sends a view click to the activity's static onViewClick6 for the activity captured by the
 * constructor. Counter is fed from mirror before the callback and mirror from counter after it, so
 * both persist across clicks.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda6 implements View.OnClickListener {
    private static int mirror;
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda6(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda6 lambda = (EducationalContentActivity$$ExternalSyntheticLambda6) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        // On the first call mirror is 0, giving 77 for counter.
        int sum = mirror + 77;
        counter = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onViewClick6(lambda.activity);
        int value = counter;
        int diff = value ^ 0x61;
        // As ~-d is d - 1, this reduces to counter + 97: from 77 it is 174, leaving mirror 46,
        // then 123 and 92 on the next call. Mirror starts at 0 and stays even, so counter stays
        // odd and result even.
        int result = ((value & 0x61 | diff) << 1) - ~-diff - 1;
        mirror = result % 128;
        if (result % 2 != 0) {
            int trap = 31 / 0;
        }
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -203824301, 203824301, System.identityHashCode(this));
    }
}
