package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessChallengeImpl;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda16 implements Function0 {
    private static int seed = 1;
    private static int state;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -93678753, 93678753, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda16(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda16 lambda = (c$$ExternalSyntheticLambda16) args[0];
        // Opaque-predicate counter update
        int i1 = seed;
        // 2 × (seed | 0x69) minus (seed ^ 0x69) equals seed + 105, so state becomes 106 and parity
        // 0.
        int i2 = ((i1 | 0x69) << 1) - (~i1 & 0x69 | i1 & ~0x69);
        state = i2 % 128;
        int parity = i2 % 2;
        // The accessor runs before the parity test, so it is called whatever the parity is.
        ContactlessChallengeImpl contactlessChallengeImpl = ChallengeGraph.getContactlessChallengeImpl(lambda.graph);
        if (parity != 0) {
            int trap = 75 / 0;
        }
        return contactlessChallengeImpl;
    }
}
