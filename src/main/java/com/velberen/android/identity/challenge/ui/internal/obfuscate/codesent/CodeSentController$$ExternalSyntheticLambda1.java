/*
 * Adapts a one-argument call to CodeSentController.CREATOR_NAME as a Kotlin Function1. invoke
 * packs the instance and its argument into an array and routes it through dispatch to call. call
 * casts the argument to String and passes it as the only element of CREATOR_NAME's argument array.
 * It returns the resulting Unit and updates a static counter before and after that call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CodeSentController$$ExternalSyntheticLambda1 implements Function1 {
    private static int flowSeed = 1;
    private static int flowCounter;

    // The integer arguments are not used; only the packed arguments matter.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hash) {
        return call(args);
    }

    @Override
    public final Object invoke(Object object) {
        object = CodeSentController$$ExternalSyntheticLambda1.dispatch(new Object[]{this, object}, 1725986493, -1725986493, System.identityHashCode(this));
        return object;
    }

    private static Object call(Object[] args) {
        CodeSentController$$ExternalSyntheticLambda1 lambda = (CodeSentController$$ExternalSyntheticLambda1) args[0];
        Object[] callArgs = new Object[1];
        Object value = args[1];
        int unused = 2 % 2;
        // Scrambled update of the flow counter
        int state = flowSeed;
        int both = state & 0x23;
        int either = state | 0x23;
        // This is state plus 0x23, written as XOR plus the shifted carry. flowSeed is never
        // reassigned, so the result is 1 + 35 = 36.
        int next = (both ^ either) + ((either & both) << 1);
        flowCounter = next % 128;
        int parity = next % 2;
        // An argument that is not a String fails this cast with ClassCastException before
        // CREATOR_NAME runs.
        callArgs[0] = (String) value;
        Unit unit = (Unit) CodeSentController.CREATOR_NAME(callArgs, -624962739, 624962751, (int) System.currentTimeMillis());
        int laterState = flowSeed;
        int laterBoth = laterState & 0x73;
        // x - ~y - 1 equals x + y, so laterNext is laterState plus 0x73, here 1 + 115 = 116. That
        // value is even, so the method returns unit.
        int laterNext = laterBoth - ~(laterState ^ 0x73 | laterBoth) - 1;
        flowCounter = laterNext % 128;
        if (laterNext % 2 != 0) {
            throw null;
        }
        return unit;
    }
}
