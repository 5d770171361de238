package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * Builds a [Function2] that takes a [Composer] and an ignored Int and calls
 * [PromotionBlock] with the captured values and the composer.
 *
 * @param block The callback passed on to [PromotionBlock].
 * @param index The first Int passed on to [PromotionBlock].
 * @param count The second Int passed on to [PromotionBlock].
 */
internal val PromotionBlockLambda: (() -> Unit, Int, Int) -> Function2<Composer, Int, Unit> = { block, index, count ->
    { composer, _ ->
        PromotionBlock(block, index, count, composer)
    }
}
