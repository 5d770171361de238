/*
 * Tracks the progress of an identity challenge as a stream of states and lets callers see whether
 * a challenge is running. One MutableStateFlow holds the current state. A StateMachine, built from
 * one session provider and the id provider, turns that flow into the states flow. The states flow
 * is collected as soon as the repo is built, and a second collector logs every state it emits.
 * Callers can read whether a challenge has started directly from the current value or through
 * flows derived from it, and an ending challenge arrives through the ChallengeCallback invoke as
 * an intention offered to a rendezvous channel.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The class delegates CoroutineScope to the scope passed in, so every coroutine launched here runs
 * in that scope, and cancelling it stops both the state machine collection and the state logging.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ChallengeStatusRepo(
    scope: CoroutineScope,
    sessionFactory: () -> SessionProvider,
    logger: IdentityLogger,
    private val startChallenge: (String, StartChallengeParams) -> Unit,
    private val idProvider: () -> String,
    isDebug: Boolean = BuildConfigConstants.isDebugRelease(),
    private val authenticatorTypes: (String) -> ChallengeAuthenticatorTypeRepo,
    private val challengeIdGraphs: (String) -> ChallengeIdGraph
) : ChallengeCallback, CoroutineScope by scope {

    /**
     * Starts idle. isStarted, startedFlag and startedStates all read startedState from this one
     * flow.
     */
    private val stateFlow = MutableStateFlow<State>(IdleState(StartedState.Idle))
    /**
     * With rendezvous capacity, a sent intention is handed over only when a receiver is waiting.
     * An intention that is not delivered, for example because the channel was closed or cancelled,
     * is reported with its text to the error handler, with the repo as source.
     */
    private val intentions: SendChannel<Intention> = Channel<Intention>(Channel.RENDEZVOUS, onUndeliveredElement = {
        Identity
            .getInstance()
            .errorHandler
            .logWithDetails(this, "Undelivered intention:$it")
    })

    private val startedFlow: Flow<StartedState> =
        StartedStateFlow(stateFlow)

    /**
     * sessionFactory is invoked once here, so the state machine uses a single session provider for
     * the whole life of the repo.
     */
    private val statesFlow: Flow<State> =
        StateMachine(sessionFactory.invoke(), idProvider, stateFlow).build().also {
            // UNDISPATCHED runs the collector on the constructing thread up to its first
            // suspension, so the state machine is already collecting before the remaining
            // properties are initialised.
            launch(start = UNDISPATCHED) {
                it.collect()
            }
        }

    /**
     * Resolved on first use rather than at construction, so the Identity instance is not touched
     * until an error is actually logged.
     */
    private val errorHandler: ErrorHandler by lazy {
        Identity.getInstance().errorHandler
    }

    /**
     * The constructor parameter of the same name is wrapped into a ClassLogger. The launched
     * collector depends on statesFlow being declared above, because properties initialise in
     * declaration order.
     */
    private val logger: ClassLogger = logger.asClassLogger().also {
        launch {
            statesFlow.collect {
                // The explicit label is needed because inside launch, this refers to the coroutine
                // scope, not the repo.
                it.logState(this@ChallengeStatusRepo)
            }
        }
    }

    /**
     * trySend does not suspend, so this can be called from the non-suspending callback.
     */
    private fun endChallenge(sessionToken: String, result: ChallengeResult) {
        intentions.trySend(
            Intention.EndChallenge(
                sessionToken = sessionToken,
                result = result
            )
        )
    }

    /**
     * Reads the current value directly, so it gives the latest state without suspending or
     * subscribing.
     */
    val isStarted: Boolean
        get() = stateFlow.value.startedState is StartedState.Started

    private fun mapStarted(): Flow<StartedState> =
        stateFlow.map { it.startedState }

    /**
     * Duplicates are removed from startedState before the mapping to Boolean. So the states Idle,
     * Started a, Started b, with a not equal to b, emit false, true, true rather than false, true.
     */
    private fun startedFlagFlow(): Flow<Boolean> =
        mapStarted().distinctUntilChanged().map { it is StartedState.Started }

    /**
     * Each access builds a new flow chain on the state flow, and each collector subscribes on its
     * own.
     */
    val startedFlag: Flow<Boolean>
        get() = startedFlagFlow()

    val startedStates: Flow<StartedState>
        get() = startedFlow

    val states: Flow<State>
        get() = statesFlow

    /**
     * ChallengeCallback entry point. The session token and result are passed unchanged into an
     * EndChallenge intention.
     */
    override fun invoke(sessionToken: String, result: ChallengeResult) {
        endChallenge(sessionToken, result)
    }

    private fun logError(
        context: String,
        details: String? = null,
        sessionToken: String? = null,
        e: Throwable? = null
    ) {
        // The repo itself is passed as the source of the error.
        errorHandler.logError(
            this,
            context,
            details,
            sessionToken,
            e
        )
    }

    companion object {

        /**
         * Uses the runtime class of the state, so each subclass shows its own simple name.
         */
        private val StartedState.stateName: String
            get() = javaClass.simpleName

        // Each label is decoded at runtime from encoded data.
        private val ChallengeResult.name: String
            get() =
                when (this) {
                    // Every branch follows the same pattern. A decode helper fills a one-element
                    // array, slot zero is cast to String, and the result is interned so that equal
                    // labels share one instance. If a helper left the slot null, the cast would
                    // throw.
                    ChallengeResult.Success -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeCharString(TextUtils.lastIndexOf("", '0') + 1, charArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.Handled -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIntString(15 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.ClientAppCanceled -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIntString(25 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.UserCanceled -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeCharString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.AccountLocked -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIntString(MotionEvent.axisFromString("") + 22, intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.StepUpDeclined -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIntString(TextUtils.getCapsMode("", 0, 0) + 22, intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.NoMethodsAvailable -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeCharString(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    ChallengeResult.Failure.FallbackMethodSelected -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIntString(30 - TextUtils.getOffsetAfter("", 0), intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    is ChallengeResult.Failure.Unexpected -> {
                        // Unexpected is matched by type, so every instance gets the same label
                        // whatever it carries.
                        val decoded = arrayOfNulls<Any>(1)
                        decodeCharString(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    is ChallengeResult.Failure.VirtualMethodSelected -> {
                        // Matched by type as well, so every VirtualMethodSelected instance maps to
                        // one label.
                        val decoded = arrayOfNulls<Any>(1)
                        decodeCharString(1 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                }
    }
}
