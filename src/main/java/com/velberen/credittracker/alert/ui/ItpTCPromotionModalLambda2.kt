/*
 * Wraps a key as a (Composer?, Int) content function that calls ItpTCPromotionModalTitle, ignoring
 * the changed argument.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.Composer

class ItpTCPromotionModalLambda2(
    private val key: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ItpTCPromotionModalKt.ItpTCPromotionModalTitle(
            key,
            composer
        )
    }
}
