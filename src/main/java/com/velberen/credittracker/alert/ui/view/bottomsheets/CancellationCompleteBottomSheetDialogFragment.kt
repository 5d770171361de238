package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Tells the member the cancellation is done, with the text it is given; dismissing it runs the
 * caller's action.
 */
class CancellationCompleteBottomSheetDialogFragment(
    private val source: String,
    private val onDismissDialog: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CancellationCompleteBottomSheet(source) {
                    dismiss()
                    onDismissDialog()
                }
            }
        }
}
