/*
 * Supplies an ErrorHandler as a Kotlin no-argument function by calling ChallengeServices.dispatch
 * with the stored services in a one-element array, two fixed keys and the current time cast to
 * int. invoke passes the instance through dispatch into supply. previousState is rewritten around
 * the call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.errorhandler.ErrorHandler;

import kotlin.jvm.functions.Function0;

public final class ErrorHandlerCallSupplier implements Function0 {
    private static int previousState = 1;
    private static int lastState = 0;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -139451906, 139451906, System.identityHashCode(this));
        return result;
    }

    public ErrorHandlerCallSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        Object[] callArgs = new Object[1];
        ErrorHandlerCallSupplier supplier = (ErrorHandlerCallSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        int shifted = (state ^ 0x5f | state & 0x5f) << 1;
        int negated = -(~state & 0x5f | state & ~0x5f);
        // shifted is 2 * (state | 0x5f) and negated is -(state ^ 0x5f), so their sum is state +
        // 0x5f: 0 + 95 = 95.
        int next = (shifted & negated) + (negated | shifted);
        previousState = next % 128;
        int parity = next % 2;
        callArgs[0] = supplier.services;
        ErrorHandler handler = (ErrorHandler) ChallengeServices.dispatch(callArgs, 475970316, -475970315,
                (int) System.currentTimeMillis());
        int current = lastState;
        // lastState stays 0 in this class, so after is 0 + 78 - 1 = 77 on every call.
        int after = (current & 0x4e) + (current | 0x4e) - 1;
        previousState = after % 128;
        int afterParity = after % 2;
        return handler;
    }
}
