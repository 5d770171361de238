/*
 * A stateless adapter that casts its first three arguments to two SharedPreferences and a String,
 * then passes all four to SharedPreferenceUtils.migrateEntry.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    override final fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // The fourth argument is not cast, so it may be any value or null.
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.migrateEntry(p0 as SharedPreferences, p1 as SharedPreferences, p2 as String, p3)
    }
}
