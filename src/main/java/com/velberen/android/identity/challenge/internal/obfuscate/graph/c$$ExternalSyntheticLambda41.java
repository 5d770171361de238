/*
 * Supplies the SDK name from ChallengeServices.sdkName() as a no-argument function. invoke packs
 * the instance into an array, dispatch forwards it to invokeBody, and invokeBody advances two
 * shared static counters around the lookup before returning the name.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda41 implements Function0 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, -1315866439, 1315866439, System.identityHashCode(this));
    }

    private static Object invokeBody(Object[] objArr) {
        c$$ExternalSyntheticLambda41 lambda = (c$$ExternalSyntheticLambda41) objArr[0];
        int zero = 2 % 2;
        int state = primaryState;
        // Computes primaryState + 49; from the initial 1 this gives 50, so secondaryState becomes
        // 50 and the even result takes the normal path.
        int next = ((state ^ 0x31 | state & 0x31) << 1) - (~state & 0x31 | state & ~0x31);
        secondaryState = next % 128;
        if (next % 2 != 0) {
            ChallengeServices.sdkName();
            throw null;
        }
        String name = ChallengeServices.sdkName();
        int current = secondaryState;
        int xor = current ^ 0x31;
        int carry = (current & 0x31) << 1;
        // Adds 49 again, so 50 becomes 99, which keeps primaryState odd for the next call.
        int sum = (xor & carry) + (carry | xor);
        primaryState = sum % 128;
        if (sum % 2 == 0) {
            int trap = 58 / 0;
        }
        return name;
    }
}
