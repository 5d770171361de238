package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

/** Whether the device can reach the network over its cellular connection, or why not. */
internal sealed class CellularStatus {

    object Available : CellularStatus()

    /**
     * Each reason is a single object, so a `when` over Unavailable has three cases.
     */
    sealed class Unavailable : CellularStatus() {
        object SimStateNotReady : Unavailable()

        object MobileDataDisabled : Unavailable()

        object AirplaneModeEnabled : Unavailable()
    }
}
