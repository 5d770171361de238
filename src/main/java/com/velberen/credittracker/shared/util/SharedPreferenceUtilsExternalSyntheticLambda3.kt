/*
 * Holds one key and passes it, followed by two SharedPreferences arguments, to
 * SharedPreferenceUtils.migrateValue, returning that result unchanged.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda3(private val key: String) : Function2<Any?, Any?, Any?> {
    override final fun invoke(p0: Any?, p1: Any?): Any? {
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.migrateValue(this.key, p0 as SharedPreferences, p1 as SharedPreferences)
    }
}
