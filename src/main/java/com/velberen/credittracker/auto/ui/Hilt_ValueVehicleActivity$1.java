/*
 * Runs the activity's dispatch again once a Context is available to the activity. It passes the
 * activity with the same constants that inject() uses, so the same check based on the package name
 * decides between injecting and registering a listener.
 */
package com.velberen.credittracker.auto.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ValueVehicleActivity$1 implements OnContextAvailableListener {
    private static int stateC;
    private static int stateD = 1;
    private Hilt_ValueVehicleActivity activity;

    /**
     * Holds the activity so the callback can pass it on to dispatch.
     */
    Hilt_ValueVehicleActivity$1(Hilt_ValueVehicleActivity hilt_ValueVehicleActivity) {
        this.activity = hilt_ValueVehicleActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i2 = stateC;
            // (x^110)+((x&110)<<1) is x+110, so i3 is stateC+109. With stateC 0 this gives 109,
            // which is odd, so the else branch runs.
            int i3 = (i2 ^ 110) + ((i2 & 110) << 1) - 1;
            stateD = i3 % 128;
            int i4 = i3 % 2;
            Object[] args = {this.activity};
            if (i4 == 0) {
                // The last argument is a fixed offset plus the length of the application's package
                // name, so a different package name can change the branch that dispatch picks.
                Hilt_ValueVehicleActivity.dispatch(args, -1120297006, 1120297007, -1959796464 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext().getPackageName().length());
                int i5 = 22 / 0;
            } else {
                Hilt_ValueVehicleActivity.dispatch(args, -1120297006, 1120297007, -1959796464 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext().getPackageName().length());
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
