/*
 * Sends a click to SimulatorActivity.onSaveClicked for the captured activity. handleClick unpacks
 * the boxed listener and updates the static counter and parity values around the call. Because it
 * writes counter back, each click starts from the value the previous click left.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.view.View;

public final class SimulatorActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private static int counter = 1;
    private static int parity;
    private SimulatorActivity f$0;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1792531085, -1792531085, System.identityHashCode(this));
    }

    public SimulatorActivity$$ExternalSyntheticLambda2(SimulatorActivity activity) {
        f$0 = activity;
    }

    private static Object handleClick(Object[] os) {
        SimulatorActivity$$ExternalSyntheticLambda2 lambda = (SimulatorActivity$$ExternalSyntheticLambda2) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 & ~0x4d | ~i1 & 0x4d;
        int i3 = -(-((i1 & 0x4d) << 1));
        // i2 is the xor and i3 is twice the and, so i4 = counter + 0x4d. On the first click this
        // is 1 + 77 = 78, which is even, so the second onSaveClicked call is the one that runs.
        int i4 = (i2 & i3) + (i3 | i2);
        parity = i4 % 128;
        if (i4 % 2 != 0) {
            SimulatorActivity.onSaveClicked(lambda.f$0);
            ((Object) null).hashCode();
            throw null;
        }
        SimulatorActivity.onSaveClicked(lambda.f$0);
        int current = parity;
        int i5 = (current ^ 0x2b | current & 0x2b) << 1;
        int i6 = -(~current & 0x2b | current & ~0x2b);
        // This equals parity + 0x2b. Continuing the example, 78 + 43 = 121, which is stored as the
        // counter for the next click.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counter = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
