/*
 * Bundles the two signal JSON adapters so callers obtain both from one object; every
 * SignalSerialization instance constructs its own fresh pair.
 */
package com.velberen.android.appauth3.signals.internal.data.serialization

import com.velberen.android.appauth3.signals.internal.data.model.C1DeviceFingerprintResult
import com.velberen.android.appauth3.signals.internal.data.model.SafetyNetResult
import com.velberen.android.identity.networking.internal.JsonAdapter

class SignalSerialization {
    val deviceFingerprintAdapter: JsonAdapter<C1DeviceFingerprintResult> = C1DeviceFingerprintResultJsonAdapter()
    val safetyNetAdapter: JsonAdapter<SafetyNetResult> = SafetyNetResultJsonAdapter()
}
