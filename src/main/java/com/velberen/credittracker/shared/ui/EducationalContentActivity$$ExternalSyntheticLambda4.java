/*
 * Sends a view click to the activity's static onViewClick4 for the activity captured by the
 * constructor, setting counter from mirror just before the callback. onClick reaches it through
 * dispatch and execute.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class EducationalContentActivity$$ExternalSyntheticLambda4 implements View.OnClickListener {
    private static int counter = 1;
    /**
     * Never assigned here, so it stays 0.
     */
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda4(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda4 lambda = (EducationalContentActivity$$ExternalSyntheticLambda4) args[0];
        View view = (View) args[1];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = mirror;
        // The two masked terms together form mirror xor 0x3d, the sum without carries.
        int diff = value & ~0x3d | ~value & 0x3d;
        int carry = -(-((value & 0x3d) << 1));
        // Xor plus doubled carry is mirror + 61, so counter becomes 61 and parity 1 on every call.
        int sum = ((diff | carry) << 1) - (carry ^ diff);
        counter = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onViewClick4(lambda.activity);
        if (parity == 0) {
            int trap = 92 / 0;
        }
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 762029724, -762029724, System.identityHashCode(this));
    }
}
