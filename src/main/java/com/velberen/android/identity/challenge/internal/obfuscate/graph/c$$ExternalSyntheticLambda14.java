package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class c$$ExternalSyntheticLambda14 implements Function0 {
    private static int seed = 1;
    private static int state;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 1814103164, -1814103164, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda14(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda14 lambda = (c$$ExternalSyntheticLambda14) args[0];
        // Opaque-predicate counter update
        int i1 = state;
        int i2 = i1 & 0x5f;
        // The expression equals state + 95, which gives seed 95.
        int i3 = ((i1 ^ 0x5f | i2) << 1) - ~-((i1 | 0x5f) & ~i2) - 1;
        seed = i3 % 128;
        Function1 navigationFunction = ChallengeGraph.getNavigationFunction(lambda.graph);
        int i4 = state;
        // (i4 ^ 0x74) + ((i4 & 0x74) << 1) - 1 equals state + 115, so seed ends at 115 on every
        // call.
        int i5 = (i4 ^ 0x74) + ((i4 & 0x74) << 1) - 1;
        seed = i5 % 128;
        return navigationFunction;
    }
}
