/*
 * Adapts NumberCheckFailedViewBinder.renderLayout to a no-argument Function0 bound to one
 * NumberCheckFailedFragment. invoke sends this lambda through dispatch to invokeBody, which
 * returns renderLayout's Unit for the stored fragment.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda3 implements Function0 {
    private static int secondaryState = 1;
    /**
     * Never assigned in this class, so it stays 0 on every call.
     */
    private static int primaryState;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1305875469, -1305875469, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda3(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda3 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda3) args[0];
        int i = 2 % 2;
        int i2 = primaryState;
        // (a & 93) + (a | 93) is a + 93, and with primaryState at 0 this is always 93, so i4 is 1.
        int i3 = (i2 & 93) + ((i2 ^ 93) | (i2 & 93));
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        Unit renderLayout = NumberCheckFailedFragment.NumberCheckFailedViewBinder.renderLayout(lambda.fragment);
        // Because i4 is always 1, this block is skipped.
        if (i4 == 0) {
            int i5 = 15 / 0;
        }
        return renderLayout;
    }
}
