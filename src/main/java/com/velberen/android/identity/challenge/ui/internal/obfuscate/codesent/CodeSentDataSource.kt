package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent

import kotlinx.coroutines.flow.Flow

/**
 * Whether a code is being (re)sent, as the enter-code screen reads it (written from its callers:
 * the screen's state binding and CodeSentController, which switches [ResendState.isSending] on
 * while it handles a send).
 */
internal interface CodeSentDataSource {
    /**
     * Combined with the limit repo, each value decides whether the resend button is enabled.
     */
    fun observeStates(): Flow<ResendState>

    data class ResendState(val isSending: Boolean = false)
}
