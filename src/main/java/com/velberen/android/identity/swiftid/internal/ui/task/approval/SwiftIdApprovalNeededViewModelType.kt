package com.velberen.android.identity.swiftid.internal.ui.task.approval

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The pending-task approval screen's view model, as the Swift ID graph provides it and its dialogs
 * hand their results to (written from those callers; the approval screen that reduces these
 * intentions is not in the tree, so they keep the state as it is).
 */
internal class SwiftIdApprovalNeededViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
) : IntentionViewModel<SwiftIdApprovalNeededViewModel.Intention, SwiftIdApprovalNeededViewModel.State, Unit>(
    State(), scope, logger, SwiftIdApprovalNeededViewModel::class,
) {

    override fun reduce(oldState: State, intention: Intention): State = oldState

    /**
     * Holds nothing, so every state is alike.
     */
    class State

    /**
     * Each dialog intention carries how the dialog was left; the biometric error dialog's exit
     * carries no choice.
     */
    sealed class Intention {
        class ExitConfirmationDialogDismissed(val result: ConfirmExitResult) : Intention()
        object BiometricAuthErrorDialogExit : Intention()
        class ConfirmDenyTaskDialogDismissed(val result: ConfirmDenyTaskResult) : Intention()
    }
}
