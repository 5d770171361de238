/*
 * Filters a Boolean flow so collectors only receive true values: each collect call wraps the given
 * collector in a new FlowCollectorWrapper, then collects the source flow through it.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowWrapper(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(FlowCollectorWrapper(collector))


}
