package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class c$$ExternalSyntheticLambda10 implements Function1 {
    private static int state;
    private static int seed = 1;
    private ChallengeGraph graph;

    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return invokeImpl(args);
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = dispatch(new Object[]{this, obj}, -301338820, 301338820, System.identityHashCode(this));
        return result;
    }

    public /* synthetic */ c$$ExternalSyntheticLambda10(ChallengeGraph graph) {
        this.graph = graph;
    }

    private static Object invokeImpl(Object[] args) {
        c$$ExternalSyntheticLambda10 lambda = (c$$ExternalSyntheticLambda10) args[0];
        Object value = args[1];
        // Opaque-predicate counter update
        int i1 = state;
        int i2 = i1 & 0x21;
        // i2 + (i1 ^ 0x21 | i2) equals state + 33, so seed becomes 33 and i3 is odd.
        int i3 = i2 + (i1 ^ 0x21 | i2);
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            ChallengeGraph.getNumberCheckFailedViewModel(lambda.graph, (String) value);
            throw null;
        }
        NumberCheckFailedViewModel numberCheckFailedViewModel = ChallengeGraph.getNumberCheckFailedViewModel(lambda.graph, (String) value);
        // With state still 0, i4 is 53 and seed ends at 53; the argument must be a String or the
        // cast above throws ClassCastException.
        int i4 = state + 53;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            int trap = 58 / 0;
        }
        return numberCheckFailedViewModel;
    }
}
