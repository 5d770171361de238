/*
 * Click listener that sends each click, with its stored builder and activity, to
 * TransunionBuilder.onFifthClick via dispatch and handleClick. Two parity checks on values derived
 * from seed choose the path. Since seed stays at its initial value of 1, both values are even. The
 * call is therefore made once, on the unconditional line after the first branch.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda4 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int seed = 1;
    private static int state;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public TransunionBuilder$$ExternalSyntheticLambda4(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1434092362, -1434092362, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] objectArr, int i, int i2, int i3) {
        return handleClick(objectArr);
    }

    private static Object handleClick(Object[] param) {
        TransunionBuilder$$ExternalSyntheticLambda4 lambda = (TransunionBuilder$$ExternalSyntheticLambda4) param[0];
        View v = (View) param[1];
        int i = 2 % 2;
        int i1 = seed;
        // AND plus OR equals seed + 109, which is 1 + 109 = 110. That is even, so the block below
        // is skipped.
        int i5 = (i1 & 109) + (i1 | 109);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            TransunionBuilder.onFifthClick(lambda.builder, lambda.activity, v);
            ((Object) null).hashCode();
            throw null;
        }
        TransunionBuilder.onFifthClick(lambda.builder, lambda.activity, v);
        int i3 = seed;
        int i4 = (i3 & 14) + (i3 | 14);
        // ~x + 2x equals x - 1. i4 is 0 + 15 = 15, so i6 is 14, which is even, and the block below
        // is skipped.
        int i6 = ~i4 + (i4 << 1);
        state = i6 % 128;
        if (i6 % 2 != 0) {
            int i2 = 18 / 0;
        }
        return null;
    }
}
