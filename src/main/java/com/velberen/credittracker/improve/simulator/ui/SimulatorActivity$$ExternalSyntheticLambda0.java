/*
 * Sends a click on its view to SimulatorActivity.onHelpClicked for the activity passed to the
 * constructor. onClick packs itself and the view into an array, dispatch hands the array to
 * handleClick, and handleClick unpacks the activity and forwards it, updating a static parity
 * value on the way.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.view.View;

public final class SimulatorActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int parity = 1;
    private static int counter;
    private SimulatorActivity f$0;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1237405600, -1237405600, System.identityHashCode(this));
    }

    public SimulatorActivity$$ExternalSyntheticLambda0(SimulatorActivity activity) {
        f$0 = activity;
    }

    private static Object handleClick(Object[] os) {
        SimulatorActivity$$ExternalSyntheticLambda0 lambda = (SimulatorActivity$$ExternalSyntheticLambda0) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 & 0x69;
        // This mix of and, or and xor equals counter + 0x69. counter is only read here and starts
        // at 0, so the sum is 105 and parity becomes 105 % 128 = 105.
        int i3 = ((i1 ^ 0x69 | i2) << 1) - ((i1 | 0x69) & ~i2);
        parity = i3 % 128;
        int i4 = i3 % 2;
        SimulatorActivity.onHelpClicked(lambda.f$0);
        if (i4 == 0) {
            throw null;
        }
        return null;
    }
}
