/*
 * Listener that, when a context becomes available, calls the activity's static dispatch with the
 * same constant pair and package-name-derived third argument that the activity's inject() uses.
 * Before and after that call it updates its static stateSeed from its static stateCounter, and any
 * exception leaves unchanged through rethrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.lang.reflect.Method;

class Hilt_NotificationsAndAlertsActivity$1 implements OnContextAvailableListener {
    private static int stateSeed = 1;

    private static int stateCounter = 0;

    private Hilt_NotificationsAndAlertsActivity activity;

    Hilt_NotificationsAndAlertsActivity$1(Hilt_NotificationsAndAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int unused = 2 % 2;
            int code1 = stateCounter;
            int xored = code1 & ~0x3f | ~code1 & 0x3f;
            int carry = (code1 & 0x3f) << 1;
            // xored plus twice the shared bits equals stateCounter + 0x3f, and (x & y) + (x | y)
            // equals x + y; stateCounter is never written here, so this is 63 and stateSeed
            // becomes 63.
            int combined = (xored & carry) + (carry | xored);
            stateSeed = combined % 128;
            int moduloVal = combined % 2;

            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentApp = activityThreadClass.getMethod("currentApplication");
            Object applicationObject = currentApp.invoke(null, new Object[0]);
            Context applicationContext = ((Context) applicationObject).getApplicationContext();
            String packageName = applicationContext.getPackageName();

            // codePointAt(23) needs a package name of at least 24 characters; a shorter one throws
            // StringIndexOutOfBoundsException, which rethrow passes on.
            int codePointVal = packageName.codePointAt(23);
            int id2 = codePointVal - 1585401353;

            Hilt_NotificationsAndAlertsActivity.dispatch(new Object[]{activity}, -1495793104, 1495793104, id2);

            int code2 = stateCounter;
            int masked = code2 & 0x31;
            // With stateCounter at 0, masked is 0 and ~(0x31) is -50, so combined2 is 0 + 50 - 1 =
            // 49, stateSeed becomes 49 and the parity test that follows is false.
            int combined2 = masked - ~(code2 ^ 0x31 | masked) - 1;
            stateSeed = combined2 % 128;
            if (combined2 % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable param) throws T {
        Throwable ex = param;
        throw (T) ex;
    }
}
