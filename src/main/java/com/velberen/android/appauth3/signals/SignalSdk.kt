package com.velberen.android.appauth3.signals

/**
 * SignalSDK Interface
 */
interface SignalSdk {

    /**
     * Called when caller wants to collect a bunch of signals
     *
     * @param ids signal_Ids
     * @return collected signals
     */
    suspend fun collectSignals(ids : List<Signal.Id>): List<Signal>
}
