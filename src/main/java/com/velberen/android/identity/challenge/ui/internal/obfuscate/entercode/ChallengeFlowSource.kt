/*
 * Filters a wrapped flow by routing each upstream value through a collector that drops nulls
 * before the downstream collector sees them.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null challenge flows of the wrapped flow
internal class ChallengeFlowSource(
    private val flow: Flow<ChallengeFlowRepo.ChallengeFlow>,
): Flow<ChallengeFlowRepo.ChallengeFlow> {

    /**
     * Each call collects the wrapped flow afresh with a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<ChallengeFlowRepo.ChallengeFlow>) {
        flow.collect(ChallengeFlowCollector(collector))
    }
    
    class ChallengeFlowCollector<T>(
        private val collector: FlowCollector<T>,
    ): FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A null returns without emitting, so upstream A, null, B reaches the downstream
            // collector as A, B.
            if (value as ChallengeFlowRepo.ChallengeFlow? != null) {
                return collector.emit(value)
            }
        }
    }
}
