package com.velberen.shared.preferences.api;

/**
 * Hands every read and write to the store it wraps; a write returns the wrapper.
 */
public class APISharedPreferencesWrapper implements APISharedPreferences {

    private final APISharedPreferences preferences;

    public APISharedPreferencesWrapper(APISharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public APISharedPreferences putInt(String key, int value) {
        preferences.putInt(key, value);
        // Returns the wrapper, not the inner store's result, so chained writes keep going through
        // this wrapper.
        return this;
    }

    @Override
    public Integer getInt(String key) {
        return preferences.getInt(key);
    }
}
