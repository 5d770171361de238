/*
 * Supplies the KeepAlive held by a ChallengeGraph as a Kotlin Function0. invoke wraps this
 * instance in a one-slot array, dispatch hands that array to invokeImpl, and invokeImpl reads the
 * captured graph and calls ChallengeGraph.getKeepAlive. The static seed and state are shared by
 * every instance, and only state is written here.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.keepalive.KeepAlive;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class c$$ExternalSyntheticLambda0 implements Function0 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke() {
        // invokeImpl casts args[0] back to this class to reach graph, so this instance must sit at
        // index 0.
        Object result = dispatch(new Object[]{this}, -980008313, 980008313, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda0(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda0 lambda = (c$$ExternalSyntheticLambda0) args[0];
        // Opaque-predicate counter update
        int i1 = seed;
        int i2 = i1 & 0x43;
        int i3 = i1 ^ 0x43 | i2;
        // (i2 & i3) + (i3 | i2) equals seed + 67, so with seed fixed at 1 state becomes 68.
        int i4 = (i2 & i3) + (i3 | i2);
        state = i4 % 128;
        int parity = i4 % 2;
        KeepAlive keepAlive = ChallengeGraph.getKeepAlive(lambda.graph);
        if (parity != 0) {
            int trap = 49 / 0;
        }
        int i6 = seed;
        int i7 = i6 & 0x55;
        int i8 = -(-(i6 | 0x55));
        // This sum equals seed + 85, so state is 86 after every call because seed never changes in
        // this class.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        state = i9 % 128;
        return keepAlive;
    }
}
