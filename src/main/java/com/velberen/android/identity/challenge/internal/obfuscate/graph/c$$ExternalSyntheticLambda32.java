/*
 * Adapts a ChallengeServices instance to a one-argument Kotlin function that turns a String into
 * an EligibilityRepo through ChallengeServices.provideEligibilityRepo. invoke packs this and the
 * argument into a two-element array, and dispatch passes it unchanged to invokeImpl. invokeImpl
 * unpacks both slots, casts the argument to String and returns the repo, updating two static
 * counters before and after the call.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo;

import kotlin.jvm.functions.Function1;

public final class c$$ExternalSyntheticLambda32 implements Function1 {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private ChallengeServices services;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2;
        obj2 = dispatch(new Object[]{(Object) this, obj}, -274996822, 274996822, System.identityHashCode(this));
        return obj2;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    public c$$ExternalSyntheticLambda32(ChallengeServices challengeServices) {
        this.services = challengeServices;
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda32 lambda = (c$$ExternalSyntheticLambda32) objArr[0];
        // Slot 1 holds the caller's argument, and the String cast below throws ClassCastException
        // for any non-null value of another type.
        Object arg = objArr[1];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueCounter;
        int i2 = i1 & 0x27;
        // i2 - ~y - 1 equals i2 + y, so i3 is (x & 39) + (x | 39), which is x + 39.
        int i3 = i2 - ~(i1 ^ 0x27 | i2) - 1;
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        EligibilityRepo repo = ChallengeServices.provideEligibilityRepo(lambda.services, (String) arg);
        int i5 = opaqueState;
        // This step computes x + 13, so each call adds 39 and then 13 to opaqueCounter modulo 128:
        // starting from 0 it runs 52, 104, 28 and stays even.
        int i6 = ((i5 | 0xd) << 1) - (i5 ^ 0xd);
        opaqueCounter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 99 / 0;
        }
        return repo;
    }
}
