/*
 * Adds a header interceptor to a NetworkStack whose lambda, each time it runs, reads the repo's
 * current state, decodes the header name and returns the headers of a
 * SignInAuditLoggingUseCaseHeader built from both.
 */
package com.velberen.android.identity.signin.networking.internal.utils

import android.view.View
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.networking.extensions.withAddHeadersInterceptor
import com.velberen.nucleus.net.NetworkStack

/**
 * Adds the sign-in audit logging header, built from the repo's secondary UCID, to the requests of this stack.
 */
internal fun NetworkStack.withSignInAuditLoggingHeaders(
    signInUseCaseRepo: UseCaseRepo
): NetworkStack {
    return withAddHeadersInterceptor {
        val auditHeader = mutableMapOf<String, String>()
        // Read inside the lambda, so each run sees the repo's state at that moment.
        val secondaryUCID = signInUseCaseRepo.currentState()
        val headerName = decodeString(
            15727 - View.MeasureSpec.getSize(0),
            charArrayOf()
        ).intern()
        auditHeader.putAll(
            SignInAuditLoggingUseCaseHeader(
                headerName = headerName,
                second = secondaryUCID
            ).headers
        )
        auditHeader
    }
}
