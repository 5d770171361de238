/*
 * Turns a flow of enrollment results into a cold flow of sessions. Each collect subscribes to
 * upstream and sends every result through a SessionFlowCollector bound to owner.
 */
package com.velberen.android.identity.session

import com.velberen.android.identity.enrollment.common.EnrollmentResult
import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFlow(private val upstream: Flow<EnrollmentResult>, private val owner: SessionWrapperImpl) :  Flow<Session> {
    override suspend fun collect(collector: FlowCollector<Session>) {
       upstream.collect(SessionFlowCollector<Any?>(collector, owner))
    }
}
