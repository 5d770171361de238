package com.velberen.android.identity.signin.impl.internal.analytics

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.mutableEventOf
import java.util.UUID

/**
 * The sign-in SDK's key-pair events, handed to its KeyPairEventHandler beside the matching
 * SignInAnalyticConstants analytics. The real event names are hidden with the SDK's other strings:
 * each event is named in plain words after what it reports, and carries its arguments as
 * attributes under their parameter names.
 */
class SignInEvents {

    /** A password-less (PLA) sign-in is already in flight. */
    val PLAInFlight: Event get() = event("PLAInFlight")

    /** A profile was saved, the last one removed, one removed, and a saved profile's page. */
    val saved: Event get() = event("saved")
    val empty: Event get() = event("empty")
    val removed: Event get() = event("removed")
    val page: Event get() = event("page")

    /** A new id that ties together the events of one profile save. */
    fun loggingUuid(): String = UUID.randomUUID().toString()

    /** A saved profile has no id. */
    fun getAttributes(loggingUuid: String): Event = event("profileIdMissing", "loggingUuid" to loggingUuid)

    fun trackName(loggingUuid: String, lastNameMissing: Boolean, firstNameMissing: Boolean): Event =
        event(
            "trackName",
            "loggingUuid" to loggingUuid,
            "lastNameMissing" to lastNameMissing,
            "firstNameMissing" to firstNameMissing
        )

    fun trackUsername(loggingUuid: String, displayNameMissing: Boolean, usernameMissing: Boolean): Event =
        event(
            "trackUsername",
            "loggingUuid" to loggingUuid,
            "displayNameMissing" to displayNameMissing,
            "usernameMissing" to usernameMissing
        )

    fun trackKeys(loggingUuid: String, hasPublicKey: Boolean, hasKeyAlias: Boolean): Event =
        event("trackKeys", "loggingUuid" to loggingUuid, "hasPublicKey" to hasPublicKey, "hasKeyAlias" to hasKeyAlias)

    /** The client's active profile was set (null: none) or its remember-me choice changed. */
    fun eventFor(profile: String?): Event = event("setActiveProfile", "profile" to profile)

    fun rememberMeEvent(rememberMe: Boolean): Event = event("rememberMe", "rememberMe" to rememberMe)

    /** A stored profile's key changed. */
    fun keyChangeEvent(): Event = event("keyChange")

    /** Biometric enrolment: started, the all-users-access dialog accepted or cancelled, completed. */
    fun enrollmentEvent(): Event = event("biometricEnrollment")

    fun track(): Event = event("allUsersAccessAccepted")

    fun cancel(): Event = event("allUsersAccessCancelled")

    fun biometricEnrollmentCompleted(): Event = event("biometricEnrollmentCompleted")

    /** The biometric enrolment session: its profile read, and whether its session check is complete. */
    fun getProfile(): Event = event("enrollmentSessionProfile")

    fun getAttributes(isSessionCheckComplete: Boolean): Event =
        event("enrollmentSessionCheck", "isSessionCheckComplete" to isSessionCheckComplete)

    /** Long-lived access (LLA) enrolment and revocation. */
    fun llaEnrollmentStarted(): Event = event("llaEnrollmentStarted")

    fun llaEnrollmentSucceeded(): Event = event("llaEnrollmentSucceeded")

    fun llaEnrollmentFailed(message: String?): Event = event("llaEnrollmentFailed", "message" to message)

    fun revokeEvent(): Event = event("llaRevokeStarted")

    fun successEvent(): Event = event("llaRevokeSucceeded")

    fun errorEvent(message: String?): Event = event("llaRevokeFailed", "message" to message)

    private fun event(name: String, vararg attributes: Pair<String, Any?>): Event =
        mutableEventOf(name).apply {
            attributes.forEach { (key, value) ->
                setAttribute(key, Event.Attribute.StringAttribute(value.toString()))
            }
        }
}
