package com.velberen.credittracker.offer.ui.view

import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import java.util.AbstractMap

// Reports the offer's "presented" analytics tag, with no extra entries.
internal suspend fun sendOfferAnalytics(offer: Offer) {
    AnalyticsWrapper.trackEvent(
        arrayOf<Any?>(offer.presentedAnalyticsTag, arrayOfNulls<AbstractMap.SimpleEntry<*, *>>(0)),
        2038308534,
        -2038308534,
        System.currentTimeMillis().toInt()
    )
}
