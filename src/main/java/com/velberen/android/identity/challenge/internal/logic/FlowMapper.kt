/*
 * Presents a flow of challenge states as a flow of their started states. collect suspends the
 * caller and hands the upstream flow, the downstream collector and the caller's continuation to
 * the companion. The companion collects upstream through a FlowMapCollector, so each state's
 * startedState reaches the downstream collector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowMapper(private val upstream: Flow<ChallengeStatusRepo.State>) : Flow<ChallengeStatusRepo.StartedState> {

    override suspend fun collect(collector: FlowCollector<ChallengeStatusRepo.StartedState>) {
        // The lambda's return value decides whether collect suspends: COROUTINE_SUSPENDED makes it
        // wait for the continuation, and anything else returns at once.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatchCollect(arrayOf<Any?>(this, collector, continuation), 704479040, -704479040,
                System.identityHashCode(this))
        }
    }

    companion object {
        @JvmStatic
        fun dispatchCollect(args: Array<Any?>, key: Int, keyComplement: Int, identityHash: Int): Any? {
            return dispatch(args)
        }

        // Collects the upstream flow through a mapping collector, passing the caller's continuation on.
        private fun dispatch(args: Array<Any?>): Any? {
            val frame: FlowMapper = (args[0] as FlowMapper)
            val collector = args[1] as FlowCollector<ChallengeStatusRepo.StartedState>
            val cont = args[2] as Continuation<Unit>
            val collectUpstream: suspend (FlowCollector<ChallengeStatusRepo.State>) -> Unit = frame.upstream::collect
            // Upstream collection runs on the caller's continuation, so when it finishes it
            // resumes the suspended collect directly.
            val result = collectUpstream.startCoroutineUninterceptedOrReturn(FlowMapCollector(collector), cont)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }

}
