/*
 * Listener that, when a context becomes available, calls the activity's static dispatch with the
 * fixed pair and resource-derived third argument also used by the activity's inject(). Around that
 * call it advances its own static stateCounter and stateSeed, and any exception is passed on by
 * rethrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.lang.reflect.Method;

class Hilt_PreScreenOptOutActivity$1 implements OnContextAvailableListener {
    private static int stateSeed = 1;

    private Hilt_PreScreenOptOutActivity activity;

    private static int stateCounter = 0;

    Hilt_PreScreenOptOutActivity$1(Hilt_PreScreenOptOutActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int unused = 2 % 2;
            int seed = stateSeed;
            int sum = (seed ^ 0x56) + ((seed & 0x56) << 1);
            // sum is stateSeed + 0x56, and ~sum + 2 * sum equals sum - 1, so next is stateSeed +
            // 85; from 1 that is 86.
            int next = ~sum + (sum << 1);
            stateCounter = next % 128;
            int parity = next % 2;

            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            Object application = method.invoke(null, new Object[0]);
            Context appContext = ((Context) application).getApplicationContext();
            String resource = appContext.getResources().getString(2132017770);
            // substring(104, 107) needs a resource string of at least 107 characters, otherwise
            // StringIndexOutOfBoundsException is thrown and passed on by rethrow.
            int codePoint = resource.substring(104, 107).codePointAt(1);

            Hilt_PreScreenOptOutActivity.dispatch(new Object[]{activity}, 1005771316, -1005771315,
                    codePoint + 1159598848);

            int counter = stateCounter;
            // Computes stateCounter + 0x33 through the identity a - ~b - 1 = a + b; from 86 this
            // is 137, so stateSeed becomes 9.
            int updated = (counter & ~0x33 | ~counter & 0x33) - ~((counter & 0x33) << 1) - 1;
            stateSeed = updated % 128;
            int parity2 = updated % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
