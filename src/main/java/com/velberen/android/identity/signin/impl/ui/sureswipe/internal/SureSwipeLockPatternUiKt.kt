/*
 * Drives the sure-swipe lock pattern UI from enrollment view model output: showState applies each
 * state, and showSideEffect turns each one-off side effect into a UI call. Dialog side effects go
 * to showDialog with values from the effect plus an analytics page constant, and Dismiss hides the
 * dialog.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

fun SureSwipeLockPatternUi.showState(
    state: SureSwipeEnrollmentViewModel.State
) {
    // Input follows the state's isEnabled flag on each call, so a disabled state blocks pattern
    // entry until a later state enables it.
    setInputEnabled(state.isEnabled)
}

fun SureSwipeLockPatternUi.showSideEffect(
    effect: SureSwipeEnrollmentViewModel.SideEffect
) {
    when (effect) {
        is SureSwipeEnrollmentViewModel.SideEffect.Dismiss -> {
            hideDialog()
        }
        is SureSwipeEnrollmentViewModel.SideEffect.InvalidPatternDialog -> {
            // Each of the four dialog branches passes three values from its effect, then the
            // analytics page for that dialog.
            showDialog(
                effect.hashCode,
                effect.attemptCount,
                effect.requestCode,
                SignInAnalyticConstants.SureSwipe.Page.getInvalidPatternPage()
            )
        }
        is SureSwipeEnrollmentViewModel.SideEffect.InvalidPatternSizeDialog -> {
            showDialog(
                effect.minSize,
                effect.maxSize,
                effect.hashCode,
                SignInAnalyticConstants.SureSwipe.Page.getInvalidPatternSizePage()
            )
        }
        is SureSwipeEnrollmentViewModel.SideEffect.EnrollmentFailureDialog -> {
            showDialog(
                effect.retryCount,
                effect.requestCode,
                effect.attemptCount,
                SignInAnalyticConstants.SureSwipe.Page.getEnrollmentFailurePage()
            )
        }
        is SureSwipeEnrollmentViewModel.SideEffect.PatternMismatchDialog -> {
            showDialog(
                effect.attemptCount,
                effect.hashCode,
                effect.retryCount,
                SignInAnalyticConstants.SureSwipe.Page.getPatternMismatchPage()
            )
        }
        // Matched by equality without is, since this side effect is a single object with no data.
        SureSwipeEnrollmentViewModel.SideEffect.MatchingPatternEntered -> {
            showMatchingPatternEntered()
        }
        is SureSwipeEnrollmentViewModel.SideEffect.ShowEnrollmentConfirmationDialog -> {
            showEnrollmentConfirmationDialog()
        }
    }
}
