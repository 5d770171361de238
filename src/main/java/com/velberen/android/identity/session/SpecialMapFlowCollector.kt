package com.velberen.android.identity.session

import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.forgots.ForgotsResult

import kotlinx.coroutines.flow.FlowCollector

// Maps each forgots result to a session: a successful password reset yields the wrapper's session,
// anything else an unauthenticated one.
class SpecialMapFlowCollector<T>(private val collector: FlowCollector<Session>, private val wrapper:SessionWrapperImpl):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ForgotsResult.Completed.SuccessPassword -> {
                collector.emit(wrapper.sessionFromPassword(value))
            }
            else -> {
                collector.emit(Session.Unauthenticated())
            }
        }
    }

}
