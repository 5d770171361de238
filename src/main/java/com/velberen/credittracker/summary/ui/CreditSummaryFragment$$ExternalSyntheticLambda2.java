package com.velberen.credittracker.summary.ui;

import androidx.lifecycle.Observer;

/**
 * Forwards LiveData updates to onBooleanUpdate. The value must be a Boolean or null, or the
 * cast throws ClassCastException.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda2 implements Observer {
    private static int cursor = 1;
    private static int counter;

    @Override
    public final void onChanged(Object obj) {
        dispatch(new Object[]{this, obj}, -1465413411, 1465413411, System.identityHashCode(this));
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleChanged(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda2(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleChanged(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda2 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda2) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = counter;
        // Computes counter + 25, because (a|b)*2 - (a^b) is a+b and the trailing -1 is subtracted.
        // With counter 0, cursor is 25.
        int i3 = ((i2 | 26) << 1) - (i2 ^ 26) - 1;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        CreditSummaryFragment.onBooleanUpdate(lambda.fragment, (Boolean) obj);
        // Runs only after the forwarded call returns. An exception from it leaves this step
        // undone.
        int i5 = counter + 97;
        cursor = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
