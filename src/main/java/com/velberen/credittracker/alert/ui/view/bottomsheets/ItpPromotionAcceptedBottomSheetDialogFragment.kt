package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Confirms the accepted identity protection promotion; closing it runs the caller's callback.
 */
class ItpPromotionAcceptedBottomSheetDialogFragment(
    private val callback: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ItpPromotionAcceptedBottomSheet {
                    // Dismissal is requested first. The callback then runs on every close made
                    // through the sheet's action.
                    dismiss()
                    callback()
                }
            }
        }
}
