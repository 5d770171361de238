/*
 * Implements Function0 by calling DialogDispatcher with an empty argument array and returning the
 * result as Unit. The instance carries no state of its own.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a$$ExternalSyntheticLambda4 implements Function0 {
    private static int opaqueSeed;
    private static int opaqueState = 1;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return produce(args);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return dispatch(new Object[]{this}, -1803094586, 1803094586, System.identityHashCode(this));
    }

    private static Object produce(Object[] args) {
        a$$ExternalSyntheticLambda4 lambda = (a$$ExternalSyntheticLambda4) args[0];
        int i = 2 % 2;
        // Opaque counter update; an even result makes the call fail afterwards.
        int seed = opaqueSeed;
        int seedAnd = seed & 0x6d;
        int seedXor = (seed | 0x6d) & ~seedAnd;
        int seedCarry = seedAnd << 1;
        // The shift-and-mask steps compute seed + 109. opaqueSeed is never assigned here and stays
        // 0, so next is always 109, which is odd, so the returning call below is the one that
        // runs.
        int next = (seedXor ^ seedCarry) + ((seedXor & seedCarry) << 1);
        opaqueState = next % 128;
        int parity = next % 2;
        Object[] callArgs = new Object[0];
        if (parity == 0) {
            Unit unit = (Unit) DialogDispatcher.dispatch(callArgs, -253628578, 253628588, (int) System.currentTimeMillis());
            throw null;
        }
        // The result is cast to Unit, so for this call DialogDispatcher must return a Unit or
        // null.
        return (Unit) DialogDispatcher.dispatch(callArgs, -253628578, 253628588, (int) System.currentTimeMillis());
    }
}
