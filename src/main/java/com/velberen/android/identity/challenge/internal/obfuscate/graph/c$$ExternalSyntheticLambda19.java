package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final /* synthetic */ class c$$ExternalSyntheticLambda19 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 394184026, -394184026, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda19(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        Object[] callArgs = new Object[1];
        c$$ExternalSyntheticLambda19 lambda = (c$$ExternalSyntheticLambda19) args[0];
        // Opaque-predicate counter update
        int i1 = state;
        int i2 = i1 & 0xb;
        int i3 = i1 ^ 0xb | i2;
        // This equals state + 11, so the first call sets seed 11.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        seed = i4 % 128;
        callArgs[0] = lambda.graph;
        StateFlow stateFlow = (StateFlow) ChallengeGraph.dispatch(callArgs, -48304132, 48304149,
                (int) System.currentTimeMillis());
        int i5 = seed;
        // (seed & 0x55) + (seed | 0x55) equals seed + 85, so state becomes 96, and the next call
        // gives seed 107 and state 64.
        int i6 = (i5 & 0x55) + (i5 | 0x55);
        state = i6 % 128;
        return stateFlow;
    }
}
