/*
 * Packages a listener and offer as a no-argument action; running it calls reportOptOutNotice with
 * both, listener first.
 */
package com.velberen.credittracker.offer.ui.view

import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class ReportOptOutNoticeAction(
    private val listener: ComponentViewListener,
    private val offer: Offer
) : () -> Unit {
    override fun invoke() {
        reportOptOutNotice(listener, offer)
    }
}
