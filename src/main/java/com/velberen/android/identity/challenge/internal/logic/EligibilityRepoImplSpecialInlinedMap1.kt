package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of [EligibilityRepo.State] to a flow of booleans.
 */
@SuppressWarnings("ClassName")
internal class EligibilityRepoImplSpecialInlinedMap1(private val flow: Flow<EligibilityRepo.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(EligibilityRepoImplSpecialInlinedMap1Collector(collector))
    }
}
