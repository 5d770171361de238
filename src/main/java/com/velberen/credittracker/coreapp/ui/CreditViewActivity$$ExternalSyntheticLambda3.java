/*
 * Function that maps an ExperienceMetadata to a Boolean holding its isBottomSheet flag. apply
 * boxes itself and the argument for the static dispatch. invokeTarget casts the argument, updates
 * flowState from flowCheck, and returns the boxed flag when the parity of the counter is even.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.ExperienceMetadata;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda3 implements Function {
    private static int flowState;
    private static int flowCheck = 1;

    @Override
    public final Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, 1188580530, -1188580530, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda3 lambda = (CreditViewActivity$$ExternalSyntheticLambda3) args[0];
        Object metadata = args[1];
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int next = flowCheck + 99;
        // With flowCheck at its initial 1, next is 100 and flowState becomes 100. Parity is 0, so
        // the if block is skipped and the flag is returned.
        flowState = next % 128;
        int parity = next % 2;
        // The cast throws ClassCastException if the argument is not an ExperienceMetadata, before
        // any branch is chosen.
        boolean bottomSheet = ((ExperienceMetadata) metadata).isBottomSheet();
        if (parity != 0) {
            Boolean.valueOf(bottomSheet);
            ((Object) null).hashCode();
            throw null;
        }
        return Boolean.valueOf(bottomSheet);
    }
}
