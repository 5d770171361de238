/*
 * Carries out the reset by clearing the token repository's cache on every execute call; the Unit
 * parameter is ignored.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.internal.data.repo.AppAuthTokenRepo

internal class ResetTokenUseCaseImpl(
    private val repo: AppAuthTokenRepo): ResetTokenUseCase {

    private fun resetRepo() {
        repo.clearCache()
    }

    override suspend fun execute(params: Unit) {
        resetRepo()
    }
}
