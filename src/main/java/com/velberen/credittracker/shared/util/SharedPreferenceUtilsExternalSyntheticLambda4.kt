/*
 * Holds a transform function and a key, and forwards them, followed by two SharedPreferences
 * arguments, to SharedPreferenceUtils.migrateFunctionRawKeys.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda4(private val transform: Function3<Any?, Any?, Any?, Any?>, private val key: String) : Function2<Any?, Any?, Any?> {
    override final fun invoke(p0: Any?, p1: Any?): Any? {
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.migrateFunctionRawKeys(this.transform, this.key, p0 as SharedPreferences, p1 as SharedPreferences)
    }
}
