/*
 * Contract for sending consents: one needConsent flag covers the whole product list, and the
 * outcome comes back as a ConsentsResult.
 */
package com.velberen.android.identity.fixup.autolinking.internal.usecase

import com.velberen.android.identity.fixup.autolinking.internal.model.Product
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsResult

interface AutolinkingConsentsUseCase {

    suspend fun updateConsents(productsList: List<Product>, needConsent: Boolean): ConsentsResult
}
