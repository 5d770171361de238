/*
 * Adapts a call into NumberCheckFailedViewBinder.dispatch to a no-argument Function0 bound to one
 * fragment. invokeBody wraps the stored fragment in a one-element array and passes it to dispatch
 * with a fixed key pair and the current time as seed. It returns the result cast to Unit.
 * primaryState and secondaryState are advanced in turn on every call, and their parity keeps the
 * normal path taken.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda1 implements Function0 {
    private static int secondaryState = 1;
    /**
     * Starts at 0 and is only ever set to an even number, which invokeBody relies on.
     */
    private static int primaryState;
    private NumberCheckFailedFragment fragment;

    // The key arguments are not used; every call runs the lambda body.
    public static Object dispatch(Object[] args, int key, int keyInverse, int seed) {
        return invokeBody(args);
    }

    @Override 
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1932898293, -1932898293, System.identityHashCode(this));
    }

    public /* synthetic */ NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda1(NumberCheckFailedFragment numberCheckFailedFragment) {
        this.fragment = numberCheckFailedFragment;
    }

    private static Object invokeBody(Object[] args) {
        Object[] objArr = new Object[1];
        NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda1 lambda = (NumberCheckFailedFragment$NumberCheckFailedViewBinder$$ExternalSyntheticLambda1) args[0];
        int i = 2 % 2;
        // primaryState is even, so i2 is odd and i3 is 1, which sends control to the else branch;
        // for example, from 0, i2 = 9 and secondaryState = 9.
        int i2 = primaryState + 9;
        secondaryState = i2 % 128;
        int i3 = i2 % 2;
        objArr[0] = lambda.fragment;
        Unit unit;
        if (i3 == 0) {
            unit = (Unit) NumberCheckFailedFragment.NumberCheckFailedViewBinder.dispatch(objArr, -729593045, 729593045, (int) System.currentTimeMillis());
            int i4 = 17 / 0;
        } else {
            unit = (Unit) NumberCheckFailedFragment.NumberCheckFailedViewBinder.dispatch(objArr, -729593045, 729593045, (int) System.currentTimeMillis());
        }
        int i5 = secondaryState;
        // The next three lines compute i8 = secondaryState + 115, where i6 is twice the OR and i7
        // is the negated XOR; from 9 this gives 124.
        int i6 = ((i5 ^ 115) | (i5 & 115)) << 1;
        int i7 = (-((i5 | 115) & (~(i5 & 115))));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        primaryState = i8 % 128;
        // secondaryState is odd, so i8 is odd + 115, which is even, and primaryState stays even;
        // this branch is never taken.
        if (i8 % 2 != 0) {
            throw null;
        }
        return unit;
    }
}
