/*
 * Turns a flow of available methods with eligible contact points into a flow of selection label
 * lists. Each collect call collects the upstream flow again and passes values through a
 * ChallengeSelectionCollector.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeSelectionFlow(
    private val availableMethods: Flow<AvailableMethodsWithEligibleContactPoints>,
    private val viewModel: ChallengeSelectionViewModel
) : Flow<List<SelectionLabel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectionLabel>>) {
        // A new wrapper is built for every collection, so only the view model is shared between
        // collectors.
        availableMethods.collect(ChallengeSelectionCollector(collector, viewModel))
    }


}
