/*
 * Function that returns the isNavPanelPage value of an ExperienceMetadata argument, reached
 * through the static dispatch and invokeTarget. Around the lookup, invokeTarget advances the two
 * static counters in turn: flowState feeds flowCheck, and flowCheck feeds back into flowState.
 * Neither counter affects the value returned.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.ExperienceMetadata;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda4 implements Function {
    private static int flowState;
    private static int flowCheck = 1;

    @Override
    public final Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, -429141139, 429141139, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda4 lambda = (CreditViewActivity$$ExternalSyntheticLambda4) args[0];
        Object metadata = args[1];
        int zero = 2 % 2;
        // Static counters are advanced on every call.
        int current = flowState;
        int xor = current ^ 0x7d;
        int carry = (current & 0x7d) << 1;
        // (a ^ b) + ((a & b) << 1) is a + b, so next is flowState + 125. The first call gives 125,
        // and adding 47 makes flowState 172 % 128 = 44. The second call then gives 169, and
        // flowCheck becomes 41.
        int next = (xor & carry) + (carry | xor);
        flowCheck = next % 128;
        int parity = next % 2;
        Boolean navPanelPage = ((ExperienceMetadata) metadata).isNavPanelPage();
        int after = flowCheck + 47;
        flowState = after % 128;
        int afterParity = after % 2;
        return navPanelPage;
    }
}
