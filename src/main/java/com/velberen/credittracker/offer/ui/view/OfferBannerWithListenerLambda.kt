/*
 * Implements a (Composer, Int) function over a fixed offer, listener and index; each invocation
 * hands them, with its composer, to OfferBannerWithListener.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class OfferBannerWithListenerLambda(
    private val offer: Offer,
    private val listener: ComponentViewListener,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OfferBannerWithListener(offer, listener, index, composer)
    }
}
