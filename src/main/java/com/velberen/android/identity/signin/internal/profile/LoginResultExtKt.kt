/*
 * Turns a full login success or a challenge partial success into AuthenticatedValues, passing
 * secondary, primary and tertiary positionally in that order.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.networking.internal.LoginResult

internal fun LoginResult.Success.toAuthenticatedValues() =
    AuthenticatedValues(secondary, primary, tertiary)

internal fun LoginResult.PartialSuccess.Challenge.toAuthenticatedValues() = // skipcq: KT-S1021
    AuthenticatedValues(secondary, primary, tertiary)
