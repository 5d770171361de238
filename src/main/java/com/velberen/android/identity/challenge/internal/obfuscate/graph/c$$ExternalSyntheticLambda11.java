package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda11 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 639977147, -639977147, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda11(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda11 lambda = (c$$ExternalSyntheticLambda11) args[0];
        // Opaque-predicate counter update
        int i1 = state + 31;
        seed = i1 % 128;
        IdentityFeatureRegistry registry = ChallengeGraph.getFeatureRegistry(lambda.graph);
        int i2 = seed;
        // This equals seed + 93: from state 0 the first call sets seed 31 and state 124, and the
        // second sets seed 27 and state 120.
        int i3 = ((i2 | 0x5d) << 1) - (i2 ^ 0x5d);
        state = i3 % 128;
        return registry;
    }
}
