/*
 * Consumer that passes each List it receives to BFFComponentStateManager.updatePresented and
 * returns nothing, updating a static counter before and after the call.
 */
package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.shared.util.BFFComponentStateManager;

import java.util.List;
import java.util.function.Consumer;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda14 implements Consumer {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    @Override
    public final /* synthetic */ void accept(Object obj) {
            dispatch(new Object[]{this, obj}, -1434243863, 1434243863, System.identityHashCode(this));
        }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda14 lambda = (LoginActivity$$ExternalSyntheticLambda14) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        int current = step;
        // 2(a | b) - (a ^ b) - 1 is a + b - 1, so this is step + 53; step is never written in this
        // class, so state becomes 53.
        int i1 = ((current | 0x36) << 1) - (current ^ 0x36) - 1;
        state = i1 % 128;
        int i2 = i1 % 2;
        BFFComponentStateManager.updatePresented((List) obj);
        int current1 = step;
        int i3 = current1 & 0x21;
        int i4 = -(-(current1 ^ 0x21 | i3));
        // i4 is step | 0x21, and i3 + i4 is step + 33 = 33, so state ends at 33 on every call and
        // the block below is skipped.
        int i5 = (i3 & i4) + (i4 | i3);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 10 / 0;
        }
        return null;
    }
}
