package com.velberen.android.identity.config

import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.client.IdentityClient

/**
 * Holds the [UseCase] for CreditWise.
 */
object CreditWiseUseCase {
    /**
     * The [UseCase] for CreditWise; may be replaced at runtime.
     */
    var useCase: UseCase = UseCase(IdentityClient.ONE.getName())
}
