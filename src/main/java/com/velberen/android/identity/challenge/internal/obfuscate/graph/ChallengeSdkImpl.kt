package com.velberen.android.identity.challenge.internal.obfuscate.graph

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.challenge.internal.logic.ChallengeStarter
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdSession
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * The challenge SDK: each [challenge] call becomes a start event for its actor
 * ([StartChallengeLambda]), which runs the events one at a time.
 */
internal class ChallengeSdkImpl(
    scope: CoroutineScope,
    private val useCaseRepo: UseCaseRepo,
    private val starter: ChallengeStarter,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val statusRepo: ChallengeStatusRepo,
    private val govIdSession: GovIdSession,
    private val classLogger: ClassLogger,
    private val labelLogger: LabelLogger,
) : ChallengeSdk {

    /**
     * The actor handles events one at a time, in the order they were sent. With an unlimited
     * buffer, trySend is refused only once the actor's channel is closed. The cast suppression
     * covers the lambda class being used as the actor's block.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ObsoleteCoroutinesApi::class)
    private val events: SendChannel<ChallengeEvent> = scope.actor(
        capacity = Channel.UNLIMITED,
        block = StartChallengeLambda(this, null) as suspend ActorScope<ChallengeEvent>.() -> Unit
    )

    override fun challenge(
        useCase: UseCase,
        useSendbird: Boolean,
        challengeMethods: List<ChallengeMethod>,
        authenticatorParams: AuthenticatorParams?,
        callback: (ChallengeResult) -> Unit
    ) {
        // This call returns without waiting for the actor. The event carries empty additional
        // params and values, and useSendbird travels as launchFlag. The trySend result is not
        // checked.
        events.trySend(
            ChallengeEvent.StartChallengeEvent(
                useCase, challengeMethods, authenticatorParams, emptyMap(), emptyList(), useSendbird, callback
            )
        )
    }

    /** What the actor is told: start a challenge, or close the one in progress. */
    sealed class ChallengeEvent {
        /**
         * Everything the actor needs to run one challenge, including the callback that gets its
         * result.
         */
        class StartChallengeEvent(
            val useCase: UseCase,
            val challengeMethods: List<ChallengeMethod>,
            val authenticatorParams: AuthenticatorParams?,
            val additionalParams: Map<String, String>,
            val additionalValues: List<String>,
            val launchFlag: Boolean,
            val callback: (ChallengeResult) -> Unit,
        ) : ChallengeEvent()

        /**
         * Carries no data. The single instance can be matched with is or ==.
         */
        object CloseEvent : ChallengeEvent()
    }

    companion object {
        /**
         * The SDK's members read through a code (the sum of the two selectors): 1 the use case
         * repo, 2 the starter, 3 the analytics handler, 4 the challenge ender, 7 the class logger,
         * 8 the label logger, 9 the status repo, 10 the government-ID session.
         */
        @JvmStatic
        fun resolveMember(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any {
            // args[0] must be this SDK. Any other object throws ClassCastException, and an empty
            // array throws ArrayIndexOutOfBoundsException.
            val sdk = args[0] as ChallengeSdkImpl
            // Only the sum of selector and offset counts. For example, selector 3 and offset 6
            // give 9, the status repo. Sums 5, 6 and anything outside 1 to 10 throw
            // IllegalArgumentException.
            return when (selector + offset) {
                1 -> sdk.useCaseRepo
                2 -> sdk.starter
                3 -> sdk.analyticsHandler
                // Code 4 returns a function rather than a member. The function ends the given
                // challenge through the status repo when it is called.
                4 -> { challengeId: String, result: ChallengeResult -> sdk.statusRepo.endChallenge(challengeId, result) }
                7 -> sdk.classLogger
                8 -> sdk.labelLogger
                9 -> sdk.statusRepo
                10 -> sdk.govIdSession
                else -> throw IllegalArgumentException()
            }
        }
    }
}
