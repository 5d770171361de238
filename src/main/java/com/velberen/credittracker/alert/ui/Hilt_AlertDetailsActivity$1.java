/*
 * Listener that, once the activity's context is available, routes the activity through
 * Hilt_AlertDetailsActivity.dispatch. The two route arguments sum to 0, so the call lands in
 * handleRetry, the one-time injection step. registerContextListener in the activity class creates
 * and registers it. The listener steps its own two static counters modulo 128 around the call. Any
 * exception, including reflective ones from reading the application's resources, is rethrown
 * unchecked.
 */
package com.velberen.credittracker.alert.ui;

import com.velberen.credittracker.R;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AlertDetailsActivity$1 implements OnContextAvailableListener {
    private static int parity = 1;
    private static int marker;
    private Hilt_AlertDetailsActivity activity;

    Hilt_AlertDetailsActivity$1(Hilt_AlertDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = 2 % 2;
            int i1 = parity;
            int i2 = i1 | 0x6d;
            int i3 = i2 << 1;
            int i4 = -(~(i1 & 0x6d) & i2);
            // i5 works out to parity plus 0x6d; from the starting parity of 1 it is 110. marker is
            // then 110, which is even, so the second call site is the one reached.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            marker = i5 % 128;
            int i6 = i5 % 2;
            Object[] os = {activity};
            if (i6 != 0) {
                Hilt_AlertDetailsActivity.dispatch(os, -1131095523, 1131095523,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0])
                        .invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.a11y_title)
                        .substring(1, 3).codePointAt(1) + 1676490145);
                ((Object) null).hashCode();
                throw null;
            }
            // The fourth argument is only computed. substring(1, 3) requires a11y_title to have at
            // least three characters, or a StringIndexOutOfBoundsException reaches the catch.
            Hilt_AlertDetailsActivity.dispatch(os, -1131095523, 1131095523,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0])
                    .invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.a11y_title)
                    .substring(1, 3).codePointAt(1) + 1676490145);
            int i7 = marker;
            int i8 = i7 ^ 0x17;
            int i9 = (i7 & 0x17 | i8) << 1;
            int i10 = -i8;
            // i11 is marker plus 0x17: 110 gives 133, leaving parity at 5.
            int i11 = (i9 & i10) + (i9 | i10);
            parity = i11 % 128;
            if (i11 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type parameter lets a checked Throwable escape without being declared. It
     * never returns normally; the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
