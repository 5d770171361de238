/*
 * Runnable that TimeoutUtils posts as its earlier timer task; run passes itself through dispatch,
 * which ignores its int arguments, to runAction, which calls TimeoutUtils.sendTimeoutBroadcast
 * between updates of counters kept modulo 128.
 */
package com.velberen.credittracker.shared.util;

public final class TimeoutUtils$$ExternalSyntheticLambda0
        implements Runnable {
    private static int flowStateNext = 1;
    private static int flowState;

    public static Object dispatch(Object[] args, int token, int negatedToken, int identity) {
        return runAction(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -697810178, 697810178, System.identityHashCode(this));
    }

    private static Object runAction(Object[] args) {
        TimeoutUtils$$ExternalSyntheticLambda0 lambda = (TimeoutUtils$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int next = flowStateNext + 3;
        flowState = next % 128;
        int parity = next % 2;
        TimeoutUtils.sendTimeoutBroadcast();
        int state = flowStateNext;
        // The expression equals state + 0x25, since (a | b) * 2 - (a ^ b) is a + b; e.g. state 1
        // gives 38.
        int after = ((state | 0x25) << 1) - (state ^ 0x25);
        flowState = after % 128;
        int parityAfter = after % 2;
        return null;
    }
}
