/*
 * Adapts a collector of booleans so it can collect NFC device states, forwarding only each state's
 * availability flag.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.NfcStatusRepo
import kotlinx.coroutines.flow.FlowCollector

internal class AvailabilityCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<NfcStatusRepo.NfcDeviceState> {
    override suspend fun emit(value: NfcStatusRepo.NfcDeviceState) {
        // The flag is emitted to the wrapped collector, which may suspend.
        collector.emit(value.let {
            it.isAvailable
        })
    }
}
