package com.velberen.android.identity.govid.core.utils

/** Why the initiate response's data can't start a capture (its validation in Utils.kt returns it). */
sealed class InitiateError {
    /**
     * The objects carry no data. The three data classes below keep the throwable behind their
     * failure.
     */
    object MissingReferenceId : InitiateError()
    object MissingSupportedDocumentTypes : InitiateError()
    object EmptySupportedDocumentTypes : InitiateError()
    object MissingRequiredSteps : InitiateError()
    object MissingServerPublicJwk : InitiateError()
    object EmptyServerPublicJwk : InitiateError()
    object MissingServerPublicJwkComponent : InitiateError()
    data class UnknownDocumentType(val e: Throwable) : InitiateError()
    data class UnsupportedRequiredSteps(val e: Throwable) : InitiateError()
    data class UnknownRequiredSteps(val e: Throwable) : InitiateError()
}
