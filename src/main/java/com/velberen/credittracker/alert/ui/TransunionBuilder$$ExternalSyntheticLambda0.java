/*
 * Click listener that forwards each click, with its stored builder and activity, to
 * TransunionBuilder.onFirstClick. onClick packs itself and the view into an array, dispatch hands
 * that array to handleClick, and handleClick casts the two slots back before making the call.
 * Around the call, handleClick recomputes state from seed. Since seed is only set at its
 * initializer, state ends at 6 after every click.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

public final class TransunionBuilder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int seed = 1;
    private static int state;
    private TransunionBuilder builder;
    private AlertDetailsActivity activity;

    public TransunionBuilder$$ExternalSyntheticLambda0(TransunionBuilder transunionBuilder, AlertDetailsActivity alertDetailsActivity) {
        this.builder = transunionBuilder;
        this.activity = alertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Slot 0 must hold this listener and slot 1 the view, in that order. dispatch does not
        // read the three int arguments.
        dispatch(new Object[]{this, view}, -1064426780, 1064426780, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int param, int i2, int i3) {
        return handleClick(args);
    }

    private static Object handleClick(Object[] args) {
        TransunionBuilder$$ExternalSyntheticLambda0 lambda2 = (TransunionBuilder$$ExternalSyntheticLambda0) args[0];
        View view2 = (View) args[1];
        int i5 = 2 % 2;
        int i1 = seed;
        int i2 = i1 & 45;
        // Adds 45 to seed using bit operations: with seed 1, the shifted term is 90 and the
        // subtracted term is 43, which gives 46.
        int i3 = ((i1 ^ 45 | i2) << 1) - ~-((i1 | 45) & ~i2) - 1;
        state = i3 % 128;
        int i4 = i3 % 2;
        TransunionBuilder.onFirstClick(lambda2.builder, lambda2.activity, view2);
        int i6 = seed;
        int i7 = ((i6 | 5) << 1) - (i6 ^ 5);
        state = i7 % 128;
        // With seed fixed at 1, i7 is 1 + 5 = 6, which is even, so the method returns null.
        if (i7 % 2 != 0) {
            throw null;
        }
        return null;
    }
}
