package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on, as non-null values, whether the user is missing an eligible phone.
 */
internal class MissingPhoneFlow constructor(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MissingPhoneFlowCollector(collector))
    }
}
