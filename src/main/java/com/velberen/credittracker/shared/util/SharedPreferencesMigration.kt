/*
 * Migrates SharedPreferences entries: keyReader picks keys using both stores, copyEntry receives
 * each key with its old value, and finish runs once at the end.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

class SharedPreferencesMigration(
    private val oldPreferences: SharedPreferences,
    private val keyReader: (SharedPreferences, SharedPreferences) -> Set<String>,
    private val newPreferences: SharedPreferences,
    private val copyEntry: (SharedPreferences, SharedPreferences, String, Any?) -> Unit,
    private val finish: (SharedPreferences, SharedPreferences) -> Unit,
) {
    fun migrate() {
        // Passes this instance as the array's first element, which invoke casts back to reach the
        // stores and callbacks.
        invoke(arrayOf<Any?>(this), 1110233036, -1110233036, System.identityHashCode(this))
    }

    companion object {
        // Copies every selected key from the old preferences to the new ones, then runs the finish step.
        @JvmStatic
        operator fun invoke(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? = with(args[0] as SharedPreferencesMigration) {
            val keys = keyReader(oldPreferences, newPreferences)
            for (ip in keys) {
                // A key absent from the old store's map reaches copyEntry with a null value.
                copyEntry(oldPreferences, newPreferences, ip, oldPreferences.all[ip])
            }
            // Runs after every copyEntry call has returned.
            finish(oldPreferences, newPreferences)
            null
        }
    }
}
