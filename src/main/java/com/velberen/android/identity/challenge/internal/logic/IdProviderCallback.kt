package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.errorhandler.ErrorHandler

/**
 * Supplies the `ErrorHandler` that the repo resolves from the wrapped callback.
 *
 * @see ChallengeStatusRepo.resolveIdProvider
 */
class IdProviderCallback(
  private val callback: (() -> ErrorHandler?)?
) : () -> ErrorHandler? {

  override fun invoke(): ErrorHandler? = ChallengeStatusRepo.resolveIdProvider(callback)
}
