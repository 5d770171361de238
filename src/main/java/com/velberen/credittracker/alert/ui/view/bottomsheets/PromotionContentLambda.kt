package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * Builds a [Function2] that takes a [Composer] and an ignored Int and calls [showPromotionContent]
 * with the captured index and the composer.
 */
internal val PromotionContentLambda: (Int) -> Function2<Composer, Int, Unit> =
    { index ->
        { composer, _ ->
            showPromotionContent(index, composer)
        }
    }
