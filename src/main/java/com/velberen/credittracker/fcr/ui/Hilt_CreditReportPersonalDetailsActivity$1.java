/*
 * Listener that, once the activity's Context becomes available, passes the captured activity to
 * Hilt_CreditReportPersonalDetailsActivity.dispatch with the same constants that class's inject
 * method uses. Before that call it updates branchCounter from branchState, and the parity of the
 * result picks one of two dispatch calls that take equal arguments.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreditReportPersonalDetailsActivity$1 implements OnContextAvailableListener {
    // Counters that only feed the opaque branch conditions
    private static int branchCounter = 1;
    private static int branchState;
    /**
     * The activity captured at construction, wrapped as the only element of the argument array
     * given to dispatch.
     */
    private Hilt_CreditReportPersonalDetailsActivity activity;

    Hilt_CreditReportPersonalDetailsActivity$1(Hilt_CreditReportPersonalDetailsActivity liveActivity) {
        activity = liveActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int state = Hilt_CreditReportPersonalDetailsActivity$1.branchState;
            // branchState is never assigned in this class, so it stays 0. The sum is then (0 ^
            // 0x51) + 0 = 81, branchCounter becomes 81, and i2 is 1, so the call after the if is
            // the one that runs.
            int i1 = (state ^ 0x51) + ((state & 0x51) << 1);
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            Object[] args = {activity};
            if (i2 == 0) {
                Hilt_CreditReportPersonalDetailsActivity.dispatch(args, -1981325778, 1981325778,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020560)
                        .substring(1, 3).length() + 1866213789);
                throw null;
            }
            Hilt_CreditReportPersonalDetailsActivity.dispatch(args, -1981325778, 1981325778,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020560).substring(1, 3)
                    .length() + 1866213789);
        } catch (Throwable throwable) {
            // Reflection exceptions are checked. Passing them through rethrow lets them leave
            // onContextAvailable, which declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method that declares no checked
     * exceptions. The RuntimeException return type is never produced; it only lets callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
