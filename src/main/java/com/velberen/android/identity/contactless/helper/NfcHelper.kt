package com.velberen.android.identity.contactless.helper

import android.app.Activity
import android.content.Intent

import kotlinx.coroutines.channels.ReceiveChannel

/** Reads a card over the device's NFC reader while a screen is in front. */
interface NfcHelper {
    /** The nonce that the card read must carry, or "" without one. */
    suspend fun getNonce(): String

    /** Hands [payloadResult] to whoever listens to the reads. */
    fun sendResult(payloadResult: ContactlessPayloadResult)

    /**
     * Whether the device has a reader at all; isNfcEnabled says whether that reader is on.
     */
    fun isNfcAvailable(): Boolean

    fun isNfcEnabled(): Boolean

    /** Starts listening for cards in [activity]; the results arrive on the returned channel. */
    suspend fun enableForegroundDispatch(activity: Activity): ReceiveChannel<ContactlessPayloadResult>

    /**
     * Stops the listening that enableForegroundDispatch started for the same activity.
     */
    fun disableForegroundDispatch(activity: Activity)

    /** Reads the card that an NFC intent delivered. */
    fun onNewIntent(intent: Intent)
}
