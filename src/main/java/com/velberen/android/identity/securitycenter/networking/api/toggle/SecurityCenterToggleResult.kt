package com.velberen.android.identity.securitycenter.networking.api.toggle

import com.velberen.android.identity.networking.internal.EApiError

/**
 * The answer to a security-centre toggle request (SecurityCenterToggleResponseDeserializer): done, or
 * refused with the server's error, or failed otherwise.
 */
sealed class SecurityCenterToggleResult {
    object Success : SecurityCenterToggleResult()

    sealed class Failure : SecurityCenterToggleResult() {
        /**
         * The server answered with an error; UnknownError instead wraps whatever else was thrown.
         */
        class ApiError(val error: EApiError) : Failure()

        class UnknownError(val throwable: Throwable) : Failure()
    }
}
