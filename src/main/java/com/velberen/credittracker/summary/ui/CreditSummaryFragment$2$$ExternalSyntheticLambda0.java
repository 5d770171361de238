/*
 * Maps an Experience to the Boolean returned by its isPopoverModalPresentationType method, so it
 * can be used as a java.util.function.Function. apply wraps itself and the argument into an array,
 * dispatch passes that array to handleApply, and the flag comes back unchanged through both as an
 * Object. The instance holds no state of its own, and the only shared state is the static
 * counters.
 */
package com.velberen.credittracker.summary.ui;

import com.velberen.credittracker.api.model.page.Experience;

import java.util.function.Function;

public final class CreditSummaryFragment$2$$ExternalSyntheticLambda0 implements Function {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, 1215144856, -1215144856, System.identityHashCode(this));
    }

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleApply(objArr);
    }

    private static Object handleApply(Object[] objArr) {
        CreditSummaryFragment$2$$ExternalSyntheticLambda0 lambda = (CreditSummaryFragment$2$$ExternalSyntheticLambda0) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = counter;
        int i3 = (((i2 ^ 51) | (i2 & 51)) << 1) - (((~i2) & 51) | (i2 & ~51));
        cursor = i3 % 128;
        int i4 = i3 % 2;
        // The argument must be an Experience. Any other type throws ClassCastException, and a null
        // argument throws NullPointerException.
        Boolean isPopoverModalPresentationType = ((Experience) obj).isPopoverModalPresentationType();
        int i5 = cursor;
        int i6 = ((i5 | 69) << 1) - (i5 ^ 69);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 23 / 0;
        }
        return isPopoverModalPresentationType;
    }
}
