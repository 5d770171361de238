package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * Builds a [Function2] that takes a [Composer] and an ignored Int and calls
 * [PromotionAcceptedBottomSheet] with the captured values and the composer.
 *
 * @param block The callback passed on to [PromotionAcceptedBottomSheet].
 * @param index The first Int passed on to [PromotionAcceptedBottomSheet].
 * @param count The second Int passed on to [PromotionAcceptedBottomSheet].
 */
internal val PromotionAcceptedLambda: (() -> Unit, Int, Int) -> Function2<Composer, Int, Unit> =
    { block, index, count ->
        { composer, _ ->
            PromotionAcceptedBottomSheet(block, index, count, composer)
        }
    }
