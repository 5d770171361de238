/*
 * Exposes a cold Flow of booleans over a flow of NumberCheckFailedViewModel.State. Each collection
 * wraps the collector in a ContactPointHintCollector that forwards one flag per state.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactPointHintFlow(private val source: Flow<NumberCheckFailedViewModel.State>) : Flow<Boolean> {

    private companion object {
        private var sequence: Int = 1
        private var stateC: Int = 0
    }

    // Maps every upstream state to its boolean flag
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call makes a new collector, so separate subscribers never share a
        // downstream.
        source.collect(ContactPointHintCollector<NumberCheckFailedViewModel.State>(collector))
    }
}
