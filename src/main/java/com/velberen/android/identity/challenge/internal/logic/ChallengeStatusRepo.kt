/*
 * Keeps track of which identity challenge is in progress and routes every start and end request
 * through a single actor coroutine that alone changes the state. start sends a Start intention and
 * suspends on a CompletableDeferred that the actor completes with the id it drew from idProvider;
 * endChallenge sends an EndChallenge without waiting. The actor ends a still-running challenge
 * before starting the next one, publishes each ended result to a shared flow, and then either
 * closes the matching running challenge, warns about an id that already has a result, or reports
 * an IllegalStateException for an unmatched id. After each intention the new state goes into a
 * state flow that is logged while the scope lives. Log and error texts are read from an encoded
 * table through reflectively found helpers.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import com.velberen.android.identity.logging.extensions.logStateFlow
import java.lang.reflect.Method
import java.nio.ByteBuffer
import com.velberen.android.identity.challenge.ChallengeResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import o.CipherState
import o.MediaBrowserCompat

/**
 * The repo is a CoroutineScope by delegation to scope, so the actor, the state logging started in
 * init and the coroutines launched for SMS queries all run in that scope and stop when it is
 * cancelled.
 */
class ChallengeStatusRepo internal constructor(
    scope: CoroutineScope,
    errorHandlerProvider: () -> ErrorHandler,
    logger: IdentityLogger,
    private val startChallenge: (challengeId: String, params: StartChallengeParams) -> Unit,
    private val idProvider: () -> String,
    private val enabled: Boolean,
) : CoroutineScope by scope {
    /**
     * Lazy, so errorHandlerProvider is only called the first time an unmatched result has to be
     * reported.
     */
    private val errorHandler by lazy {
        errorHandlerProvider()
    }

    /**
     * Starts as State(), Idle with no results; the actor below is the only writer.
     */
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Logs each intention as the actor takes it off the channel, before it is handled.
     */
    private val intentionLogger: LabelLogger = logger.labelLogger(Intention::class)

    private val mviLabelLogger: LabelLogger = logger.labelLogger(ChallengeStatusRepo::class)

    private val classLogger: ClassLogger = logger.classLogger(ChallengeStatusRepo::class)

    // Intentions are handled one at a time so the state is only ever changed from this actor.
    @OptIn(ObsoleteCoroutinesApi::class)
    private val intentions: SendChannel<Intention> = actor(capacity = Channel.UNLIMITED) {
        // A working copy of the state for the actor loop; each branch replaces it, and it is
        // pushed to stateFlow once the intention is done.
        var state = stateFlow.value
        for (intention in channel) {
            intentionLogger.log(intention)
            when (intention) {
                is Intention.Start -> {
                    // A fresh id is drawn for every Start, even when another challenge is still
                    // running.
                    val challengeId = idProvider()
                    classLogger.info(
                        ActorStrings.decrypt(
                            Color.blue(0).toChar(),
                            31 - signOf(AudioTrack.getMaxVolume()),
                            compareLong(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 46,
                        ).intern(),
                        challengeId,
                    )
                    // Only one challenge runs at a time: a running one is ended with a null
                    // result, so its end handling in endChallengeState happens before the new
                    // Started replaces it.
                    if (state.startedState is StartedState.Started) {
                        classLogger.info(
                            ActorStrings.decrypt(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 58357).toChar(),
                                Color.red(0) + 124,
                                77 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            ).intern(),
                        )
                        state = endStartedChallenge(state, classLogger, null)
                    }
                    // The challenge is started before the listener fires, so start() only returns
                    // its id after startChallenge has run; the state records it last, within the
                    // same intention.
                    startChallenge(challengeId, intention.params)
                    intention.listener.onStarted(challengeId)
                    state = state.copy(
                        startedState = StartedState.Started(challengeId, intention.params, intention.onResult),
                    )
                }
                is Intention.EndChallenge -> {
                    val challengeId = intention.challengeId
                    val result = intention.result
                    // The result is published and tracked before any checks, so subscribers of
                    // results see it even for a duplicate or unknown id.
                    publishResult(challengeId, result)
                    trackResult(result)
                    val startedState = state.startedState
                    // A result already stored for this id means the challenge ended before; it is
                    // only logged as a warning, with the stored description or a fallback text.
                    val existingResult = findResult(state, challengeId)
                    if (existingResult != null) {
                        val description = existingResult.description ?: ActorStrings.decrypt(
                            Color.green(0).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 51,
                            201 - signOf(AudioTrack.getMinVolume()),
                        ).intern()
                        classLogger.warn(
                            ActorStrings.decrypt(
                                View.MeasureSpec.getSize(0).toChar(),
                                180 - View.MeasureSpec.getSize(0),
                                252 - KeyEvent.getDeadChar(0, 0),
                            ).intern(),
                            challengeId,
                            description,
                            result,
                        )
                    } else if (startedState is StartedState.Started &&
                        startedState.challengeId == intention.challengeId
                    ) {
                        // Only a result for the id of the running challenge ends it;
                        // endChallengeState derives the next state from that result.
                        state = endStartedChallenge(state, classLogger, result)
                    } else {
                        // Neither stored nor running: the id, the result's class name, the whole
                        // state and the intention are built into one message and reported with a
                        // details tag; for an Idle state the tag reads "Idle:" followed by the
                        // result's simple class name.
                        val page = AnalyticConstants.ChallengeResultTag.Page.getCallbackStubPage().getPage()
                        val message = StringBuilder(
                            ActorStrings.decrypt(
                                (TextUtils.getOffsetBefore("", 0) + 49300).toChar(),
                                MotionEvent.axisFromString("") + 262,
                                (android.os.Process.myPid() shr 22) + 432,
                            ).intern(),
                        )
                            .append(challengeId)
                            .append(
                                ActorStrings.decrypt(
                                    (1040 - signOf(AudioTrack.getMaxVolume())).toChar(),
                                    69 - View.MeasureSpec.getSize(0),
                                    692 - ImageFormat.getBitsPerPixel(0),
                                ).intern(),
                            )
                            .append(result.resultName())
                            .append(
                                ActorStrings.decrypt(
                                    (21355 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 102,
                                    762 - (ViewConfiguration.getTouchSlop() shr 8),
                                ).intern(),
                            )
                            .append(state)
                            .append(
                                ActorStrings.decrypt(
                                    (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                                    61 - TextUtils.indexOf("", "", 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 863,
                                ).intern(),
                            )
                            .append(intention)
                            .append(
                                ActorStrings.decrypt(
                                    (Gravity.getAbsoluteGravity(0, 0) + 46006).toChar(),
                                    37 - TextUtils.indexOf("", "", 0, 0),
                                    924 - (ViewConfiguration.getEdgeSlop() shr 16),
                                ).intern(),
                            )
                            .toString()
                        // trimMargin strips each line's leading whitespace up to a '|' margin
                        // before the message becomes the exception text.
                        val error = IllegalStateException(message.trimMargin())
                        reportError(
                            page,
                            "${startedState.stateName()}:${result.resultName()}",
                            ActorStrings.decrypt(
                                (KeyEvent.keyCodeFromString("") + 54832).toChar(),
                                compareLong(ViewConfiguration.getZoomControlsTimeout(), 0L) + 51,
                                960 - TextUtils.lastIndexOf("", '0'),
                            ).intern(),
                            error,
                        )
                    }
                }
                is Intention.WasStableSmsRequested -> scope.launch {
                    // Answered in its own coroutine in the given scope, so the actor moves on to
                    // the next intention without waiting and this branch leaves the state as it
                    // was.
                    wasStableSmsRequested(intention)
                }
            }
            // State is a data class, so this compares by value; an intention that changes nothing
            // emits nothing new.
            if (stateFlow.value != state) {
                stateFlow.value = state
            }
        }
    }

    /**
     * Read-only view of the state flow for callers.
     */
    val states: Flow<State> = stateFlow

    init {
        // Runs after stateFlow and states are set, as properties and init blocks are initialized
        // in declaration order; the logging is launched in the repo's own scope.
        logStateFlow(states, classLogger).launchIn(this)
    }

    /**
     * The started part of each state, derived from states through mapStartedStates.
     */
    val startedStates: Flow<StartedState> = startedStateFlow()

    /**
     * No replay and an unlimited extra buffer, so tryEmit does not fail for lack of room; a result
     * emitted while nobody collects is not kept for later subscribers.
     */
    private val resultFlow = MutableSharedFlow<ChallengeResultWithId>(extraBufferCapacity = Channel.UNLIMITED)

    /** Each challenge's result as it ends. */
    val results: Flow<ChallengeResultWithId> = resultFlow

    /** Starts a challenge with [params]; suspends until the actor has given it its id. */
    suspend fun start(params: StartChallengeParams, onResult: (ChallengeResult) -> Unit): String {
        // The deferred is completed from inside the actor when the Start is handled; with an
        // unlimited channel, send does not wait for room, so only await suspends.
        val started = CompletableDeferred<String>()
        intentions.send(Intention.Start(params, StartListener { started.complete(it) }, onResult))
        return started.await()
    }

    /** Ends the challenge [challengeId] with [result]. */
    fun endChallenge(challengeId: String, result: ChallengeResult) {
        // Does not suspend; with unlimited capacity trySend only fails once the actor's channel is
        // closed, and its result is not checked.
        intentions.trySend(Intention.EndChallenge(challengeId, result))
    }

    private fun startedStateFlow(): Flow<StartedState> = states.mapStartedStates

    /**
     * result is null when a running challenge is replaced by a new Start, and the ending result
     * otherwise.
     */
    private fun endStartedChallenge(state: State, log: ClassLogger, result: ChallengeResult?): State =
        state.endChallengeState(log, result)

    private fun publishResult(challengeId: String, result: ChallengeResult) {
        // Pairs the result with its id so collectors of results can tell challenges apart.
        resultFlow.tryEmit(ChallengeResultWithId(challengeId, result))
    }

    // Only unexpected failures carry a throwable worth logging.
    private fun trackResult(result: ChallengeResult) {
        if (result is ChallengeResult.Failure.Unexpected) {
            // The cause is logged with its own message at verbose level; other results are only
            // published.
            classLogger.verbose(result.cause, result.cause.message)
        }
    }

    /**
     * Looks up the stored results of state by id; null means this id has no result yet.
     */
    private fun findResult(state: State, challengeId: String): ChallengeResultWithId? = state.findResultById(challengeId)

    private fun reportError(page: String, details: String, context: String, error: Throwable) {
        // All four values go to the handler unchanged; the first call here creates the handler.
        errorHandler.report(page, details, context, error)
    }

    private suspend fun wasStableSmsRequested(intention: Intention.WasStableSmsRequested) {
        // intentionActorBody builds a suspending block for the intention, which runs with the repo
        // as its receiver.
        intentionActorBody(intention).invoke(this)
    }

    /**
     * Simple class name of the state, used in the details tag of an error report.
     */
    private fun StartedState.stateName(): String = javaClass.simpleName

    /**
     * Simple class name of the result, used in log messages and in the details tag.
     */
    private fun ChallengeResult.resultName(): String = javaClass.simpleName

    /** The repo's state: the challenge in progress, if any, and the results of those that ended. */
    data class State(
        val startedState: StartedState = StartedState.Idle,
        val results: List<ChallengeResultWithId> = emptyList(),
    ) {
        /** The challenge in progress, as the SDK's actor reads it on close. */
        val challengeStatuses: StartedState get() = startedState

        /**
         * Builds a State from both of its parts, as the primary constructor does.
         */
        companion object {
            fun copyWithState(startedState: StartedState, results: List<ChallengeResultWithId>): State =
                State(startedState, results)
        }
    }

    /**
     * Idle when no challenge runs; Started carries what the running challenge needs until it ends.
     */
    sealed class StartedState {
        object Idle : StartedState()

        /** The challenge [challengeId] runs with [params]; its result goes to [resultCallback]. */
        data class Started(
            val challengeId: String,
            val params: StartChallengeParams,
            val resultCallback: (ChallengeResult) -> Unit,
        ) : StartedState() {
            /**
             * Same value as challengeId.
             */
            val value: String get() = challengeId
        }
    }

    /** Told the id a started challenge was given. */
    fun interface StartListener {
        /**
         * Called from the actor with the freshly drawn id, before the state records the challenge.
         */
        fun onStarted(challengeId: String)
    }

    /**
     * Messages sent to the actor; each is handled in full before the next is taken.
     */
    sealed class Intention {
        class Start(
            val params: StartChallengeParams,
            val listener: StartListener,
            val onResult: (ChallengeResult) -> Unit,
        ) : Intention()

        /**
         * Sent by endChallenge; handled against the running challenge and the stored results.
         */
        class EndChallenge(val challengeId: String, val result: ChallengeResult) : Intention()

        /**
         * response is the deferred through which the answer is handed back.
         */
        class WasStableSmsRequested(val response: CompletableDeferred<Boolean>) : Intention()
    }

    // Decodes the obfuscated strings used by the intention actor.
    private object ActorStrings {
        private val nameKeyBytes = byteArrayOf()
        private val table: CharArray = CharArray(1013).also {
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 1013)
        }
        private const val SEED = -8848303583016621964L

        /**
         * Builds a string of length chars from the table starting at offset: each table char is
         * passed through one reflectively found method, the value is mixed with its position, SEED
         * and key by a second, and the cursor is moved on by a third; a second pass turns the
         * collected longs into chars. Each method is fetched by a numeric id and only built when
         * that lookup gives null.
         */
        fun decrypt(key: Char, length: Int, offset: Int): String {
            try {
                val cursor = CipherState()
                // One long per output char, filled by the first pass and read by the second.
                val values = LongArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    val encoded = table[offset + index]
                    var decodeChar = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (decodeChar == null) {
                        val base = nameKeyBytes[3]
                        val shifted = (base - 1).toByte()
                        decodeChar = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.blue(0) + 30,
                            compareLong(SystemClock.currentThreadTimeMillis(), -1L) + 770,
                            (View.combineMeasuredStates(0, 0) + 38418).toChar(),
                            -1012313643,
                            false,
                            methodName(shifted.toInt(), shifted.toShort(), (-base).toByte()),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    val decoded = (decodeChar as Method).invoke(null, encoded.code) as Long
                    var mix = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mix == null) {
                        mix = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - ExpandableListView.getPackedPositionType(0L),
                            KeyEvent.getDeadChar(0, 0) + 192,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    values[index] = (mix as Method).invoke(null, decoded, index.toLong(), SEED, key.code) as Long
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advance == null) {
                        val base = nameKeyBytes[3]
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", "", 0, 0) + 2183,
                            (32849 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1853807807,
                            false,
                            methodName((base - 1).toByte().toInt(), base.toShort(), (-base).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                val chars = CharArray(length)
                // The cursor is reset so the second pass walks the same positions from zero.
                cursor.position = 0
                while (cursor.position < length) {
                    // Only the low 16 bits of each long survive, through toInt and then toChar.
                    chars[cursor.position] = values[cursor.position].toInt().toChar()
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advance == null) {
                        val base = nameKeyBytes[3]
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                            2183 - Color.argb(0, 0, 0, 0),
                            (32849 - Color.argb(0, 0, 0, 0)).toChar(),
                            1853807807,
                            false,
                            methodName((base - 1).toByte().toInt(), base.toShort(), (-base).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause surfaces the underlying error.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of count*4+1 chars: the first byte is 117 - start*52, and each next one
         * adds the following byte of nameKeyBytes, starting at index offset+5. With count 1 and
         * start 1 it yields five chars, the first with code 65.
         */
        private fun methodName(count: Int, start: Short, offset: Byte): String {
            var value = 117 - start * 52
            val last = count * 4
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Bytes are masked with 0xff, so each char has a code from 0 to 255.
                    return String(CharArray(bytes.size) { Char(bytes[it].toInt() and 0xff) })
                }
                value += nameKeyBytes[index]
            }
        }
    }

    // Key material for the string cipher used elsewhere in this class.
    private companion object {
        private val nameKeyBytes = byteArrayOf()
        private const val NAME_KEY_BASE = 84
        private val cipherTable = intArrayOf()
        private const val CIPHER_SEED = -251348170438638888L
    }
}

/**
 * Returns 1, 0 or -1 by sign; NaN fails both tests and gives -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Returns -1, 0 or 1 as value is below, equal to or above pivot.
 */
private fun compareLong(value: Long, pivot: Long): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1
