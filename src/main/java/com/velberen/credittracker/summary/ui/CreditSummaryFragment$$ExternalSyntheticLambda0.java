package com.velberen.credittracker.summary.ui;

import android.view.ViewTreeObserver;

/**
 * Forwards scroll changes to CreditSummaryFragment.onRefreshComponents for the captured fragment.
 * The counters are static, so every instance shares them.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda0 implements ViewTreeObserver.OnScrollChangedListener {
    private static int cursor = 1;
    private static int counter;

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleScroll(objArr);
    }

    @Override
    public final void onScrollChanged() {
        // The key arguments go nowhere. Only the array reaches the handler, and the instance must
        // sit at index 0.
        dispatch(new Object[]{this}, -319711534, 319711534, System.identityHashCode(this));
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda0(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleScroll(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda0 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor;
        // These three lines add 59 to cursor without using "+". With cursor 1 the result is 60, so
        // counter becomes 60 and i6 is 0.
        int i3 = i2 & 59;
        int i4 = (i2 ^ 59) | i3;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        counter = i5 % 128;
        int i6 = i5 % 2;
        // The forwarded call runs before the parity check below.
        CreditSummaryFragment.onRefreshComponents(lambda.fragment);
        if (i6 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i7 = cursor + 118;
        int i8 = ~i7 + (i7 << 1);
        counter = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }
}
