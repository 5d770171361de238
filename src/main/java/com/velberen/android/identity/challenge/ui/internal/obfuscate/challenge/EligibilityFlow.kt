/*
 * Maps a flow of EligibilityRepo states to a flow of booleans, emitting one boolean per state
 * through a wrapping collector that reads its eligibility flag.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EligibilityFlow(private val source: Flow<EligibilityRepo.State>) : Flow<Boolean> {

    class EligibilityCollector (private val collector: FlowCollector<Boolean>) : FlowCollector<EligibilityRepo.State> {

        override suspend fun emit(value: EligibilityRepo.State) {
            // Comparing with true turns a null flag into false, so only an explicit true emits
            // true.
            collector.emit(value.isValidForChallenge == true)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect(EligibilityCollector(collector))
    }
}
