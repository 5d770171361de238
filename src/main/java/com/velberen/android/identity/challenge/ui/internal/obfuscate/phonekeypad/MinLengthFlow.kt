/*
 * Each call to collect starts a fresh collection of the source, wrapping the caller's collector so
 * every string is turned into a Boolean as it arrives.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each entered string to whether it holds at least 10 characters.
class MinLengthFlow(
    private val source: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MinLengthCollector(collector))
    }

    class MinLengthCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // An empty string gives false, nine characters give false, and exactly ten give true.
            downstream.emit(value.length >= 10)
        }
    }
}
