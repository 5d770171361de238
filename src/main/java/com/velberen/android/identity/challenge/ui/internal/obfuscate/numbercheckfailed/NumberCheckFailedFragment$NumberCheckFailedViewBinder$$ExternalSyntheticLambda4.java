/*
 * Adapts NumberCheckFailedViewBinder.showError to a no-argument Function0 bound to one
 * NumberCheckFailedFragment, returning its Unit. invokeBody sets primaryState from secondaryState
 * before the call and secondaryState from primaryState after it. The parity these counters keep
 * means showError runs exactly once per call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda4 implements Function0 {
    private static int primaryState;
    /**
     * Starts at 1 and is only ever set to an odd number.
     */
    private static int secondaryState = 1;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, -459520166, 459520166, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda4(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda4 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda4) args[0];
        int i = 2 % 2;
        // secondaryState is odd, so i2 is even and i3 is 0; from 1, i2 = 102 and primaryState =
        // 102.
        int i2 = secondaryState + 101;
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        NumberCheckFailedFragment numberCheckFailedFragment = lambda.fragment;
        if (i3 != 0) {
            NumberCheckFailedFragment.NumberCheckFailedViewBinder.showError(numberCheckFailedFragment);
            throw null;
        }
        Unit showError = NumberCheckFailedFragment.NumberCheckFailedViewBinder.showError(numberCheckFailedFragment);
        int i4 = primaryState;
        // These lines compute i7 = primaryState + 73, which is even plus odd, so secondaryState
        // stays odd; from 102, i7 = 175 and secondaryState = 47.
        int i5 = ((i4 ^ 73) | (i4 & 73)) << 1;
        int i6 = -(i4 ^ 73);
        int i7 = (i5 & i6) + (i5 | i6);
        secondaryState = i7 % 128;
        int i8 = i7 % 2;
        return showError;
    }
}
