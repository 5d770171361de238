package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of integer values that emits unit values to a downstream
 * flow collector.
 *
 * This exists to map from an IME action integer value to a unit value
 */
class ImeActionUnitCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        downstream.emit(Unit)
    }
}
