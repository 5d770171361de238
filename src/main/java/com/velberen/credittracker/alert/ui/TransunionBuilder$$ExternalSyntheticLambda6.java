/*
 * Click listener that passes each click, with its stored builder and activity, to
 * TransunionBuilder.onSeventhClick via dispatch and handleClick. The parity of seed + 29 chooses
 * the path. Because seed keeps its initial value of 1, that sum is 30 and the first branch is
 * skipped. After the call, state is set to seed + 69, which is 70.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda6 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int seed = 1;
    private static int state;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public static Object dispatch(Object[] paramArr, int i, int i2, int i3) {
        return handleClick(paramArr);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -2022360568, 2022360568, System.identityHashCode(this));
    }

    public TransunionBuilder$$ExternalSyntheticLambda6(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    private static Object handleClick(Object[] param) {
        TransunionBuilder$$ExternalSyntheticLambda6 lambda = (TransunionBuilder$$ExternalSyntheticLambda6) param[0];
        View v = (View) param[1];
        int i = 2 % 2;
        int i1 = seed;
        int i2 = i1 & 29;
        // The inner part is seed | 29 = 29. Negated twice and then complemented it becomes -30, so
        // the result is 1 + 30 - 1 = 30.
        int i3 = i2 - ~-(-(i1 ^ 29 | i2)) - 1;
        state = i3 % 128;
        if (i3 % 2 != 0) {
            TransunionBuilder.onSeventhClick(lambda.builder, lambda.activity, v);
            throw null;
        }
        TransunionBuilder.onSeventhClick(lambda.builder, lambda.activity, v);
        int i4 = seed + 69;
        state = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
