/*
 * Adapts a three-argument call to SharedPreferenceUtils.migrateKeys, putting the captured key
 * array first and passing the rest after it.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda0(private val keys: Array<String>) : Function3<Any?, Any?, Any?, Any?> {
    override final fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Each cast throws if its argument is null or of another type.
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.migrateKeys(this.keys, p0 as SharedPreferences, p1 as SharedPreferences, p2 as String)
    }
}
