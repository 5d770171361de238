/*
 * Click listener that forwards a tap to the builder's static clickLaunchWithTitleC, using the
 * builder and activity captured at construction. onClick wraps itself and the view in an array,
 * and dispatch hands only that array to handleClick. handleClick makes the call between two
 * updates of static counters kept modulo 128 and shared by all instances.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda3 implements View.OnClickListener {
    private static int parity;
    private static int marker = 1;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1834246710, 1834246710, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda3(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda3 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda3) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        // parity starts at 0, so the first click sets marker to 3.
        int i1 = parity + 3;
        marker = i1 % 128;
        int i2 = i1 % 2;
        ExperianAlertBuilder.clickLaunchWithTitleC(lambda.builder, lambda.activity);
        int current = marker;
        int i3 = current & 0x79;
        int i4 = (current | 0x79) & ~i3;
        int i5 = -(-(i3 << 1));
        // i6 is marker plus 0x79. With marker at 3 this gives 124, so parity becomes 124 and the
        // method returns normally.
        int i6 = (i4 & i5) + (i4 | i5);
        parity = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
