/*
 * Adapts NumberCheckFailedViewBinder.refreshLayout to a no-argument Function0 bound to one
 * NumberCheckFailedFragment. invokeBody calls refreshLayout unconditionally and returns its Unit.
 * Around the call, two static counters are stepped, each set from the other, but neither affects
 * the result.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda2 implements Function0 {
    private static int primaryState;
    private static int secondaryState = 1;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1023880737, -1023880737, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda2(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda2 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda2) args[0];
        int i = 2 % 2;
        int i2 = primaryState;
        // This equals primaryState + 25, since (a & b) - ~(a | b) - 1 is a + b; from the initial
        // 0, secondaryState becomes 25.
        int i3 = (i2 & 25) - (~((i2 ^ 25) | (i2 & 25))) - 1;
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        Unit refreshLayout = NumberCheckFailedFragment.NumberCheckFailedViewBinder.refreshLayout(lambda.fragment);
        int i5 = secondaryState;
        // These lines compute i8 = secondaryState + 17, so 25 gives primaryState 42; the parities
        // in i4 and i9 are not read.
        int i6 = ((i5 ^ 17) | (i5 & 17)) << 1;
        int i7 = -(i5 ^ 17);
        int i8 = (i6 & i7) + (i6 | i7);
        primaryState = i8 % 128;
        int i9 = i8 % 2;
        return refreshLayout;
    }
}
