/*
 * Delays a dispatchViewState call for the given component data and offer view state until a
 * Composer is supplied.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ComponentData

public class OfferBannerLambda19(
    private val componentData: ComponentData,
    private val state: OfferViewState,
    private val onUnhandledAction: Function1<String, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The stored changed value is forwarded, not the incoming Int argument.
     */
    override fun invoke(composer: Composer, i: Int) {
        dispatchViewState(componentData, state, onUnhandledAction, changed, composer)
    }
}
