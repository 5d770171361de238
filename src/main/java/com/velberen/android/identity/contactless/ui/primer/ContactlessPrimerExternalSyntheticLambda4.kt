/*
 * Acts as a two-argument function that builds text through ContactlessPrimer.buildText, using the
 * text and context captured at creation.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.content.Context

class ContactlessPrimerExternalSyntheticLambda4(
    private val text: ContactlessPrimerText,
    private val context: Context
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Both arguments must be non-null Strings, or the cast throws before buildText runs.
        return ContactlessPrimer.buildText(text, context, obj as String, obj2 as String)
    }
}
