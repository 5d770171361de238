/*
 * Turns a flow of integer IME action values into a Unit flow, emitting one Unit per upstream
 * value.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImeActionUnitFlow(
    private val flow: Flow<Int>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call starts a separate upstream collection.
        flow.collect(
            ImeActionUnitCollector(collector)
        )
    }
}
