/*
 * Routes each enter-code state from a suspend invoke either to the host callback as a screen
 * selection or to the code-sent data source.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep

/**
 * Handles an [EnterCodeContract.EnterCodeState]: when idle it reports the enter-code step,
 * otherwise it passes the sent code on to the [CodeSentDataSource].
 */
internal class ChallengeStateLambda(
    private val onEvent: (event: SelectionState) -> Unit,
    private val codeSender: CodeSentDataSource
) {

    suspend operator fun invoke(challengeState: EnterCodeContract.EnterCodeState) {
        when (challengeState) {
            EnterCodeContract.EnterCodeState.Idle -> {
                // Idle only asks the host to show the enter-code step, and nothing reaches the
                // data source.
                onEvent(SelectionState.ScreenHolder(ChallengeStep.ENTER_CODE))
            }
            is EnterCodeContract.EnterCodeState.SendCodeState -> {
                // The code is read from the state when it is dispatched and handed to
                // observeStates, and onEvent is not called on this path.
                codeSender.observeStates(challengeState.sentCode())
            }
        }
    }
}
