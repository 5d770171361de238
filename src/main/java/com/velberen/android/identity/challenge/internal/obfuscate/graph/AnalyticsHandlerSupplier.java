/*
 * Exposes the analytics handler of a ChallengeServices as a Kotlin no-argument function: invoke
 * hands the instance to dispatch, which passes it to supply, which calls
 * ChallengeServices.getAnalyticsHandler on the stored services. Two static counters, shared by
 * every instance, advance around that call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler;

import kotlin.jvm.functions.Function0;

public final class AnalyticsHandlerSupplier implements Function0 {
    private static int previousState = 1;
    private static int lastState = 0;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -573952667, 573952667, System.identityHashCode(this));
        return result;
    }

    public AnalyticsHandlerSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        AnalyticsHandlerSupplier supplier = (AnalyticsHandlerSupplier) args[0];
        int zero = 2 % 2;
        int state = previousState;
        int masked = state & 0x6f;
        // Sums to state + 0x6f: from previousState 1, 1 + 111 = 112 goes into lastState.
        int next = masked + (state ^ 0x6f | masked);
        lastState = next % 128;
        int parity = next % 2;
        IdentityAnalyticsHandler handler = ChallengeServices.getAnalyticsHandler(supplier.services);
        int current = lastState;
        int maskedNext = current & 0x13;
        // Sums to current + 0x13: 112 + 19 = 131, so previousState becomes 3.
        int after = maskedNext + (current ^ 0x13 | maskedNext);
        previousState = after % 128;
        int afterParity = after % 2;
        return handler;
    }
}
