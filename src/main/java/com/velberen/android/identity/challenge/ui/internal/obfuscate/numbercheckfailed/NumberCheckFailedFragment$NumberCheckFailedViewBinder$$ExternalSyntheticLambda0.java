/*
 * Adapts NumberCheckFailedViewBinder.bindView to a no-argument Function0 bound to one
 * NumberCheckFailedFragment. invoke routes this lambda through dispatch into invokeBody, which
 * reads the stored fragment and returns bindView's result. The static counters do not change the
 * outcome.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda0 implements Function0 {
    private static int primaryState;
    /**
     * Never written in this class, so it stays 1 and fixes the values computed in invokeBody.
     */
    private static int secondaryState = 1;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1852477740, -1852477740, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda0(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda0 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        // secondaryState is always 1, so i2 is 96, primaryState becomes 96 and i3 is 0.
        int i2 = secondaryState + 95;
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        NumberCheckFailedFragment numberCheckFailedFragment = lambda.fragment;
        // Since i3 is always 0, this branch is never entered, and bindView runs once per call,
        // below.
        if (i3 != 0) {
            NumberCheckFailedFragment.NumberCheckFailedViewBinder.bindView(numberCheckFailedFragment);
            throw null;
        }
        return NumberCheckFailedFragment.NumberCheckFailedViewBinder.bindView(numberCheckFailedFragment);
    }
}
