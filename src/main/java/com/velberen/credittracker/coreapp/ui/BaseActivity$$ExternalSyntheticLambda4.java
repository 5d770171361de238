package com.velberen.credittracker.coreapp.ui;

/**
 * Runnable that forwards its two captured strings, in order, to BaseActivity.sendKochavaEvent.
 */
public final class BaseActivity$$ExternalSyntheticLambda4 implements Runnable {
    private static int lastState = 1;
    private static int state;
    private String first;
    private String second;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleRun(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -454460994, 454460994, System.identityHashCode(this));
    }

    public BaseActivity$$ExternalSyntheticLambda4(String first, String second) {
        this.first = first;
        this.second = second;
    }

    private static Object handleRun(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda4 lambda = (BaseActivity$$ExternalSyntheticLambda4) args[0];
        int zero = 2 % 2;
        // Scrambled counter updates; an even result ends in an ArithmeticException.
        int current = state;
        int shared = current & 0xb;
        // state is never written in this class, so next = 0 + 11 = 11.
        int next = shared + (current ^ 0xb | shared);
        lastState = next % 128;
        int parity = next % 2;
        BaseActivity.sendKochavaEvent(lambda.first, lambda.second);
        // Always 0 + 7 = 7, which is odd. The division by zero is therefore not reached.
        int after = state + 7;
        lastState = after % 128;
        if (after % 2 == 0) {
            int crash = 72 / 0;
        }
        return null;
    }
}
