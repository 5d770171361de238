/*
 * Function adapter that returns the popover-modal flag of an ExperienceMetadata argument. apply
 * packs itself and the argument into an array, getLogger forwards it to resolvePopoverModal, which
 * calls isPopoverModal and returns the Boolean unchanged, updating one static counter before the
 * read and the other after it.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.ExperienceMetadata;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda2 implements Function {
    private static int stateCounter;
    private static int dispatchCounter = 1;

    // Packed-argument entry point; the int parameters are not used.
    public static Object getLogger(Object[] objArr, int i, int i2, int i3) {
        return resolvePopoverModal(objArr);
    }

    @Override
    public final Object apply(Object obj) {
        Object result = getLogger(new Object[]{this, obj}, -1218823926, 1218823926,
                System.identityHashCode(this));
        Object obj2 = (Object) result;
        return result;
    }

    private static Object resolvePopoverModal(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda2 creditViewActivity$$ExternalSyntheticLambda2 = (CreditViewActivity$$ExternalSyntheticLambda2) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = dispatchCounter + 95;
        // From the initial dispatchCounter of 1, i1 is 96 and stateCounter becomes 96.
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // A null argument makes this call throw NullPointerException, and an argument of another
        // type fails the cast with ClassCastException.
        Boolean isPopoverModal = ((ExperienceMetadata) obj).isPopoverModal();
        int i3 = stateCounter + 117;
        // With stateCounter at 96, i3 is 213 and dispatchCounter becomes 213 % 128 = 85.
        dispatchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 9 / 0;
        }
        return isPopoverModal;
    }
}
