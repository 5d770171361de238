/*
 * Zero-argument function with no captured state that returns whatever defaultAction returns.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda8 : () -> Any? {

    override fun invoke(): Any? {
        return CancellationConfirmationBottomSheetComposableKt.defaultAction()
    }
}
