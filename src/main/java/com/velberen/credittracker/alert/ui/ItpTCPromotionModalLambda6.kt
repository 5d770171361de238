/*
 * Supplies a no-argument callback whose every invocation delegates to ItpTCPromotionModalNoop.
 */
package com.velberen.credittracker.alert.ui

class ItpTCPromotionModalLambda6 : Function0<Unit> {
    override fun invoke() = ItpTCPromotionModalKt.ItpTCPromotionModalNoop()
}
