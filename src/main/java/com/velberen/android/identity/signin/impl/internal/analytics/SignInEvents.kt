package com.velberen.android.identity.signin.impl.internal.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.events.Event
import java.util.UUID

/**
 * The sign-in SDK's key-pair events, handed to its KeyPairEventHandler beside the matching
 * SignInAnalyticConstants analytics. The event names and attribute keys are hidden with the SDK's
 * other strings (their table is not in the source), so building an event stops at that hidden name,
 * as the other hidden names of the program do.
 */
class SignInEvents {

    /** A password-less (PLA) sign-in is already in flight. */
    val PLAInFlight: Event get() = hiddenEvent()

    /** A profile was saved, the last one removed, one removed, and a saved profile's page. */
    val saved: Event get() = hiddenEvent()
    /**
     * These are getters, not stored values. Each read of saved, empty, removed or page builds its
     * event again.
     */
    val empty: Event get() = hiddenEvent()
    val removed: Event get() = hiddenEvent()
    val page: Event get() = hiddenEvent()

    /** A new id that ties together the events of one profile save. */
    fun loggingUuid(): String = UUID.randomUUID().toString()

    /** A saved profile has no id. */
    fun getAttributes(loggingUuid: String): Event = hiddenEvent()

    /**
     * Pass the loggingUuid of the same profile save, so this event is tied to that save's other
     * events.
     */
    fun trackName(loggingUuid: String, lastNameMissing: Boolean, firstNameMissing: Boolean): Event = hiddenEvent()

    fun trackUsername(loggingUuid: String, displayNameMissing: Boolean, usernameMissing: Boolean): Event = hiddenEvent()

    fun trackKeys(loggingUuid: String, hasPublicKey: Boolean, hasKeyAlias: Boolean): Event =
        hiddenEvent()

    /** The client's active profile was set (null: none) or its remember-me choice changed. */
    fun eventFor(profile: String?): Event = hiddenEvent()

    fun rememberMeEvent(rememberMe: Boolean): Event = hiddenEvent()

    /** A stored profile's key changed. */
    fun keyChangeEvent(): Event = hiddenEvent()

    /** Biometric enrolment: started, the all-users-access dialog accepted or cancelled, completed. */
    fun enrollmentEvent(): Event = hiddenEvent()

    fun track(): Event = hiddenEvent()

    fun cancel(): Event = hiddenEvent()

    fun biometricEnrollmentCompleted(): Event = hiddenEvent()

    /** The biometric enrolment session: its profile read, and whether its session check is complete. */
    fun getProfile(): Event = hiddenEvent()

    /**
     * This overloads the getAttributes above by parameter type. A Boolean picks this one, and a
     * String picks the profile-id one.
     */
    fun getAttributes(isSessionCheckComplete: Boolean): Event =
        hiddenEvent()

    /** Long-lived access (LLA) enrolment and revocation. */
    fun llaEnrollmentStarted(): Event = hiddenEvent()

    fun llaEnrollmentSucceeded(): Event = hiddenEvent()

    fun llaEnrollmentFailed(message: String?): Event = hiddenEvent()

    fun revokeEvent(): Event = hiddenEvent()

    fun successEvent(): Event = hiddenEvent()

    fun errorEvent(message: String?): Event = hiddenEvent()

    /**
     * Every member builds its event here, so how events are built is changed in this one function.
     */
    private fun hiddenEvent(): Event =
        hiddenString("sign-in event names are hidden")
}
