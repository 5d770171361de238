/*
 * Completes a CompletableDeferred from a callback. invoke passes the instance and a
 * GovIdSelfieResult to completeSelfie. That method hands the stored deferred and the result to
 * GovIdSelfieChallenge2.completeDeferred and returns the Unit it gives back.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid;

import com.velberen.android.identity.govid.api.GovIdSelfieResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

public final class GovIdResultLambda implements Function1 {
    private static int stateA;
    private static int stateB = 1;
    private CompletableDeferred deferred;

    public GovIdResultLambda(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    // Forwards to the implementation; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return completeSelfie(args);
    }

    @Override
    public Object invoke(Object p1) {
        return dispatch(new Object[]{this, p1}, 1845534124, -1845534124, System.identityHashCode(this));
    }

    private static Object completeSelfie(Object[] args) {
        GovIdResultLambda lambda = (GovIdResultLambda) args[0];
        Object selfieResult = args[1];
        int n2 = 2 % 2;

        int s1 = stateA;
        int s1_sum = (s1 ^ 20) + ((s1 & 20) << 1);
        // s1_sum is stateA + 20 and s1_next is s1_sum - 1, so stateB becomes 19 from the initial
        // stateA of 0.
        int s1_next = ~s1_sum + (s1_sum << 1);
        stateB = s1_next % 128;
        int n3_res = s1_next % 2;

        // The cast throws ClassCastException if the argument is not a GovIdSelfieResult.
        Unit result = GovIdSelfieChallenge2.completeDeferred(lambda.deferred, (GovIdSelfieResult) selfieResult);

        int s2 = stateA;
        int s2_and_45 = s2 & 45;
        int s2_or = -(-(s2 ^ 45 | s2_and_45));
        // s2_next reduces to stateA + 45. stateA is never assigned in this class, so it stays 0,
        // s2_next is 45 and odd, and the result is returned.
        int s2_next = ((s2_and_45 | s2_or) << 1) - (s2_or ^ s2_and_45);
        stateB = s2_next % 128;

        if (s2_next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
