/*
 * Handles a back press in the challenge flow: it reads the current challenge list and the first
 * page emitted by the flow, then records a back-press analytics event for that page. On the start
 * screen, or when the page is null, the user is asked to confirm leaving, and the event goes to
 * the exit handler only if they agree. It then sends the element chosen by lastElementOf back to
 * the view model as a screen holder.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants.BackPress
import com.velberen.android.identity.challenge.ui.OnBackPressedHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeItem
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.lastElementOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class BackPressChallengeHandler(
    private val scope: CoroutineScope,
    private val challengeViewModel: ChallengeViewModel,
    private val confirmExit: suspend () -> Boolean,
    private val challengeFactory: ChallengeFlowViewModel,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val exitAnalyticsHandler: IdentityAnalyticsHandler
) : OnBackPressedHandler, CoroutineScope by scope {

    private suspend fun loadChallenges() = challengeViewModel.fetchState().challenges

    /**
     * Returns true when lastElementOf yields a step and that step has been sent to the view model,
     * and false when it yields null; the exit answer does not change the result.
     */
    override suspend fun onBackPressed(): Boolean {
        val challenges = loadChallenges()
        // first() suspends until pages emits once and uses only that value.
        val lastScreen = challengeFactory.pages.first()
        val analyticTrackEvent = BackPress.toAction(lastScreen, challenges)

        when (lastScreen) {
            // On the start screen the user is asked whether to leave the challenge
            ChallengeItem.ChallengeStartScreen, null -> {
                // confirmExit suspends, so tracking waits for the user's answer.
                if (confirmExit()) {
                    exitAnalyticsHandler.track(analyticTrackEvent)
                } else {
                    analyticsHandler.track(analyticTrackEvent)
                }
            }
            is ChallengeItem.PhoneSelectionScreen,
            ChallengeItem.EnterCodeScreen,
            is ChallengeItem.PhoneNumberScreen -> {
                analyticsHandler.track(analyticTrackEvent)
            }
        }

        return challenges.lastElementOf()?.let { step ->
            challengeViewModel.processEvent(SelectionState.ScreenHolder(step))
            true
        } ?: false
    }
}
