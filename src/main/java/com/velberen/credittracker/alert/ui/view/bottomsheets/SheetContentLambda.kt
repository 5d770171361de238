package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * Builds a [Function2] that takes a [Composer] and an ignored Int and calls
 * [ItpPromotionAcceptedBottomSheet] with the captured values and the composer.
 *
 * @param animate The callback passed on to [ItpPromotionAcceptedBottomSheet].
 * @param index The Int passed on to [ItpPromotionAcceptedBottomSheet].
 */
internal val SheetContentLambda: (() -> Unit, Int) -> Function2<Composer, Int, Unit> = { animate, index ->
    { composer, _ ->
        ItpPromotionAcceptedBottomSheet(animate, index, composer)
    }
}
