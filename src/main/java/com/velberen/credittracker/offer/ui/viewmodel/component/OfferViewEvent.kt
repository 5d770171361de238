package com.velberen.credittracker.offer.ui.viewmodel.component

/**
 * One-time events of the offer banner: the token link was fetched (the banner opens its url), or
 * the fetch failed (the banner logs it).
 */
sealed class OfferViewEvent {
    /**
     * url is the redirect link from the fetched experience. The failure event carries no cause.
     */
    data class FetchStsSuccess(val url: String) : OfferViewEvent()

    data object FetchStsFailure : OfferViewEvent()
}
