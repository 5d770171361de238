/*
 * Creates the OTP analytics handler, wrapping an existing identity analytics handler together with
 * the available-challenges state flow and a coroutine scope.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal fun createAnalyticsHandler(handler: IdentityAnalyticsHandler,challenges:StateFlow<AvailableChallenges>,scope: CoroutineScope):IdentityAnalyticsHandler{return OtpAnalyticsHandlerImpl(handler,challenges,scope)}
