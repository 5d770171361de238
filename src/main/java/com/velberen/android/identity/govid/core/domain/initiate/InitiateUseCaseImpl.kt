/*
 * Starts an initiation through the initiate repository's default handler and returns its result as
 * is; the use case keeps no state of its own.
 */
package com.velberen.android.identity.govid.core.domain.initiate

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.core.data.repository.InitiateRepo

internal class InitiateUseCaseImpl(private val initiateRepo: InitiateRepo) : InitiateUseCase {
    // Initiation does not depend on the contents of the input
    override suspend fun execute(input: InitiateUseCaseInput) =
        invoke()

    /**
     * Any failure the repository reports reaches the caller unaltered, since no mapping or
     * recovery happens here.
     */
    private suspend fun invoke(): Result<InitiateResult> = initiateRepo.handleInitiateDefault()
}
