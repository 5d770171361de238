package com.velberen.credittracker.offer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.OfferContentItemViewBinding

/**
 * One header and content pair of an offer's details, as the offer details screen lists them, in the
 * views of its binding.
 */
class OfferContentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: OfferContentItemViewBinding

    init {
        orientation = VERTICAL
        inflate(context, R.layout.offer_content_item_view, this)
        // Binding comes after inflate, because the layout's children must already be attached to
        // this view for bind to find them.
        binding = OfferContentItemViewBinding.bind(this)
    }

    /**
     * A null header or content shows as empty text rather than keeping the previous value.
     */
    fun setOfferContent(header: String?, content: String?) {
        binding.titleText.text = header
        binding.subtitleText.text = content
    }
}
