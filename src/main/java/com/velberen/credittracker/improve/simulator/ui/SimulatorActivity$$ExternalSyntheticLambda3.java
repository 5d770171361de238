/*
 * Passes focus changes from the recycler view to SimulatorActivity.onFocusChanged, along with the
 * view and the new focus flag. onFocusChange boxes the flag into the argument array, and
 * handleFocusChange unboxes it before it calls the activity captured at construction.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.view.View;

public final class SimulatorActivity$$ExternalSyntheticLambda3 implements View.OnFocusChangeListener {
    private static int parity = 1;
    private static int counter;
    private SimulatorActivity f$0;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleFocusChange(os);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        dispatch(new Object[]{this, view, z}, 1247334641, -1247334641, System.identityHashCode(this));
    }

    public SimulatorActivity$$ExternalSyntheticLambda3(SimulatorActivity activity) {
        f$0 = activity;
    }

    private static Object handleFocusChange(Object[] os) {
        SimulatorActivity$$ExternalSyntheticLambda3 lambda = (SimulatorActivity$$ExternalSyntheticLambda3) os[0];
        View view = (View) os[1];
        // The unboxing relies on onFocusChange having put the flag at index 2 as a Boolean.
        boolean booleanValue = (Boolean) os[2];
        int i = 2 % 2;
        // counter is never assigned in this class and starts at 0, so i1 is 71 and parity becomes
        // 71.
        int i1 = counter + 71;
        parity = i1 % 128;
        int i2 = i1 % 2;
        SimulatorActivity.onFocusChanged(lambda.f$0, view, booleanValue);
        if (i2 == 0) {
            throw null;
        }
        int current = counter;
        int i3 = (current & 0x67) + (current | 0x67);
        parity = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
