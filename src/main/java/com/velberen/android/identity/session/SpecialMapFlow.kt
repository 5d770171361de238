/*
 * Turns a flow of forgots results into a flow of sessions by collecting the source through
 * SpecialMapFlowCollector with the given wrapper.
 */
package com.velberen.android.identity.session

import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.forgots.ForgotsResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(private val flow: Flow<ForgotsResult>, private val wrapper:SessionWrapperImpl): Flow<Session> {
    override suspend fun collect(collector: FlowCollector<Session>) {
        // Each upstream result yields exactly one session, in the same order.
        flow.collect(SpecialMapFlowCollector(collector, wrapper))
    }
}
