/*
 * Keeps a reference to the application and, when run, calls CreditTrackerApplication.scheduleWork
 * with it. run packs the instance into a one-element array for the static dispatch method, whose
 * body casts index 0 back to reach the stored application.
 */
package com.velberen.credittracker.coreapp.application;

public final class CreditTrackerApplication$$ExternalSyntheticLambda2 implements Runnable {
    private static int callCounter;
    private static int parityFlag = 1;
    /**
     * This is set only by the constructor, and scheduleWork receives it exactly as it was passed.
     */
    private CreditTrackerApplication application;

    // The int arguments are not used; the call is forwarded to the body.
    public static Object dispatch(Object[] os, int n, int n2, int n3) {
        return runScheduled(os);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 564571454, -564571454, System.identityHashCode(this));
    }

    public CreditTrackerApplication$$ExternalSyntheticLambda2(CreditTrackerApplication creditTrackerApplication) {
        this.application = creditTrackerApplication;
    }

    private static Object runScheduled(Object[] os) {
        CreditTrackerApplication$$ExternalSyntheticLambda2 lambda = (CreditTrackerApplication$$ExternalSyntheticLambda2) os[0];
        int n = parityFlag;
        int n2 = n & 0x4b;
        // This reduces to parityFlag + 75. This class never assigns parityFlag, so it keeps its
        // initial 1; callCounter is 76 here and 10 after the call below.
        int n3 = ((n | 0x4b) & ~n2) - ~-(-(n2 << 1)) - 1;
        callCounter = n3 % 128;
        CreditTrackerApplication.scheduleWork(lambda.application);
        int n4 = parityFlag + 9;
        callCounter = n4 % 128;
        return null;
    }
}
