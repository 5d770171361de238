package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Starts the challenges the SDK's actor asks for, one at a time: each start intention goes to the
 * status repo, which gives the challenge its id and hands its result to the start's callback.
 */
internal class ChallengeStarter(
    scope: CoroutineScope,
    internal val statusRepo: ChallengeStatusRepo,
    private val logger: IdentityLogger,
) {

    /**
     * The actor takes intentions in order and calls statusRepo.start inside its loop, so the next
     * start waits until the current one returns.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val intentions: SendChannel<Intention> = scope.actor(capacity = Channel.UNLIMITED) {
        for (intention in channel) {
            // isEnabled is not passed on; only the params and the callback reach the status repo.
            when (intention) {
                is Intention.Start -> statusRepo.start(intention.params(), intention.onResult())
            }
        }
    }

    /**
     * Asks for a challenge with [params]. [launchFlag] is the client's start flag (`useSendbird`),
     * kept as the start's `isEnabled`; the launch job of another version (LaunchChallengeLambda)
     * reads it, nothing built does yet.
     */
    suspend fun start(params: StartChallengeParams, launchFlag: Boolean, onResult: (ChallengeResult) -> Unit) {
        // With unlimited capacity this suspends only while the actor is still starting, never on a
        // full buffer.
        intentions.send(Intention.Start(params, launchFlag, onResult))
    }

    /** The starter's log, as its launch jobs write it. */
    fun starterLogger(): ClassLogger = logger.classLogger(ChallengeStarter::class)

    sealed class Intention {
        class Start(
            private val params: StartChallengeParams,
            private val isEnabled: Boolean,
            private val onResult: (ChallengeResult) -> Unit,
        ) : Intention() {
            fun params(): StartChallengeParams = params
            fun isEnabled(): Boolean = isEnabled
            fun onResult(): (ChallengeResult) -> Unit = onResult
        }
    }

    companion object {
        /** [start] with its arguments packed: starter, params, flag, result callback, continuation. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun start(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any? {
            // Expects exactly starter, params, flag, callback and continuation at indexes 0 to 4;
            // any other type there throws ClassCastException.
            val starter = args[0] as ChallengeStarter
            val params = args[1] as StartChallengeParams
            val launchFlag = args[2] as Boolean
            val onResult = args[3] as (ChallengeResult) -> Unit
            val block: suspend () -> Unit = { starter.start(params, launchFlag, onResult) }
            // Returns COROUTINE_SUSPENDED when start suspends; otherwise returns start's result,
            // and the continuation is not resumed.
            return block.startCoroutineUninterceptedOrReturn(args[4] as Continuation<Unit>)
        }
    }
}
