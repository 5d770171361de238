package com.velberen.shared.preferences.api;

/**
 * A key-value preferences store of the core (CoreSharedPreferences keeps it in SharedPreferences);
 * putInt returns the store so writes can be chained.
 */
public interface APISharedPreferences {

    APISharedPreferences putInt(String key, int value);

    /**
     * A boxed Integer, so a store can answer null for a missing key.
     */
    Integer getInt(String key);

    /**
     * What a store is opened for (PreferenceProvider).
     */
    interface ResourceProvider {
    }
}
