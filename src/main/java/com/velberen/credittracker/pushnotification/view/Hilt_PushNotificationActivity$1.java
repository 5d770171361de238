/*
 * Listener that a push notification activity registers so that its injection step runs once a
 * context becomes available. onContextAvailable sends the held activity through
 * Hilt_PushNotificationActivity.dispatch with keys that add up to 0, and that sum selects
 * handleRetry.
 */
package com.velberen.credittracker.pushnotification.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PushNotificationActivity$1 implements OnContextAvailableListener {
    /**
     * counter and guardCounter are static, so every listener instance updates the same pair.
     */
    private static int counter;
    private static int guardCounter = 1;
    private Hilt_PushNotificationActivity activity;

    Hilt_PushNotificationActivity$1(Hilt_PushNotificationActivity hilt_PushNotificationActivity) {
        this.activity = hilt_PushNotificationActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i2 = counter;
            int i3 = (i2 & ~59) | (~i2 & 59);
            int i4 = -(-((i2 & 59) << 1));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            guardCounter = i5 % 128;
            int i6 = i5 % 2;
            // Only the first two keys choose the handler; the fourth, built from a string
            // resource, has no effect on which one runs.
            Hilt_PushNotificationActivity.dispatch(new Object[]{this.activity}, -479078375, 479078375, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020260).substring(0, 6).length() - 607481831);
            int i7 = guardCounter + 61;
            counter = i7 % 128;
            if (i7 % 2 != 0) {
                throw null;
            }
        } catch (Throwable th) {
            // Any failure, including a checked exception from the reflective lookup, leaves
            // unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
