/*
 * Acts as a click listener that ignores the clicked view and sends every click to
 * ContactlessPrimer.onPrepareViewClicked for the captured primer.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.view.View

class ContactlessPrimerExternalSyntheticLambda1(private val primer: ContactlessPrimer) : View.OnClickListener {

    override fun onClick(view: View?) {
        ContactlessPrimer.onPrepareViewClicked(primer)
    }
}
