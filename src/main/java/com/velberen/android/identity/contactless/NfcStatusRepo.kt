package com.velberen.android.identity.contactless

import kotlinx.coroutines.flow.Flow

/** Keeps the device's NFC state as last reported and hands on each change. */
interface NfcStatusRepo {
    /** The NFC state, from the first report on. */
    fun readStateFlow(): Flow<NfcDeviceState>

    /**
     * On the card-tap screen, isEnabled false after the session loads shows the turned-off notice.
     */
    fun update(isAvailable: Boolean, isEnabled: Boolean)

    /** Whether the device has an NFC reader ([isAvailable]) and whether it is turned on. */
    data class NfcDeviceState(val isAvailable: Boolean, val isEnabled: Boolean)
}
