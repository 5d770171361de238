/*
 * Wraps BypassValidatorImpl so that callers receive only its bypass lambda.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.network.internal.ValidateBypassResponse
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Builds a new validator on each call. The returned lambda keeps references to remote,
 * sessionProvider and logger for every later invocation.
 */
internal fun createBypassValidator(
    remote: OneTimePinRemote,
    sessionProvider: suspend () -> ChallengeSession,
    logger: IdentityLogger
): suspend () -> Result<ValidateBypassResponse> =
    BypassValidatorImpl(remote, sessionProvider, logger).bypassFunction
