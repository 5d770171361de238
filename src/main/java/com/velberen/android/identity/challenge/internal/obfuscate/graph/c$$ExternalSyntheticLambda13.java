package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class c$$ExternalSyntheticLambda13 implements Function1 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = dispatch(new Object[]{this, obj}, 659302240, -659302240, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda13(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda13 lambda = (c$$ExternalSyntheticLambda13) args[0];
        Object value = args[1];
        // Opaque-predicate counter update
        int i1 = seed;
        int i2 = i1 & 0x23;
        int i3 = (i1 ^ 0x23 | i2) << 1;
        int i4 = -((i1 | 0x23) & ~i2);
        // The sum equals seed + 35, so starting from seed 1 state becomes 36.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        state = i5 % 128;
        ChallengeFlowViewModel challengeFlowViewModel = ChallengeGraph.getChallengeFlowViewModel(lambda.graph, (String) value);
        // state + 87 gives 123 on the first call, and the next call then computes state = (123 +
        // 35) % 128 = 30 and seed 117.
        int i6 = state + 87;
        seed = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return challengeFlowViewModel;
    }
}
