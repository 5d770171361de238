/*
 * Sends a view click to the activity's static onViewClick14 via dispatch and execute, using the
 * activity passed to the constructor, after storing a value derived from counter in mirror.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda14 implements View.OnClickListener {
    private static int mirror;
    /**
     * Never written in this class, so it keeps its initial 1.
     */
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda14(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda14 lambda = (EducationalContentActivity$$ExternalSyntheticLambda14) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int doubled = (value | 0xf) << 1;
        int negated = -(~value & 0xf | value & ~0xf);
        // Xor plus shifted and is doubled + negated, that is counter + 15, so mirror is 16 and
        // parity 0 on every call.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onViewClick14(lambda.activity);
        if (parity != 0) {
            int trap = 61 / 0;
        }
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1394068323, 1394068323, System.identityHashCode(this));
    }
}
