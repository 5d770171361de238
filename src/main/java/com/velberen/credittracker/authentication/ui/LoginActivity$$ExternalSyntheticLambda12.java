/*
 * Function that maps an Experience to the value of its getComponents, after updating a static
 * counter; the argument must be an Experience or the cast fails.
 */
package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.api.model.page.Experience;

import java.util.function.Function;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda12 implements Function {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    @Override
    public final /* bridge */ /* synthetic */ Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, 2013305947, -2013305947, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda12 lambda = (LoginActivity$$ExternalSyntheticLambda12) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        int i1 = step;
        // 2(a | b) - (a ^ b) equals a + b, so this is step + 45. step is never written in this
        // class, so i2 is always 45 and state becomes 45.
        int i2 = ((i1 ^ 0x2d | i1 & 0x2d) << 1) - (~i1 & 0x2d | i1 & ~0x2d);
        state = i2 % 128;
        int i3 = i2 % 2;
        Experience experience = (Experience) obj;
        // i3 is 45 % 2 = 1, so this block is not entered and the method returns
        // experience.getComponents().
        if (i3 == 0) {
            experience.getComponents();
            ((Object) null).hashCode();
            throw null;
        }
        return experience.getComponents();
    }
}
