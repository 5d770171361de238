package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.NavigationEventsRepo
import com.velberen.android.identity.challenge.internal.logic.OneTimePinSender
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Creates an implementation of the code sent flow.
 */
fun buildFlow(
    sessionId: String,
    scope: CoroutineScope,
    dependencies: CodeSentDependencies,
    oneTimePinSender: OneTimePinSender,
    analyticsHandler: IdentityAnalyticsHandler,
    secondaryAnalyticsHandler: IdentityAnalyticsHandler,
    errorHandler: ErrorHandler,
    onChallengeResult: (ChallengeResult) -> Unit,
    fetchChallengeSession: suspend () -> ChallengeSession,
    navigationEvents: NavigationEventsRepo,
    onNumberCheckFailure: (NumberCheckFailedViewModel.NumberCheckFailure) -> Unit,
    onSimSwapCheckFailed: (SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent) -> Unit,
    logger: IdentityLogger,
    otpOptionCollector: Flow<OtpOptions>
): CodeSentFlow = CodeSentController(
    sessionId = sessionId,
    scope = scope,
    dependencies = dependencies,
    oneTimePinSender = oneTimePinSender,
    analyticsHandler = analyticsHandler,
    secondaryAnalyticsHandler = secondaryAnalyticsHandler,
    errorHandler = errorHandler,
    onChallengeResult = onChallengeResult,
    fetchChallengeSession = fetchChallengeSession,
    navigationEvents = navigationEvents,
    onNumberCheckFailure = onNumberCheckFailure,
    onSimSwapCheckFailed = onSimSwapCheckFailed,
    logger = logger,
    otpOptionCollector = otpOptionCollector
)
