/*
 * Adapts a Function so that apply returns the render-in-place flag of an ExperienceMetadata
 * argument. apply packs itself and the argument into an array, getInitialBranches forwards it to
 * resolveRenderInPlace, which unpacks slot 0 as the adapter and slot 1 as the metadata, reads the
 * flag and returns it unchanged; the two static counters are rewritten along the way but play no
 * part in the result.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.ExperienceMetadata;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda1 implements Function {
    private static int stateCounter;
    private static int dispatchCounter = 1;

    // Packed-argument entry point; the int parameters are not used.
    public static Object getInitialBranches(Object[] objArr, int i, int i2, int i3) {
        return resolveRenderInPlace(objArr);
    }

    @Override
    public final Object apply(Object obj) {
        // The last int is this adapter's identity hash; like the two constants before it, it has
        // no effect on the returned value.
        Object result = getInitialBranches(new Object[]{this, obj}, 305629780, -305629780,
                System.identityHashCode(this));
        Object obj2 = (Object) result;
        return result;
    }

    private static Object resolveRenderInPlace(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda1 creditViewActivity$$ExternalSyntheticLambda1 = (CreditViewActivity$$ExternalSyntheticLambda1) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stateCounter;
        // (a & 15) + (a | 15) equals a + 15, so with stateCounter at its initial 0,
        // dispatchCounter becomes 15.
        int i2 = (i1 & 0xf) + (i1 | 0xf);
        dispatchCounter = i2 % 128;
        int i3 = i2 % 2;
        // The argument must be an ExperienceMetadata: another type fails the cast with
        // ClassCastException, and null makes the getter call throw NullPointerException.
        Boolean renderInPlace = ((ExperienceMetadata) obj).getRenderInPlace();
        int i4 = stateCounter;
        int i5 = i4 & 0x49;
        int i6 = i4 ^ 0x49 | i5;
        // i7 works out to stateCounter + 73, and stateCounter is not written in this class, so
        // dispatchCounter ends at 73.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        dispatchCounter = i7 % 128;
        int i8 = i7 % 2;
        return renderInPlace;
    }
}
