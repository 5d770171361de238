/*
 * Starts autolinking from the current session's nonce: caches the nonce, asks the remote to
 * initiate with it, and on success caches the returned user id as the customer reference id.
 */
package com.velberen.android.identity.fixup.autolinking.internal.usecase

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.fixup.autolinking.network.AutolinkingRemote
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResult

class AutolinkingInitiateUseCaseImpl(
  private val remote: AutolinkingRemote,
  private val cacheRepository: AutolinkingCacheRepository,
  private val sessionProvider: suspend () -> IdentitySession,
) : AutolinkingInitiateUseCase {
    override suspend fun initiate(): InitiateAutolinkResult {
        val session = sessionProvider()
        // Without a nonce, returns AuthTokenError before touching the cache or the remote.
        val nonce =
            session.nonce
                ?: return InitiateAutolinkResult.Failure.AuthTokenError
        // Cached before the remote call, so it stays even if initiation fails.
        cacheRepository.setSessionInfo(nonce)
        return remote
            .initiateAutolink(nonce)
            .also {
                if (it is InitiateAutolinkResult.Success) {
                    cacheRepository.setCustomerReferenceId(it.userId)
                }
            }
    }
}
