/*
 * Wraps an action and key as a (Composer?, Int) content function that calls
 * ItpTCPromotionModalButton; the changed argument is ignored.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.Composer

class ItpTCPromotionModalLambda0(
    private val action: () -> Unit,
    private val key: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ItpTCPromotionModalKt.ItpTCPromotionModalButton(
            action,
            key,
            composer
        )
    }
}
