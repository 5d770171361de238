package com.velberen.android.identity.signin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

@Suppress("Unused")
interface SignInSdk {
    /**
     * Create a fragment that will be the entry point for the sign in.
     */
    fun createFragment(
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean,
        fifth: Boolean,
    ): Fragment

    /**
     * Create the sign in fragment with the default flags.
     */
    fun createDefaultFragment(): Fragment {
        return createFragment(
            false,
            true,
            true,
            true,
            false
        )
    }

    /**
     * Start the sign in process from the given activity.
     */
    fun launchSignIn(activity: FragmentActivity, state: String, context: String)

    /**
     * Logout of the current session for the given reason.
     */
    suspend fun logout(
        reason: LogoutReason,
    )

    /**
     * Return the current session.
     */
    suspend fun currentSession(): Session

    /**
     * A flow of [Session]'s.
     */
    fun sessions(): Flow<Session>

    /**
     * A flow of biometric enrollment results for the given tag.
     */
    fun biometricEnrollment(fragmentTag: String): Flow<BiometricEnrollmentResult>

    /**
     * Checks whether the user is signed in, using the given activity.
     */
    suspend fun isSignedIn(
        activity: FragmentActivity,
    ): Boolean
}
