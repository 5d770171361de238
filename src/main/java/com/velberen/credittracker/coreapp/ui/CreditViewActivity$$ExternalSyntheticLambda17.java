/*
 * Lets Kotlin code that expects a no-argument callback trigger the activity's static
 * onPromotionBottomSheetClosed. invoke packs the adapter, visit forwards it to clearErrorState,
 * and the Unit returned by the activity is passed back; the adapter captures no instance state.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 adapter whose invoke returns the Unit from CreditViewActivity.onPromotionBottomSheetClosed.
 */
public final class CreditViewActivity$$ExternalSyntheticLambda17 implements Function0 {
    private static int stubCounter = 1;
    private static int dispatchCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object visit(Object[] objArr, int i, int i2, int i3) {
        return clearErrorState(objArr);
    }

    @Override
    public final Object invoke() {
        Object result = visit(new Object[]{this}, -1410936077, 1410936077,
                System.identityHashCode(this));
        Object obj = (Object) result;
        return result;
    }

    private static Object clearErrorState(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda17 creditViewActivity$$ExternalSyntheticLambda17 = (CreditViewActivity$$ExternalSyntheticLambda17) objArr[0];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stubCounter;
        // ((c | 0x1d) << 1) - (c ^ 0x1d) is c + 29; from the initial stubCounter of 1 this is 30,
        // so dispatchCounter becomes 30.
        int i2 = ((i1 | 0x1d) << 1) - (i1 ^ 0x1d);
        dispatchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            CreditViewActivity.onPromotionBottomSheetClosed();
            throw null;
        }
        // On this path the sheet-closed handler runs once, and its Unit is what invoke returns.
        Unit unit = CreditViewActivity.onPromotionBottomSheetClosed();
        // With dispatchCounter at 30, i3 is 35 and stubCounter becomes 35.
        int i3 = dispatchCounter + 5;
        stubCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return unit;
    }
}
