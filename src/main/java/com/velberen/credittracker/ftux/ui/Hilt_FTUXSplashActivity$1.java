package com.velberen.credittracker.ftux.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Bridges context availability to injection: when the activity's context arrives, it calls
 * invokeState with key 1954655060 and offset -1954655059, whose sum 1 selects the injection step
 * for the held activity. The seed is built from the application's package name length, found
 * reflectively through ActivityThread. Two shared static counters are stepped before and after the
 * call, and any throwable is rethrown unchecked.
 */
class Hilt_FTUXSplashActivity$1 implements OnContextAvailableListener {
    private static int listenerCounter = 1;
    private static int stateCounterNext = 0;
    private Hilt_FTUXSplashActivity activity;

    Hilt_FTUXSplashActivity$1(Hilt_FTUXSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        try {
            int unused = 2 % 2;
            // Example: listenerCounter 1 gives next 62, so stateCounterNext becomes 62 and parity
            // 0, which takes the else branch.
            int next = listenerCounter + 61;
            stateCounterNext = next % 128;
            int parity = next % 2;
            Object[] args = {activity};
            if (parity != 0) {
                Hilt_FTUXSplashActivity.invokeState(args, 1954655060, -1954655059,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 335246340);
                int trap = 59 / 0;
            } else {
                Hilt_FTUXSplashActivity.invokeState(args, 1954655060, -1954655059,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 335246340);
            }
            // Continuing that example, 62 plus 7 makes listenerCounter 69.
            int following = stateCounterNext + 7;
            listenerCounter = following % 128;
            int followingParity = following % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
