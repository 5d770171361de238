package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MissingPhoneFlow(
    private val flow: Flow<ChallengeStatusRepo.State>,
    private val userId: String,
) : Flow<List<ChallengeMethod>?> {

    override suspend fun collect(collector: FlowCollector<List<ChallengeMethod>?>) {
        flow.collect(MissingPhoneCollector(collector, userId))
    }
}

/**
 * A flow that passes on, as non-null values, whether the user is missing an eligible phone.
 */
internal class MissingPhoneFlow2 constructor(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MissingPhoneFlowCollector(collector))
    }
}
