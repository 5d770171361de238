package com.velberen.android.identity.credentialcapture.api

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

/** Allows a client to capture user credentials */
interface CredentialCapture {

    /**
     * An event triggering [CredentialCaptureResult] to be emitted
     * @param activity - the [FragmentActivity] used to display UI to the user
     */
    fun captureCredentialPassword(
        activity: FragmentActivity,
    )

    /**
     * An event triggering [CredentialCaptureResult] to be emitted
     * @param activity - the [FragmentActivity] used to display UI informing the user about biometric authentication
     */
    fun captureCredentialBiometric(
        activity: FragmentActivity,
        username: String,
        password: String,
    )

    /** Streams results from a user [CredentialCapture] request */
    val results: Flow<CredentialCaptureResult>
}
