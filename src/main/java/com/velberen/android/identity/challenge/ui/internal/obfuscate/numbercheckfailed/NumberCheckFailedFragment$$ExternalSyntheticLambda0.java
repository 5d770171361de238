/*
 * Adapts NumberCheckFailedFragment.argsFor to a no-argument Function0. The constructor stores the
 * fragment, and invoke passes this lambda through dispatch to invokeBody. invokeBody casts it back
 * and returns argsFor for the stored fragment. Two static counters are stepped on each call but
 * never change the returned value.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$$ExternalSyntheticLambda0 implements Function0 {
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
        return dispatch(new Object[]{this}, 1681767449, -1681767449, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$$ExternalSyntheticLambda0(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        NumberCheckFailedFragment$$ExternalSyntheticLambda0 lambda = (NumberCheckFailedFragment$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        // With primaryState fixed at 0, i2 is always 67 and secondaryState becomes 67.
        int i2 = primaryState + 67;
        secondaryState = i2 % 128;
        int i3 = i2 % 2;
        NumberCheckFailedFragment.NumberCheckFailedArgs argsFor = NumberCheckFailedFragment.argsFor(lambda.fragment);
        int i4 = primaryState + 25;
        secondaryState = i4 % 128;
        // i4 is always 0 + 25 = 25, which is odd, so this branch is skipped and argsFor's result
        // is returned.
        if (i4 % 2 == 0) {
            throw null;
        }
        return argsFor;
    }
}
