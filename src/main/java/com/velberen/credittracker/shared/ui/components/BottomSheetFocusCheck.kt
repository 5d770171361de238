package com.velberen.credittracker.shared.ui.components

import androidx.compose.ui.focus.FocusRequester

/**
 * Runs the bottom sheet focus check for the given requester and returns its result.
 */
class BottomSheetFocusCheck(
    private val focusRequester: FocusRequester
) {
    /**
     * Delegates to BottomSheetFocus with the requester given at construction, so each call checks
     * the same requester.
     */
    operator fun invoke(): Boolean {
        return BottomSheetFocus.checkFocus(focusRequester)
    }
}
