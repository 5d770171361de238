package com.velberen.android.identity.enrollment.common

/** The outcome of an enrolment flow, as the session wrapper reads it. */
sealed class EnrollmentResult {

    /**
     * Both outcomes count as success; the session wrapper tells them apart by subtype.
     */
    sealed class Success : EnrollmentResult() {

        /** Enrolment finished and signed the new user in with these values. */
        class OnCompletion(
            private val accessToken: String,
            private val refreshToken: String,
            private val cookie: String?,
            private val displayName: String?,
            private val userName: String?
        ) : Success() {
            /**
             * Only the two tokens are required; cookie, display name and user name may be null.
             */
            fun accessToken(): String = accessToken
            fun refreshToken(): String = refreshToken
            fun cookie(): String? = cookie
            fun displayName(): String? = displayName
            fun userName(): String? = userName
        }

        /** The user left enrolment to sign in instead. */
        object NavigateToSignIn : Success()
    }
}
