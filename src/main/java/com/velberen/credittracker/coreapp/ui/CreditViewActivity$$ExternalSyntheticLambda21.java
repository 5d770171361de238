/*
 * Runnable that calls CreditViewActivity.dispatch with a one-element array holding the captured
 * activity. run goes through the static dispatch into invokeTarget. invokeTarget builds that
 * array, advances flowCheck from flowState and picks one of two branches by parity, and each
 * branch makes the same call.
 */
package com.velberen.credittracker.coreapp.ui;

public final class CreditViewActivity$$ExternalSyntheticLambda21 implements Runnable {
    private static int flowState = 1;
    private static int flowCheck;
    private CreditViewActivity activity;

    public CreditViewActivity$$ExternalSyntheticLambda21(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -1778013360, 1778013360, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        Object[] targetArgs = new Object[1];
        CreditViewActivity$$ExternalSyntheticLambda21 lambda = (CreditViewActivity$$ExternalSyntheticLambda21) args[0];
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int current = flowState;
        // -2 - ~x equals x - 1 and the inner sum is flowState + 2, so next is flowState + 1. From
        // the initial flowState of 1, next is 2 and flowCheck becomes 2, and the even parity takes
        // the else branch.
        int next = -2 - ~((current & 2) + (current | 2));
        flowCheck = next % 128;
        int parity = next % 2;
        targetArgs[0] = lambda.activity;
        if (parity != 0) {
            CreditViewActivity.dispatch(targetArgs, 1215288867, -1215288866, (int) System.currentTimeMillis());
            int trap = 98 / 0;
        } else {
            CreditViewActivity.dispatch(targetArgs, 1215288867, -1215288866, (int) System.currentTimeMillis());
        }
        return null;
    }
}
