/*
 * Supplies the ChallengeStatusRepo of a ChallengeServices as a Kotlin no-argument function. invoke
 * routes the instance through dispatch into supply, which fetches the repo with
 * ChallengeServices.getChallengeStatusRepo and returns it. previousState is recomputed before and
 * after the fetch.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo;

import kotlin.jvm.functions.Function0;

public final class ChallengeStatusRepoSupplier implements Function0 {
    private static int previousState = 0;
    private static int lastState = 1;
    private ChallengeServices services;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -1698725075, 1698725075, System.identityHashCode(this));
        return result;
    }

    public ChallengeStatusRepoSupplier(ChallengeServices services) {
        this.services = services;
    }

    private static Object supply(Object[] args) {
        ChallengeStatusRepoSupplier supplier = (ChallengeStatusRepoSupplier) args[0];
        int zero = 2 % 2;
        int state = lastState;
        // The ~-(-x) term is -x - 1, so next is state + 0x6b; with lastState fixed at 1 this is
        // 108.
        int next = (state ^ 0x6b) - ~-(-((state & 0x6b) << 1)) - 1;
        previousState = next % 128;
        int parity = next % 2;
        ChallengeStatusRepo repo = ChallengeServices.getChallengeStatusRepo(supplier.services);
        int current = lastState;
        // Equals current + 0x74 - 1: 1 + 116 - 1 = 116, which is even and overwrites the 108
        // stored above.
        int after = ((current | 0x74) << 1) - (current ^ 0x74) - 1;
        previousState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return repo;
    }
}
