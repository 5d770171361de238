/*
 * Takes an activity result, casts it to Boolean and passes it with the captured fragment to
 * CreditSummaryFragment.handleBooleanResult. onActivityResult wraps itself and the result in an
 * array, and dispatch sends that array to handleResult, which unpacks it and makes the call.
 * Nothing is returned to the caller.
 */
package com.velberen.credittracker.summary.ui;

import androidx.activity.result.ActivityResultCallback;

public final class CreditSummaryFragment$$ExternalSyntheticLambda4 implements ActivityResultCallback {
    private static int counter;
    private static int cursor = 1;

    @Override
    public final void onActivityResult(Object obj) {
        dispatch(new Object[]{this, obj}, 1251901599, -1251901599, System.identityHashCode(this));
    }

    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleResult(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda4(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleResult(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda4 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda4) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor + 103;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // The cast accepts only a Boolean or null. Any other result type throws ClassCastException
        // here, before the fragment is reached.
        CreditSummaryFragment.handleBooleanResult(lambda.fragment, (Boolean) obj);
        int i4 = cursor;
        int i5 = ((i4 & ~101) | (~i4 & 101)) + ((i4 & 101) << 1);
        counter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
