package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.signin.networking.internal.login.isForbidden
import com.velberen.android.identity.signin.networking.internal.login.isNotFound

/** The kinds of error answer the eligibility call turns into a result instead of a failure. */
internal object ApiErrorChecker {
    /** The server declined the risk assessment (a forbidden answer). */
    fun isRiskAssessmentDeclined(error: EApiError): Boolean = error.isForbidden()

    /** The server has no challenge methods for the user (a not-found answer). */
    fun isNotFound(error: EApiError): Boolean = error.isNotFound()
}
