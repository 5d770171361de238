/*
 * Adapts a one-argument Kotlin function into a factory call. invoke packs the instance and its
 * argument into an array and hands it to dispatch. createValidator then casts the argument to a
 * String and passes it, with the stored action, to ChallengeFlowFactory, which builds a
 * ContactlessCardValidator. Two static ints are updated on each call, but stateB is only ever
 * read, so every call computes the same values and reaches the same return.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless;

import kotlin.jvm.functions.Function1;

public final class ChallengeFlowLambda implements Function1 {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Passed unchanged as the first factory argument on every call.
     */
    private Function1 action;
    
    public ChallengeFlowLambda(Function1 action) {
        this.action = action;
    }

    // Forwards to the implementation; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return createValidator(args);
    }

    @Override
    public Object invoke(Object p1) {
        return dispatch(new Object[]{this, p1}, -587132284, 587132284, System.identityHashCode(this));
    }

    private static Object createValidator(Object[] args) {
        ChallengeFlowLambda lambda = (ChallengeFlowLambda) args[0];
        Object value = args[1];
        int s2 = 2 % 2;
        
        int seed = stateB;
        // The xor plus shifted-and form is an addition, so next equals stateB + 37. With stateB
        // fixed at 1 that is 38, result is 0, and the branch below is skipped.
        int r1 = seed & 37;
        int r2 = -(-(seed ^ 37 | r1));
        int next = (r1 ^ r2) + ((r2 & r1) << 1);
        stateA = next % 128;
        int result = next % 2;
        
        Function1 action = lambda.action;
        // The cast throws ClassCastException if invoke received a non-String; null passes through.
        String scope = (String) value;
        if (result != 0) {
            ContactlessCardValidator res = (ContactlessCardValidator) ChallengeFlowFactory.createValidator(
                    new Object[]{action, scope}, 260467882, -260467880, (int) System.currentTimeMillis());
            ((Object) null).hashCode(); // Throws NPE
            throw null;
        }
        
        ContactlessCardValidator validator = (ContactlessCardValidator) ChallengeFlowFactory.createValidator(
                new Object[]{action, scope}, 260467882, -260467880, (int) System.currentTimeMillis());
        
        int s3 = stateB;
        // (s3 & 10) + (s3 | 10) equals s3 + 10, so s4 is stateB + 9, which is 10 here and even.
        int s4 = (s3 & 10) + (s3 | 10) - 1;
        stateA = s4 % 128;
        if (s4 % 2 != 0) {
            throw null;
        }
        
        return validator;
    }
}
