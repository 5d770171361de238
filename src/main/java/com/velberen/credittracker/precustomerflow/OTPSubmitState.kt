package com.velberen.credittracker.precustomerflow

import android.os.Bundle

/**
 * What a submit-code response tells the one-time passcode screen: the error's title, message and
 * code key, the extras for the next step, its destination (a navigation id or an [OtpDestination]
 * value) and the HTTP status.
 */
class OTPSubmitState(
    private val errorTitle: String?,
    private val errorContent: String?,
    private val errorCodeKey: String?,
    private val authBundle: Bundle?,
    private val redirectLabel: Int,
    private val errorStatusCode: Int
) {
    /**
     * The error's title, under this accessor name.
     */
    fun subtitle(): String? = errorTitle

    fun message(): String? = errorContent

    /**
     * The error's code key, for the dialog.
     */
    fun code(): String? = errorCodeKey

    fun extras(): Bundle? = authBundle

    /**
     * A navigation id or an OtpDestination value; 0 for none.
     */
    fun destinationId(): Int = redirectLabel

    fun statusCode(): Int = errorStatusCode
}
