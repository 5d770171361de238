package com.velberen.android.appauth3.internal.data.serialization.signals

import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse
import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.identity.networking.internal.JsonAdapter

internal class SignalSerialization {
    var hostAppInfoAdapter = HostAppInfoSignalJsonAdapter() as JsonObjectAdapter<Signal.HostAppInfo>
    var rootBeerAdapter = RootBeerSignalJsonAdapter() as JsonObjectAdapter<Signal.RootBeer>
    var safetyNetAdapter = SafetyNetSignalJsonAdapter() as JsonObjectAdapter<Signal.SafetyNet>
    var deviceFingerprintAdapter =
        C1DeviceFingerprintSignalJsonAdapter() as JsonObjectAdapter<Signal.C1DeviceFingerprint>
    val signalListAdapter: JsonAdapter<List<Signal>> =
        SignalListJsonAdapter(
            hostAppInfoAdapter,
            rootBeerAdapter,
            safetyNetAdapter,
            deviceFingerprintAdapter
        )
    var signalResponseAdapter = SignalResponseJsonAdapter() as JsonAdapter<SignalResponse>
}
