/*
 * Exposes verification-limit states as a boolean flow, mapping each state through a wrapping
 * collector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EligibilityRepoImplMapFlow(private val upstream: Flow<VerificationLimitReachedRepo.State>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new upstream collection, and nothing is shared between
        // collectors.
        upstream.collect(EligibilityRepoImplMapCollector(collector))
    }
}
