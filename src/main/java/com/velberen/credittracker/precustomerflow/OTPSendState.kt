package com.velberen.credittracker.precustomerflow

import android.os.Bundle

/**
 * What a send-code response tells the one-time passcode screen: the error's title, message and code
 * key, the extras for the next step, its destination (a navigation id or an [OtpDestination] value),
 * whether to navigate there, and the HTTP status.
 */
class OTPSendState(
    private val title: String?,
    private val errorMessage: String?,
    private val errorCode: String?,
    private val bundleExtras: Bundle?,
    private val destination: Int = 0,
    private val navigateTo: Boolean = false,
    private val httpStatusCode: Int
) {
    /**
     * For responses that set a destination without navigating: shouldNavigate() is then false.
     */
    constructor(
        title: String?,
        errorMessage: String?,
        errorCode: String?,
        bundleExtras: Bundle?,
        destination: Int,
        statusCode: Int
    ) : this(title, errorMessage, errorCode, bundleExtras, destination, false, statusCode)

    /**
     * The error's title.
     */
    fun extrasTitle(): String? = title

    fun message(): String? = errorMessage

    /**
     * The error's code key (errorCode).
     */
    fun actionText(): String? = errorCode

    fun extras(): Bundle? = bundleExtras

    /**
     * 0 when no destination was given; OtpDestination.fromId reads the enum values.
     */
    fun destinationId(): Int = destination

    fun shouldNavigate(): Boolean = navigateTo

    fun statusCode(): Int = httpStatusCode
}
