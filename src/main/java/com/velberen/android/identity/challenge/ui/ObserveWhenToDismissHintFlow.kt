/*
 * Turns a Boolean flow into a Unit flow that emits once per false value; each collect re-collects
 * upstream through a filtering wrapper.
 */
package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenToDismissHintFlow(private val upstream: Flow<Boolean>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ObserveWhenToDismissHintCollector(collector))
    }
}
