/*
 * Click listener that forwards each click, with its stored builder and activity, to
 * TransunionBuilder.onSixthClick through dispatch and handleClick. The parity of seed + 59 selects
 * one of two branches, and each branch makes the call. With seed fixed at 1 the sum is 60, so the
 * else branch runs.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda5 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int seed = 1;
    private static int state;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] paramArr, int i, int i2, int i3) {
        return handleClick(paramArr);
    }

    public TransunionBuilder$$ExternalSyntheticLambda5(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1172223703, -1172223703, System.identityHashCode(this));
    }

    private static Object handleClick(Object[] param) {
        TransunionBuilder$$ExternalSyntheticLambda5 lambda = (TransunionBuilder$$ExternalSyntheticLambda5) param[0];
        View v = (View) param[1];
        int i = 2 % 2;
        int i1 = seed;
        int i2 = i1 & 59;
        // The double negation leaves (seed ^ 59) | (seed & 59), which is seed | 59, or 59 for seed
        // 1.
        int i3 = -(-(i1 ^ 59 | i2));
        // Adds i2 and i3 as XOR plus doubled AND: 1 + 59 = 60, which is stored in state.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            TransunionBuilder.onSixthClick(lambda.builder, lambda.activity, v);
            int i5 = 8 / 0;
        } else {
            TransunionBuilder.onSixthClick(lambda.builder, lambda.activity, v);
        }
        return null;
    }
}
