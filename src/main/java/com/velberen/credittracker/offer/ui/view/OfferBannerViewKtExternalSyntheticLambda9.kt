package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class OfferBannerViewKtExternalSyntheticLambda9(
    private val offer: Offer,
    private val listener: ComponentViewListener,
    private val changed: Int
) : (Composer, Int) -> Unit {

    // The flags handed in by the composer are ignored; the captured ones are passed on.
    override fun invoke(composer: Composer, flags: Int) {
        return OfferBannerViewKt.renderActionButton(offer, listener, changed, composer)
    }
}
