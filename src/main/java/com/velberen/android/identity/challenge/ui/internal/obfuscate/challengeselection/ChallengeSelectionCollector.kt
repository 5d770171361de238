package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.AvailableMethods
import com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeSelectionCollector(
    private val collector: FlowCollector<List<SelectionLabel>>,
    private val viewModel: ChallengeSelectionViewModel
) : FlowCollector<AvailableMethodsWithEligibleContactPoints> {

    /**
     * Tracks the challenge selection page view when the contact points allow it, then emits the
     * selection labels built from the given value.
     *
     * @param value The available methods together with their eligible contact points.
     */
    override suspend fun emit(value: AvailableMethodsWithEligibleContactPoints) {
        val availableMethodsWithEligibleContactPoints = value
        // Track the page view only when the contact points qualify for it
        if (AvailableMethods.shouldTrackPageView(availableMethodsWithEligibleContactPoints.getContactPoints())) {
            viewModel.getAnalyticsHandler().track(AnalyticConstants.ChallengeSelection.Page.event())
        }
        // Map the available methods to a list of SelectionLabel objects and emit the result
        collector.emit(toSelectionLabels(availableMethodsWithEligibleContactPoints))
    }
}
