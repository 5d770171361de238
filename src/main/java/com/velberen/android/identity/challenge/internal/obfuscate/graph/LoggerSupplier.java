/*
 * Supplies the IdentityLogger of a ChallengeServices as a Kotlin no-argument function. supply,
 * called via invoke and dispatch, fetches the logger with ChallengeServices.getLogger and returns
 * it. It steps the shared previousState and lastState around the fetch.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.logging.IdentityLogger;

import kotlin.jvm.functions.Function0;

public final class LoggerSupplier implements Function0 {
    private static int previousState = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 1318559218, -1318559218, System.identityHashCode(this));
        return result;
    }

    public LoggerSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        LoggerSupplier supplier = (LoggerSupplier) args[0];
        int zero = 2 % 2;
        int state = previousState;
        int masked = state & 0x39;
        int merged = -(-(state ^ 0x39 | masked));
        // XOR plus the shifted AND is plain addition, so next is state + 0x39: from 0 this is 57,
        // which is odd.
        int next = (masked ^ merged) + ((merged & masked) << 1);
        lastState = next % 128;
        int parity = next % 2;
        IdentityLogger logger = ChallengeServices.getLogger(supplier.services);
        if (parity == 0) {
            int fail = 2 / 0;
        }
        int current = lastState;
        // Equals current + 0x4c - 1, that is current + 75: 57 + 75 = 132, so previousState becomes
        // 4, and the next call moves it to 8.
        int after = (current & 0x4c) + (current | 0x4c) - 1;
        previousState = after % 128;
        int afterParity = after % 2;
        return logger;
    }
}
