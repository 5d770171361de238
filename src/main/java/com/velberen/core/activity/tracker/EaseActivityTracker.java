package com.velberen.core.activity.tracker;

import android.app.Activity;

/**
 * Tracks all lifecycle states except ActivityPaused.
 */

public class EaseActivityTracker extends CoreActivityTracker {
    /**
     * Paused activities remain tracked in every window mode until stopped, saving state or
     * destroyed.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        /*
         * No Op
         */
    }
}
