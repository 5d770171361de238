/*
 * Forwards a ChallengeResult to StartChallengeLambda.dispatch together with the ChallengeSdkImpl
 * and StartChallengeEvent captured at construction, and returns the Unit it yields. invoke packs
 * the instance and result, dispatch hands them to invokeBody, and invokeBody alternately updates
 * primaryState and secondaryState around the call, so both counters carry over between calls.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.ChallengeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e$b$$ExternalSyntheticLambda0 implements Function1 {
    // Counters driving the opaque branch checks below.
    private static int secondaryState;
    private static int primaryState = 1;
    private ChallengeSdkImpl sdk;
    private ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent event;

    public static Object dispatch(Object[] objArr, int key, int check, int hash) {
        return invokeBody(objArr);
    }

    @Override
    public final Object invoke(Object obj) {
        return dispatch(new Object[]{this, obj}, -1898584837, 1898584837, System.identityHashCode(this));
    }

    public e$b$$ExternalSyntheticLambda0(ChallengeSdkImpl challengeSdk, ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent startChallengeEvent) {
        sdk = challengeSdk;
        event = startChallengeEvent;
    }

    private static Object invokeBody(Object[] objArr) {
        e$b$$ExternalSyntheticLambda0 lambda = (e$b$$ExternalSyntheticLambda0) objArr[0];
        Object arg = objArr[1];
        int zero = 2 % 2;
        // Starting from secondaryState 0 this gives 101; because the later step leaves
        // secondaryState even, next stays odd and the else branch is taken while calls run one at
        // a time.
        int next = secondaryState + 101;
        primaryState = next % 128;
        ChallengeSdkImpl challengeSdk;
        ChallengeSdkImpl.ChallengeEvent.StartChallengeEvent startChallengeEvent;
        ChallengeResult result;
        if (next % 2 == 0) {
            challengeSdk = lambda.sdk;
            startChallengeEvent = lambda.event;
            result = (ChallengeResult) arg;
            int trap = 99 / 0;
        } else {
            challengeSdk = lambda.sdk;
            startChallengeEvent = lambda.event;
            result = (ChallengeResult) arg;
        }
        Unit unit = (Unit) StartChallengeLambda.dispatch(new Object[]{challengeSdk, startChallengeEvent, result}, 1483391231, -1483391231,
                (int) System.currentTimeMillis());
        int current = primaryState;
        // Equals primaryState + 121: 101 gives 222, stored as 94; the next call then gives 195,
        // stored as 67, and 188, stored as 60.
        int after = (current ^ 0x7a) + ((current & 0x7a) << 1) - 1;
        secondaryState = after % 128;
        int afterParity = after % 2;
        return unit;
    }
}
