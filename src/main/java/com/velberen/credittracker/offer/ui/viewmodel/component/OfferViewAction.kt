package com.velberen.credittracker.offer.ui.viewmodel.component

/**
 * Actions of the offer banner: the banner's call to action asks for a short-lived token link from
 * the offer's endpoint.
 */
sealed class OfferViewAction {
    /**
     * The endpoint is passed unchanged to ExperienceManagerApi.fetchExperience.
     */
    data class FetchStsToken(val endpoint: String) : OfferViewAction()
}
