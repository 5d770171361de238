/*
 * Wraps a context, offer and listener into a no-argument action, so each call runs
 * showOfferDetails with those three captured values.
 */
package com.velberen.credittracker.offer.ui.view

import android.content.Context
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class ShowOfferDetailsLambda(
    private val context: Context,
    private val offer: Offer,
    private val listener: ComponentViewListener
) : () -> Unit {
    override fun invoke() {
        showOfferDetails(context, offer, listener)
    }
}
