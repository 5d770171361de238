/*
 * Declares a single accessor that hands out an Android Activity instance.
 */
package com.velberen.activity.tracker.api;

import android.app.Activity;

public interface APIActivityManager {
    Activity getActivity();
}
