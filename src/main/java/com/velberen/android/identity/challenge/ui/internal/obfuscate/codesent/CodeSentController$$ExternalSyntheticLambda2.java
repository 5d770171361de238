/*
 * Adapts a no-argument call to CodeSentController.CREATOR_NAME as a Kotlin Function0, with invoke
 * routing through dispatch to call. call advances two static counters that feed each other. Before
 * the call it sets flowSeed from flowCounter, and after the call it sets flowCounter from
 * flowSeed. It returns the Unit from CREATOR_NAME.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CodeSentController$$ExternalSyntheticLambda2 implements Function0 {
    private static int flowCounter;
    private static int flowSeed = 1;

    // The integer arguments are not used; only the packed arguments matter.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hash) {
        return call(args);
    }

    @Override
    public final Object invoke() {
        Object object = CodeSentController$$ExternalSyntheticLambda2.dispatch(new Object[]{this}, -199702158, 199702158, System.identityHashCode(this));
        return object;
    }

    private static Object call(Object[] args) {
        CodeSentController$$ExternalSyntheticLambda2 lambda = (CodeSentController$$ExternalSyntheticLambda2) args[0];
        int unused = 2 % 2;
        // Scrambled update of the flow counters
        int state = flowCounter;
        int diff = state & ~0xb | ~state & 0xb;
        int carry = (state & 0xb) << 1;
        // next is state plus 0xb, since diff holds the XOR and carry the shifted AND. From the
        // initial flowCounter of 0, diff is 11 and carry is 0, so flowSeed becomes 11.
        int next = (diff & carry) + (carry | diff);
        flowSeed = next % 128;
        int parity = next % 2;
        Unit unit = (Unit) CodeSentController.CREATOR_NAME(new Object[0], -746462562, 746462569,
                (int) System.currentTimeMillis());
        int laterState = flowSeed;
        int laterBoth = laterState & 0x3d;
        int laterShifted = (laterState ^ 0x3d | laterBoth) << 1;
        int laterNegated = -((laterState | 0x3d) & ~laterBoth);
        // laterNext is twice the OR minus the XOR, which is laterState plus 0x3d: 11 + 61 = 72.
        // Each call therefore sets flowCounter to (flowCounter + 72) % 128. That keeps it even
        // from its starting 0, so the odd branch below is not entered.
        int laterNext = (laterShifted & laterNegated) + (laterNegated | laterShifted);
        flowCounter = laterNext % 128;
        if (laterNext % 2 != 0) {
            int crash = 54 / 0;
        }
        return unit;
    }
}
