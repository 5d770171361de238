/*
 * Wraps a click callback and two keys as a (Composer?, Int) content function forwarding them to
 * ItpTCPromotionModalBody; the changed value is ignored.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.Composer

class ItpTCPromotionModalLambda7(
    private val onClick: () -> Unit,
    private val key: Int,
    private val key1: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ItpTCPromotionModalKt.ItpTCPromotionModalBody(
            onClick,
            key,
            key1,
            composer
        )
    }
}
