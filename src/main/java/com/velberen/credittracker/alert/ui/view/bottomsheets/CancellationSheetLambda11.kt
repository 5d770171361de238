package com.velberen.credittracker.alert.ui.view.bottomsheets

// Callback lambda delegating to a top-level function of the bottom sheet file
class CancellationSheetLambda11() : Function0<Unit> {
    override fun invoke() {
        // Takes no captured state, so every instance behaves the same.
        return firstEntry()
    }
}
