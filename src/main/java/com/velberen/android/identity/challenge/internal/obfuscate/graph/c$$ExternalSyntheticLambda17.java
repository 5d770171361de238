package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda17 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        Object result = dispatch(new Object[]{this}, -810968204, 810968204, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda17(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda17 lambda = (c$$ExternalSyntheticLambda17) args[0];
        // Opaque-predicate counter update
        int i1 = seed;
        int i2 = (i1 & 0x68) + (i1 | 0x68);
        // i2 is seed + 104 = 105, and ~i2 + 2 × i2 equals i2 − 1, so state becomes 104.
        int i3 = ~i2 + (i2 << 1);
        state = i3 % 128;
        SilentMobileAuthSdk silentMobileAuthSdk = ChallengeGraph.getSilentMobileAuthSdk(lambda.graph);
        int i4 = seed;
        int i5 = i4 & 0x25;
        int i6 = -(-(i4 ^ 0x25 | i5));
        // This equals seed + 37, which overwrites state with 38 after the accessor returns.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        state = i7 % 128;
        return silentMobileAuthSdk;
    }
}
