/*
 * Acts as a click listener that ignores the clicked view and sends every click to
 * ContactlessPrimer.onPrepareViewSecondaryClicked for the captured primer.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.view.View

class ContactlessPrimerExternalSyntheticLambda3(private val primer: ContactlessPrimer) : View.OnClickListener {

    override fun onClick(view: View?) {
        ContactlessPrimer.onPrepareViewSecondaryClicked(primer)
    }
}
