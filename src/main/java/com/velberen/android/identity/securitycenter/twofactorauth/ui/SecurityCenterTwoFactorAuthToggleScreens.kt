/*
 * Hosts the two-factor toggle screens in Compose. Root collects the view model's state, shows a
 * generic error dialog when the state asks for one, and hosts the navigation graph inside the
 * theme provider. Three launched effects react to exit side effects, to the shouldExit flag and to
 * toggle completion. Screens and handlers report back only by sending intentions through the view
 * model's dispatch.
 */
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
import kotlinx.coroutines.CoroutineScope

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
        val state = effects.states.collectAsState()
        // Remembered against effects, so the same function reference survives recompositions and
        // only changes when a different view model is passed in.
        val sendIntention = remember(effects) { effects::dispatch }
        val scope = rememberCoroutineScope()

        // Read on every recomposition; collectAsState recomposes Root whenever the state flow
        // emits, so the dialog appears and disappears with showsErrorDialog.
        if (currentState(state).showsErrorDialog) {
            // Dismiss and retry share this handler, so pressing retry also toggles the dialog and
            // may leave the screen.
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

        // Keyed on Unit, so collection starts once when Root enters composition and is cancelled
        // only when Root leaves it.
        LaunchedEffect(Unit) {
            scope.collectSideEffects(effects, onExit)
        }
        // Keyed on shouldExit, so the block reruns each time the flag changes; the check inside is
        // needed because it also runs on first composition and when the flag goes back to false.
        LaunchedEffect(currentState(state).shouldExit) {
            if (currentState(state).shouldExit) {
                // The back stack is popped before any intention is sent, in both branches below.
                navController.popBackStack()
                // Outside the nav graph there is nothing left to pop back to, so leave the screen
                // (through the error-exit path when an error dialog is showing) instead of asking for UpdatePop.
                if (!currentState(state).inNavGraph) {
                    if (currentState(state).showsErrorDialog) {
                        handleErrorExit(sendIntention, state)
                    } else {
                        sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ExitScreen)
                    }
                } else {
                    sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.UpdatePop)
                }
            }
        }

        // Routes to the screen the toggle state calls for, and again once a toggle has gone through.
        LaunchedEffect(
            currentState(state).isToggleComplete(),
            block = SecurityCenterTwoFactorAuthToggleScreensRoot4(navController, sendIntention, state),
        )

        // sendIntention is passed down so that every screen in the graph reports to the same view
        // model.
        IdentityGravityThemeProvider(repo = repo) {
            RootGraphUIScreen(
                navController = navController,
                onActionViewModelSend = sendIntention,
            )
        }
    }

    /**
     * Reads state.value at call time, so code inside a launched effect sees the latest state
     * rather than a value captured when the effect started.
     */
    private fun currentState(state: State<SecurityCenterTwoFactorAuthUiViewModel.State>) = state.value

    /** The toggle screens as the hosting activity shows them; [onClose] leaves them. */
    @Composable
    fun Content(
        onClose: () -> Unit,
        effects: StateFlowViewModelWithSideEffects<
            SecurityCenterTwoFactorAuthUiViewModel.State,
            SecurityCenterTwoFactorAuthUiViewModel.Intention,
            SecurityCenterTwoFactorAuthUiViewModel.SideEffect,
            >,
        repo: GravityThemeRepo,
    ) = Root(onClose, effects, repo)

    /**
     * Returns the same value as currentState, but is visible within the module.
     */
    internal fun uiStateValue(state: State<SecurityCenterTwoFactorAuthUiViewModel.State>) = state.value

    // Leaves the screens on the view model's exit side effect.
    private suspend fun CoroutineScope.collectSideEffects(
        effects: StateFlowViewModelWithSideEffects<
            SecurityCenterTwoFactorAuthUiViewModel.State,
            SecurityCenterTwoFactorAuthUiViewModel.Intention,
            SecurityCenterTwoFactorAuthUiViewModel.SideEffect,
            >,
        onExit: () -> Unit,
    ) {
        // Suspends for as long as the calling effect lives; each Exit emitted calls onExit again.
        effects.sideEffects.collect { sideEffect ->
            when (sideEffect) {
                SecurityCenterTwoFactorAuthUiViewModel.SideEffect.Exit -> onExit()
            }
        }
    }

    // Toggles the error dialog and leaves the screen once the dialog is no longer shown.
    private fun handleErrorExit(
        sendIntention: (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit,
        state: State<SecurityCenterTwoFactorAuthUiViewModel.State>,
    ) {
        sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ToggleErrorDialog)
        // The state is read right after the toggle is sent, so exit is requested only if the State
        // already shows the dialog hidden at that moment.
        if (!currentState(state).showsErrorDialog) {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ExitScreen)
        }
    }
}
