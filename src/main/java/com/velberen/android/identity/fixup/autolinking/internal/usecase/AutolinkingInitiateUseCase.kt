package com.velberen.android.identity.fixup.autolinking.internal.usecase

import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResult

/** Starts auto-linking for the signed-in session. */
interface AutolinkingInitiateUseCase {
    /**
     * Returns a result instead of a bare value, so callers branch on each outcome.
     */
    suspend fun initiate(): InitiateAutolinkResult
}
