/*
 * Wraps a SharedPreferences instance behind the EncryptedPreference interface. Every write goes
 * through one private helper that opens an editor, runs a batch of changes on it and then calls
 * apply(). Reads go straight to the preferences object. The bulk put and remove calls run inside a
 * single editor, so all their changes are applied together.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences
import kotlin.Pair

class EncryptedPreferenceImpl(private val preferences: SharedPreferences) : EncryptedPreference {

    private fun edit(batch: (SharedPreferences.Editor) -> Unit) {
        // apply() updates the in-memory values right away, so the next read sees them, and writes
        // to disk in the background without blocking the caller.
        preferences.edit().apply(batch).apply()
    }

    override fun <T> putAll(vararg pairs: Pair<String, T>) {
        // All pairs share one editor, so putAll("a" to 1, "b" to "x") stores both keys with a
        // single apply().
        edit { it.applyPairs(pairs) }
    }

    override fun removeAll(vararg keys: String) {
        edit { it.removeKeys(keys) }
    }

    override fun remove(key: String) {
        edit {
            it.remove(key)
        }
    }

    override fun putStringSet(key: String, value: Set<String>) {
        edit {
            it.putStringSet(key, value)
        }
    }

    override fun putString(key: String, value: String?) {
        edit {
            // On SharedPreferences, a null value works the same as removing the key.
            it.putString(key, value)
        }
    }

    override fun putLong(key: String, value: Long) {
        edit {
            it.putLong(key, value)
        }
    }

    override fun putInt(key: String, value: Int) {
        edit {
            it.putInt(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        edit {
            it.putBoolean(key, value)
        }
    }

    override fun getStringSet(key: String, default: Set<String>): Set<String>? {
        return preferences.getStringSet(key, default)
    }

    override fun getString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    /**
     * A missing key reads as 0, the same as a stored zero; use hasKey() to tell them apart.
     */
    override fun getLong(key: String): Long {
        return preferences.getLong(key, 0L)
    }

    override fun getInt(key: String): Int {
        // As with getLong, a missing key reads as 0.
        return preferences.getInt(key, 0)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    override fun hasKey(key: String) = preferences.contains(key)
    override fun clear() {
        edit {
            it.clear()
        }
    }

    private fun SharedPreferences.Editor.removeKeys(keys: Array<out String>) {
        for (key in keys) {
            remove(key)
        }
    }

    // Values of unsupported types are skipped.
    @Suppress("UNCHECKED_CAST")
    private fun SharedPreferences.Editor.applyPairs(pairs: Array<out Pair<String, *>>) {
        for ((key, value) in pairs) {
            // A null value matches no branch, so its key is left as it was rather than removed.
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
            }
        }
    }
}
