/*
 * Wraps a call to OfferBannerContent in a function object that takes a Composer and an Int, so the
 * banner content can be passed around and run later with the values captured at construction.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ComponentData

public class OfferBannerLambda17(
    private val modifier: Modifier,
    private val componentData: ComponentData,
    private val state: OfferViewState,
    private val onUnhandledAction: Function1<String, Unit>,
    private val defaultImageRes: Int,
    private val defaultImageTint: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Only the composer is passed on; the Int argument is not used.
     */
    override fun invoke(composer: Composer, i: Int) {
        OfferBannerContent(modifier, componentData, state, onUnhandledAction, defaultImageRes, defaultImageTint, composer)
    }
}
