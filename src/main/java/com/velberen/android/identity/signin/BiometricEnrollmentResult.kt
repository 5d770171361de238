package com.velberen.android.identity.signin

/** How a biometric sign-in enrolment ended. */
sealed class BiometricEnrollmentResult {

    object Success : BiometricEnrollmentResult()

    /**
     * Only ErrorOccurred carries a cause; every other failure is a fixed singleton outcome.
     */
    sealed class Failure : BiometricEnrollmentResult() {
        class ErrorOccurred(val error: Throwable) : Failure()
        object UserSentToDeviceSettings : Failure()
        object UserDeclinedDeviceSettings : Failure()
        object UserCanceled : Failure()
        object UserCanceledAllUsersAccess : Failure()
        object Lockout : Failure()
        /** The error was already shown to the user. */
        object HandledError : Failure()
    }
}
