/*
 * Reacts to a modal bottom sheet's current state: when Hidden it logs an optional close event,
 * detaches the sheet's view and marks the sheet hidden in BFFComponentStateManager; when Expanded
 * it clears that flag and requests focus after a delay.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewGroup

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView

import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.BFFComponentStateManager

import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterialApi::class)
private class BottomSheetCoroutine(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val sheetClosedAnalyticsTag: String?,
    private val parent: ViewGroup,
    private val composeView: ComposeView,
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke() {
        // Any other value, such as HalfExpanded, matches neither branch and changes nothing.
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            // A null tag only skips tracking; the teardown below still runs.
            sheetClosedAnalyticsTag?.let { analyticsTag ->
                AnalyticsWrapper.trackEvent(analyticsTag)
            }
            parent.removeView(composeView)
            BFFComponentStateManager.setComponentState(false)
            BFFComponentStateManager.isBottomSheetHidden.update { true }
        } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
            BFFComponentStateManager.isBottomSheetHidden.update { false }
            // The focus request is posted to the view's message queue and runs 1500 ms later, so
            // invoke returns before focus moves.
            composeView.postDelayed({
                focusRequester.requestFocus()
            }, 1500L)
        }
    }
}
