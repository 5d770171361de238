/*
 * Acts as a four-argument function that calls ContactlessPrimer.buildTextWithFlag with the
 * captured text and context.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.content.Context

class ContactlessPrimerExternalSyntheticLambda5(
    private val text: ContactlessPrimerText,
    private val context: Context
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        // The first three arguments must be non-null Strings and the fourth a non-null Boolean, or
        // the cast throws.
        return ContactlessPrimer.buildTextWithFlag(text, context, obj as String, obj2 as String, obj3 as String, obj4 as Boolean)
    }
}
