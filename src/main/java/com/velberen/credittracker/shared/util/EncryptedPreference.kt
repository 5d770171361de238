/*
 * Declares the key/value storage the app's preferences go through: typed getters and setters for
 * Long, Int, Boolean, String and string-set values, plus key lookup, single and bulk removal, and
 * clearing everything.
 */
package com.velberen.credittracker.shared.util

/** Key/value storage interface for preferences. */
interface EncryptedPreference {

    fun getLong(key: String): Long

    fun getString(key: String, defaultValue: String?): String?

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun hasKey(key: String): Boolean

    fun getStringSet(key: String, defaults: Set<String>): Set<String>?

    fun remove(key: String)

    /**
     * Callers may omit the default, which is then false.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun getInt(key: String): Int

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun removeAll(vararg keys: String)

    fun <T> putAll(vararg values: Pair<String, T>)

    fun clear()

    fun putStringSet(key: String, values: Set<String>)
}
