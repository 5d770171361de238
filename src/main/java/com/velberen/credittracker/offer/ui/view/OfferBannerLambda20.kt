/*
 * Holds component data and a changed value, and calls dispatchComponent with them once invoked
 * with a Composer.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.shared.ComponentData

public class OfferBannerLambda20(
    private val componentData: ComponentData,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is not used.
     */
    override fun invoke(composer: Composer, i: Int) {
        dispatchComponent(componentData, changed, composer)
    }
}
