/*
 * Click listener that passes each click, with its stored builder and activity, to
 * TransunionBuilder.onSecondClick. dispatch and handleClick unpack the listener and the view from
 * a two-slot array. Before and after the call, state is set from seed plus a constant. seed keeps
 * its initial value of 1, so state becomes 50 and then 60.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int state;
    private static int seed = 1;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public TransunionBuilder$$ExternalSyntheticLambda1(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -945909196, 945909196, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] param, int param1, int i2, int i3) {
        return handleClick(param);
    }

    private static Object handleClick(Object[] array) {
        TransunionBuilder$$ExternalSyntheticLambda1 lambda2 = (TransunionBuilder$$ExternalSyntheticLambda1) array[0];
        View view = (View) array[1];
        int i = 2 % 2;
        int i1 = seed + 49;
        state = i1 % 128;
        int i2 = i1 % 2;
        TransunionBuilder.onSecondClick(lambda2.builder, lambda2.activity, view);
        int current = seed;
        // XOR plus the doubled AND is ordinary addition: with seed 1 this is 58 + 2 = 60.
        int i3 = (current ^ 59) + ((current & 59) << 1);
        state = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }
}
