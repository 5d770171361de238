/*
 * Captures component data, a modifier and two integers, and on each invocation passes them
 * unchanged, plus the caller's composer, to OfferBannerData.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.shared.ComponentData

class OfferBannerDataLambda(
    private val data: ComponentData,
    private val modifier: Modifier,
    private val flags: Int,
    private val mask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OfferBannerData(data, modifier, flags, mask, composer)
    }
}
