/*
 * Stores an offer, a listener and an index; invoking it with a Composer forwards all three, in
 * that order, and that composer to OfferBannerWithListenerBody.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class OfferBannerWithListenerBlock(
    private val offer: Offer,
    private val listener: ComponentViewListener,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OfferBannerWithListenerBody(offer, listener, index, composer)
    }
}
