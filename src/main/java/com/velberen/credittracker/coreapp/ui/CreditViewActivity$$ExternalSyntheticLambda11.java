/*
 * test packs the adapter and the Component into an array, produceBlocker forwards it to
 * testComponent, and the boolean from isTargetOfferBanner comes back boxed; stubCounter and
 * stateCounter each feed the other's next value.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.Component;

import java.util.function.Predicate;

/**
 * Predicate adapter that decides whether a Component is shown, by calling
 * CreditViewActivity.isTargetOfferBanner.
 */
public final class CreditViewActivity$$ExternalSyntheticLambda11 implements Predicate {
    private static int stateCounter = 1;
    private static int stubCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object produceBlocker(Object[] objArr, int i, int i2, int i3) {
        return testComponent(objArr);
    }

    @Override
    public final boolean test(Object obj) {
        // produceBlocker returns Object, so the result is cast back to Boolean and unboxed to the
        // primitive that Predicate.test requires.
        return (Boolean) produceBlocker(new Object[]{this, obj}, -1878190319, 1878190319,
                System.identityHashCode(this));
    }

    private static Object testComponent(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda11 creditViewActivity$$ExternalSyntheticLambda11 = (CreditViewActivity$$ExternalSyntheticLambda11) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stubCounter;
        int i2 = i1 ^ 0x33;
        int i3 = (i1 & 0x33 | i2) << 1;
        int i4 = -i2;
        // i3 is twice i1 | 0x33 and i4 is minus i1 ^ 0x33, so their sum i5 is i1 + 51; from the
        // initial stubCounter of 0, stateCounter becomes 51.
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        boolean shouldShowComponent = CreditViewActivity.isTargetOfferBanner((Component) obj);
        int i7 = stateCounter;
        // (x & 0x29) + (x | 0x29) is x + 41, so after the 51 above, i8 is 92 and stubCounter
        // becomes 92.
        int i8 = (i7 & 0x29) + (i7 | 0x29);
        stubCounter = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return shouldShowComponent;
    }
}
