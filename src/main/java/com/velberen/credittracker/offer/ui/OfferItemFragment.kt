package com.velberen.credittracker.offer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

/**
 * One page of the offers carousel: shows the offer view cached at its position.
 */
class OfferItemFragment : Hilt_OfferItemFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment was not built through newInstance, because only that sets the
        // arguments.
        val position = requireArguments().getInt(ARG_POSITION)
        // A position past the cached list, or a cache not yet filled, gives null and so a page
        // with no view.
        val offerView = OfferCarouselCache.readOffers().getOrNull(position) ?: return null
        // A page rebuilt by the pager takes the view back from the page that held it before.
        (offerView.parent as? ViewGroup)?.removeView(offerView)
        return offerView
    }

    companion object {
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int): OfferItemFragment =
            OfferItemFragment().apply { arguments = bundleOf(ARG_POSITION to position) }
    }
}
