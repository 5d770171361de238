/*
 * Decides whether one-time-pin challenges use the SmartStepUp or Legacy endpoint by checking known
 * challenge methods against those the eligibility repo currently offers, matched by runtime class.
 * getEndpointType passes ChallengeMethod.all() into the search, which stops at the first match.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.features.ChallengeEndpointType

import kotlinx.coroutines.flow.first

internal suspend fun getChallengeEndpointTypeForOneTimePin(repo: EligibilityRepo, allChallengeMethods: List<ChallengeMethod>): ChallengeEndpointType {
    var challengeEndpointType = ChallengeEndpointType.Legacy
    for (challengeMethod in allChallengeMethods) {
        // Each call collects the first emission of availableChallenges() again, once per method
        // checked.
        val result = checkForChallengeEndpointType(challengeMethod, repo)
        if (result == ChallengeEndpointType.SmartStepUp)
            return result
    }
    // An empty list or no match yields Legacy.
    return challengeEndpointType
}

// SmartStepUp when the repo currently offers a challenge method of the same class.
internal suspend fun checkForChallengeEndpointType(method: ChallengeMethod, repo: EligibilityRepo): ChallengeEndpointType {
    val availableMethods = repo.availableChallenges().first().challengeMethods
    for (availableMethod in availableMethods) {
        // Field values are ignored, so any two instances of one class match.
        if (availableMethod::class.java == method::class.java)
            return ChallengeEndpointType.SmartStepUp
    }
    return ChallengeEndpointType.Legacy
}

internal suspend fun EligibilityRepo.getEndpointType(): ChallengeEndpointType {
    val result = getChallengeEndpointTypeForOneTimePin(this, ChallengeMethod.all())
    return result
}
