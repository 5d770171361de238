package com.velberen.android.appauth3.signals.internal.data.model

/**
 * The payload of a SafetyNet attestation's JWS.
 */
class SafetyNetResult(
    val nonce: String,
    val timestampMs: Long,
    val apkPackageName: String,
    val certificateChain: List<String>,
    val apkDigestSha256: String,
    val ctsProfileMatch: Boolean,
    val basicIntegrity: Boolean,
    val advice: String?
)
