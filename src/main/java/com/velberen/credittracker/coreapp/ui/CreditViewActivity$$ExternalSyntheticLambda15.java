/*
 * Runnable that hands its captured activity to CreditViewActivity.dispatch when run. run packs the
 * adapter into an array, dispatchRun forwards it to runRefresh, which copies the activity field
 * into a one-element argument array and calls dispatch with it; runRefresh returns null and run
 * returns nothing.
 */
package com.velberen.credittracker.coreapp.ui;

public final class CreditViewActivity$$ExternalSyntheticLambda15 implements Runnable {
    private static int dispatchCounter = 1;
    private static int stateCounter;
    /**
     * Set by the constructor and read on every run; it becomes the sole entry of the argument
     * array given to dispatch.
     */
    private CreditViewActivity activity;

    // Packed-argument entry point; the int parameters are not used.
    public static Object dispatchRun(Object[] objArr, int i, int i2, int i3) {
        return runRefresh(objArr);
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, 1603015798, -1603015798, System.identityHashCode(this));
    }

    public CreditViewActivity$$ExternalSyntheticLambda15(CreditViewActivity creditViewActivity) {
        activity = creditViewActivity;
    }

    private static Object runRefresh(Object[] objArr) {
        Object[] activityArgs = new Object[1];
        CreditViewActivity$$ExternalSyntheticLambda15 creditViewActivity$$ExternalSyntheticLambda15 = (CreditViewActivity$$ExternalSyntheticLambda15) objArr[0];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int counter = stateCounter;
        // ((c | 7) << 1) - (c ^ 7) equals c + 7; with stateCounter at its initial 0,
        // dispatchCounter becomes 7.
        int i1 = ((counter | 7) << 1) - (counter ^ 7);
        dispatchCounter = i1 % 128;
        int i2 = i1 % 2;
        activityArgs[0] = creditViewActivity$$ExternalSyntheticLambda15.activity;
        // The array carries only the activity, and it is passed along with two fixed ints and the
        // current time truncated to int.
        CreditViewActivity.dispatch(activityArgs, 1234732018, -1234732009, (int) System.currentTimeMillis());
        // From the 7 above, i3 is 104 and stateCounter becomes 104.
        int i3 = dispatchCounter + 97;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
