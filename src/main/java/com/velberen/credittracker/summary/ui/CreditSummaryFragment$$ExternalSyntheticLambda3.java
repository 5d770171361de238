package com.velberen.credittracker.summary.ui;

import androidx.lifecycle.Observer;

import com.velberen.credittracker.api.model.page.Page;

/**
 * Forwards Page updates to onShowPage. A non-Page value throws ClassCastException before the
 * fragment sees it.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda3 implements Observer {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final void onChanged(Object obj) {
        dispatch(new Object[]{this, obj}, 832105869, -832105869, System.identityHashCode(this));
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleChanged(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda3(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleChanged(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda3 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda3) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = counter;
        // i4 is 2*(counter|117) and i5 is -(counter^117). Their sum is counter + 117, so a counter
        // of 0 gives 117.
        int i3 = i2 & 117;
        int i4 = ((i2 ^ 117) | i3) << 1;
        int i5 = -((i2 | 117) & (~i3));
        int i6 = (i4 & i5) + (i4 | i5);
        cursor = i6 % 128;
        int i7 = i6 % 2;
        CreditSummaryFragment.onShowPage(lambda.fragment, (Page) obj);
        int i8 = cursor;
        // Computes cursor + 15, because (a&b)+(a|b) equals a+b. With cursor 117 the result is 132,
        // so counter becomes 4.
        int i9 = (i8 & 15) + (i8 | 15);
        counter = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }
}
