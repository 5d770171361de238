/*
 * Builds an ErrorHandler through ChallengeServices.createErrorHandler and exposes it as a Kotlin
 * no-argument function. supply, reached from invoke through dispatch, creates the handler from the
 * stored services and returns it. counter feeds into lastState, and lastState feeds into the next
 * call's counter.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.errorhandler.ErrorHandler;

import kotlin.jvm.functions.Function0;

public final class ServicesErrorHandlerSupplier implements Function0 {
    private static int counter;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -97545090, 97545090, System.identityHashCode(this));
        return result;
    }

    public ServicesErrorHandlerSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        ServicesErrorHandlerSupplier supplier = (ServicesErrorHandlerSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        // XOR plus twice the AND is state + 0x24, then minus 1: from lastState 1 this is 36, which
        // is even.
        int next = (state ^ 0x24) + ((state & 0x24) << 1) - 1;
        counter = next % 128;
        int parity = next % 2;
        ChallengeServices services = supplier.services;
        if (parity != 0) {
            ChallengeServices.createErrorHandler(services);
            throw null;
        }
        ErrorHandler handler = ChallengeServices.createErrorHandler(services);
        int current = counter;
        int masked = current & 0x7b;
        int merged = current | 0x7b;
        // For current 36, masked is 32 and merged is 127; 2 * 127 - 95 = 159 = 32 + 127, so
        // lastState becomes 31.
        int after = ((masked | merged) << 1) - (merged ^ masked);
        lastState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }
}
