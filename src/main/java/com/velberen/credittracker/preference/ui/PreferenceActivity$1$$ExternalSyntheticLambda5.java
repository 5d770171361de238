/*
 * A no-argument Kotlin function that returns the Unit produced by PreferenceActivity$1.dispatch.
 * It calls dispatch with an empty argument array and a fixed key pair after deriving stateIndex
 * from stateSeed.
 */
package com.velberen.credittracker.preference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda5 implements Function0 {
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final Object invoke() {
        return invokeDispatch(new Object[]{this}, -395071013, 395071013, System.identityHashCode(this));
    }

    // Forwards to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$1$$ExternalSyntheticLambda5 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda5) args[0];
        int zero = 2 % 2;
        int currentSeed = stateSeed;
        int andPart = currentSeed & 0x33;
        int shifted = (currentSeed ^ 0x33 | andPart) << 1;
        int negated = -((currentSeed | 0x33) & ~andPart);
        // shifted plus negated is 2(s | 0x33) - (s ^ 0x33), which equals s + 51. stateSeed stays 1
        // here, so the sum is 52 and the parity is 0.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
        Object[] noArgs = new Object[0];
        // With parity 0 this block is skipped, and the return below makes the single dispatch
        // call.
        if (parity != 0) {
            Unit unit = (Unit) PreferenceActivity$1.dispatch(noArgs, -1220901974, 1220901978, (int) System.currentTimeMillis());
            throw null;
        }
        return (Unit) PreferenceActivity$1.dispatch(noArgs, -1220901974, 1220901978, (int) System.currentTimeMillis());
    }
}
