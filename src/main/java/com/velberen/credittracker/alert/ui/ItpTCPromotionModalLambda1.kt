/*
 * Wraps dismiss and confirm callbacks and a key as a (Composer?, Int) content function; each
 * invoke passes them to ItpTCPromotionModalDialog, ignoring changed.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.Composer

class ItpTCPromotionModalLambda1(
    private val dismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val key: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ItpTCPromotionModalKt.ItpTCPromotionModalDialog(
            dismiss,
            onConfirm,
            key,
            composer
        )
    }
}
