/*
 * Converts each AvailableChallenges value into its list of challenge methods and emits that list
 * to the wrapped list collector.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeListCollector(
  private val collector: FlowCollector<List<ChallengeMethod>>
) : FlowCollector<AvailableChallenges> {

    override suspend fun emit(value: AvailableChallenges) {
        // Each incoming value produces exactly one downstream emission, with no filtering or
        // deduplication here.
        val list: List<ChallengeMethod> = value.getMethods()
        collector.emit(list)
    }
}
