package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber

/** The customer's phone contacts as the contacts endpoint answers them. */
sealed class GetContactsResult {
    data class Success(val trackingId: String, val contacts: List<PhoneNumber>) : GetContactsResult()

    /**
     * Callers may check only for Failure, so both subtypes are handled alike without naming them.
     */
    sealed class Failure : GetContactsResult() {
        data class ApiError(val errorResponse: String) : Failure()

        data class UnexpectedError(val throwable: Throwable) : Failure()
    }
}
