@file:JvmName("CancellationBottomSheetCallbacksKt")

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
    showConfirmationSheet(
        activity,
        {},
        {},
        {
            // Here the third action confirms the cancellation. On the completion sheet, the same
            // position runs onCancel instead.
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
    showITPOnlyConfirmationSheet(
        activity,
        {},
        {},
        {
            callbacks.onCancel()
        },
        {
            // Each switch calls the other function again, so a new sheet is shown every time.
            activity.showCancellationBottomSheet(callbacks, true)
        },
        {}
    )
}

// PreferenceActivity's forwarder: args[0] the activity, args[1] its callbacks, args[2] the
// showCompleteSheet flag. (Named dispatch for Java; the helper's dispatch holds that name in Kotlin.)
@JvmName("dispatch")
fun dispatchCancellationBottomSheet(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
    (args[0] as FragmentActivity).showCancellationBottomSheet(
        args[1] as CancellationBottomSheetCallbacks,
        args[2] as Boolean
    )
    // The key, offset and seed arguments are not read. The result is always null. A wrong type in
    // args makes its cast throw.
    return null
}
