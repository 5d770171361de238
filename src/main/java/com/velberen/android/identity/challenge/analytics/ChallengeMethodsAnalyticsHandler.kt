package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Abstract parent class for ChallengeMethods' [IdentityAnalyticsHandler]s.
 *
 * This class converts the raw input of valid [AvailableChallenges] into a [StateFlow] of [List]<[ChallengeMethod]>.
 * The list is null when no valid challenges are available.
 *
 *  @param scope [CoroutineScope] to use internally
 *  @param challenges [Flow]<[AvailableChallenges]>
 */
abstract class ChallengeMethodsAnalyticsHandler(
    private val scope: CoroutineScope,
    private val challenges: Flow<AvailableChallenges?>
) :
    IdentityAnalyticsHandler,
    CoroutineScope {
    private val methodsState: StateFlow<List<ChallengeMethod>?> =
        ChallengeMethodsMapFlow(challenges).stateIn(
            scope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Read only state that emits available [ChallengeMethod]s.
     *
     * Null when there are no valid challenges available.
     */
    val methods: StateFlow<List<ChallengeMethod>?>
        get() = methodsState

    // Runs in the context of the given scope
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
