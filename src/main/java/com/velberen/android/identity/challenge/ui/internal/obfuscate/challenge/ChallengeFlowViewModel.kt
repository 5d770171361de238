/*
 * Turns four input flows (challenge options, view type, available challenges, phone or email) into
 * one nullable ChallengeScreen state and tracks an analytics page as the screen changes. The
 * combined result is written into a MutableStateFlow, which is exposed read-only and also logged.
 * A third collector awaits onRetry for each distinct non-null screen and passes its Boolean to
 * toAnalyticsPage. All collectors start in init within stateScope.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.withSuffix
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.actionFromPage
import com.velberen.android.identity.challenge.analytics.buildAnalytic
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.screen.ChallengeOption
import com.velberen.android.identity.challenge.ui.internal.obfuscate.screen.ChallengeScreen
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.createLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The private constructor takes plain flows; the public one below derives them from view models.
 */
class ChallengeFlowViewModel private constructor(
    name: String,
    private val stateScope: CoroutineScope,
    challengeOptions: Flow<List<ChallengeOption>>,
    viewType: Flow<GetYourCodeViewModel.State.ViewType>,
    phoneOrEmail: Flow<PhoneOrEmail>,
    analyticsHandler: IdentityAnalyticsHandler,
    availableChallenges: Flow<AvailableChallenges>,
    logger: IdentityLogger,
    onRetry: suspend () -> Boolean
) : CoroutineScope {

    /**
     * Maps each view model's state down to the one field this class reads.
     */
    constructor(
        name: String,
        stateScope: CoroutineScope,
        phoneOrEmailViewModel: PhoneOrEmailViewModel,
        challengeViewModel: ChallengeViewModel,
        getYourCodeViewModel: GetYourCodeViewModel,
        analyticsHandler: IdentityAnalyticsHandler,
        availableChallenges: Flow<AvailableChallenges>,
        logger: IdentityLogger,
        onRetry: suspend () -> Boolean
    ) : this(
        name,
        stateScope,
        challengeViewModel.state.map { it.options },
        getYourCodeViewModel.state.map { it.viewType },
        phoneOrEmailViewModel.state.map { it.phoneOrEmail },
        analyticsHandler,
        availableChallenges,
        logger,
        onRetry
    )

    /**
     * Stays null until combine has a first value from all four inputs, which it needs before
     * emitting anything.
     */
    private val stateFlow = MutableStateFlow<ChallengeScreen?>(null)
    /**
     * Read from stateScope on each access, so cancelling stateScope cancels every job launched
     * with launchIn(this).
     */
    override val coroutineContext get() = stateScope.coroutineContext
    private val classLogger: ClassLogger = logger.createLogger(ChallengeFlowViewModel::class)

    val state: Flow<ChallengeScreen?> = stateFlow

    init {

        state.logFlowDefault(classLogger).launchIn(this)

        // ChallengeScreen.from reruns whenever any input emits, using the latest value of the
        // other three.
        combine(challengeOptions, viewType, availableChallenges, phoneOrEmail) { options, type, challenges, contact ->
            ChallengeScreen.from(options, type, challenges, contact)
        }
            .onEach { stateFlow.value = it }
            .launchIn(this)

        // The initial null is skipped, and a screen equal to the last one handled is not tracked
        // again.
        state
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { screen ->
                val isHealthy = onRetry()

                // Tracking waits for onRetry; since state is a StateFlow, screens set while it is
                // suspended may be conflated so only the latest is handled.
                screen.toAnalyticsPage(isHealthy)?.let { page ->
                    analyticsHandler.track(page)
                }
            }
            .launchIn(this)
    }

    companion object {

        // No page for the empty screen. When isHealthy is set, a page is only built if the screen has an
        // analytic, and it carries the funnel entry name and that analytic's name.
        @JvmStatic
        fun ChallengeScreen.toAnalyticsPage(isHealthy: Boolean): IdentityAnalytic.Page? {
            if (this == ChallengeScreen.None) {
                return null
            }
            // Without isHealthy the analytic is returned as is, possibly null, with no suffixes.
            if (!isHealthy) {
                return buildAnalytic()
            }
            val analytic = buildAnalytic()
                ?: return null
            // Suffixes are added in order: the funnel entry name first, then the analytic's name.
            return actionFromPage()
                .withSuffix(AnalyticConstants.Funnel.Page.entry.name)
                .withSuffix(analytic.name)
        }
    }
}
