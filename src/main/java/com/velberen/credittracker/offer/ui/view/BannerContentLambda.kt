/*
 * Holds a flag and index and forwards both, with the invoking composer, to bannerContent.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer

class BannerContentLambda(
    private val flag: Boolean,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        bannerContent(flag, index, composer)
    }
}
