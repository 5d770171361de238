/*
 * Wraps a one-argument Kotlin function so that calling it with a configuration string yields an
 * NfcContactlessInitiator. invoke hands the instance and the argument to dispatch. createInitiator
 * then passes the stored action and the string, in that order, to ChallengeInitiatorFactory. Two
 * static counters advance on each call, but the returned initiator does not depend on them.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless;

import kotlin.jvm.functions.Function1;

public final class ChallengeInitiatorLambda implements Function1 {
    private static int counter;
    private static int stateSeed = 1;
    private Function1 action;
    
    public ChallengeInitiatorLambda(Function1 action) {
        this.action = action;
    }

    // Forwards to the implementation; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return createInitiator(args);
    }

    @Override
    public Object invoke(Object p1) {
        return dispatch(new Object[]{this, p1}, -939204691, 939204691, System.identityHashCode(this));
    }

    private static Object createInitiator(Object[] args) {
        Object[] factoryArgs = new Object[2];
        ChallengeInitiatorLambda lambda = (ChallengeInitiatorLambda) args[0];
        Object contactlessConfig = args[1];
        int matrix = 2 % 2;
        
        // State counters of the obfuscation; their parity results are unused
        int seed = counter;
        // logic1 + logic2 is 2(seed | 57) - (seed ^ 57), which equals seed + 57; from counter 0
        // this gives 57.
        int logic1 = (seed | 57) << 1;
        int logic2 = -(~seed & 57 | seed & ~57);
        int next = (logic1 ^ logic2) + ((logic2 & logic1) << 1);
        stateSeed = next % 128;
        int parity = next % 2;
        
        factoryArgs[0] = lambda.action;
        // The cast throws ClassCastException if the argument is not a String.
        factoryArgs[1] = (String) contactlessConfig;
        NfcContactlessInitiator initiator = (NfcContactlessInitiator) ChallengeInitiatorFactory.initiator(factoryArgs,
                1461364481, -1461364481, (int) System.currentTimeMillis());
        
        // counter becomes (stateSeed + 111) % 128, so both counters stay in 0..127; from 0, one
        // call leaves stateSeed 57 and counter 40.
        int after = stateSeed + 111;
        counter = after % 128;
        int afterParity = after % 2;
        
        return initiator;
    }
}
