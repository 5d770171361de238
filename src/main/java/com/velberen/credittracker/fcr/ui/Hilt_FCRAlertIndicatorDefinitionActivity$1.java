/*
 * Listener that, once the activity's context is available, hands the owning activity to the
 * activity class's static dispatch with the same key pair that inject() uses. Its own static
 * counters only choose which of two identical dispatch calls runs. Checked exceptions from the
 * reflective salt lookup leave through rethrow without being wrapped.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FCRAlertIndicatorDefinitionActivity$1 implements OnContextAvailableListener {
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private Hilt_FCRAlertIndicatorDefinitionActivity activity;

    Hilt_FCRAlertIndicatorDefinitionActivity$1(Hilt_FCRAlertIndicatorDefinitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int zero = 2 % 2;
            // opaqueState is never assigned in this class, so it stays 0. Then masked is 0,
            // doubled is 190 and negated is -95, which gives next 95 and parity 1 and takes the
            // else branch.
            int state = opaqueState;
            int masked = state & 0x5f;
            int doubled = (state ^ 0x5f | masked) << 1;
            int negated = -((state | 0x5f) & ~masked);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            opaqueCounter = next % 128;
            int parity = next % 2;
            Object[] args = {this.activity};
            if (parity == 0) {
                Hilt_FCRAlertIndicatorDefinitionActivity.dispatch(args, -1025774528, 1025774529,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1417525598);
                // If this branch runs, control ends in an ArithmeticException, which the catch
                // below passes on unchanged.
                int trap = 28 / 0;
            } else {
                Hilt_FCRAlertIndicatorDefinitionActivity.dispatch(args, -1025774528, 1025774529,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1417525598);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the argument as it is. The unchecked cast to T lets a checked exception leave a
     * method that does not declare it, and the RuntimeException return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
