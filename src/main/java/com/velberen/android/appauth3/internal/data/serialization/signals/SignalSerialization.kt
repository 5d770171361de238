/*
 * Groups the JSON adapters for signals and for the signal response in one holder, along with
 * helpers that give single-letter field names and turn string lists into a JSONArray.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse
import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONArray

internal class SignalSerialization {
    var hostAppInfoAdapter = HostAppInfoSignalJsonAdapter() as JsonObjectAdapter<Signal.HostAppInfo>
    var rootBeerAdapter = RootBeerSignalJsonAdapter() as JsonObjectAdapter<Signal.RootBeer>
    var safetyNetAdapter = SafetyNetSignalJsonAdapter() as JsonObjectAdapter<Signal.SafetyNet>
    var deviceFingerprintAdapter =
        C1DeviceFingerprintSignalJsonAdapter() as JsonObjectAdapter<Signal.C1DeviceFingerprint>
    /**
     * Built once from the four adapters above at construction, so assigning a new adapter to those
     * var fields later does not change this list adapter.
     */
    val signalListAdapter: JsonAdapter<List<Signal>> =
        SignalListJsonAdapter(
            hostAppInfoAdapter,
            rootBeerAdapter,
            safetyNetAdapter,
            deviceFingerprintAdapter
        )
    var signalResponseAdapter = SignalResponseJsonAdapter() as JsonAdapter<SignalResponse>
}

/**
 * Computed on first use and then shared, so keySignalFields returns the same list instance on each
 * call.
 */
private val KEY_SIGNAL_FIELD_RANGE by lazy { ('a'..'z').toList().map { it.toString() } } // format "a" "b" "c"

/**
 * keySignalFields returns the list of key signal field names, one for each
 * letter from a to z.
 */
internal fun keySignalFields(): List<String> = KEY_SIGNAL_FIELD_RANGE

/**
 * Elements go in the list's order, and an empty list yields an empty JSONArray.
 */
internal fun List<String>.toJsonArray(): JSONArray = JSONArray().also {
    this.forEach { el ->
        it.put(el)
    }
}
