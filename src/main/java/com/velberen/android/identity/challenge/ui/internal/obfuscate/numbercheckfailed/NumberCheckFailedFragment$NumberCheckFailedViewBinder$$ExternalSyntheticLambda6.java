/*
 * Turns a click on a View into a call to NumberCheckFailedViewBinder.dispatch carrying the stored
 * NumberCheckFailedFragment. onClick passes this listener and the clicked View through dispatch to
 * invokeBody. invokeBody forwards only the fragment, with a fixed key pair and the current time as
 * seed. The result is discarded, and onClick returns nothing.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import android.view.View;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda6 implements View.OnClickListener {
    private static int secondaryState = 1;
    /**
     * Never assigned in this class, so it stays 0.
     */
    private static int primaryState;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the listener body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 174082601, -174082601, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda6(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda6 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda6) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i2 = primaryState;
        // (a & 105) + (a | 105) is a + 105, so i3 is always 105, which is odd, and the else branch
        // runs.
        int i3 = (i2 & 105) + (i2 | 105);
        secondaryState = i3 % 128;
        if (i3 % 2 == 0) {
            NumberCheckFailedFragment.NumberCheckFailedViewBinder.dispatch(new Object[]{lambda.fragment}, -1931711462, 1931711464, (int) System.currentTimeMillis());
            int i4 = 92 / 0;
        } else {
            NumberCheckFailedFragment.NumberCheckFailedViewBinder.dispatch(new Object[]{lambda.fragment}, -1931711462, 1931711464, (int) System.currentTimeMillis());
        }
        // onClick ignores this value, so null is returned.
        return null;
    }
}
