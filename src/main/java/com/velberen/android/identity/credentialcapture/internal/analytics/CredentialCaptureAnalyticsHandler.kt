package com.velberen.android.identity.credentialcapture.internal.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The credential capture's analytics handler: hands each analytic to the SDK's handler on the
 * capture's scope, so the dialogs and the biometric prompt never wait on tracking.
 */
internal class CredentialCaptureAnalyticsHandler(
    private val scope: CoroutineScope,
    private val analyticsHandler: IdentityAnalyticsHandler,
) : IdentityAnalyticsHandler {

    override fun track(analytic: IdentityAnalytic) {
        // Each analytic gets its own coroutine and is never awaited. One tracked after the scope
        // is cancelled is dropped.
        scope.launch { analyticsHandler.track(analytic) }
    }
}
