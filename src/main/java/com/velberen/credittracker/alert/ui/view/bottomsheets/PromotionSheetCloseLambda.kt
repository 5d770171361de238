package com.velberen.credittracker.alert.ui.view.bottomsheets

/**
 * A [Function0] that calls [PromotionSheetCloseButton] with no parameters and returns [Unit].
 */
internal val PromotionSheetCloseLambda: () -> Unit = {
    PromotionSheetCloseButton()
}
