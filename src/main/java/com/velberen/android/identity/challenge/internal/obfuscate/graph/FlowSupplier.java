/*
 * Supplies the kotlinx Flow held by a ChallengeServices as a Kotlin no-argument function. supply,
 * reached from invoke through dispatch, calls ChallengeServices.getFlow on the stored services and
 * returns the result. It writes counter both before and after that call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class FlowSupplier implements Function0 {
    private static int counter = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 180007642, -180007642, System.identityHashCode(this));
        return result;
    }

    public FlowSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        FlowSupplier supplier = (FlowSupplier) args[0];
        int zero = 2 % 2;
        // lastState is never written in this class, so next is 1 + 27 = 28 each time.
        int next = lastState + 27;
        counter = next % 128;
        int parity = next % 2;
        Flow flow = ChallengeServices.getFlow(supplier.services);
        int current = lastState;
        // Reduces to current + 7, so counter ends at 8, replacing the 28.
        int after = ((current ^ 7 | current & 7) << 1) - ~-(~current & 7 | current & ~7) - 1;
        counter = after % 128;
        int afterParity = after % 2;
        return flow;
    }
}
