/*
 * Works as a Function that reads an Experience's bottom-sheet presentation flag and returns it as
 * the Boolean result. The argument goes from apply through dispatch into handleApply, which casts
 * it, calls isBottomSheetPresentationType and returns the value unchanged, boxed as Object. No
 * fragment is captured, so one instance can serve any Experience.
 */
package com.velberen.credittracker.summary.ui;

import com.velberen.credittracker.api.model.page.Experience;

import java.util.function.Function;

public final class CreditSummaryFragment$2$$ExternalSyntheticLambda1 implements Function {
    private static int cursor = 1;
    private static int counter;

    @Override
    public final Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, -1676757425, 1676757425, System.identityHashCode(this));
    }

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleApply(objArr);
    }

    private static Object handleApply(Object[] objArr) {
        CreditSummaryFragment$2$$ExternalSyntheticLambda1 lambda = (CreditSummaryFragment$2$$ExternalSyntheticLambda1) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor;
        int i3 = (i2 & 89) + (i2 | 89);
        counter = i3 % 128;
        int i4 = i3 % 2;
        // A null argument throws NullPointerException here, and an argument that is not an
        // Experience throws ClassCastException.
        Boolean isBottomSheetPresentationType = ((Experience) obj).isBottomSheetPresentationType();
        int i5 = counter;
        int i6 = i5 & 13;
        int i7 = (i5 ^ 13) | i6;
        int i8 = (i6 & i7) + (i7 | i6);
        cursor = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return isBottomSheetPresentationType;
    }
}
