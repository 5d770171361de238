/*
 * A stateless four-argument adapter that packs its arguments into one array, passes it to
 * SharedPreferenceUtils.dispatch and returns the result as Unit or null.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

/* synthetic class */
class SharedPreferenceUtilsExternalSyntheticLambda5 : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The nullable casts let nulls through, but an argument of another type, or a dispatch result
     * that is neither Unit nor null, throws ClassCastException.
     */
    override final fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // Routed through SharedPreferenceUtils' indexed dispatcher
        return com.velberen.credittracker.shared.util.SharedPreferenceUtils.dispatch(arrayOf<Any?>(p0 as SharedPreferences?, p1 as SharedPreferences?, p2 as String?, p3), -1646650953, 1646650970, System.currentTimeMillis().toInt()) as Unit?
    }
}
