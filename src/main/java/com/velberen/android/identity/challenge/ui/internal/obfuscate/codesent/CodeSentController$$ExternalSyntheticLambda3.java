/*
 * Adapts a no-argument call to CodeSentController.CREATOR_NAME as a Kotlin Function0, routed from
 * invoke through dispatch to call. call sets flowCounter from flowSeed and invokes CREATOR_NAME
 * with an empty array. It then sets flowSeed from flowCounter and returns the Unit.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CodeSentController$$ExternalSyntheticLambda3 implements Function0 {
    private static int flowSeed = 1;
    private static int flowCounter;

    // The integer arguments are not used; only the packed arguments matter.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hash) {
        return call(args);
    }

    @Override
    public final Object invoke() {
        Object object = CodeSentController$$ExternalSyntheticLambda3.dispatch(new Object[]{this}, -1603543393, 1603543393, System.identityHashCode(this));
        return object;
    }

    private static Object call(Object[] args) {
        CodeSentController$$ExternalSyntheticLambda3 lambda = (CodeSentController$$ExternalSyntheticLambda3) args[0];
        int unused = 2 % 2;
        // Scrambled update of the flow counters
        int state = flowSeed;
        // Twice the OR minus the XOR of state and 0x33 equals their sum. With the initial flowSeed
        // of 1 this is 1 + 51 = 52.
        int next = ((state ^ 0x33 | state & 0x33) << 1) - ~-(~state & 0x33 | state & ~0x33) - 1;
        flowCounter = next % 128;
        int parity = next % 2;
        Unit unit = (Unit) CodeSentController.CREATOR_NAME(new Object[0], 1526394127, -1526394124,
                (int) System.currentTimeMillis());
        int laterState = flowCounter;
        int laterBoth = laterState & 0x43;
        int laterEither = -(-(laterState | 0x43));
        // laterNext is laterState plus 0x43, because the AND and OR of two numbers add up to their
        // sum: 52 + 67 = 119. An odd flowSeed yields an even flowCounter and then an odd flowSeed
        // again, so the even test below stays false.
        int laterNext = (laterBoth & laterEither) + (laterEither | laterBoth);
        flowSeed = laterNext % 128;
        if (laterNext % 2 == 0) {
            int crash = 19 / 0;
        }
        return unit;
    }
}
