package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.fragment.app.FragmentActivity

/**
 * Shows the cancellation bottom sheet on this activity.
 */
fun FragmentActivity.showCancellationBottomSheet(
    callbacks: CancellationBottomSheetCallbacks,
    showCompleteSheet: Boolean
) {
    // Captured so the lambdas refer to this activity explicitly.
    val activity = this

    // Actions without a handler are passed as empty lambdas.
    displayCancellationBottomSheet(
        activity,
        {},
        {},
        {
            callbacks.onConfirm()
        },
        {
            // The fourth action opens the completion sheet, whose fourth action reopens this sheet
            // with showCompleteSheet true, so the two sheets can alternate indefinitely.
            activity.showCancellationCompleteSheet(callbacks)
        },
        {},
        showCompleteSheet
    )
}

/**
 * Unlike the public entry point, this sheet takes no showCompleteSheet flag.
 */
private fun FragmentActivity.showCancellationCompleteSheet(callbacks: CancellationBottomSheetCallbacks) {
    val activity = this

    // Actions without a handler are passed as empty lambdas.
    displayCancellationCompleteSheet(
        activity,
        {},
        {},
        {
            callbacks.onCompleteConfirm()
        },
        {
            activity.showCancellationBottomSheet(callbacks, true)
        },
        {}
    )
}
