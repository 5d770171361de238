package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which wraps a view flow that emits IME action values and
 * returns a flow which only emits values that are IME_ACTION_SEND
 * and pass the [enabledCheck]
 */
class ImeActionFlow(
    private val flow: Flow<Int>,
    private val enabledCheck: () -> Boolean
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            ImeActionFilter(collector, enabledCheck)
        )
    }
}
