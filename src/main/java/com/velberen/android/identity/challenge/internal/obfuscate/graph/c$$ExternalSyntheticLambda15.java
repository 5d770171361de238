package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.contactless.ContactlessSdk;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda15 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -321060423, 321060423, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda15(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda15 lambda = (c$$ExternalSyntheticLambda15) args[0];
        // Opaque-predicate counter update
        int i1 = state;
        int i2 = i1 & 0x45;
        int i3 = i1 ^ 0x45 | i2;
        // This equals state + 69, so the first call sets seed 69.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        seed = i4 % 128;
        ContactlessSdk contactlessSdk = ChallengeGraph.getContactlessSdk(lambda.graph);
        int i5 = seed;
        int i6 = i5 ^ 0x5b;
        int i7 = -(-((i5 & 0x5b) << 1));
        // i6 + i7 equals seed + 91: 160 % 128 gives state 32, and the next call yields seed 101
        // and state 64.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        state = i8 % 128;
        return contactlessSdk;
    }
}
