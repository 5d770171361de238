/*
 * Routes the result of the push-notification permission contract back into
 * NotificationsAndAlertsActivity. onActivityResult packs this instance and the result into an
 * array, invokeCallback ignores its three int arguments and passes the array to dispatchResult,
 * and dispatchResult unpacks it and calls the activity's static deliverResult. The static
 * guardCounter is recomputed from guardState around that call.
 */
package com.velberen.credittracker.shared.ui;

import androidx.activity.result.ActivityResultCallback;

import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResult;

public final class NotificationsAndAlertsActivity$$ExternalSyntheticLambda0 implements ActivityResultCallback {
    private static int guardCounter;
    private static int guardState = 1;
    /**
     * The activity that owns the launcher; it is set once in the constructor and read in
     * dispatchResult to reach handleResult.
     */
    private NotificationsAndAlertsActivity activity;

    public static Object invokeCallback(Object[] objArr, int key, int check, int seed) {
        return dispatchResult(objArr);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The seed comes from this instance's identity hash, and none of the three ints affect the
        // dispatch.
        invokeCallback(new Object[]{this, obj}, -1693166788, 1693166788, System.identityHashCode(this));
    }

    public NotificationsAndAlertsActivity$$ExternalSyntheticLambda0(NotificationsAndAlertsActivity notificationsAndAlertsActivity) {
        this.activity = notificationsAndAlertsActivity;
    }

    private static Object dispatchResult(Object[] objArr) {
        NotificationsAndAlertsActivity$$ExternalSyntheticLambda0 callback = (NotificationsAndAlertsActivity$$ExternalSyntheticLambda0) objArr[0];
        Object result = objArr[1];
        int zero = 2 % 2;
        int state = guardState;
        int masked = state & 0x5d;
        int next = masked + (state ^ 0x5d | masked);
        guardCounter = next % 128;
        if (next % 2 != 0) {
            NotificationsAndAlertsActivity.deliverResult(callback.activity, (PushNotificationActivityResult) result);
            throw null;
        }
        NotificationsAndAlertsActivity.deliverResult(callback.activity, (PushNotificationActivityResult) result);
        int after = guardState;
        int afterMasked = after & 0x59;
        int afterNext = ((after ^ 0x59 | afterMasked) << 1) - ~-((after | 0x59) & ~afterMasked) - 1;
        guardCounter = afterNext % 128;
        if (afterNext % 2 != 0) {
            int crash = 24 / 0;
        }
        return null;
    }
}
