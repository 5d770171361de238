/*
 * Feeds a ViewPager with one offer fragment per entry in the offer carousel cache, building each
 * page from its index alone. The page count is read from the cache on every call.
 */
package com.velberen.credittracker.shared.data.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velberen.credittracker.offer.ui.OfferCarouselCache
import com.velberen.credittracker.offer.ui.OfferItemFragment
import com.velberen.credittracker.shared.ui.ComponentViewListener

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the other pages
 * stay started.
 */
class OffersCarouselViewPagerAdapter(val fragmentManager: FragmentManager,
                                     val context: Context,
                                     val componentViewListener: ComponentViewListener)
                                     : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when no fragment for that position is already attached.
     */
    override fun getItem(position: Int): Fragment = OfferItemFragment.newInstance(position)
    /**
     * If the cache is empty, the pager shows no pages.
     */
    override fun getCount() = OfferCarouselCache.readOffers().size
}
