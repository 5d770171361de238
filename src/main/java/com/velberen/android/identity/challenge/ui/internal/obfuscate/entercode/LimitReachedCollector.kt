/*
 * Adapts a downstream Boolean collector to receive limit-reached repository states and turns each
 * state into a flag.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import kotlinx.coroutines.flow.FlowCollector

internal class LimitReachedCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<VerificationLimitReachedRepo.State> {

    // Forwards each state as its limit-reached flag.
    override suspend fun emit(value: VerificationLimitReachedRepo.State) {
        // Suspends until the downstream collector handles the flag, so the source waits for it.
        collector.emit(value.isLimitReached())
    }

}
