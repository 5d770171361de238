/*
 * Click listener that hands each click, with its stored builder and activity, to
 * TransunionBuilder.onEighthClick through dispatch and handleClick. The two static fields are
 * updated around the call, and each feeds the other. seed becomes state + 7 and state becomes seed
 * + 101, both modulo 128, so the values advance from click to click.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda7 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int seed = 1;
    private static int state;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] param, int i, int i2, int i3) {
        return handleClick(param);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -15706143, 15706143, System.identityHashCode(this));
    }

    public TransunionBuilder$$ExternalSyntheticLambda7(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    private static Object handleClick(Object[] param) {
        TransunionBuilder$$ExternalSyntheticLambda7 lambda = (TransunionBuilder$$ExternalSyntheticLambda7) param[0];
        View v = (View) param[1];
        int i = 2 % 2;
        int current = state;
        // Equals state + 7, so from the initial state of 0, seed becomes 7.
        int i1 = ((current | 7) << 1) - (current ^ 7);
        seed = i1 % 128;
        int i2 = i1 % 2;
        TransunionBuilder.onEighthClick(lambda.builder, lambda.activity, v);
        int i3 = seed;
        // Works out to seed + 101, so from seed 7 state becomes 108. The next click gives seed 115
        // and state 216 % 128 = 88.
        int i4 = ((i3 ^ 101 | i3 & 101) << 1) - ~-(~i3 & 101 | i3 & ~101) - 1;
        state = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
