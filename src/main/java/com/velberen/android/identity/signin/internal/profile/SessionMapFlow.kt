/*
 * Turns a stream of enrollment session states into a stream of sessions by forwarding each state's
 * effective session in upstream order.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.Session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionMapFlow(private val upstream: Flow<BiometricEnrollmentSessionRepo.State>) : Flow<Session> {
    override suspend fun collect(collector: FlowCollector<Session>) {
        // States whose effective session is null are dropped, so collectors may receive fewer
        // values than upstream emits.
        upstream.collect { state -> state.effectiveSessionState?.let { collector.emit(it) } }
    }
}
