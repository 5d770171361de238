package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.IdentityGravityThemeProvider
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import com.velberen.gravity.compose.error.dialog.ErrorDialog
import com.velberen.gravity.compose.error.dialog.model.ErrorDialogType

object SecurityCenterTwoFactorAuthToggleScreens {
    @Composable
    fun Root(
        onExit: () -> Unit,
        effects: StateFlowViewModelWithSideEffects<
            SecurityCenterTwoFactorAuthUiViewModel.State,
            SecurityCenterTwoFactorAuthUiViewModel.Intention,
            SecurityCenterTwoFactorAuthUiViewModel.SideEffect,
            >,
        repo: GravityThemeRepo,
    ) {
        val navController = rememberNavController()
        val state = effects.state.collectAsState()
        // Remembered per view model so child screens get a stable lambda across recompositions.
        val sendIntention = remember(effects) { effects::sendIntention }
        val scope = rememberCoroutineScope()

        if (currentState(state).showsErrorDialog) {
            // Dismiss and retry share one handler, so retry never repeats the failed request; it
            // only closes the dialog and exits.
            val onDismiss = {
                handleErrorExit(sendIntention, state)
            }

            ErrorDialog(
                errorType = ErrorDialogType.Generic,
                onDismiss = onDismiss,
                isCancelable = true,
                onRetry = onDismiss,
            )
        }

        // Keyed on Unit so side effects are collected once for the composition's lifetime, not
        // again on recomposition.
        LaunchedEffect(Unit) {
            scope.collectSideEffects(effects, onExit)
        }
        // Keyed on shouldExit so the block reruns each time the flag flips; the inner check skips
        // the run where it turned false.
        LaunchedEffect(currentState(state).shouldExit) {
            if (currentState(state).shouldExit) {
                navController.popBackStack()
                // Outside the nav graph there is nothing left to pop back to, so leave the screen
                // through the error-exit path instead of asking for UpdatePop.
                if (!currentState(state).inNavGraph) {
                    handleErrorExit(sendIntention, state)
                } else {
                    sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.UpdatePop)
                }
            }
        }

        IdentityGravityThemeProvider(repo = repo) {
            RootGraphUIScreen(
                navController = navController,
                onActionViewModelSend = sendIntention,
            )
        }
    }

    private fun currentState(state: State<SecurityCenterTwoFactorAuthUiViewModel.State>) = state.value

    // Toggles the error dialog and leaves the screen once the dialog is no longer shown.
    private fun handleErrorExit(
        sendIntention: (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit,
        state: State<SecurityCenterTwoFactorAuthUiViewModel.State>,
    ) {
        sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ToggleErrorDialog)
        // Reads state right after sending the toggle, so it sees the new value only if the view
        // model updates state synchronously; otherwise this checks the value from before the
        // toggle.
        if (!currentState(state).showsErrorDialog) {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ExitScreen)
        }
    }
}
