/*
 * Buffers biometric prompt results in a channel and exposes them as a flow.
 */
package com.velberen.android.identity.signin.biometric

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class BiometricPromptResultFlowWrapper {
    /**
     * With unlimited capacity, results sent before anyone collects are queued rather than dropped.
     */
    private val channel = Channel<BiometricPromptResult>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each result to only one collector.
     */
    val flow: Flow<BiometricPromptResult> = channel.receiveAsFlow()

    fun sendResult(result: BiometricPromptResult) {
        channel.trySend(result)
    }
}
