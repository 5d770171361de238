/*
 * Click listener that forwards a tap to the builder's static clickLaunchWithTitleA, passing the
 * builder and activity captured at construction. onClick packs itself and the view into an array.
 * dispatch ignores its three int arguments and hands the array to handleClick, which makes the
 * call and steps two static counters kept modulo 128 that all instances share.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int parity;
    private static int marker = 1;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1511088019, 1511088019, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda0(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda0 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda0) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        // With marker at its starting 1, i1 is 100 and parity becomes 100.
        int i1 = marker + 99;
        parity = i1 % 128;
        if (i1 % 2 != 0) {
            ExperianAlertBuilder.clickLaunchWithTitleA(lambda.builder, lambda.activity);
            ((Object) null).hashCode();
            throw null;
        }
        ExperianAlertBuilder.clickLaunchWithTitleA(lambda.builder, lambda.activity);
        int i2 = parity;
        // This adds 0x13 to parity, so 100 gives 119 and marker becomes 119.
        int i3 = (i2 ^ 0x13) - ~((i2 & 0x13) << 1) - 1;
        marker = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
