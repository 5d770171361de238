/*
 * Listener that, once a Context is available, hands the captured activity to
 * Hilt_CreditReportPublicRecordsDetailsActivity.dispatch with the constants that class's inject
 * method uses. Counter arithmetic before the call picks which of two equal dispatch calls runs,
 * and more arithmetic after it rewrites branchCounter without affecting anything returned.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreditReportPublicRecordsDetailsActivity$1 implements OnContextAvailableListener {
    // Counters that only feed the opaque branch conditions
    private static int branchCounter = 1;
    private static int branchState;
    /**
     * The activity to pass on, held for the listener's lifetime.
     */
    private Hilt_CreditReportPublicRecordsDetailsActivity activity;

    Hilt_CreditReportPublicRecordsDetailsActivity$1(Hilt_CreditReportPublicRecordsDetailsActivity liveActivity) {
        activity = liveActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int state = Hilt_CreditReportPublicRecordsDetailsActivity$1.branchState;
            int i1 = state & 0x4d;
            // branchState is never assigned in this class and stays 0. So i1 is 0, i2 is 0 - ~77 -
            // 1 = 77, and i3 is 1, which selects the else branch.
            int i2 = i1 - ~(state ^ 0x4d | i1) - 1;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            Object[] args = {activity};
            if (i3 == 0) {
                Hilt_CreditReportPublicRecordsDetailsActivity.dispatch(args, -1532774060, 1532774060,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019265)
                        .substring(0, 6).codePointAt(3) - 173546284);
                int i4 = 16 / 0;
            } else {
                Hilt_CreditReportPublicRecordsDetailsActivity.dispatch(args, -1532774060, 1532774060,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019265)
                        .substring(0, 6).codePointAt(3) - 173546284);
            }
            int latest = Hilt_CreditReportPublicRecordsDetailsActivity$1.branchState;
            int i4 = latest & 0x5b;
            int i5 = (latest ^ 0x5b | i4) << 1;
            int i6 = -((latest | 0x5b) & ~i4);
            // This is an add written with bitwise steps. With latest at 0, i5 is 182 and i6 is
            // -91, so i7 is 91 and branchCounter becomes 91.
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            branchCounter = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable throwable) {
            // Checked reflection exceptions leave through rethrow, since onContextAvailable
            // declares none.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
