/*
 * Adapts a Runnable onto EducationalContentActivity.runDeferred. run packs the lambda into an
 * argument array and passes it to dispatch, which forwards it to runLambda. runLambda unpacks the
 * captured activity and int and makes the call. The two static counters, state and dispatchSeed,
 * are shared by every instance and advance on each run.
 */
package com.velberen.credittracker.shared.ui;

public final class EducationalContentActivity$$ExternalSyntheticLambda8 implements Runnable {
    private static int state;
    private static int dispatchSeed = 1;
    /**
     * Captured at construction and passed unchanged to runDeferred on every run, together with
     * f$1.
     */
    private EducationalContentActivity f$0;
    private int f$1;

    /**
     * Always forwards to runLambda, so the key, mask and identity-hash seed that run supplies have
     * no effect on the result.
     */
    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        return runLambda(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 910788699, -910788699, System.identityHashCode(this));
    }

    public EducationalContentActivity$$ExternalSyntheticLambda8(EducationalContentActivity educationalContentActivity, int i) {
        this.f$0 = educationalContentActivity;
        this.f$1 = i;
    }

    private static Object runLambda(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda8 lambda = (EducationalContentActivity$$ExternalSyntheticLambda8) args[0];
        int i = 2 % 2;
        int counter = EducationalContentActivity$$ExternalSyntheticLambda8.dispatchSeed;
        int i1 = counter & 0xf;
        // The bit arithmetic equals dispatchSeed + 15, so from the initial seed of 1 it gives 16
        // and state becomes 16.
        int i2 = ((counter | 0xf) & ~i1) + (i1 << 1);
        state = i2 % 128;
        // On a single thread i2 is always even: dispatchSeed starts odd and is only ever set to an
        // even state plus 33, and adding 15 to an odd number gives an even one.
        if (i2 % 2 != 0) {
            EducationalContentActivity.runDeferred(lambda.f$0, lambda.f$1);
            ((Object) null).hashCode();
            throw null;
        }
        EducationalContentActivity.runDeferred(lambda.f$0, lambda.f$1);
        int i3 = state;
        int i4 = i3 & 0x21;
        // Equals state + 33, so a state of 16 stores 49 in dispatchSeed, and the next run then
        // computes 64.
        int i5 = ((i3 ^ 0x21 | i4) << 1) - ~-((i3 | 0x21) & ~i4) - 1;
        EducationalContentActivity$$ExternalSyntheticLambda8.dispatchSeed = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
