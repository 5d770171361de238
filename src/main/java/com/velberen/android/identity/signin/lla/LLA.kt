package com.velberen.android.identity.signin.lla

/** Long-lived access: the device's enrolment status, how it is revoked, and its sign-in result. */
object LLA {

    /** The enrolment status, stored under its name. */
    enum class Status {
        /**
         * Stored under its name, so renaming a constant loses any status already stored with it.
         */
        NotEnrolled,
        Enrolled,
        FailedOnEnrollment,
        OptedOut,
        LoggedOut
    }

    /** Why long-lived access is revoked. */
    enum class RevokeAction {
        /**
         * The only revocation: the user opting out.
         */
        OPTOUT
    }

    /** The result of a sign-in with long-lived access. */
    sealed class LoginResult {
        object NotLoggedIn : LoginResult()
    }
}
