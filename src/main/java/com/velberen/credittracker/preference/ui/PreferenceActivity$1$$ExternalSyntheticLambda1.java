/*
 * A no-argument Kotlin function that calls PreferenceActivity$1.dispatch with no arguments and a
 * fixed key pair. It returns the object cast to Unit after writing stateSeed twice from
 * stateIndex.
 */
package com.velberen.credittracker.preference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda1 implements Function0 {
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final Object invoke() {
        return invokeDispatch(new Object[]{this}, -1667336728, 1667336728, System.identityHashCode(this));
    }

    // Forwards to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$1$$ExternalSyntheticLambda1 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda1) args[0];
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        // (x & k) + (x | k) equals x + k, so this is stateIndex + 69. stateIndex stays 0 in this
        // class, so the result is 69, which is odd, and the else branch runs.
        int next = (currentIndex & 0x46) + (currentIndex | 0x46) - 1;
        stateSeed = next % 128;
        Unit unit;
        if (next % 2 == 0) {
            unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], -243695180, 243695188, (int) System.currentTimeMillis());
            int c = 48 / 0;
        } else {
            // The final int is the current time truncated to 32 bits.
            unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], -243695180, 243695188, (int) System.currentTimeMillis());
        }
        int currentIndex2 = stateIndex;
        // The xor term plus the doubled and term is stateIndex + 31. stateSeed ends at 31, which
        // is odd, so the Unit is returned.
        int sum = (currentIndex2 & ~0x1f | ~currentIndex2 & 0x1f) + ((currentIndex2 & 0x1f) << 1);
        stateSeed = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return unit;
    }
}
