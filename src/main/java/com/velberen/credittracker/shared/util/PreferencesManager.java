package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * Remembers whether the summary screen has tracked its preferences event (sent once per user);
 * the sign-out clears it.
 */
public final class PreferencesManager {
    private static final String FILE = "preferences_manager";
    private static final String KEY_TRACKED = "preferences_tracked";

    private PreferencesManager() {
    }

    private static SharedPreferences preferences(Context context) {
        // The application context keeps the same file whichever fragment or activity asks.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean wasTracked(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment isn't attached; a key
        // never written reads false.
        return preferences(fragment.requireContext()).getBoolean(KEY_TRACKED, false);
    }

    public static void markTracked(Fragment fragment) {
        preferences(fragment.requireContext()).edit().putBoolean(KEY_TRACKED, true).apply();
    }

    public static void clear(Context context) {
        // Removes every key in this file, not just the tracked flag.
        preferences(context).edit().clear().apply();
    }
}
