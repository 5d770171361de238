package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.analytics.GlobalChallengeEventHandler;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda18 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, 737106560, -737106560, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda18(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda18 lambda = (c$$ExternalSyntheticLambda18) args[0];
        // Opaque-predicate counter update
        int i1 = state;
        // This equals state + 79, so seed is 79 and parity is 1 on every call.
        int i2 = ((i1 | 0x4f) << 1) - (i1 ^ 0x4f);
        seed = i2 % 128;
        int parity = i2 % 2;
        // The handler is fetched before the parity test, so getEventHandler runs on every call.
        GlobalChallengeEventHandler eventHandler = ChallengeGraph.getEventHandler(lambda.graph);
        if (parity == 0) {
            int trap = 3 / 0;
        }
        return eventHandler;
    }
}
