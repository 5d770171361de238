/*
 * Provides a no-argument Kotlin function returning the String from the static
 * ChallengeServices.provideStaticString, so the class keeps no ChallengeServices field and uses
 * the default constructor. invoke still wraps this in an array for dispatch, though invokeImpl
 * reads nothing from it beyond the cast.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda39 implements Function0 {
    private static int opaqueCounter;
    private static int opaqueState = 1;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        obj = dispatch(new Object[]{(Object) this}, 285777178, -285777178, System.identityHashCode(this));
        return obj;
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeImpl(objArr);
    }

    private static Object invokeImpl(Object[] objArr) {
        c$$ExternalSyntheticLambda39 lambda = (c$$ExternalSyntheticLambda39) objArr[0];
        int i = 2 % 2;
        // obfuscator bookkeeping on the static counters
        int i1 = opaqueState;
        // This step computes x + 25 bitwise. opaqueState is never written in this class, so
        // opaqueCounter is always 26 and i3 is 0.
        int i2 = (i1 ^ 0x19) + ((i1 & 0x19) << 1);
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        String value = ChallengeServices.provideStaticString();
        if (i3 != 0) {
            int i4 = 12 / 0;
        }
        return value;
    }
}
