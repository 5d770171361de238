/*
 * Click listener that forwards a tap to the builder's static clickLaunchReport with the builder
 * and activity captured at construction. onClick wraps itself and the view in an array. dispatch
 * passes only that array on to handleClick, which makes the call inside a branch chosen by two
 * static counters kept modulo 128 and shared by all instances.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int parity;
    private static int marker = 1;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1606695009, 1606695009, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda1(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda1 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda1) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = marker;
        int i2 = i1 & 0x3b;
        // i3 is marker plus 0x3b: from the starting 1 it is 60, so parity is 60 and the even case
        // takes the second branch.
        int i3 = i2 - ~(i1 ^ 0x3b | i2) - 1;
        parity = i3 % 128;
        if (i3 % 2 != 0) {
            ExperianAlertBuilder.clickLaunchReport(lambda.builder, lambda.activity);
            int i4 = 35 / 0;
        } else {
            ExperianAlertBuilder.clickLaunchReport(lambda.builder, lambda.activity);
        }
        int i4 = parity;
        // Adds 0x11 to parity, so 60 becomes 77 and marker becomes 77.
        int i5 = (i4 ^ 0x11) + ((i4 & 0x11) << 1);
        marker = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
