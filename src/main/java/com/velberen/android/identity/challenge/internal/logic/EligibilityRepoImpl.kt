package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.map

/**
 *  This class is only responsible for fetching things and updating DB
 *  - Never interacts with DAOs directly. Only interfaces.
 *  - If an operation is not possible, it will notify a higher level of the cause
 */
internal class EligibilityRepoImpl(
    private val dataTransformer: DataTransformer,
    private val settingsRepository: WorkFlowConfiguration,
    private val analyticsRepository: AnalyticsRepository
) : NoRetryRepo, EligibilityRepo {

    // Only updates that actually carry challenges are passed on.
    private val firstAvailableChallenges: Flow<AvailableChallenges> =
        settingsRepository.availableChallenges.filter { it.challenges.isNotEmpty() }

    /**
     * Castle is used in eligibility and a lot of other endpoints.
     * @returns - a fresh token for the stored application info
     * @throws IllegalStateException if no application info is stored
     * */
    override fun checkPermit():Flow<CastleToken> {
        return settingsRepository
                .applicationInfo
                .info
                .map { appInfo ->
                    when (appInfo) {
                        // A missing application info fails the whole flow, and the failure is
                        // passed to fetchEligibility's catch.
                        null -> throw IllegalStateException("no database body found")
                        else -> settingsRepository.getFreshPermit(appInfo)
                    }
                }
    }

    /**
     * Gives challenges (if available) that pass eligibility checks.
     *
     *  @param challengeCallToken -
     *    Will be null on recursive call
     *
     * @return the challenge status, or nothing if no challenges should be looked for.
     * */
    override fun fetchEligibility(challengeCallToken: ChallengeCallToken?): Flow<ChallengeEligibilityResponse> {

        // Steps run in order: a permit token first, then the banking key, then eligibility.
        // flatMapConcat waits for each inner flow to finish before taking the next outer value.
        return checkPermit()
                .flatMapConcat { token ->
                    settingsRepository.getBankingKey()
                            .flatMapConcat { key -> combine(
                                            settingsRepository.getEligibilityState(challengeCallToken),
                                            settingsRepository.getLuckyEligibilityState(challengeCallToken)
                            ){ eligibilityState, isLucky ->
                                            if (eligibilityState.shouldLookForChallenges(isLucky)) {
                                                // Each time either eligibility state emits, combine
                                                // builds a new inner flow, and flattenMerge runs
                                                // these inner flows concurrently, so earlier prompts
                                                // are not cancelled when a later one starts.
                                                getChallengeStatusForChallengePrompt(key, token)
                                            } else emptyFlow()
                                        }.flattenMerge()
                            }
                }
                .catch { throwable ->
                    throw wrangle(tag, throwable)
                }
    }

    /**
     * Only the first emission is used. Any exception from checkPermit, including a missing
     * application info, propagates to the caller instead of producing false.
     */
    private suspend fun isPermit(): Boolean = checkPermit().firstOrNull() != null

    private suspend fun handleEligibilityResponseSuccess(response: ChallengeEligibilityResponse) {
        val isEligible = response.isEligible
        // The response is saved before the eligibility check, so ineligible responses are stored
        // too.
        settingsRepository.saveEligibilityResponse(response)
        if (isEligible) {
            // This suspends until the settings emit a non-empty set of challenges. If none ever
            // arrive, it waits indefinitely.
            handleFirstAvailableChallengesUpdate(firstAvailableChallenges.first())
        }
    }

    private suspend fun handleFirstAvailableChallengesUpdate(availableChallenges: AvailableChallenges) {
        // The stored challenges are updated only while a permit can still be obtained.
        if (isPermit()) {
            settingsRepository.updateAvailableChallenges(availableChallenges)
        }
    }

}
