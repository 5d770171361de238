/*
 * Click listener that hands each click, with its stored builder and activity, to
 * TransunionBuilder.onThirdClick via dispatch and handleClick. Here the two static fields drive
 * each other. Before the call, seed is set to state + 19; after it, state is set to seed + 125,
 * each modulo 128. Their values carry over between clicks on any instance.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda2 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int state;
    private static int seed = 1;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public TransunionBuilder$$ExternalSyntheticLambda2(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1908634784, -1908634784, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] objectArr, int i, int i2, int i3) {
        return handleClick(objectArr);
    }

    private static Object handleClick(Object[] objArr) {
        TransunionBuilder$$ExternalSyntheticLambda2 transunionBuilder$$ExternalSyntheticLambda2 = (TransunionBuilder$$ExternalSyntheticLambda2) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 & 19;
        // Equals state + 19, so from the initial state of 0 this yields seed 19.
        int i3 = ((i1 ^ 19 | i2) << 1) - ~-((i1 | 19) & ~i2) - 1;
        seed = i3 % 128;
        int i4 = i3 % 2;
        TransunionBuilder.onThirdClick(transunionBuilder$$ExternalSyntheticLambda2.builder, transunionBuilder$$ExternalSyntheticLambda2.activity, view);
        int i5 = seed;
        // The sum of 19 and 125, written as XOR plus doubled AND, is 144, and 144 % 128 leaves
        // state at 16. The next click then gives seed 35 and state 32.
        int i6 = (i5 & ~125 | ~i5 & 125) + ((i5 & 125) << 1);
        state = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
