/*
 * A listener that, once the activity's context is available, calls
 * Hilt_CreditViewActivity.dispatch for its activity with the same keys the activity's inject
 * override uses. The third key is computed at call time. It takes the application context found by
 * calling ActivityThread.currentApplication through reflection, reads a string resource, and adds
 * a constant to the code point of that string's third character. Any reflective or resource
 * failure is rethrown unchanged.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreditViewActivity$1 implements OnContextAvailableListener {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private Hilt_CreditViewActivity activity;

    Hilt_CreditViewActivity$1(Hilt_CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int state = opaqueCounter;
            int i1 = ((state | 0x61) << 1) - (state ^ 0x61);
            opaqueState = i1 % 128;
            int i2 = i1 % 2;
            Object[] os = {activity};
            // The parity of the updated counter picks the path, and both paths make the same
            // dispatch call.
            if (i2 == 0) {
                Hilt_CreditViewActivity.dispatch(os, 1861445379, -1861445378,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017268)
                        .substring(0, 3).codePointAt(2) + 1543146109);
                ((Object) null).hashCode();
                throw null;
            }
            Hilt_CreditViewActivity.dispatch(os, 1861445379, -1861445378,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017268).substring(0, 3)
                    .codePointAt(2) + 1543146109);
        } catch (Throwable thrown) {
            // Written as a throw so the compiler treats the method as ending here; sneakyThrow
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
