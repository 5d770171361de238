package com.velberen.credittracker.offer.ui.view

import androidx.compose.ui.text.AnnotatedString
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

// Forwards a click on the banner text, with the clicked character offset.
public class OfferBannerLambda2(
    private val text: AnnotatedString,
    private val label: String,
    private val listener: ComponentViewListener,
    private val offer: Offer,
) : Function1<Int, Unit> {

    override fun invoke(i: Int) {
        // The offset is forwarded unchanged and is paired with the text captured at construction,
        // not any later text.
        handleTextClick(text, label, listener, offer, i)
    }
}
