/*
 * Click listener that forwards a tap to the builder's static clickLaunchSeeSomething with the
 * builder and activity captured at construction. onClick wraps itself and the view in an array.
 * dispatch passes the array to handleClick, which picks one of two identical call sites from a
 * static counter.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda6 implements View.OnClickListener {
    private static int marker = 1;
    private static int parity;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1176971101, 1176971101, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda6(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda6 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda6) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = marker;
        int i2 = i1 & 0x47;
        int i3 = -(-(i1 | 0x47));
        // i4 is marker plus 0x47. marker is never assigned in this class, so it stays 1 and i4 is
        // 72 on every click. parity is therefore 72 and the even case takes the second branch.
        int i4 = (i2 & i3) + (i3 | i2);
        parity = i4 % 128;
        int i5 = i4 % 2;
        ExperianAlertBuilder builder = lambda.builder;
        if (i5 != 0) {
            ExperianAlertBuilder.clickLaunchSeeSomething(builder, lambda.activity);
            int i6 = 41 / 0;
        } else {
            ExperianAlertBuilder.clickLaunchSeeSomething(builder, lambda.activity);
        }
        return null;
    }
}
