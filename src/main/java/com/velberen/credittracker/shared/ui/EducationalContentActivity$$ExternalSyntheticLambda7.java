/*
 * Forwards a ViewStub inflation to the activity's static onStubInflated, passing the captured
 * activity and the newly inflated view; the stub itself reaches execute unused. onInflate packs
 * all three into an array that dispatch hands to execute, which updates mirror before the
 * callback.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;
import android.view.ViewStub;

public final class EducationalContentActivity$$ExternalSyntheticLambda7 implements ViewStub.OnInflateListener {
    /**
     * Never assigned in this class, so it stays 1.
     */
    private static int counter = 1;
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda7(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda7 lambda = (EducationalContentActivity$$ExternalSyntheticLambda7) args[0];
        ViewStub viewStub = (ViewStub) args[1];
        View view = (View) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int both = value & 0x3d;
        // The shared bits plus the union equal counter + 61, so mirror is 62 and parity 0 on every
        // call.
        int sum = both + (value ^ 0x3d | both);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onStubInflated(lambda.activity, view);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        dispatch(new Object[]{this, viewStub, view}, -1910389208, 1910389208, System.identityHashCode(this));
    }
}
