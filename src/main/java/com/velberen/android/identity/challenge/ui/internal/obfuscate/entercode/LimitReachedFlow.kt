/*
 * Exposes a flow of limit-reached states as a flow of Boolean flags, without buffering.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LimitReachedFlow(private val flow: Flow<VerificationLimitReachedRepo.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new collection of the source, and flags arrive in source
        // order.
        flow.collect(LimitReachedCollector<Boolean>(collector))
    }
}
