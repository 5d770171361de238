/*
 * Runs a one-shot coroutine body that passes the stored challenge id and ChallengeResult to the
 * function returned by ChallengeStarter.onChallengeReady, then completes with Unit. invoke goes
 * through runInvoke, which builds a fresh copy with create and drives that copy's invokeSuspend
 * with a success result. The companion counters counter and stateIndex are shared by every
 * instance. Each step sets one of them modulo 128 from the other, and the parity of the sum
 * decides whether that step throws. Once past that check, a label other than 0 makes decodeString
 * build a message, which is thrown as IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "SENSELESS_COMPARISON")

package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ChallengeResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal class ChallengeUiEligibilityAction(
    private val starter: ChallengeStarter,
    private val challengeId: String,
    private val result: ChallengeResult,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Coroutine state; only 0, the state of a freshly created instance, reaches the callback.
     */
    internal var label = 0

    /**
     * Trace from the initial counter 0 and stateIndex 1: step is 91, so stateIndex becomes 91.
     * runInvoke then sets stateIndex to 23, create sets counter to 28, and invokeSuspend sets
     * counter to 0 and then 114. runInvoke ends with stateIndex 127. Because 91 is odd,
     * runInvoke's value is returned. With an even step the callback still runs before the
     * NullPointerException.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = counter + 91
        stateIndex = step % 128
        if (step % 2 == 0) {
            runInvoke(scope, continuation)
            throw NullPointerException()
        }
        return runInvoke(scope, continuation)
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val step = stateIndex + 105
        counter = step % 128
        COROUTINE_SUSPENDED
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }

        if (label == 0) {
            val next = stateIndex + 91
            counter = next % 128
            // Rethrows a failed outcome before the callback, so a failure never reaches
            // onChallengeReady.
            outcome.getOrThrow()
            // onChallengeReady is reached as a static accessor on ChallengeStarter taking the
            // starter, and its returned function receives the id and result.
            ChallengeStarter.onChallengeReady(starter).invoke(challengeId, result)
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return Unit
        }

        val out = arrayOfNulls<Any>(1)
        // The text comes back through out[0] rather than as a return value, so the cast below
        // depends on decodeString filling that slot.
        decodeString((ViewConfiguration.getScrollBarSize() shr 8) + 6379, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Running a new instance from create rather than this one starts the body at label 0, with the
     * given continuation as its completion.
     */
    private fun runInvoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = counter + 23
        stateIndex = step % 128
        val value = (create(scope, continuation) as ChallengeUiEligibilityAction).invokeSuspend(Result.success(Unit))
        val next = counter + 13
        stateIndex = next % 128
        return value
    }

    /**
     * The copy shares only the constructor values with this instance. The parity of stateIndex + 5
     * decides whether it is returned.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = ChallengeUiEligibilityAction(
            starter,
            challengeId,
            result,
            completion
        )
        val step = stateIndex + 5
        counter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return created as Continuation<Unit>
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val encodedLength = 192
        /**
         * Shared by all instances and calls; the counters are only written as a sum modulo 128, so
         * they stay within 0 to 127.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        private var counter = 0
        private var stateIndex = 1
        /**
         * Each value from the first helper is XORed with seed XOR a fixed constant before its low
         * 16 bits become a character.
         */
        private var seed = -2663965778615629783L

        // Decodes the encoded characters through the reflective helpers and stores the text in out[0].
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // This one state object carries the key in ArtificialStackFrames and the current index
            // in a. The loops never increment a themselves, so they end only when the second
            // helper changes it.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = encoded.size
            val decodedData = LongArray(length)
            state.a = 0
            while (state.a < encoded.size) {
                val index = state.a
                val firstChar = encoded[state.a]
                val decodedValue: Long = try {
                    // Helpers are looked up by numeric id and built from the descriptor arguments
                    // only when the lookup returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            282 - MotionEvent.axisFromString(""),
                            (Process.myTid() shr 22).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, firstChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the helper; rethrowing the cause
                    // surfaces the original, or the wrapper if there is no cause.
                    throw e.cause ?: e
                }
                decodedData[index] = decodedValue xor (seed xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = 21 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 660
                        val third = ((ViewConfiguration.getTouchSlop() shr 8) + 23601).toChar()
                        val b = encodedBytes[0]
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeChunk(b1.toInt(), b1.toInt(), (-b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decodedString = CharArray(length)
            state.a = 0
            val step = oddCounter + 89
            evenCounter = step % 128
            while (state.a < encoded.size) {
                // toInt().toChar() keeps the low 16 bits of each masked Long as one UTF-16 unit.
                decodedString[state.a] = decodedData[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - View.combineMeasuredStates(0, 0)
                        val second = 660 - Color.blue(0)
                        val third = (23601 - TextUtils.indexOf("", "", 0)).toChar()
                        val b = encodedBytes[0]
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeChunk(b1.toInt(), b1.toInt(), (-b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = oddCounter + 1
                evenCounter = next % 128
            }
            out[0] = String(decodedString)
        }

        /**
         * Builds end * 4 + 1 bytes. The first byte is start * 3 + 100, and each later byte
         * subtracts the next encodedBytes entry, read from index key + 5 onward. For example, end
         * 0 gives one byte and returns before encodedBytes is read.
         */
        private fun decodeChunk(start: Int, end: Int, key: Byte): String {
            val source = encodedBytes
            var current = start * 3 + 100
            val size = end * 4 + 1
            var offset = key + 4
            val decodedString = ByteArray(size)
            var position = 0
            if (source == null) {
                current = size - offset
            }
            while (true) {
                val next = position + 1
                decodedString[position] = current.toByte()
                offset++
                if (next == size) {
                    return decodedString.toString(Charsets.ISO_8859_1)
                }
                current += -source[offset]
                position = next
            }
        }
    }
}
