package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda20 : () -> Any? {

    /**
     * The last argument is the current time truncated to Int, and the result must be Unit or the
     * cast throws.
     */
    override fun invoke(): Any? {
        // Routed through the file's shared dispatcher, selected by the two keys
        return CancellationConfirmationBottomSheetComposableKt.dispatch(
            arrayOfNulls<Any>(0), 332281460, -332281452,
            System.currentTimeMillis().toInt()
        ) as Unit
    }
}
