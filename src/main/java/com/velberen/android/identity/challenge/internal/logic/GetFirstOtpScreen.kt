package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Starts waiting for the first OTP view type in [scope] and returns a function that suspends
 * until the matching ChallengeHost.ChallengeStep is known.
 */
internal fun GetFirstOtpScreen(
    scope: CoroutineScope,
    otpViewTypeFlow: Flow<GetYourCodeViewModel.State.ViewType>
) : suspend () -> ChallengeHost.ChallengeStep {
    val deferredStep = scope.async {
        when (otpViewTypeFlow.first()) {
            GetYourCodeViewModel.State.ViewType.CONTACT_POINTS -> {
                ChallengeHost.ChallengeStep.ContactPoints
            }
            GetYourCodeViewModel.State.ViewType.NO_CONTACT_POINTS -> {
                ChallengeHost.ChallengeStep.NoContactPoints
            }
        }
    }

    return { deferredStep.await() }
}
