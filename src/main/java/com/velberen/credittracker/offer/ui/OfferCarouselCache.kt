package com.velberen.credittracker.offer.ui

import android.view.View

/**
 * The offers carousel's page views: the carousel stores them when it is laid out, and its pages
 * (OfferItemFragment, counted by OffersCarouselViewPagerAdapter) read them by position.
 */
object OfferCarouselCache {
    /**
     * Starts empty, so a page read before the carousel stores its views finds nothing.
     */
    private var offers: List<View> = emptyList()

    /**
     * The caller's list reference is kept as given. Each call replaces it whole for every page
     * that reads afterwards.
     */
    fun setOffers(offers: List<View>) {
        this.offers = offers
    }

    fun readOffers(): List<View> = offers
}
