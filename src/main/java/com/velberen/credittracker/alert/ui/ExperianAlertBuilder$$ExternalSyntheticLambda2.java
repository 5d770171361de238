/*
 * Click listener that forwards a tap to the builder's static clickLaunchWithTitleB with the
 * builder and activity captured at construction. onClick wraps itself and the view in an array for
 * dispatch, which ignores its int arguments and calls handleClick. That method updates a static
 * counter before and after the call.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private static int marker = 1;
    private static int parity;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1852818716, -1852818716, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda2(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda2 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda2) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        // parity is read here and below but never assigned in this class, so it keeps its default
        // 0; marker becomes 75 and then 41 on every click.
        int i1 = parity + 75;
        marker = i1 % 128;
        int i2 = i1 % 2;
        ExperianAlertBuilder.clickLaunchWithTitleB(lambda.builder, lambda.activity);
        int i3 = parity;
        int i4 = (i3 & 0x2a) + (i3 | 0x2a) - 1;
        marker = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
