package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Answers a [ChallengeStatusRepo.Intention.WasStableSmsRequested] intention: completes its
 * deferred with the first value of the started states' stable-SMS-requested flow.
 */
internal fun ChallengeStatusRepo.intentionActorBody(
  intention: ChallengeStatusRepo.Intention
): suspend CoroutineScope.() -> Unit = {
  val retVal = (intention as ChallengeStatusRepo.Intention.WasStableSmsRequested).response
  retVal.complete(startedStates.wasStableSmsRequested.first())
}
