/*
 * A Flow of ContactPoint lists that wraps another flow. Each collect call runs the upstream flow
 * through a new GetYourCodeViewModelMapCollector carrying the flag.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.ContactPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetYourCodeViewModelMapFlow(
    private var location: Flow<Any?>,
    private var requestId: Boolean
) : Flow<List<ContactPoint>> {
    public override suspend fun collect(collector: FlowCollector<List<ContactPoint>>) {
        // Upstream does nothing until collect is called.
        return location.collect(GetYourCodeViewModelMapCollector<Any?>(collector, requestId))
    }
}
