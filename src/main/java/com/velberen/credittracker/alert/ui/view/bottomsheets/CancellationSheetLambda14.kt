package com.velberen.credittracker.alert.ui.view.bottomsheets

// Callback lambda delegating to a top-level function of the bottom sheet file
class CancellationSheetLambda14() : Function0<Unit> {
    override fun invoke() {
        // Holds no state; each call only forwards to the file-level function.
        return cancellationSheetLambda14KtInternalEntry()
    }
}
