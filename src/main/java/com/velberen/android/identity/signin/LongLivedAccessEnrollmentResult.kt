package com.velberen.android.identity.signin

/** How a long-lived access enrolment of the device ended. */
sealed class LongLivedAccessEnrollmentResult {

    object Success : LongLivedAccessEnrollmentResult()

    sealed class Failure : LongLivedAccessEnrollmentResult() {
        /**
         * The only failure kind; the cause is passed on as thrown.
         */
        class ErrorOccurred(val error: Throwable) : Failure()
    }
}
