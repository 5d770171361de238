/*
 * Composable lambda that draws the offer's body text unless the composer lets the group be
 * skipped.
 */
package com.velberen.credittracker.offer.ui.view

import android.os.Process
import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer

class OfferBodyTextAction(private val offer: Offer) : (Composer, Int) -> Unit {

    private fun offerAction(composer: Composer, changed: Int) {
        Process.myTid()
        // Low two bits decide: changed 6 gives 2, so a skipping composer skips; 1 gives 1 and
        // draws.
        val actionBit = changed and 3
        if (actionBit != 2 || !composer.skipping) {
            OfferBannerViewKt.OfferBodyText(offer, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) = offerAction(composer, changed)
}
