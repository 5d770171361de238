/*
 * Captures a context, an offer, a listener and a fallback callback, and when invoked with no
 * arguments opens the opt-out sheet for that offer through showOptOutSheet.
 */
package com.velberen.credittracker.offer.ui.view

import android.content.Context
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

public class OfferBannerLambda18(
    private val context: Context,
    private val offer: Offer,
    private val listener: ComponentViewListener,
    private val onUnhandledAction: Function1<String, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        showOptOutSheet(context, offer, listener, onUnhandledAction)
    }
}
