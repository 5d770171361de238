/*
 * Captures an offer and, when the composer invokes it, draws the offer's body text through
 * OfferBannerViewKt.OfferBodyText with zero flags, or skips the group.
 */
package com.velberen.credittracker.offer.ui.view

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.offers.Offer

class OfferBodyTextContent(private val offer: Offer) : (Composer, Int) -> Unit {

    private fun seedC(composer: Composer, changed: Int) {
        KeyEvent.getMaxKeyCode()
        TextUtils.lastIndexOf("", '<', 0)
        Process.getThreadPriority(1)
        ViewConfiguration.getMaximumFlingVelocity()
        SystemClock.elapsedRealtimeNanos()

        // Only a value of 2 in the low two bits, as from changed 10, lets a skipping composer
        // skip; any other value redraws.
        val surface = changed and 3
        if (surface != 2 || !composer.skipping) {
            OfferBannerViewKt.OfferBodyText(offer, composer, 0)
        } else {
            // If the state is unchanged, no recomposition is needed.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Passes the composer's flags through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        seedC(composer, changed)
    }
}
