package com.velberen.credittracker.offer.ui.viewmodel.component

import com.velberen.credittracker.shared.util.ConsumableEvent

/**
 * View state of the offer banner: the pending one-time event, consumed once by the banner.
 */
data class OfferViewState(val event: ConsumableEvent<OfferViewEvent> = ConsumableEvent())
