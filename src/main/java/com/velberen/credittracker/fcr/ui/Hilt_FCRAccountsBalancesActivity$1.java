/*
 * Listener that an activity registers so that, once a context becomes available, the activity is
 * sent back through the activity's static dispatch method with a key taken from the running
 * application's package-name length.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FCRAccountsBalancesActivity$1 implements OnContextAvailableListener {
    /**
     * The activity passed to dispatch, set once by the constructor.
     */
    private Hilt_FCRAccountsBalancesActivity activity;
    private static int parity = 0;
    private static int seed = 1;

    @Override
    public void onContextAvailable(Context context) {
        try {
            int current = seed;
            int i1 = current & ~0x13 | ~current & 0x13;
            int i2 = (current & 0x13) << 1;
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            parity = i3 % 128;
            int i4 = i3 % 2;
            // The third key is the package-name length of the application returned reflectively by
            // ActivityThread.currentApplication, offset by a fixed constant, so it varies with the
            // package name.
            Hilt_FCRAccountsBalancesActivity.dispatch(new Object[]{this.activity}, -1388620161, 1388620161,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 586325076);
            int next = seed;
            int i5 = (next & 0x69) + (next | 0x69);
            parity = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 62 / 0;
            }
        } catch (Throwable th) {
            // A reflection failure, including a checked exception, leaves this callback unchecked
            // and unwrapped.
            throw rethrow(th);
        }
    }

    Hilt_FCRAccountsBalancesActivity$1(Hilt_FCRAccountsBalancesActivity hilt_FCRAccountsBalancesActivity) {
        this.activity = hilt_FCRAccountsBalancesActivity;
    }

    /**
     * Throws the throwable under an inferred unchecked type, so checked exceptions escape without
     * wrapping; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
