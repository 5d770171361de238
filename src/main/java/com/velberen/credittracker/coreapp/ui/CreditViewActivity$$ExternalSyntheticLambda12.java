/*
 * apply packs itself and the Page into an array, declareSchedulerTypeVariable forwards it to
 * checkPage, and the Boolean from the activity's static pageHasOfferBanner is returned unchanged;
 * apart from that call, only the two static counters are written.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.Page;

import java.util.function.Function;

/**
 * Function adapter that maps a Page to the visibility flag from CreditViewActivity.pageHasOfferBanner.
 */
public final class CreditViewActivity$$ExternalSyntheticLambda12 implements Function {
    private static int stateCounter = 1;
    private static int stubCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object declareSchedulerTypeVariable(Object[] objArr, int i, int i2, int i3) {
        return checkPage(objArr);
    }

    @Override
    public final Object apply(Object obj) {
        Object result = declareSchedulerTypeVariable(new Object[]{this, obj}, 798663384, -798663384,
                System.identityHashCode(this));
        Object obj2 = (Object) result;
        return result;
    }

    private static Object checkPage(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda12 creditViewActivity$$ExternalSyntheticLambda12 = (CreditViewActivity$$ExternalSyntheticLambda12) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stubCounter;
        int i2 = i1 & 0xb;
        int i3 = i1 ^ 0xb | i2;
        // Because i2 is a subset of i3 = i1 | 0xb, this works out to i1 + 11; with stubCounter at
        // its initial 0, stateCounter becomes 11 and i5 is 1.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        // A non-Page argument fails this cast with ClassCastException, while null passes through
        // the cast to pageHasOfferBanner.
        Boolean isPageVisible = CreditViewActivity.pageHasOfferBanner((Page) obj);
        if (i5 == 0) {
            int i6 = 65 / 0;
        }
        return isPageVisible;
    }
}
