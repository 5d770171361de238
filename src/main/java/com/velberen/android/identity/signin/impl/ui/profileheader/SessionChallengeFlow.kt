/*
 * Turns a session flow into a boolean flow: each collection collects the upstream once through a
 * wrapping collector that emits one boolean per session.
 */
package com.velberen.android.identity.signin.impl.ui.profileheader

import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each session state to whether the session is authenticated or challenged.
 */
internal class SessionChallengeFlow(private val upstream: Flow<Session>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(Collector(collector))

    private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Session> {
        // Authenticated and Challenged both give true; every other state gives false.
        override suspend fun emit(value: Session) =
            downstream.emit(value is Session.Authenticated || value is Session.Challenged)
    }
}
