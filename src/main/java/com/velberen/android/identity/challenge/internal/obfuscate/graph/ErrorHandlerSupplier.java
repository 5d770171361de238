/*
 * Supplies the ErrorHandler returned by ChallengeServices.getErrorHandler as a Kotlin no-argument
 * function. invoke packs the instance for dispatch, which calls supply, and supply fetches the
 * handler. previousState feeds into the update of lastState, so the two static fields step
 * together across calls.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.errorhandler.ErrorHandler;

import kotlin.jvm.functions.Function0;

public final class ErrorHandlerSupplier implements Function0 {
    private static int previousState = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 759733600, -759733600, System.identityHashCode(this));
        return result;
    }

    public ErrorHandlerSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        ErrorHandlerSupplier supplier = (ErrorHandlerSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        int masked = state & 0x5f;
        // Sums to state + 0x5f: the first call gives 1 + 95 = 96 for previousState.
        int next = masked + (state ^ 0x5f | masked);
        previousState = next % 128;
        int parity = next % 2;
        ErrorHandler handler = ChallengeServices.getErrorHandler(supplier.services);
        int current = previousState;
        int maskedNext = current & 0x71;
        int shifted = (current ^ 0x71 | maskedNext) << 1;
        int negated = -((current | 0x71) & ~maskedNext);
        // shifted plus negated is current + 0x71: 96 + 113 = 209, so lastState becomes 81. The
        // next call then stores 48 in previousState and 33 in lastState.
        int after = (shifted & negated) + (negated | shifted);
        lastState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }
}
