/*
 * Renders an offer's action button as a Compose lambda, skipping recomposition when the change
 * flags and composer allow it. invoke forwards to composeDisclaimer, and both update companion
 * counters shared by every instance, each kept in 0..127 by modulo 128.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

internal class OfferPrescreenOptOutDisclaimerSlot3(
    private val offer: Offer,
    private val listener: ComponentViewListener,
) : Function2<Composer, Int, Unit> {
    // Skips to the group end when nothing changed and the composer is skipping, otherwise renders.
    private fun composeDisclaimer(composer: Composer, changed: Int) {
        // Both conditions must hold; a composer that is not skipping re-renders even with
        // unchanged parameters.
        if ((changed and 3) == 2 && composer.skipping) {
            counterB = (counterA + 23) % 128
            composer.skipToGroupEnd()
            return
        }
        renderActionButton(offer, listener, composer)
        // Runs only after rendering, so the skip path leaves counterA untouched.
        val exitStep = counterB + 3
        counterA = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
        private val unusedChars: CharArray = charArrayOf()
    }

    override fun invoke(composer: Composer, changed: Int) {
        // With counterA at 1, counterB becomes 56 before composing.
        counterB = (counterA + 55) % 128
        composeDisclaimer(composer, changed)
        counterB = (counterA + 49) % 128
    }
}
