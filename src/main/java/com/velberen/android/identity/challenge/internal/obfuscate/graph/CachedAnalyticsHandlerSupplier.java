/*
 * Exposes a ChallengeServices analytics handler as a Kotlin no-argument function, obtained through
 * ChallengeServices.loadAnalyticsHandler rather than a getter. invoke forwards the instance
 * through dispatch to supply, which reads the stored services and returns the loaded handler. Two
 * static counters, shared by every instance, are updated before and after the load.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler;

import kotlin.jvm.functions.Function0;

public final class CachedAnalyticsHandlerSupplier implements Function0 {
    private static int counter = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -349330199, 349330199, System.identityHashCode(this));
        return result;
    }

    public CachedAnalyticsHandlerSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        CachedAnalyticsHandlerSupplier supplier = (CachedAnalyticsHandlerSupplier) args[0];
        int zero = 2 % 2;
        int state = counter;
        int masked = state & 0x55;
        // The -~x - 1 form adds x, so next is state + 0x55; from counter 0 that is 85, which is
        // odd.
        int next = masked - ~(state ^ 0x55 | masked) - 1;
        lastState = next % 128;
        int parity = next % 2;
        ChallengeServices services = supplier.services;
        if (parity == 0) {
            ChallengeServices.loadAnalyticsHandler(services);
            throw null;
        }
        IdentityAnalyticsHandler handler = ChallengeServices.loadAnalyticsHandler(services);
        int current = lastState;
        int doubled = ((current | 0x4c) << 1) - (current ^ 0x4c);
        // doubled is current + 0x4c and after is doubled - 1: 85 + 76 - 1 = 160, so counter
        // becomes 32.
        int after = ~doubled + (doubled << 1);
        counter = after % 128;
        int afterParity = after % 2;
        return handler;
    }
}
