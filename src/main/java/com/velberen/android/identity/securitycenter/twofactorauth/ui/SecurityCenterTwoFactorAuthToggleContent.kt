/*
 * Bridges the toggle activity into Compose: Show draws the toggle screens' content from the given
 * view model and theme repo. It also passes a close action that finishes the activity.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

internal class SecurityCenterTwoFactorAuthToggleContent(
    private val activity: SecurityCenterTwoFactorAuthToggleActivity,
    private val viewModel: StateFlowViewModelWithSideEffects<SecurityCenterTwoFactorAuthUiViewModel.State, SecurityCenterTwoFactorAuthUiViewModel.Intention, SecurityCenterTwoFactorAuthUiViewModel.SideEffect>,
    private val repo: GravityThemeRepo,
) {
    @Composable
    fun Show() {
        // Keyed on activity, so the same close lambda survives recomposition and is rebuilt only
        // if a different activity is passed.
        val onClose = remember(activity) { { activity.finish() } }
        SecurityCenterTwoFactorAuthToggleScreens.Content(onClose, viewModel, repo)
    }

}
