/*
 * Holds a key and sends it to SharedPreferenceUtils.dispatch in a three-element array, followed by
 * two SharedPreferences arguments.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda6(private val key: String) : Function2<Any?, Any?, Any?> {
    /**
     * The last argument is System.currentTimeMillis narrowed to Int, so it keeps only the low 32
     * bits and can be negative.
     */
    override final fun invoke(p0: Any?, p1: Any?): Any? {
        // Routed through SharedPreferenceUtils' indexed dispatcher
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.dispatch(arrayOf<Any?>(this.key, p0 as SharedPreferences?, p1 as SharedPreferences?), 517264998, -517264982, System.currentTimeMillis().toInt()) as Unit?
    }
}
