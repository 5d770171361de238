/*
 * Acts as a click listener that ignores the clicked view and sends every click to
 * ContactlessPrimer.onPrepareViewInnerClicked for the captured primer.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.view.View

class ContactlessPrimerExternalSyntheticLambda2(private val primer: ContactlessPrimer) : View.OnClickListener {

    override fun onClick(view: View?) {
        ContactlessPrimer.onPrepareViewInnerClicked(primer)
    }
}
