/*
 * Predicate that wraps its List argument in a one-element array, passes it to
 * LoginActivity.dispatch and returns the Boolean that comes back, with two static counters
 * advanced around the call.
 */
package com.velberen.credittracker.authentication.ui;

import java.util.List;
import java.util.function.Predicate;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda15 implements Predicate {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    @Override
    public final /* bridge */ /* synthetic */ boolean test(Object obj) {
            return ((Boolean) dispatch(new Object[]{this, obj}, 162793154, -162793154, System.identityHashCode(this))).booleanValue();
        }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda15 lambda = (LoginActivity$$ExternalSyntheticLambda15) objArr[0];
        Object[] objArr2 = new Object[1];
        Object obj = objArr[1];
        int i = 2 % 2;
        int i1 = state;
        // (a ^ b) + ((a & b) << 1) is a + b, so step = (state + 123) % 128: from the initial 1
        // that is 124, and i3 is 0.
        int i2 = (i1 ^ 0x7b) + ((i1 & 0x7b) << 1);
        step = i2 % 128;
        int i3 = i2 % 2;
        objArr2[0] = (List) obj;
        if (i3 != 0) {
            ((Boolean) LoginActivity.dispatch(objArr2, 1148133211, -1148133208, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        // The Boolean result is unboxed, so a null from LoginActivity.dispatch would raise
        // NullPointerException here.
        boolean booleanValue = (Boolean) LoginActivity.dispatch(objArr2, 1148133211, -1148133208,
                (int) System.currentTimeMillis());
        int i4 = step;
        // (a ^ 3) + ((a & 3) << 1) works out to step + 3, so 124 + 3 = 127. Across calls state
        // stays odd and step stays even (odd + 123 is even, even + 3 is odd), so neither throw
        // branch runs.
        int i5 = (i4 & ~3 | ~i4 & 3) - ~((i4 & 3) << 1) - 1;
        state = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return booleanValue;
    }
}
