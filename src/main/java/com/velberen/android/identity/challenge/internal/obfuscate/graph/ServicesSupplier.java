/*
 * Wraps ChallengeServices.resolveServices, applied to the stored ChallengeServices, as a Kotlin
 * no-argument function. invoke hands the instance to dispatch, which calls supply, and supply
 * returns the resolved result after updating counter.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class ServicesSupplier implements Function0 {
    private static int counter = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 201814832, -201814832, System.identityHashCode(this));
        return result;
    }

    public ServicesSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        ServicesSupplier supplier = (ServicesSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        int masked = state & 0xf;
        int cleared = (state | 0xf) & ~masked;
        int shifted = masked << 1;
        // cleared is state ^ 0xf and shifted is twice state & 0xf, so next is state + 15.
        // lastState stays 1, so next is 16, which is even, on every call.
        int next = (cleared & shifted) + (cleared | shifted);
        counter = next % 128;
        int parity = next % 2;
        ChallengeServices services = supplier.services;
        if (parity != 0) {
            ChallengeServices.resolveServices(services);
            throw null;
        }
        return ChallengeServices.resolveServices(services);
    }
}
