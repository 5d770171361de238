/*
 * Starts the challenge selection in a new coroutine of the given scope and returns without waiting
 * for it. Updates reach ui until contentScreens completes or the scope is cancelled. Both suspend
 * checks run inside that coroutine, not in the caller.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun launchChallengeSelection(
    ui: ChallengeHost,
    scope: CoroutineScope,
    contentScreens: Flow<ChallengeHost.ChallengeItem>,
    isUserMissingAnEligiblePhoneNumber: suspend () -> Boolean,
    checkIfChallengeSelectionWasShown: suspend () -> Boolean
) {
    scope.launch {
        ChallengeSelectionCollector(
            checkIfChallengeSelectionWasShown = checkIfChallengeSelectionWasShown,
            isUserMissingAnEligiblePhoneNumber = isUserMissingAnEligiblePhoneNumber,
            contentScreens = contentScreens,
            ui = ui
        ).run()
    }
}
