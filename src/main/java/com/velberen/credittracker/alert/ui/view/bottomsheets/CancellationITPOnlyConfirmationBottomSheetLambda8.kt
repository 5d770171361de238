/*
 * Wraps onCancelClick as a Function0; each invoke calls it once.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

internal class CancellationITPOnlyConfirmationBottomSheetLambda8 :
    Function0<Unit>{
    override operator fun invoke() {
        onCancelClick()
    }
}
