/*
 * Adapts a Boolean collector so it can collect ResendState values, forwarding the isEnabled()
 * result of each state in the order the states arrive.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import kotlinx.coroutines.flow.FlowCollector

class CodeSentCollector<T>(
    private val downstream: FlowCollector<@JvmSuppressWildcards Boolean>
) : FlowCollector<@JvmSuppressWildcards CodeSentDataSource.ResendState> {

    override suspend fun emit(value: CodeSentDataSource.ResendState) {
        // Maps each state to its boolean flag and passes it downstream
        val transformed = value.isEnabled()
        // Suspends until the downstream collector has handled the flag, so the next state is not
        // processed before then.
        downstream.emit(transformed)

    }
}
