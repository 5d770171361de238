package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.signals.Signal

internal class HardCodedSignalIdProvider(private val enabled: () -> Boolean): () -> List<Signal.Id> {
    override fun invoke(): List<Signal.Id> = loadSignalIds()

    /**
     * enabled is read on every call, so a toggle takes effect on the next invoke; when disabled,
     * no signal ids are returned.
     */
    private fun loadSignalIds(): List<Signal.Id> = when(enabled()) {
        true -> listOf(
            Signal.Id.HOST_APP_INFO,
            Signal.Id.C1_DEVICE_FINGERPRINT,
            Signal.Id.SAFETYNET,
            Signal.Id.ROOTBEER
        )
        false -> emptyList()
    }
}
