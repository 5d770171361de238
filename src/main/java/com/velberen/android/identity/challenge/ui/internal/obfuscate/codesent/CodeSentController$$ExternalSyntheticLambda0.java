/*
 * Adapts a no-argument call to CodeSentController.CREATOR_NAME as a Kotlin Function0. invoke packs
 * the instance into an array and routes it through the static dispatch to call. call updates a
 * static counter and returns the Unit that CREATOR_NAME yields for an empty argument array.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CodeSentController$$ExternalSyntheticLambda0 implements Function0 {
    private static int flowCounter;
    /**
     * call reads this but nothing reassigns it, so every call starts its arithmetic from 1.
     */
    private static int flowSeed = 1;

    // The integer arguments are not used; only the packed arguments matter.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hash) {
        return call(args);
    }

    @Override
    public final Object invoke() {
        Object object = CodeSentController$$ExternalSyntheticLambda0.dispatch(new Object[]{this}, 98376626, -98376626, System.identityHashCode(this));
        return object;
    }

    private static Object call(Object[] args) {
        CodeSentController$$ExternalSyntheticLambda0 lambda = (CodeSentController$$ExternalSyntheticLambda0) args[0];
        int unused = 2 % 2;
        // Scrambled update of the flow counter
        int state = flowSeed;
        int diff = state ^ 0x19;
        int shifted = (state & 0x19 | diff) << 1;
        int negated = -diff;
        // The AND plus the OR of two numbers equals their sum, so next is shifted plus negated.
        // With flowSeed 1, diff is 24, shifted is 50 and negated is -24, which gives 26, so the
        // else branch is the one taken.
        int next = (shifted & negated) + (shifted | negated);
        flowCounter = next % 128;
        Unit unit;
        if (next % 2 != 0) {
            unit = (Unit) CodeSentController.CREATOR_NAME(new Object[0], -824014713, 824014724,
                    (int) System.currentTimeMillis());
            int crash = 11 / 0;
        } else {
            unit = (Unit) CodeSentController.CREATOR_NAME(new Object[0], -824014713, 824014724,
                    (int) System.currentTimeMillis());
        }
        return unit;
    }
}
