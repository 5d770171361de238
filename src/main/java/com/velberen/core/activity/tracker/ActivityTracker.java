package com.velberen.core.activity.tracker;

import android.app.Activity;

import com.velberen.activity.tracker.api.APIActivityTracker;

/**
 * Library class for exposing current activity for current app state.
 */
public final class ActivityTracker {

    private static volatile ActivityTracker instance;

    private APIActivityTracker activityTracker;

    private ActivityTracker() {
        this.activityTracker = new EaseActivityTracker();
    }

    private static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) instance = new ActivityTracker();
            }
        }
        return instance;
    }

    /**
     * The tracker, for the application to register for its activity lifecycle callbacks; until
     * then it records no activity.
     */
    public static APIActivityTracker getActivityTracker() {
        return getInstance().activityTracker;
    }

    public static Activity getCurrentActivity() {
        return getActivityTracker().getActivity();
    }
}
