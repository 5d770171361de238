/*
 * Loads a challenge session for a ChallengeViewModel and then hands it a SelectionShown intention
 * that carries the earlier "was shown" flag and the loaded session. invoke passes control to
 * start, which creates a fresh copy through create and runs invokeSuspend. invokeSuspend is a
 * resumable state machine driven by label. Before the loader can suspend, the view model and the
 * flag are stored in fields so that resumption at label 1 can finish the work. Companion counters
 * are shared by all instances and move on each call, and decryptInto builds the message for an
 * unexpected label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "SENSELESS_COMPARISON")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.mvi.CommonIntentionViewModel
import guard.CipherCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A two-argument suspend lambda, with a scope and a continuation, whose body is invokeSuspend;
 * outer and shownState are fixed for every copy that create makes.
 */
internal class ChallengeSessionLambda(
    @JvmField val outer: ChallengeViewModel,
    @JvmField val shownState: ChallengeViewModel.SelectionState,
    continuation: Continuation<in ChallengeSessionLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Keeps the target view model across a suspension so the label-1 branch can reach it again.
     */
    @JvmField
    var savedTarget: Any? = null

    /**
     * Keeps the Shown flag across a suspension, for the same reason as savedTarget.
     */
    @JvmField
    var savedShown: Boolean = false

    /**
     * Resume point: 0 means a first run, 1 means the session loader has resumed us, and any other
     * value is rejected with an exception.
     */
    @JvmField
    var label: Int = 0

    final override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        val wasShown: Boolean
        val target: CommonIntentionViewModel
        val session: Any?
        if (currentLabel != 0) {
            // The companion counters belong to all instances and are reduced mod 128; with stateA
            // at 0, step is 81 and stateB becomes 81.
            val step = stateA + 81
            var next = step % 128
            stateB = next
            // Only label 1 is a valid resume point, so any other non-zero label ends in an
            // IllegalStateException.
            if (currentLabel != 1) {
                val decoded = arrayOfNulls<Any>(1)
                decryptInto(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1227097453,
                    charArrayOf(),
                    (-1 - MotionEvent.axisFromString("")).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    decoded,
                )
                // The message is taken from the decoded slot and interned before it is thrown.
                throw IllegalStateException((decoded[0] as String).intern())
            }
            // This carries on from step; with next at 81, stateA becomes (81 + 13) % 128 = 94.
            next += 13
            stateA = next % 128
            wasShown = savedShown
            target = savedTarget as ChallengeViewModel
            // getOrThrow rethrows the loader's failure here, so processIntention does not run for
            // a failed load.
            session = result.getOrThrow()
        } else {
            // On a first run the incoming result is checked only for failure and its value is
            // ignored.
            result.getOrThrow()
            target = outer
            // The cast requires shownState to be Shown, and any other SelectionState throws
            // ClassCastException.
            wasShown = (shownState as ChallengeViewModel.SelectionState.Shown).wasChallengeSelectionShown
            // dispatch is given outer and returns a one-argument function; calling it with this
            // lambda as its continuation gives either the session or COROUTINE_SUSPENDED.
            val loader = ChallengeViewModel.dispatch(
                arrayOf<Any?>(outer),
                186241635,
                -186241614,
                System.currentTimeMillis().toInt(),
            ) as (Any?) -> Any?
            savedTarget = target
            savedShown = wasShown
            label = 1
            val loaded = loader(this)
            // When the loader suspends, COROUTINE_SUSPENDED is passed up and the session arrives
            // later through result.
            if (loaded === suspended) {
                val step = stateB + 13
                stateA = step % 128
                if (step % 2 != 0) {
                    val trap = 21 / 0
                }
                return suspended
            }
            session = loaded
        }
        // Both paths end here with target, wasShown and session set; the session must be a
        // ChallengeSession or the cast throws.
        target.processIntention(
            ChallengeViewModel.SelectionState.SelectionShown(wasShown, session as ChallengeSession),
        )
        return Unit
    }

    /**
     * Entry point for coroutine builders: it casts the scope and the continuation and hands them
     * to start.
     */
    final override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stateB + 87
        stateA = step % 128
        val parity = step % 2
        val outcome = start(p1 as CoroutineScope, p2 as Continuation<Unit>)
        if (parity != 0) {
            val trap = 90 / 0
        }
        return outcome
    }

    /**
     * Builds a fresh instance with the same outer and shownState, whose saved fields and label
     * start at their defaults, bound to completion.
     */
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = ChallengeSessionLambda(outer, shownState, completion as Continuation<in ChallengeSessionLambda>)
        val step = stateA + 59
        stateB = step % 128
        if (step % 2 == 0) {
            val trap = 46 / 0
        }
        return copy as Continuation<Unit>
    }

    private fun start(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val step = stateA + 35
        stateB = step % 128
        // A new copy runs from label 0 with a successful Unit result, so the state held by this
        // instance is never reused.
        val outcome = (create(scope, continuation) as ChallengeSessionLambda).invokeSuspend(Result.success(Unit))
        val next = stateB + 51
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    private companion object {
        /**
         * decodeLiteral reads from this empty array.
         */
        private val EMPTY_BYTES = byteArrayOf()
        private val DECODE_OFFSET = 17
        private var stepCounter = 0
        private var nextStep = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * These three keys are mixed with a fixed 64-bit constant into every output character of
         * decryptInto.
         */
        private var xorKeyLong = -2211835783358727520L
        private var xorKeyInt = -412632416
        private var xorKeyChar = '\u18f8'

        // Decodes data into out[0], using reflectively resolved helpers to update the cipher state.
        private fun decryptInto(
            offset: Int,
            data: CharArray,
            mask: Char,
            keys: CharArray,
            seed: CharArray,
            out: Array<Any?>,
        ) {
            // The cursor holds the current position and the last character that the cipher helpers
            // produce, and is shared with each reflected call.
            val cursor = CipherCursor()
            val stateLength = seed.size
            val state = CharArray(stateLength)
            val tableLength = keys.size
            val table = CharArray(tableLength)
            System.arraycopy(seed, 0, state, 0, stateLength)
            System.arraycopy(keys, 0, table, 0, tableLength)
            // The working copies get changed while the caller's seed and keys arrays stay
            // untouched.
            state[0] = (state[0].code xor mask.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            cursor.position = 0
            // Each pass produces exactly one output character, at cursor.position.
            while (cursor.position < dataLength) {
                stepCounter = (nextStep + 69) % 128
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each helper is looked up in MethodCache by id and resolved from the computed
                    // arguments only when the lookup returns null.
                    var method: Any? = MethodCache.lookup(-753666793)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        method = MethodCache.resolve(
                            17 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            ExpandableListView.getPackedPositionType(0L) + 2247,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 59294).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // The first helper picks which table entry to read for this position.
                    firstIndex = (method as Method).invoke(null, cursor) as Int
                    var second: Any? = MethodCache.lookup(-1634654498)
                    if (second == null) {
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        second = MethodCache.resolve(
                            (Process.myPid() shr 22) + 15,
                            597 - (Process.myPid() shr 22),
                            (Drawable.resolveOpacity(0, 0) + 54782).toChar(),
                            2052617870,
                            false,
                            decodeLiteral(zero.toShort(), two, (two - 2).toByte()),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // The second helper picks the state and table slot that gets overwritten in
                    // this pass.
                    secondIndex = (second as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap what the target throws, so the cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                // The state character is chosen by position mod 4, scaled, and passed with the
                // table character to the third helper, which updates the cursor.
                val weighted = state[cursor.position % 4].code * 32718
                val tableChar = table[firstIndex]
                try {
                    var method: Any? = MethodCache.lookup(2027879510)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 19,
                            801 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            -1676170234,
                            false,
                            decodeLiteral(zero.toShort(), one, (one - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, weighted, tableChar.code)
                } catch (e: Throwable) {
                    // As above, the target's own exception comes out instead of the reflection
                    // wrapper.
                    throw e.cause ?: e
                }
                val weightedState = state[secondIndex].code * 32718
                val otherTableChar = table[firstIndex]
                val charValue: Char
                try {
                    var method: Any? = MethodCache.lookup(-1971348590)
                    if (method == null) {
                        val zero: Byte = 0
                        val same = zero
                        method = MethodCache.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 43,
                            TextUtils.indexOf("", "", 0, 0) + 1259,
                            (16854 - TextUtils.indexOf("", '0')).toChar(),
                            1857473474,
                            false,
                            decodeLiteral(zero.toShort(), same, same),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    // The fourth helper combines the scaled state value with the table character
                    // into the replacement table character.
                    charValue = (method as Method).invoke(null, weightedState, otherTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and state change at secondIndex, so later positions depend on the ones
                // before them.
                table[secondIndex] = charValue
                state[secondIndex] = cursor.lastChar
                val position = cursor.position
                val dataChar = data[cursor.position]
                // The output character is the new state character xor the data character xor the
                // three keys after unmasking, truncated to a char.
                decoded[position] =
                    ((state[secondIndex].code xor dataChar.code).toLong() xor
                        (xorKeyLong xor 0xe14dfb12e767baa0uL.toLong()) xor
                        (xorKeyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                cursor.position++
                nextStep = (stepCounter + 103) % 128
            }
            // The result goes in out[0], and callers read it from there.
            out[0] = String(decoded)
        }

        /**
         * Builds a string from a running byte sum that starts at 69 - base; count sets the length,
         * which is 1 - 3 * count bytes.
         */
        private fun decodeLiteral(count: Short, base: Byte, start: Byte): String {
            var current = 69 - base
            val source = EMPTY_BYTES
            // index begins at 3 - 3 * start and moves forward in step with written.
            var index = 3 - start * 3
            val scaled = count * 3
            // Each call site passes count 0, so the array holds a single byte and last is 0.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            if (source == null) {
                current += index
                written = -1
            }
            while (true) {
                written++
                index++
                bytes[written] = current.toByte()
                // When count is 0 the loop stops after its first write, so source is never
                // indexed.
                if (written == last) {
                    // One char per byte with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte adds the next source value to the running sum.
                current += source[index]
            }
        }
    }
}
