/*
 * Looks up a NonceRepo by key as a Kotlin one-argument function. invoke packs the instance and its
 * argument for dispatch. supply casts the argument to String and passes it, with the stored
 * services, to ChallengeServices.getNonceRepo, stepping two static fields around the lookup.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.contactless.common.NonceRepo;

import kotlin.jvm.functions.Function1;

public final class NonceRepoLookup implements Function1 {
    private static int previousState = 1;
    private static int lastState = 0;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke(Object arg) {
        Object result = dispatch(new Object[]{this, arg}, 1994712652, -1994712652, System.identityHashCode(this));
        return result;
    }

    public NonceRepoLookup(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        NonceRepoLookup lookup = (NonceRepoLookup) args[0];
        // Must be a String or null, or the casts below throw ClassCastException.
        Object arg = args[1];
        int zero = 2 % 2;
        int state = previousState;
        int mixed = state ^ 0x11;
        // Twice the OR minus the XOR is state + 0x11: from previousState 1 this gives 18, which is
        // even.
        int next = ((state & 0x11 | mixed) << 1) - mixed;
        lastState = next % 128;
        NonceRepo repo;
        if (next % 2 != 0) {
            repo = ChallengeServices.getNonceRepo(lookup.services, (String) arg);
            int fail = 0 / 0;
        } else {
            repo = ChallengeServices.getNonceRepo(lookup.services, (String) arg);
        }
        int current = lastState;
        int shifted = (current ^ 1 | current & 1) << 1;
        int negated = -(~current & 1 | current & ~1);
        // Sums to current + 1: 18 + 1 = 19 becomes previousState, so the next call computes 19 +
        // 17 = 36.
        int after = (shifted ^ negated) + ((negated & shifted) << 1);
        previousState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return repo;
    }
}
