package com.velberen.credittracker.shared.ui.components

/**
 * Runnable that triggers the bottom sheet focus check.
 */
class BottomSheetRunnable(
    private val block: () -> Unit
) : Runnable {
    /**
     * Runs the shared focus check each time this is posted.
     */
    override fun run() {
        BottomSheetFocus.runFocusCheck()
    }
}
