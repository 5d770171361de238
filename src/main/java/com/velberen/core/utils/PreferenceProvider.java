/*
 * Opens the application-wide preferences file by a fixed name in mode 0 (MODE_PRIVATE), wraps it
 * in CoreSharedPreferences with this object as its ResourceProvider, and, since wrapPreferences
 * starts true and the shown code never changes it, wraps that again in InternalSharedPreferences.
 * Each getAppPreferences call builds new wrapper objects.
 */
package com.velberen.core.utils;

import android.content.Context;

import com.velberen.core.shared.preferences.CoreSharedPreferences;
import com.velberen.shared.preferences.api.APISharedPreferences;
import com.velberen.shared.preferences.api.APISharedPreferencesWrapper;

/**
 * Wrapper class for Shared Preferences
 */

public class PreferenceProvider implements APISharedPreferences.ResourceProvider {

    private final Context appContext;
    private boolean wrapPreferences = true;

    public PreferenceProvider(Context context) {
        // Keeping the application context rather than the passed one avoids holding an Activity
        // alive.
        appContext = context.getApplicationContext();
    }

    public final APISharedPreferences getAppPreferences() {
        return openPreferences("com.velberen.sharedpreferences.APPLICATION_PREFERENCES");
    }

    static final class InternalSharedPreferences extends APISharedPreferencesWrapper {
        private InternalSharedPreferences(APISharedPreferences preferences) {
            super(preferences);
        }
    }


    private APISharedPreferences openPreferences(String name) {
        APISharedPreferences preferences = new CoreSharedPreferences(appContext.getSharedPreferences(name, 0), this);
        return wrapPreferences ? new InternalSharedPreferences(preferences) : preferences;
    }

}
