/*
 * Function that maps an Experience to the Boolean returned by its isFullPagePresentationType,
 * updating two static counters around the call; the argument is cast to Experience, so any other
 * type fails with ClassCastException.
 */
package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.api.model.page.Experience;

import java.util.function.Function;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda10 implements Function {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    @Override
    public final /* bridge */ /* synthetic */ Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, 1464426465, -1464426465, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda10 lambda = (LoginActivity$$ExternalSyntheticLambda10) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        int i1 = state;
        // (a & b) + (a | b) equals a + b, so step = (state + 31) % 128; from the initial state 1
        // this gives 32.
        int i2 = (i1 & 0x1f) + (i1 | 0x1f);
        step = i2 % 128;
        int i3 = i2 % 2;
        Boolean isFullPage = ((Experience) obj).isFullPagePresentationType();
        int i4 = step;
        // This is step + 125: 32 + 125 = 157, so state becomes 29. State starts odd and each call
        // adds 156 in total, which keeps its parity, so i5 stays odd and the block below is never
        // entered.
        int i5 = (i4 ^ 0x7d) + ((i4 & 0x7d) << 1);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 9 / 0;
        }
        return isFullPage;
    }
}
