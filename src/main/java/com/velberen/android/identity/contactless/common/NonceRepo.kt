/*
 * Keeps the latest nonce in a state flow: setNonce overwrites it, nonce reads it, and a collector
 * in the given scope logs each distinct value.
 */
package com.velberen.android.identity.contactless.common

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

open class NonceRepo(
    private val scope: CoroutineScope,
    logger: IdentityLogger,
) : CoroutineScope by scope {
    private val logger = logger.classLogger(NonceRepo::class)

    private val stateFlow = MutableStateFlow<String?>(null)

    fun setNonce(value: String) {
        stateFlow.value = value
    }

    /**
     * This runs after stateFlow is set. Equal consecutive values are conflated, so a repeated
     * nonce is not logged again.
     */
    init {
        // Log every nonce update for the lifetime of the given scope
        nonceFlow.onEach { this.logger.verbose(it) }.launchIn(scope)
    }

    /**
     * Before any setNonce call, the null value turns into the text "null".
     */
    val nonce: String get() = stateFlow.value.toString()

    private val nonceFlow: StateFlow<String?>
        get() = stateFlow
}
