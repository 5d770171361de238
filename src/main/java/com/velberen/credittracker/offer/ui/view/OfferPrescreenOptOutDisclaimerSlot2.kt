/*
 * Renders an offer's action button as a Compose lambda. invoke hands the composer and change flags
 * to composeDisclaimer, which either skips the group or calls renderActionButton with the stored
 * offer and listener. Companion counters are shared by every instance, and each write to
 * stateIndex is reduced modulo 128 so it stays in 0..127.
 */
package com.velberen.credittracker.offer.ui.view

import android.graphics.Color
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

internal class OfferPrescreenOptOutDisclaimerSlot2(
    private val offer: Offer,
    private val listener: ComponentViewListener,
) : Function2<Composer, Int, Unit> {
    // Skips to the group end when nothing changed and the composer is skipping, otherwise renders.
    private fun composeDisclaimer(composer: Composer, changed: Int) {
        val entryStep = baseCounter + 85
        // With baseCounter at 0, entryStep is 85 and stateIndex becomes 85.
        stateIndex = entryStep % 128
        Color.rgb(0, 0, 0)
        ViewConfiguration.getEdgeSlop()
        ViewConfiguration.getKeyRepeatTimeout()
        // The low two bits of changed equal 2 only when Compose reports no parameter change; any
        // other value falls through to rendering at the end.
        if ((changed and 3) == 2) {
            val branchStep = baseCounter + 103
            stateIndex = branchStep % 128
            // Both branches render when the composer is not skipping; they differ only in how
            // skipping is read.
            if (branchStep % 2 == 0) {
                val skipping = composer.skipping
                59 / 0
                if (!skipping) {
                    renderActionButton(offer, listener, composer)
                    return
                }
            } else if (!composer.skipping) {
                renderActionButton(offer, listener, composer)
                return
            }
            val skipStep = baseCounter + 17
            stateIndex = skipStep % 128
            val parity = skipStep % 2
            // Reached only while the composer is skipping, so the button already emitted is kept
            // without recomposing.
            composer.skipToGroupEnd()
            if (parity == 0) {
                throw NullPointerException()
            }
            return
        }
        renderActionButton(offer, listener, composer)
    }

    companion object {
        /**
         * Private and never reassigned in this class, so every step offset is computed from 0.
         */
        private var baseCounter: Int = 0
        private var stateIndex: Int = 1
        private val unusedChars: CharArray = charArrayOf()
        private const val unusedLong: Long = 1186693389625347247L
    }

    /**
     * Entry point Compose calls with the composer and change flags; all rendering happens inside
     * composeDisclaimer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val entryStep = baseCounter + 43
        stateIndex = entryStep % 128
        val parity = entryStep % 2
        composeDisclaimer(composer, changed)
        if (parity == 0) {
            21 / 0
        }
        val exitStep = baseCounter + 13
        stateIndex = exitStep % 128
        if (exitStep % 2 == 0) {
            12 / 0
        }
    }
}
