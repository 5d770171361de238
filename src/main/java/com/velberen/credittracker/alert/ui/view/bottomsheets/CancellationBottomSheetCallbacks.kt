/*
 * Declares the confirm and cancel callbacks that a cancellation bottom sheet can report.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

interface CancellationBottomSheetCallbacks {
  fun onConfirm()
  fun onCancel()
}
