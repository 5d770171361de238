/*
 * Supplies a ChallengeSdkImpl as a Kotlin no-argument function. supply packs the stored
 * ChallengeServices into a one-element array and sends it to ChallengeServices.dispatch with two
 * fixed keys and the current time truncated to int. It then casts the result.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class ChallengeSdkSupplier implements Function0 {
    private static int counter = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -130507292, 130507292, System.identityHashCode(this));
        return result;
    }

    public ChallengeSdkSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        Object[] callArgs = new Object[1];
        ChallengeSdkSupplier supplier = (ChallengeSdkSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        int mixed = state ^ 0x1d;
        // Reduces to state + 0x1d; lastState is never written in this class, so every call gives 1
        // + 29 = 30, which is even, and counter stays 30.
        int next = ((state & 0x1d | mixed) << 1) - ~-mixed - 1;
        counter = next % 128;
        int parity = next % 2;
        callArgs[0] = supplier.services;
        if (parity != 0) {
            ChallengeSdkImpl sdk = (ChallengeSdkImpl) ChallengeServices.dispatch(callArgs, -933607537, 933607550, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // A non-null result of any other type throws ClassCastException at this cast.
        return (ChallengeSdkImpl) ChallengeServices.dispatch(callArgs, -933607537, 933607550, (int) System.currentTimeMillis());
    }
}
