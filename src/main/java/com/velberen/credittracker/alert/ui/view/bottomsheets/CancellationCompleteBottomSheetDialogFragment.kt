package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
                // The flag lives only as long as this composition. Once the dismiss action clears
                // it, the sheet is not drawn again while this view stays.
                val showSheet = remember { mutableStateOf(true) }
                if (showSheet.value) {
                    CancellationCompleteBottomSheet(
                        source,
                        CancellationCompleteBottomSheetDialogFragmentLambda(this@CancellationCompleteBottomSheetDialogFragment, showSheet)
                    )
                }
            }
        }

    companion object {
        // The sheet's dismiss action: the sheet leaves the composition, the dialog closes and
        // the caller's action runs.
        @JvmStatic
        fun handleDismiss(fragment: CancellationCompleteBottomSheetDialogFragment, state: MutableState<Boolean>) {
            // The state is cleared first, so the sheet leaves the composition before the dialog
            // closes. The caller's action runs last, after dismissal is requested.
            state.value = false
            fragment.dismiss()
            fragment.onDismissDialog()
        }
    }
}
