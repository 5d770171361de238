/*
 * Callback that, once the activity has a context, sends its stored activity to
 * Hilt_YourInformationActivity.dispatch with the same arguments inject() uses.
 */
package com.velberen.credittracker.preference.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class InjectOnContextAvailableListener implements OnContextAvailableListener {
    private static int guard = 0;
    private static int stateCounter = 1;
    /**
     * Set once by the constructor; each callback hands this activity to dispatch.
     */
    private Hilt_YourInformationActivity activity;

    InjectOnContextAvailableListener(Hilt_YourInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int i = (2 ^ 2) << 1;
            int i2 = stateCounter + 5;
            guard = i2 % 128;
            if (i2 % 2 != 0) {
                int identifier = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 1133536500;
                Object[] args = new Object[1];
                args[0] = activity;
                Hilt_YourInformationActivity.dispatch(args, -1126442562, 1126442562, identifier);
                throw null;
            } else {
                // The argument is derived from the target SDK version exactly as in inject(), so
                // this call and inject() take the same branch of dispatch.
                int identifier2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 1133536500;
                Object[] args2 = new Object[1];
                args2[0] = activity;
                Hilt_YourInformationActivity.dispatch(args2, -1126442562, 1126442562, identifier2);
            }
        } catch (Throwable th) {
            // Checked reflection exceptions escape unchanged, since onContextAvailable cannot
            // declare them.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
