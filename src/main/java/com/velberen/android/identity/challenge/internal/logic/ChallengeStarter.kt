package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Starts the challenges the SDK's actor asks for: each goes to the status repo, which gives it its
 * id and hands its result to the start's result callback.
 */
internal class ChallengeStarter(private val statusRepo: ChallengeStatusRepo) {

    /**
     * Starts a challenge with [params] and returns its id once it has started. [launchFlag] is the
     * client's start flag (`useSendbird`); the launch job of another version (LaunchChallengeLambda)
     * reads it as the start's `isEnabled`, and nothing built reads it yet.
     */
    suspend fun start(params: StartChallengeParams, launchFlag: Boolean, onResult: (ChallengeResult) -> Unit): String =
        statusRepo.start(params, onResult)

    companion object {
        /** [start] with its arguments packed: starter, params, flag, result callback, continuation. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun start(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any? {
            val starter = args[0] as ChallengeStarter
            val params = args[1] as StartChallengeParams
            val launchFlag = args[2] as Boolean
            val onResult = args[3] as (ChallengeResult) -> Unit
            val block: suspend () -> String = { starter.start(params, launchFlag, onResult) }
            return block.startCoroutineUninterceptedOrReturn(args[4] as Continuation<String>)
        }
    }
}
