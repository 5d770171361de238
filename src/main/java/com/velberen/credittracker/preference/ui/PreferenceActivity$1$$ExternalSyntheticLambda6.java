/*
 * A no-argument Kotlin function returning the Unit from PreferenceActivity$1.dispatch, called with
 * no arguments and a fixed key pair. dispatchSeed is derived from stateIndex before the call and
 * stateIndex from dispatchSeed after it, so the values carry over between invocations.
 */
package com.velberen.credittracker.preference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda6 implements Function0 {
    private static int stateIndex = 0;
    private static int dispatchSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final Object invoke() {
        return invokeDispatch(new Object[]{this}, 1148290433, -1148290433, System.identityHashCode(this));
    }

    // Forwards to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$1$$ExternalSyntheticLambda6 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda6) args[0];
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        int andPart = currentIndex & 0x25;
        int orPart = currentIndex | 0x25;
        // Twice the or term minus the xor term equals stateIndex + 37, so the first call gives 37.
        int sum = ((andPart | orPart) << 1) - (orPart ^ andPart);
        dispatchSeed = sum % 128;
        if (sum % 2 == 0) {
            Unit unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], 1191846506, -1191846496, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], 1191846506, -1191846496, (int) System.currentTimeMillis());
        int currentSeed = dispatchSeed;
        int xorPart = currentSeed & ~3 | ~currentSeed & 3;
        int carryPart = -(-((currentSeed & 3) << 1));
        // xorPart plus carryPart is dispatchSeed + 3, so 37 leads to stateIndex 40 and the next
        // sum is 77. stateIndex stays even and 37 is odd, so every sum is odd and the even branch
        // above is skipped.
        int next = ((xorPart | carryPart) << 1) - (carryPart ^ xorPart);
        stateIndex = next % 128;
        int nextParity = next % 2;
        return unit;
    }
}
