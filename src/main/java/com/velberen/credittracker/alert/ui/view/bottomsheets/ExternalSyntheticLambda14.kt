/*
 * A stateless no-argument function object that returns whatever secondaryDefaultCallback returns.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda14` : () -> Any? {

    override fun invoke(): Any? {
        return secondaryDefaultCallback()
    }
}
