/*
 * Listener that, once the activity's context is available, passes the owning activity to the
 * static dispatch of Hilt_FCRDefinitionsActivity with the same keys and salt that inject() uses.
 * Any throwable is rethrown unwrapped.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FCRDefinitionsActivity$1 implements OnContextAvailableListener {
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private Hilt_FCRDefinitionsActivity activity;

    Hilt_FCRDefinitionsActivity$1(Hilt_FCRDefinitionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int zero = 2 % 2;
            // opaqueState is never assigned here, so next is 0 + 0x19 = 25 and parity is 1. The if
            // block is skipped, and only the second dispatch runs.
            int state = opaqueState;
            int next = (state & 0x19) + (state | 0x19);
            opaqueCounter = next % 128;
            int parity = next % 2;
            Object[] args = {this.activity};
            if (parity == 0) {
                Hilt_FCRDefinitionsActivity.dispatch(args, 1193344127, -1193344126,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 764757452);
                throw null;
            }
            Hilt_FCRDefinitionsActivity.dispatch(args, 1193344127, -1193344126,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 764757452);
        } catch (Throwable thrown) {
            // Passes on whatever dispatch or the reflective salt lookup threw, checked or not,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
