/*
 * Click listener that forwards a tap to the builder's static clickLaunchWithFlag with the builder
 * and activity captured at construction. onClick wraps itself and the view in an array. dispatch
 * ignores its int arguments and calls handleClick, which picks between two call sites using a
 * static counter.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda4 implements View.OnClickListener {
    private static int parity;
    private static int marker = 1;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1805315103, -1805315103, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda4(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda4 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda4) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = parity;
        // i2 is parity plus 0x55. parity is only read in this class, so it stays 0 and i2 is 85 on
        // every click; that value is odd and leads to the call below.
        int i2 = ((i1 | 0x55) << 1) - (i1 ^ 0x55);
        marker = i2 % 128;
        if (i2 % 2 == 0) {
            ExperianAlertBuilder.clickLaunchWithFlag(lambda.builder, lambda.activity);
            throw null;
        }
        ExperianAlertBuilder.clickLaunchWithFlag(lambda.builder, lambda.activity);
        return null;
    }
}
