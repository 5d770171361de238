/*
 * Wraps the static ChallengeServices.loadServices as a Kotlin no-argument function and returns
 * whatever that call returns. Unlike the other suppliers it keeps no ChallengeServices field and
 * relies on the default constructor.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class LoadServicesSupplier implements Function0 {
    private static int previousState = 0;
    private static int lastState = 1;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 1458902443, -1458902443, System.identityHashCode(this));
        return result;
    }

    private static Object supply(Object[] args) {
        LoadServicesSupplier supplier = (LoadServicesSupplier) args[0];
        int zero = 2 % 2;
        int state = previousState;
        // Reduces to state + 0x17; previousState stays 0, so next is 23, which is odd, and
        // lastState is set to 23.
        int next = (state ^ 0x17) - ~((state & 0x17) << 1) - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            ChallengeServices.loadServices();
            throw null;
        }
        return ChallengeServices.loadServices();
    }
}
