package com.velberen.credittracker.summary.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Kotlin Function0 whose invoke returns the Unit produced by invokeUnitAction. The caller receives
 * that value unchanged.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda8 implements Function0 {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1103930758, -1103930758, System.identityHashCode(this));
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleInvoke(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda8(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleInvoke(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda8 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda8) objArr[0];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = -2 - ~(cursor + 28);
        counter = i2 % 128;
        int i3 = i2 % 2;
        Unit result = CreditSummaryFragment.invokeUnitAction(lambda.fragment);
        int i4 = cursor + 67;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The result is returned only after the counter update, so the invokeUnitAction value passes
        // through as it is.
        return result;
    }
}
