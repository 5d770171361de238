/*
 * Runnable that TimeoutUtils posts as its later timer task; run passes itself through dispatch,
 * which ignores its int arguments, to runAction, which calls TimeoutUtils.startTimeout so the
 * sending flag is set and its broadcast goes out, with counter updates kept modulo 128 before and
 * after.
 */
package com.velberen.credittracker.shared.util;

public final class TimeoutUtils$$ExternalSyntheticLambda1
        implements Runnable {
    private static int flowState;
    private static int flowStateNext = 1;

    public static Object dispatch(Object[] args, int token, int negatedToken, int identity) {
        return runAction(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -831587089, 831587089, System.identityHashCode(this));
    }

    private static Object runAction(Object[] args) {
        TimeoutUtils$$ExternalSyntheticLambda1 lambda = (TimeoutUtils$$ExternalSyntheticLambda1) args[0];
        int zero = 2 % 2;
        int state = TimeoutUtils$$ExternalSyntheticLambda1.flowStateNext;
        int common = state & 0x4f;
        int differing = (state | 0x4f) & ~common;
        int carry = -(-(common << 1));
        // Adding differing and carry this way yields flowStateNext + 0x4f; e.g. 1 gives common 1,
        // differing 78 and carry 2, so next is 80.
        int next = (differing & carry) + (differing | carry);
        flowState = next % 128;
        int parity = next % 2;
        TimeoutUtils.startTimeout();
        if (parity != 0) {
            int crash = 63 / 0;
        }
        int stateAfter = TimeoutUtils$$ExternalSyntheticLambda1.flowStateNext;
        int after = ((stateAfter | 0x74) << 1) - (stateAfter ^ 0x74) - 1;
        flowState = after % 128;
        int parityAfter = after % 2;
        return null;
    }
}
