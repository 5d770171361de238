/*
 * Adapts a ChallengeServices instance to a no-argument Kotlin function that returns the String
 * from ChallengeServices.provideString. invoke packs this into an array, and dispatch passes that
 * array unchanged to invokeImpl. invokeImpl unpacks it, makes the call and advances two static
 * counters that every instance of the class shares.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda31 implements Function0 {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, -1986086314, 1986086314, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda31(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda31 lambda = (c$$ExternalSyntheticLambda31) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueState + 111;
        opaqueCounter = i1 % 128;
        int i2 = i1 % 2;
        String value = ChallengeServices.provideString(lambda.services);
        int i3 = opaqueCounter;
        // (x & 0x29) + (x | 0x29) equals x + 41. From the initial opaqueState 1, the earlier step
        // gives 1 + 111 = 112 for opaqueCounter, and this step gives 153 % 128 = 25 for
        // opaqueState.
        int i4 = (i3 & 0x29) + (i3 | 0x29);
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }
}
