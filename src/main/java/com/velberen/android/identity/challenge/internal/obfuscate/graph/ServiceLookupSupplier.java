/*
 * Wraps ChallengeServices.lookupServices, applied to the stored ChallengeServices, as a Kotlin
 * no-argument function. invoke reaches supply through dispatch, and supply returns the lookup's
 * result after writing previousState.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupSupplier implements Function0 {
    private static int previousState = 1;
    private static int counter = 0;
    private ChallengeServices service;

    // Only the packed arguments are used; the numeric arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        // args[0] must be a ServiceLookupSupplier, since supply casts it.
        return supply(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 300765245, -300765245, System.identityHashCode(this));
        return result;
    }

    public ServiceLookupSupplier(ChallengeServices service) {
        this.service = service;
    }

    private static Object supply(Object[] args) {
        ServiceLookupSupplier supplier = (ServiceLookupSupplier) args[0];
        int zero = 2 % 2;
        int state = counter;
        // AND plus OR is state + 0x4f; counter is never written in this class, so next is 0 + 79 =
        // 79, which is odd, on every call.
        int next = (state & 0x4f) + (state | 0x4f);
        previousState = next % 128;
        int parity = next % 2;
        ChallengeServices service = supplier.service;
        if (parity == 0) {
            ChallengeServices.lookupServices(service);
            ((Object) null).hashCode();
            throw null;
        }
        return ChallengeServices.lookupServices(service);
    }
}
