/*
 * Returns four fixed signal IDs while the injected enabled check is true, and an empty list
 * otherwise.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.signals.Signal

internal class HardCodedSignalIdProvider(private val enabled: () -> Boolean): () -> List<Signal.Id> {
    override fun invoke(): List<Signal.Id> = loadSignalIds()

    /**
     * The enabled lambda is re-run on every call, so a changed flag applies on the next call.
     */
    private fun loadSignalIds(): List<Signal.Id> = when(enabled()) {
        true -> listOf(
            Signal.Id.HostAppInfo,
            Signal.Id.C1Df,
            Signal.Id.SafetyNet,
            Signal.Id.RootBeerChecks
        )
        false -> emptyList()
    }
}
