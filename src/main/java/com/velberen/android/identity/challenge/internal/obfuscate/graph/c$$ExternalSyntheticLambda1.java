package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.StartChallengeParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class c$$ExternalSyntheticLambda1 implements Function2 {
    private static int seed = 1;
    private static int state;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = dispatch(new Object[]{this, obj, obj2}, 2146209854, -2146209854, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda1(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda1 lambda = (c$$ExternalSyntheticLambda1) args[0];
        Object first = args[1];
        Object second = args[2];
        // Opaque-predicate counter update
        int i1 = state + 69;
        int i2 = i1 % 128;
        seed = i2;
        int parity = i1 % 2;
        ChallengeGraph graph = lambda.graph;
        // The first argument must be a String and the second a StartChallengeParams, or the casts
        // throw ClassCastException before startChallenge runs.
        String str = (String) first;
        StartChallengeParams startChallengeParams;
        if (parity == 0) {
            startChallengeParams = (StartChallengeParams) second;
            int trap = 90 / 0;
        } else {
            startChallengeParams = (StartChallengeParams) second;
        }
        // The expression equals i2 + 89: on the first call state 0 gives i1 = 69 and seed 69, then
        // state = (69 + 89) % 128 = 30.
        int i4 = ((i2 ^ 0x59 | i2 & 0x59) << 1) - ~-(i2 & ~0x59 | ~i2 & 0x59) - 1;
        state = i4 % 128;
        Unit unit = ChallengeGraph.startChallenge(graph, str, startChallengeParams);
        int i5 = state;
        // This equals state + 21, so the first call ends with seed 51 and the next call starts
        // from i1 = 30 + 69 = 99.
        int i6 = ((i5 ^ 0x15 | i5 & 0x15) << 1) - ~-(~i5 & 0x15 | i5 & ~0x15) - 1;
        seed = i6 % 128;
        return unit;
    }
}
