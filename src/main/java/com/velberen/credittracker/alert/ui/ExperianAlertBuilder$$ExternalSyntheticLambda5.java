/*
 * Click listener that forwards a tap to the builder's static clickLaunchWithTitleD with the
 * builder and activity captured at construction. onClick wraps itself and the view in an array.
 * dispatch hands that array to handleClick, which makes the call between updates of two static
 * counters kept modulo 128.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class ExperianAlertBuilder$$ExternalSyntheticLambda5 implements View.OnClickListener {
    private static int parity;
    private static int marker = 1;
    private ExperianAlertBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return handleClick(os);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -646059105, 646059105, System.identityHashCode(this));
    }

    public ExperianAlertBuilder$$ExternalSyntheticLambda5(ExperianAlertBuilder builder, AlertDetailsActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    private static Object handleClick(Object[] os) {
        ExperianAlertBuilder$$ExternalSyntheticLambda5 lambda = (ExperianAlertBuilder$$ExternalSyntheticLambda5) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int current = marker;
        // i1 is marker plus 1, so the starting 1 gives parity 2.
        int i1 = (current & 2) + (current | 2) - 1;
        parity = i1 % 128;
        int i2 = i1 % 2;
        ExperianAlertBuilder.clickLaunchWithTitleD(lambda.builder, lambda.activity);
        int i3 = parity;
        // Adds 0x41: parity 2 gives marker 67, and the next click yields parity 68 and marker 5
        // after the modulo.
        int i4 = (i3 & 0x41) + (i3 | 0x41);
        marker = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
