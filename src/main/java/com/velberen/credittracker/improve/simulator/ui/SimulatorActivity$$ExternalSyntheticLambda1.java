/*
 * Sends a click to SimulatorActivity.refreshSimulation for the captured activity, along the same
 * path as the other listeners: onClick boxes this and the view, dispatch passes the array to
 * handleClick, and handleClick calls the activity. The static counter and parity values are
 * recomputed before and after the call, but they do not change what runs.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.view.View;

public final class SimulatorActivity$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int parity;
    private static int counter = 1;
    private SimulatorActivity f$0;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1990636229, 1990636229, System.identityHashCode(this));
    }

    public SimulatorActivity$$ExternalSyntheticLambda1(SimulatorActivity activity) {
        f$0 = activity;
    }

    private static Object handleClick(Object[] os) {
        SimulatorActivity$$ExternalSyntheticLambda1 lambda = (SimulatorActivity$$ExternalSyntheticLambda1) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int current = counter;
        // (a ^ b) + ((a & b) << 1) is a + b, so this is counter + 0x4f. With counter at its
        // initial 1 the sum is 80, and parity becomes 80.
        int i1 = (current ^ 0x4f) + ((current & 0x4f) << 1);
        parity = i1 % 128;
        int i2 = i1 % 2;
        SimulatorActivity.refreshSimulation(lambda.f$0);
        int latest = counter;
        int i3 = latest & 0x17;
        // (a & b) + (a | b) also equals a + b, so i4 is counter + 0x17, which is 1 + 23 = 24 while
        // counter keeps its initial value.
        int i4 = i3 + (latest ^ 0x17 | i3);
        parity = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
