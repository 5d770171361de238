/*
 * Adapts NumberCheckFailedViewBinder.hideError to a no-argument Function0 bound to one
 * NumberCheckFailedFragment, returning its Unit. The two static counters are stepped around the
 * call. The parity they keep steers invokeBody past both throwing branches.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda5 implements Function0 {
    private static int primaryState;
    /**
     * Starts at 1 and is only ever set to an odd value.
     */
    private static int secondaryState = 1;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1735469555, -1735469555, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda5(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda5 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda5) args[0];
        int i = 2 % 2;
        int i2 = secondaryState;
        // (a & 117) + (a | 117) is a + 117, so an odd secondaryState gives an even i3 and an i4 of
        // 0; from 1, primaryState becomes 118.
        int i3 = (i2 & 117) + (i2 | 117);
        primaryState = i3 % 128;
        int i4 = i3 % 2;
        NumberCheckFailedFragment numberCheckFailedFragment = lambda.fragment;
        if (i4 != 0) {
            NumberCheckFailedFragment.NumberCheckFailedViewBinder.hideError(numberCheckFailedFragment);
            throw null;
        }
        Unit hideError = NumberCheckFailedFragment.NumberCheckFailedViewBinder.hideError(numberCheckFailedFragment);
        int i5 = primaryState;
        // i6 is the OR with 123, so i7 is primaryState + 123, which is odd; from 118, i7 = 241,
        // secondaryState = 113, and the check below is false.
        int i6 = -(-(i5 | 123));
        int i7 = (i5 & 123) + (i6 | (i5 & 123));
        secondaryState = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return hideError;
    }
}
