/*
 * Implements IntPredicate by passing each test to CreditSummaryFragment's own dispatch, along with
 * the captured fragment and the tested int. The result travels back boxed: handleTest returns it
 * as Object through dispatch, and test casts it to Boolean and unboxes it.
 */
package com.velberen.credittracker.summary.ui;

import java.util.function.IntPredicate;

public final class CreditSummaryFragment$$ExternalSyntheticLambda9 implements IntPredicate {
    private static int cursor = 1;
    private static int counter;

    @Override
    public final boolean test(int i) {
        return ((Boolean) dispatch(new Object[]{this, Integer.valueOf(i)}, -893835711, 893835711, i)).booleanValue();
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleTest(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda9(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleTest(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda9 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda9) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = counter;
        int i3 = i2 & 125;
        int i4 = i3 + ((i2 ^ 125) | i3);
        cursor = i4 % 128;
        int i5 = i4 % 2;
        // Assigning the result to a primitive boolean unboxes it, so the fragment's dispatch must
        // return a non-null Boolean. The value is boxed again when handleTest returns it.
        boolean z = (Boolean) CreditSummaryFragment.dispatch(new Object[]{lambda.fragment,
                Integer.valueOf(intValue)}, 2053711632, -2053711620, intValue);
        int i6 = counter + 117;
        cursor = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 13 / 0;
            return z;
        }
        return z;
    }
}
