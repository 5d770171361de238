package com.velberen.credittracker.alert.ui.view.bottomsheets

/**
 * Takes no arguments and returns whatever defaultCallback returns.
 */
class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda0` : () -> Any? {

    override fun invoke(): Any? {
        // The result passes through without a cast.
        return defaultCallback()
    }
}
