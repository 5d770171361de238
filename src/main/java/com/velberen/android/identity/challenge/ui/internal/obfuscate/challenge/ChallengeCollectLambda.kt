/*
 * Runs a coroutine for ChallengeViewModel that gathers challenge data and publishes a single
 * SelectionState.Loaded through updateState. It first gets an EligibilityRepo from the view
 * model's dispatch and wraps its observeChallenges flow in a ChallengeCollector, whose result
 * becomes the item list. It then calls five suspend functions obtained from dispatch, one after
 * another, and reads two more values synchronously before building the state. label records where
 * to resume, and locals are saved to fields before each possible suspension and reloaded by the
 * matching when branch. invoke goes through collect and create to a fresh instance, and decodeText
 * and decodeBytes build the message thrown for an unknown label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import com.velberen.android.identity.gravity.GravityTheme
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

/**
 * Coroutine lambda that loads the challenge state for ChallengeViewModel.
 */
internal class ChallengeCollectLambda(
    private val host: ChallengeViewModel,
    private val chstate: ChallengeViewModel.SelectionState,
    continuation: Continuation<in ChallengeCollectLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the view model across suspensions, and every resume branch casts it back.
     */
    private var state: Any? = null
    /**
     * The saved fields keep values gathered before a suspension; each resume branch reloads only
     * those already known at its label.
     */
    private var items: List<*>? = null
    private var session: ChallengeSession? = null
    private var hasPending = false
    private var isLocked = false
    private var isEligible = false
    private var isComplete = false
    /**
     * Resume point, from 0 to 6; any other value reaches the else branch and throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = counterA + 73
        counterB = entry % 128
        val suspended = COROUTINE_SUSPENDED
        val viewModel: ChallengeViewModel
        var itemList: List<*>? = null
        var challengeSession: ChallengeSession? = null
        var pending = false
        var locked = false
        var eligible = false
        var complete = false
        var outcome: Any?
        // Resume point of the state machine that the current label leads to
        var step: Int
        // Each branch reloads the locals saved before the matching suspension and sets step to
        // that stage, so the if chain below continues from there.
        when (label) {
            0 -> {
                // On the first run a failed Result is rethrown here, so nothing is collected.
                result.getOrThrow()
                viewModel = host
                // Gets the repository from the view model, then turns its challenge flow into a
                // collector whose result is read as the item list.
                val flow: Flow<EligibilityRepo.State> = (ChallengeViewModel.dispatch(arrayOf<Any?>(viewModel), 674782040, -674782040, System.currentTimeMillis().toInt()) as EligibilityRepo).observeChallenges()
                val collector = ChallengeCollector(flow)
                // Saved before label is set and the call is made, because a resumed call only has
                // the fields to work from.
                state = viewModel
                label = 1
                outcome = FlowKt.ICustomTabsCallbackStub(collector, this)
                // Returning the marker hands control back; the next resumption enters with label 1
                // and takes the result from Result.
                if (outcome === suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                val resumed = counterB + 19
                counterA = resumed % 128
                step = 1
            }
            2 -> {
                pending = hasPending
                itemList = items
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                step = 2
            }
            3 -> {
                pending = hasPending
                challengeSession = session
                itemList = items
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                step = 3
            }
            4 -> {
                locked = isLocked
                pending = hasPending
                challengeSession = session
                itemList = items
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                val resumed = counterB + 111
                counterA = resumed % 128
                step = 4
            }
            5 -> {
                eligible = isEligible
                locked = isLocked
                pending = hasPending
                challengeSession = session
                itemList = items
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                step = 5
            }
            6 -> {
                complete = isComplete
                eligible = isEligible
                locked = isLocked
                pending = hasPending
                challengeSession = session
                itemList = items
                viewModel = state as ChallengeViewModel
                outcome = result.getOrThrow()
                step = 6
            }
            else -> {
                // An unexpected label produces a message through decodeText, seeded from the
                // thread id, and fails with IllegalStateException.
                val seed = android.os.Process.myTid() shr 22
                val encoded = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeText(seed, encoded, decoded)
                val message = (decoded[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        // Each stage runs only when the previous one finished without suspending or the resume
        // landed here. A call with no suspension therefore runs stages 1 through 5 in one pass,
        // while a resume at label 3 starts at the locked stage.
        if (step == 1) {
            itemList = outcome as List<*>?
            pending = (chstate as ChallengeViewModel.SelectionState.Requested).hasPending()
            // dispatch returns a function that takes this lambda as its continuation; its result,
            // or the marker, drives the next stage.
            val function = ChallengeViewModel.dispatch(arrayOf<Any?>(host), 186241635, -186241614, System.currentTimeMillis().toInt()) as (Any?) -> Any?
            state = viewModel
            items = itemList
            hasPending = pending
            label = 2
            outcome = function.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            // The session result may be null and is passed on as is.
            challengeSession = outcome as ChallengeSession?
            val function = ChallengeViewModel.dispatch(arrayOf<Any?>(host), 1499700076, -1499700072, System.currentTimeMillis().toInt()) as (Any?) -> Any?
            state = viewModel
            items = itemList
            session = challengeSession
            hasPending = pending
            label = 3
            outcome = function.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
            step = 3
        }
        if (step == 3) {
            // A non-Boolean or null result throws here.
            locked = outcome as Boolean
            val function = ChallengeViewModel.dispatch(arrayOf<Any?>(host), -1557489815, 1557489830, System.currentTimeMillis().toInt()) as (Any?) -> Any?
            state = viewModel
            items = itemList
            session = challengeSession
            hasPending = pending
            isLocked = locked
            label = 4
            outcome = function.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
            step = 4
        }
        if (step == 4) {
            // The eligibility result is saved to isEligible before the next call suspends.
            eligible = outcome as Boolean
            val function = ChallengeViewModel.dispatch(arrayOf<Any?>(host), 1582461947, -1582461927, System.currentTimeMillis().toInt()) as (Any?) -> Any?
            state = viewModel
            items = itemList
            session = challengeSession
            hasPending = pending
            isLocked = locked
            isEligible = eligible
            label = 5
            outcome = function.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
            val check = counterA + 13
            counterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            step = 5
        }
        if (step == 5) {
            // The completion result is saved to isComplete before the final call.
            complete = outcome as Boolean
            val function = ChallengeViewModel.dispatch(arrayOf<Any?>(host), 92285026, -92285004, System.currentTimeMillis().toInt()) as (Any?) -> Any?
            state = viewModel
            items = itemList
            session = challengeSession
            hasPending = pending
            isLocked = locked
            isEligible = eligible
            isComplete = complete
            label = 6
            outcome = function.invoke(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reached either straight from stage 5 or on resume at label 6; in both cases outcome
        // holds the last function's Boolean.
        val finished = outcome as Boolean
        // These two values come straight from dispatch without suspending, so they reflect the
        // view model at completion time.
        val enabled = ChallengeViewModel.dispatch(arrayOf<Any?>(host), -196660662, 196660690, System.currentTimeMillis().toInt()) as Boolean
        val theme = ChallengeViewModel.dispatch(arrayOf<Any?>(host), -720299870, 720299879, System.currentTimeMillis().toInt()) as GravityTheme?
        viewModel.updateState(ChallengeViewModel.SelectionState.Loaded(itemList, pending, challengeSession, locked, eligible, complete, finished, enabled, theme))
        // Unit signals that the coroutine finished rather than suspended.
        return Unit
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation; other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = counterA + 55
        counterB = entry % 128
        val outcome = collect(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val exit = counterA + 11
        counterB = exit % 128
        return outcome
    }

    /**
     * Work never runs on the receiving instance: a new one is created and started with a
     * successful Unit result.
     */
    private fun collect(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val entry = counterB + 11
        counterA = entry % 128
        val parity = entry % 2
        val created = create(scope, continuation) as ChallengeCollectLambda
        if (parity != 0) {
            created.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return created.invokeSuspend(Result.success(Unit))
    }

    /**
     * value is ignored; the copy shares host and chstate and starts at label 0 with empty saved
     * fields.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val created = ChallengeCollectLambda(host, chstate, continuation as Continuation<in ChallengeCollectLambda>)
        val next = counterB + 65
        counterA = next % 128
        return created as Continuation<Unit>
    }

    /**
     * Permutes the encoded chars with a key derived from cipherKey, then rewrites each char from
     * index 4 on through a method looked up in MethodCache. Each char is mixed with the char at
     * index % 4, so index 5 pairs with index 1 and gets offset 1. The result written to out[0]
     * leaves out the first four chars.
     */
    private fun decodeText(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val cipher = CipherState()
        val decoded = CipherState.permute(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
        cipher.index = 4
        while (cipher.index < decoded.size) {
            val round = evenCounter + 53
            oddCounter = round % 128
            cipher.offset = cipher.index - 4
            val position = cipher.index
            val mixed = (decoded[cipher.index].code xor decoded[cipher.index % 4].code).toLong()
            val offset = cipher.offset.toLong()
            val key = cipherKey
            val decodedChar: Char
            try {
                val args = arrayOf<Any?>(mixed, offset, key)
                // A cached method is reused; otherwise it is resolved from an id, platform-derived
                // numbers, a name built by decodeBytes and the parameter types given.
                var method: Any? = MethodCache.cached(-2017583314)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val low: Byte = 0
                    val high = (low + 1).toByte()
                    method = MethodCache.resolve(
                        25 - Color.argb(0, 0, 0, 0),
                        1834 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 38003).toChar(),
                        1668763518,
                        false,
                        decodeBytes(low, high, (high - 1).toShort()),
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                    )
                }
                decodedChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the real exception.
                throw e.cause ?: e
            }
            decoded[position] = decodedChar
            try {
                val args = arrayOf<Any?>(cipher, cipher)
                // The second reflective call receives the cipher state for both parameters after
                // each char is written.
                var method: Any? = MethodCache.cached(1673083216)
                if (method == null) {
                    val low: Byte = 0
                    val same = low
                    method = MethodCache.resolve(
                        View.resolveSizeAndState(0, 0, 0) + 31,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 436,
                        (Color.argb(0, 0, 0, 0) + 31774).toChar(),
                        -2022676224,
                        false,
                        decodeBytes(low, same, same.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = evenCounter + 95
            oddCounter = next % 128
        }
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    /**
     * Builds size * 2 + 1 bytes, starting from seed * 2 + 118, and each later byte subtracts the
     * next entry of encodedData, read from base * 4 + 4. When size is 0 the loop returns after
     * writing that first byte.
     */
    private fun decodeBytes(base: Byte, seed: Byte, size: Short): String {
        val last = size * 2
        var index = base * 4 + 4
        val source = encodedData
        var value = seed * 2 + 118
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            // toByte keeps only the low 8 bits, so running totals wrap around.
            bytes[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val delta = source[index]
            index++
            value += -delta
            position = next
        }
    }

    companion object {
        private const val encodedLength = 162
        /**
         * Used both in the key passed to permute and as the third argument of every per-char call.
         */
        private var cipherKey = 5521141048354168538L

        private var counterA = 0
        private var counterB = 1
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Source of the deltas read by decodeBytes.
         */
        private val encodedData = byteArrayOf()
    }
}
