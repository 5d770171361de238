/*
 * A listener that, when the context becomes available, calls Hilt_ThankYouFullScreen.dispatch for
 * its screen with the same keys as the screen's inject override. The third key is the code point
 * at index 15 of the application's package name minus a constant. A package name shorter than 16
 * characters therefore makes codePointAt throw, and that exception is rethrown unchanged through
 * sneakyThrow.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ThankYouFullScreen$1 implements OnContextAvailableListener {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    /**
     * The screen passed to dispatch; it is fixed at construction.
     */
    private Hilt_ThankYouFullScreen activity;

    Hilt_ThankYouFullScreen$1(Hilt_ThankYouFullScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = i1 & 0x45;
            int i3 = -(-(i1 ^ 0x45 | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            opaqueCounter = i4 % 128;
            int i5 = i4 % 2;
            // The array carries only the screen, which the selected method reads as os[0].
            Hilt_ThankYouFullScreen.dispatch(new Object[]{activity}, -1794437665,
                    1794437665,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 1898892220);
            int i6 = opaqueState + 39;
            opaqueCounter = i6 % 128;
            int i7 = i6 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
