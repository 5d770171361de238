package com.velberen.android.identity.fixup.autolinking.internal.usecase

import com.velberen.android.identity.fixup.autolinking.internal.model.Product
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.fixup.autolinking.network.AutolinkingRemote
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsResult

/**
 * Sends the customer's consent for the listed products (written from the graph and the landing
 * screen's factory): the token and user id are the ones the initiate call left in the cache.
 */
class AutolinkingConsentsUseCaseImpl(
    private val autolinkingRemote: AutolinkingRemote,
    private val cacheRepo: AutolinkingCacheRepository,
) : AutolinkingConsentsUseCase {

    override suspend fun updateConsents(productsList: List<Product>, needConsent: Boolean): ConsentsResult {
        val cached = cacheRepo.loadCachedData()
        // Only each product's code is sent. An empty list still sends the consent flag, as the
        // landing screen does.
        return autolinkingRemote.updateConsents(
            needConsent,
            productsList.map { it.code },
            cached.sessionInfo,
            cached.customerId,
        )
    }
}
