package com.velberen.android.identity.fixup.autolinking.network.contacts

sealed class UpdateContactsResult {
    object Success : UpdateContactsResult()

    sealed class Failure : UpdateContactsResult() {
        data class ApiError(val errorResponse: String) : Failure()

        data class UnexpectedError(val throwable: Throwable) : Failure()
    }
}
