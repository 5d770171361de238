/*
 * Kotlin Function0 that calls CreditViewActivity.invokeCallback with the captured activity and
 * returns the Unit it gives back. invoke routes through the static dispatch to invokeTarget.
 * invokeTarget advances flowCheck from flowState before the call and tests the parity after it.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditViewActivity$$ExternalSyntheticLambda6 implements Function0 {
    private static int flowState;
    private static int flowCheck = 1;
    private CreditViewActivity activity;

    public CreditViewActivity$$ExternalSyntheticLambda6(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1448799388, -1448799388, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda6 lambda = (CreditViewActivity$$ExternalSyntheticLambda6) args[0];
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int next = flowState + 39;
        flowCheck = next % 128;
        int parity = next % 2;
        Unit unit = CreditViewActivity.invokeCallback(lambda.activity);
        if (parity == 0) {
            int trap = 31 / 0;
        }
        return unit;
    }
}
