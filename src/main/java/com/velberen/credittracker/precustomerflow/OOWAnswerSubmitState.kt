package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse

/**
 * What an out-of-wallet answer response tells the questions screen: further questions, the error's
 * title, message and code key, the destination (a navigation id or an [OowDestination] value) with
 * its extras, and the HTTP status. The EnrollmentMx callback names the fields one way, the V2
 * callback (second constructor) another.
 */
class OOWAnswerSubmitState(
    val enrollmentVerificationResponse: EnrollmentVerificationResponse? = null,
    val title: String? = null,
    val bodyMessage: String? = null,
    val errorId: String? = null,
    val destination: Int = 0,
    val extras: Bundle? = null,
    enrollmentMxStatusCode: Int = 0
) {
    /**
     * One property whichever constructor built the state; 0 when no status was given.
     */
    val statusCode: Int = enrollmentMxStatusCode

    /**
     * Maps onto the primary order: destinationRoute becomes destination, errorCodeKey becomes
     * errorId. Every parameter has a default in both constructors, so calls name a parameter that
     * only one of them has, as the fragment does with enrollmentVerificationResponse.
     */
    constructor(
        destinationRoute: Int = 0,
        enrollmentResponse: EnrollmentVerificationResponse? = null,
        errorTitle: String? = null,
        errorContent: String? = null,
        errorCodeKey: String? = null,
        targetBundle: Bundle? = null,
        responseStatusCode: Int = 0
    ) : this(enrollmentResponse, errorTitle, errorContent, errorCodeKey, destinationRoute, targetBundle, responseStatusCode)
}
