package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.UseCase
import com.velberen.android.identity.common.Result

/**
 * Gets an app-auth token: the cached one, or a new one through app-init, the challenge and the
 * signals.
 */
internal interface AppAuthTokenUseCase : UseCase<Unit, Result<String>>
