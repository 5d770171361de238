/*
 * Zero-argument callback whose invoke returns the array from
 * CodeSentClock.ValidationResult2.values(), routed through read and write in an array holding only
 * the callback, while stepping the static counters controlState and Initiate.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection;

import kotlin.jvm.functions.Function0;

public final class d$c$$ExternalSyntheticLambda0 implements Function0 {
    private static int controlState = 1;
    private static int Initiate;

    public static Object read(Object[] objArr, int i, int i2, int i3) {
        return write(objArr);
    }

    @Override
    public final Object invoke() {
        Object read = read(new Object[]{this}, 780071992, -780071992, System.identityHashCode(this));
        return read;
    }

    private static Object write(Object[] objArr) {
        d$c$$ExternalSyntheticLambda0 lambda = (d$c$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        // Obfuscated counter arithmetic; the results are not used
        int i2 = Initiate;
        // Reduces to Initiate + 37; Initiate is only read in this class and stays 0, so
        // controlState becomes 37.
        int i3 = i2 & 37;
        int i4 = (i2 | 37) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        controlState = i6 % 128;
        int i7 = i6 % 2;
        CodeSentClock.ValidationResult2[] values = CodeSentClock.ValidationResult2.values();
        int i8 = Initiate;
        // Initiate + 121 is 121, which then replaces the earlier controlState.
        int i9 = (i8 ^ 121) + ((i8 & 121) << 1);
        controlState = i9 % 128;
        int i10 = i9 % 2;
        return values;
    }
}
