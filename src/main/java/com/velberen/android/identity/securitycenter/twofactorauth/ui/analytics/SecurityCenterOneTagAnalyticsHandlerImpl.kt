/*
 * Implements the empty analytics handler interface. It holds a coroutine scope and an optional
 * suspending provider whose OneTagAnalytics result may itself be null.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.analytics

import com.velberen.android.identity.sdk.onetag.OneTagAnalytics

import kotlinx.coroutines.CoroutineScope

class SecurityCenterOneTagAnalyticsHandlerImpl(
    private val scope: CoroutineScope,
    private val analytics: (suspend () -> OneTagAnalytics?)?,
) : SecurityCenterOneTagAnalyticsHandler {

}
