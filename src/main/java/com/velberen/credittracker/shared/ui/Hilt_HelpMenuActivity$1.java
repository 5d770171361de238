/*
 * When the activity's context becomes available, this callback finds the running application
 * through reflection on ActivityThread.currentApplication and hands its stored activity to
 * Hilt_HelpMenuActivity.dispatch, with the last argument derived from the length of the
 * application's package name. Any throwable is rethrown unchanged through sneakyThrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.lang.reflect.Method;

class Hilt_HelpMenuActivity$1 implements OnContextAvailableListener {
    private static int state = 1;
    private static int counter;
    /**
     * Set once by the constructor; passed as the sole element of the args array that dispatch
     * expects.
     */
    private Hilt_HelpMenuActivity activity;

    Hilt_HelpMenuActivity$1(Hilt_HelpMenuActivity activity) {
        this.activity = activity;
    }

    @Override public void onContextAvailable(Context ignore) {
        try {
            counter = ((state ^ 73) + ((state & 73) << 1)) % 128;
            final Class<?> threadClass = Class.forName("android.app.ActivityThread");
            final Method m = threadClass.getMethod("currentApplication");
            final Context context = ((Context) m.invoke(null, null)).getApplicationContext();
            // Uses the same seeds as Hilt_HelpMenuActivity.inject(), so both paths reach dispatch
            // with matching arguments.
            Hilt_HelpMenuActivity.dispatch(new Object[] { activity }, 1178669487, -1178669487, context.getPackageName().length() - 1522058736);
            counter = ((state ^ 13) + ((state & 13) << 1)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
