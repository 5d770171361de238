/*
 * Listener that, once a Context is available, hands the captured activity to
 * Hilt_FCRAccountDetailActivity.dispatch with the same constants inject uses. The parity of a
 * value computed from branchCounter picks one of two equal dispatch calls, and the result rewrites
 * branchState.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FCRAccountDetailActivity$1 implements OnContextAvailableListener {
    // Counters that only feed the opaque branch conditions
    private static int branchState;
    private static int branchCounter = 1;
    /**
     * The activity passed as the only element of the dispatch argument array.
     */
    private Hilt_FCRAccountDetailActivity activity;

    Hilt_FCRAccountDetailActivity$1(Hilt_FCRAccountDetailActivity liveActivity) {
        activity = liveActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0xd;
            int i3 = i1 ^ 0xd | i2;
            // branchCounter is never assigned in this class and stays 1. So i2 is 1, i3 is 13, and
            // i4 is 12 + 2 = 14, which is even, so the if is skipped.
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            branchState = i4 % 128;
            int i5 = i4 % 2;
            Object[] args = {activity};
            if (i5 != 0) {
                Hilt_FCRAccountDetailActivity.dispatch(args, -1360014816, 1360014817,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 601310574);
                throw null;
            }
            Hilt_FCRAccountDetailActivity.dispatch(args, -1360014816, 1360014817,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 601310574);
            int i6 = branchCounter;
            // This equals i6 + 0x59 written with bitwise steps. For i6 = 1 it gives 90.
            int i7 = ((i6 ^ 0x59 | i6 & 0x59) << 1) - (~i6 & 0x59 | i6 & ~0x59);
            branchState = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable throwable) {
            // Passes checked reflection exceptions out of a method that declares none.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
