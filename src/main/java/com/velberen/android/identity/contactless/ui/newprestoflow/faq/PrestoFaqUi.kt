/*
 * Contract for a screen that the FAQ flow can ask to close.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.faq

internal interface PrestoFaqUi {
    fun close()
}
