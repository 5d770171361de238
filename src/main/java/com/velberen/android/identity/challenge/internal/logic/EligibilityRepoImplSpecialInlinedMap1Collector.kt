package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each [EligibilityRepo.State] downstream as `true` only when its flag is exactly `true`.
 */
@SuppressWarnings( "ClassName", "MagicNumber", "MagicNumber")
internal class EligibilityRepoImplSpecialInlinedMap1Collector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<EligibilityRepo.State> {
    override suspend fun emit(value: EligibilityRepo.State) {
        val b = value.isValidForChallenge == true
        collector.emit(b)
    }
}
