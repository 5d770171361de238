/*
 * Connects an ActivityResultCallback to the fragment. The result goes from onActivityResult
 * through dispatch into handleResult, which unpacks the receiver and the result from a two-element
 * array. handleResult then calls the fragment's static handler with the captured fragment. The
 * counters are static, so every instance of this callback updates the same pair.
 */
package com.velberen.credittracker.summary.ui;

import androidx.activity.result.ActivityResultCallback;

import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResult;

/**
 * Forwards push-notification results to onPushNotificationResult. The result must be a
 * PushNotificationActivityResult or null.
 */
public final class CreditSummaryFragment$$ExternalSyntheticLambda5 implements ActivityResultCallback {
    private static int cursor = 1;
    private static int counter;

    @Override
    public final void onActivityResult(Object obj) {
        dispatch(new Object[]{this, obj}, -1822659784, 1822659784, System.identityHashCode(this));
    }

    /**
     * Set once in the constructor and read by handleResult from the unpacked receiver, so the
     * callback acts only on the fragment it was given when built.
     */
    private final CreditSummaryFragment fragment;

    // The key arguments are not used; every call goes to the handler.
    public static Object dispatch(Object[] objArr, int i, int i2, int hash) {
        return handleResult(objArr);
    }

    public CreditSummaryFragment$$ExternalSyntheticLambda5(CreditSummaryFragment creditSummaryFragment) {
        this.fragment = creditSummaryFragment;
    }

    private static Object handleResult(Object[] objArr) {
        CreditSummaryFragment$$ExternalSyntheticLambda5 lambda = (CreditSummaryFragment$$ExternalSyntheticLambda5) objArr[0];
        // Slot 1 holds the result just as onActivityResult received it. Its type is not checked
        // until the cast on the forwarding call.
        Object obj = objArr[1];
        int i = 2 % 2;
        // Counter bookkeeping around the forwarded call.
        int i2 = cursor;
        int i3 = ((i2 | 111) << 1) - (i2 ^ 111);
        counter = i3 % 128;
        int i4 = i3 % 2;
        CreditSummaryFragment.onPushNotificationResult(lambda.fragment, (PushNotificationActivityResult) obj);
        int i5 = cursor;
        int i6 = (i5 & 78) + (i5 | 78) - 1;
        counter = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
