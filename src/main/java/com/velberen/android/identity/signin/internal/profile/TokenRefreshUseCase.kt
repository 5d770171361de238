package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.networking.internal.LoginRemote

/**
 * Handles refreshing tokens for the user's profile.
 *
 * @param loginRemote The login remote interface.
 * @param errorHandler The error handler.
 */
class TokenRefreshUseCase(
    private val loginRemote: LoginRemote,
    private val errorHandler: ErrorHandler
)
