/*
 * Tracks identity challenges by starting them through an intention channel, exposing completed
 * results as a flow, sending a per-challenge analytics event for each result, and logging and
 * reporting errors. The class is itself a function taking a String and a ChallengeResult, and it
 * delegates CoroutineScope to the given scope, so coroutines it launches belong to the caller's
 * scope. startChallenge sends a Start intention and suspends until that intention's deferred
 * completes with an id. A shared MutableStateFlow of State backs completedChallenges. reportError
 * logs first, then calls the error handler, then optionally rethrows.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.analytics.toAnalyticsResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The two factories default to constructor references and are called with a challenge id, so tests
 * can swap in their own per-challenge repo and graph.
 */
internal class ChallengeStatusRepo internal constructor(
    scope: CoroutineScope,
    private val idProvider: () -> String,
    private val rethrowErrors: Boolean = false,
    private val authenticatorTypeRepoFactory: (challengeId: String) -> ChallengeAuthenticatorTypeRepo = ::ChallengeAuthenticatorTypeRepo,
    private val challengeIdGraphFactory: (challengeId: String) -> ChallengeIdGraph = ::ChallengeIdGraph,
    errorHandlerProvider: () -> ErrorHandler,
) : (String, ChallengeResult) -> Unit, CoroutineScope by scope {

    /**
     * Built lazily, so errorHandlerProvider runs only when the first error is reported, and then
     * only once.
     */
    private val errorHandler: ErrorHandler by lazy { errorHandlerProvider() }

    private val stateFlow: MutableStateFlow<State>

    private val labelLogger: LabelLogger

    private val logger: ClassLogger

    /**
     * Start intentions are queued here and answered through their own deferred.
     */
    private val intentions: SendChannel<Intention>

    private suspend fun trackChallengeResultEvent(
        challengeId: String,
        finalState: ChallengeResult
    ) {
        // A fresh repo and graph are built from the factories for each call, keyed by the
        // challenge id.
        val authRepo = authenticatorTypeRepoFactory(challengeId)
        val perChallengeEventHandler: PerChallengeEventHandler =
            challengeIdGraphFactory(challengeId).perChallengeEventHandler()
        val resultName = finalState.toAnalyticsResult().value
        // Suspends until the selected type emits once; if that flow completes without emitting,
        // first() throws NoSuchElementException.
        val challengeType: ChallengeType = authRepo.selectedChallengeType().first()
        perChallengeEventHandler.handleEvent(
            EventConstants.ChallengeResult.create(resultName, challengeType)
        )
    }

    /**
     * Each State emission becomes its completedChallenges list; because StateFlow conflates, a
     * slow collector sees only the latest list.
     */
    fun completedChallenges(): Flow<List<ChallengeResultWithId>> =
        stateFlow.map { state -> state.completedChallenges }

    /**
     * send can suspend while the channel is full; await then returns the id, or rethrows if the
     * deferred completed exceptionally.
     */
    suspend fun startChallenge(params: StartChallengeParams, throwStartEx: (String) -> Unit): String {
        val start = Intention.Start(params, throwStartEx)
        intentions.send(start)
        return start.deferred.await()
    }

    /**
     * Maps each StartedState case to a fixed, interned text; Started gives the same text whatever
     * its contents.
     */
    private fun StartedState.asText(): String = when (this) {
        StartedState.Idle -> {
            val idleText = arrayOfNulls<Any>(1)
            decodeIntString((KeyEvent.getMaxKeyCode() shr 16) + 4, intArrayOf(2059117012, -1078883911), idleText)
            (idleText[0] as String).intern()
        }
        is StartedState.Started -> {
            val startedText = arrayOfNulls<Any>(1)
            decodeIntString(
                TextUtils.indexOf("", "") + 7,
                intArrayOf(-1083763823, 548604713, -1573331557, -158369452),
                startedText
            )
            (startedText[0] as String).intern()
        }
    }

    private fun logUnexpected(result: ChallengeResult) {
        // Only Unexpected failures are logged, at verbose level with their throwable; every other
        // result is ignored.
        if (result is ChallengeResult.Failure.Unexpected) {
            val t = result.throwable
            logger.verbose(t, t.message)
        }
    }

    /**
     * The logged line joins the fixed parts with the rethrowErrors flag, message, i and
     * classAndMethod, in that order.
     */
    private fun reportError(
        message: String,
        i: String,
        classAndMethod: String,
        cause: Throwable
    ) {
        // The fixed parts of the log message are stored encoded and decoded here
        val firstPart = arrayOfNulls<Any>(1)
        decodeIntString(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 24,
            intArrayOf(
                -153513499, -495960947, -1940561642, -851775313, 1269254127, -534160885, 1227763409,
                -1786893857, -1710696709, -1073335303, -104642270, 1550292798
            ),
            firstPart
        )
        val secondPart = arrayOfNulls<Any>(1)
        decodeIntString(
            ExpandableListView.getPackedPositionType(0L) + 8,
            intArrayOf(801569774, 679643091, -169045306, -1262126456),
            secondPart
        )
        val thirdPart = arrayOfNulls<Any>(1)
        decodeCharString(
            (Process.getThreadPriority(0) + 20) shr 6,
            charArrayOf(
                '\u91cf', '\u91e3', '\u0911', '\u0217', '\udda5', '\ucb8c', '\u7707', '\u5607', '\ubd25',
                '\u35c6', '\u9f33', '\u3937', '\uc8df'
            ),
            thirdPart
        )
        val fourthPart = arrayOfNulls<Any>(1)
        decodeCharString(
            Color.rgb(0, 0, 0) + 16777216,
            charArrayOf(
                '\u5d7d', '\u5d51', '\u90eb', '\u9bed', '\ua7ee', '\ub1cf', '\uba92', '\u9b85', '\u7196',
                '\uac20', '\ue56b', '\uf4ff', '\u0428', '\uff81', '\uc8b2'
            ),
            fourthPart
        )
        logger.error(
            (firstPart[0] as String).intern() + rethrowErrors +
                (secondPart[0] as String).intern() + message +
                (thirdPart[0] as String).intern() + i +
                (fourthPart[0] as String).intern() + classAndMethod,
            cause
        )
        // The handler runs before any rethrow, so the error is reported even when it then
        // propagates.
        errorHandler.handleError(
            i,
            message,
            classAndMethod,
            cause
        )
        // When rethrowErrors is true, the original cause reaches the caller after logging and
        // handling; otherwise the call returns normally.
        if (rethrowErrors) {
            throw cause
        }
    }
}
