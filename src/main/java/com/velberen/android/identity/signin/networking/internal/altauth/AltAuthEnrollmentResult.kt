package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.networking.internal.SimpleResponse

/** The outcome of enrolling in an alternative sign-in method (biometric, SureSwipe, long-lived access). */
sealed class AltAuthEnrollmentResult {

    /** Enrolled; [token] is the credential the server issued for the method, if any. */
    class Success(val token: String?) : AltAuthEnrollmentResult()

    /**
     * Every way an enrolment can fail. A `when` over Failure must handle all three.
     */
    sealed class Failure : AltAuthEnrollmentResult() {
        /** The server answered with an error. */
        class ApiError(val response: SimpleResponse.Response) : Failure()

        /** The server could not be reached. */
        object ConnectivityError : Failure()

        /**
         * Any other failure. [error] may be null.
         */
        class UnknownError(val error: Throwable?) : Failure()
    }
}
