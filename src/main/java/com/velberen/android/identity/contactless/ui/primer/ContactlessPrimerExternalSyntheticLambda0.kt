/*
 * Acts as a no-argument function that returns ContactlessPrimer.createArgs for the captured
 * primer, typed only as Any?.
 */
package com.velberen.android.identity.contactless.ui.primer

class ContactlessPrimerExternalSyntheticLambda0(private val primer: ContactlessPrimer) : Function0<Any?> {

    override fun invoke(): Any? {
        return ContactlessPrimer.createArgs(primer)
    }
}
