/*
 * Click listener that routes each click, with its stored builder and activity, to
 * TransunionBuilder.onFourthClick through dispatch and handleClick. seed is never reassigned, so
 * the counter updates around the call give the same values on every click.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda3 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int state;
    private static int seed = 1;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public TransunionBuilder$$ExternalSyntheticLambda3(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -462135720, 462135720, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] paramArr, int i, int i2, int i3) {
        return handleClick(paramArr);
    }

    private static Object handleClick(Object[] param) {
        TransunionBuilder$$ExternalSyntheticLambda3 lambda = (TransunionBuilder$$ExternalSyntheticLambda3) param[0];
        View v = (View) param[1];
        int p = 2 % 2;
        // With seed 1, state becomes 80 here.
        int i = seed + 79;
        state = i % 128;
        int i2 = i % 2;
        TransunionBuilder.onFourthClick(lambda.builder, lambda.activity, v);
        int i3 = seed;
        // Twice the OR minus the XOR is seed + 102, and the trailing -1 makes it 102, which
        // becomes the final state.
        int i4 = ((i3 | 102) << 1) - (i3 ^ 102) - 1;
        state = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
