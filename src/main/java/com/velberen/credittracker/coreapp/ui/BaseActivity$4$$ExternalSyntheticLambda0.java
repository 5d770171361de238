/*
 * Runnable that, when run, forwards a stored BaseActivity$4 callback and Throwable to
 * BaseActivity$4.handleErrorOn. run packs itself into args[0] and calls dispatch, which ignores
 * its int arguments and calls invokeBody.
 */
package com.velberen.credittracker.coreapp.ui;

public final class BaseActivity$4$$ExternalSyntheticLambda0 implements Runnable {
    private static int counterA = 1;
    private static int counterB;
    private BaseActivity$4 callback;
    private Throwable error;

    public static Object dispatch(Object[] args, int seed, int check, int identity) {
        return invokeBody(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 172318191, -172318191, System.identityHashCode(this));
    }

    public BaseActivity$4$$ExternalSyntheticLambda0(BaseActivity$4 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    private static Object invokeBody(Object[] args) {
        BaseActivity$4$$ExternalSyntheticLambda0 lambda = (BaseActivity$4$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int current = counterB;
        // The expression equals current + 105, as the XOR plus carry form of addition; counterB 0
        // gives counterA 105.
        int step = (current & ~0x69 | ~current & 0x69) + ((current & 0x69) << 1);
        counterA = step % 128;
        int parity = step % 2;
        BaseActivity$4.handleErrorOn(lambda.callback, lambda.error);
        int next = counterA;
        int masked = next & 0x7b;
        int nextStep = ((next | 0x7b) & ~masked) - ~-(-(masked << 1)) - 1;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }
}
