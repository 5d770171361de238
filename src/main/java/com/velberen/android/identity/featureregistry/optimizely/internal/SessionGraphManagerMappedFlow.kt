package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * Internal flow that wraps upstream auth status into Pair(AuthStatus, optimizelySdkKey).
 *
 * @property upstream the input flow that will be the upstream upon which our flow will be built.
 * @property manager the SessionGraphManager that supplies the `optimizelySdkKey`
 */
internal class SessionGraphManagerMappedFlow(
    private val upstream: Flow<AuthStatus>,
    private val manager: SessionGraphManager
) : Flow<Pair<AuthStatus, String>> {
    /**
     * Take upstream and wrap it in our emit before collecting it.
     *
     * @param collector the downstream collector that receives the mapped pairs
     */
    override suspend fun collect(collector: FlowCollector<Pair<AuthStatus, String>>) {
        upstream.collect(SessionGraphManagerMappedCollector<AuthStatus>(collector, manager))
    }
}
