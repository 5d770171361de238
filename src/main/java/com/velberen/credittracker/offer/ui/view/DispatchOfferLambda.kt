/*
 * Binds an offer and index so that each invocation with a Composer calls dispatchOffer with them
 * and that composer.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer

class DispatchOfferLambda(
    private val offer: Offer,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        dispatchOffer(offer, index, composer)
    }
}
