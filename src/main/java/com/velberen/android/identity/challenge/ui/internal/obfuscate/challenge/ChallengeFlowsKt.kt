/*
 * Connects three state streams to an OtpChallengeCollector: the contact value from the
 * phone-or-email view model, the current step from the challenge view model, and OTP options with
 * request limits for the challenge id. launchChallenge builds these flows. startCollection runs
 * the collector in a coroutine launched on the receiving scope, and the collector reports
 * selection states through onResult. A separate extension trims a challenge state's step list to
 * the steps before a given screen and returns a copy.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.ChallengeSelectionRepo
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import com.velberen.android.identity.challenge.internal.logic.observeOtpOptionsWithRequestLimits
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.listBeforeElement
import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private val challengeList: List<ChallengeHost.ChallengeStep> =
    listOf()


/**
 * Returns as soon as the coroutine in startCollection is launched, so callers must not expect any
 * result to have arrived when it returns.
 */
private fun CoroutineScope.launchChallenge(
    challengeId: String,
    host: ChallengeViewModel,
    onResult: (ChallengeViewModel.SelectionState) -> Unit,
    eligibilityRepo: EligibilityRepo,
    phoneOrEmailViewModel: PhoneOrEmailViewModel,
    challengeSelectionRepo: ChallengeSelectionRepo,
    logger: ClassLogger
) {

    startCollection(
        challengeId = challengeId,
        phoneOrEmailFlow = phoneOrEmailViewModel.states.map { it.phoneOrEmail },    // Flow<PhoneOrEmail>
        challengeStepFlow = host.states.map { it.currentStep },
        optionsFlow = observeOtpOptionsWithRequestLimits(challengeId, eligibilityRepo),  // Flow<OtpOptions>
        challengeSelectionRepo = challengeSelectionRepo,
        onResult = onResult,
        logger = logger
    )

}
private fun CoroutineScope.startCollection(
    challengeId: String,
    phoneOrEmailFlow: Flow<PhoneOrEmail>,
    challengeStepFlow: Flow<ChallengeHost.ChallengeStep>,
    optionsFlow: Flow<OtpOptions>,
    challengeSelectionRepo: ChallengeSelectionRepo,
    onResult: (ChallengeViewModel.SelectionState) -> Unit,
    logger: ClassLogger
) {
    // Running inside launch makes collection a child of this scope, so cancelling the scope stops
    // it.
    launch {
        OtpChallengeCollector(
            phoneOrEmailFlow = phoneOrEmailFlow,
            challengeStepFlow = challengeStepFlow,
            challengeSelectionRepo = challengeSelectionRepo,
            challengeId = challengeId,
            optionsFlow = optionsFlow,
            logger = logger,
            onResult = onResult
        ).collect()
    }
}


/** Helper to update state */

private fun ChallengeViewModel.ChallengeState.buildChallengeItem(
    screen: ChallengeViewModel.SelectionState.ScreenHolder
): ChallengeViewModel.ChallengeState {
    // For steps [A, B, C] with a holder for B, the result keeps [A]; copy changes no other field
    // of the state.
    val steps = this.steps.stepsBefore(screen)
    return copy(
        steps = steps
    )
}

/** Keeps only the steps that come before the holder's screen. */
private fun List<ChallengeHost.ChallengeStep>.stepsBefore(
    screen: ChallengeViewModel.SelectionState.ScreenHolder
): List<ChallengeHost.ChallengeStep> = listBeforeElement(screen.getScreen())
