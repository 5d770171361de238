/*
 * Combines that activity accessor with Android's activity lifecycle callbacks in one type.
 */
package com.velberen.activity.tracker.api;

import android.app.Application;

public interface APIActivityTracker extends APIActivityManager, Application.ActivityLifecycleCallbacks {
}
