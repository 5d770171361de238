package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class c$$ExternalSyntheticLambda12 implements Function1 {
    private static int seed = 1;
    private static int state;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = dispatch(new Object[]{this, obj}, -670123297, 670123297, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda12(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        Object[] callArgs = new Object[2];
        c$$ExternalSyntheticLambda12 lambda = (c$$ExternalSyntheticLambda12) args[0];
        Object value = args[1];
        // Opaque-predicate counter update
        int i1 = seed + 29;
        state = i1 % 128;
        callArgs[0] = lambda.graph;
        // The argument must be a String and the value returned by dispatch a
        // SimSwapCheckFailedViewModel; otherwise a ClassCastException is thrown.
        callArgs[1] = (String) value;
        SimSwapCheckFailedViewModel simSwapCheckFailedViewModel = (SimSwapCheckFailedViewModel) ChallengeGraph.dispatch(callArgs,
                -340320851, 340320871, (int) System.currentTimeMillis());
        int i2 = state;
        int i3 = i2 & 0x25;
        int i4 = (i2 ^ 0x25 | i3) << 1;
        int i5 = -((i2 | 0x25) & ~i3);
        // i4 + i5 equals state + 37: the first call gives state 30 and then seed 67, and the next
        // gives state 96 and seed 5.
        int i6 = (i4 & i5) + (i5 | i4);
        seed = i6 % 128;
        if (i6 % 2 == 0) {
            int trap = 35 / 0;
        }
        return simSwapCheckFailedViewModel;
    }
}
