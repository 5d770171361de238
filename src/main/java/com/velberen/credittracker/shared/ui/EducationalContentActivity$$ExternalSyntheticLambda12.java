/*
 * Sends a view click to the activity's static onViewClick12, using the activity captured by the
 * constructor. execute advances counter and mirror in turn, so their values carry from one click
 * to the next through static state shared by all instances of this class.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda12 implements View.OnClickListener {
    private static int counter = 1;
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda12(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda12 lambda = (EducationalContentActivity$$ExternalSyntheticLambda12) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int both = value & 0x79;
        int diff = (value | 0x79) & ~both;
        int carry = both << 1;
        // Equals counter + 121. Counter starts at 1 and is only given mirror + 49 with mirror
        // even, so counter stays odd and sum stays even; the first call gives 122, then counter
        // 43.
        int sum = ((diff | carry) << 1) - (diff ^ carry);
        mirror = sum % 128;
        if (sum % 2 != 0) {
            EducationalContentActivity.onViewClick12(lambda.activity);
            throw null;
        }
        EducationalContentActivity.onViewClick12(lambda.activity);
        int next = mirror + 49;
        counter = next % 128;
        int parity = next % 2;
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 129475440, -129475440, System.identityHashCode(this));
    }
}
