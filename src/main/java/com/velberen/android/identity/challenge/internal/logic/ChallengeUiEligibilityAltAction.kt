/*
 * Runs a one-shot coroutine body that hands the stored challenge id and ChallengeResult to the
 * function from ChallengeStarter.onChallengeReady and completes with Unit. invoke calls runInvoke,
 * which makes a fresh instance through create and runs its invokeSuspend with a success result.
 * The companion fields stateCounter and stateIndex are shared across instances. Each step sets one
 * of them modulo 128, and the parity of the sum decides whether the step throws. A label other
 * than 0 ends in an IllegalStateException whose text decodeString builds through reflective
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "SENSELESS_COMPARISON")

package com.velberen.android.identity.challenge.internal.logic

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal class ChallengeUiEligibilityAltAction(
    private val starter: ChallengeStarter,
    private val challengeId: String,
    private val challengeResult: ChallengeResult,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Coroutine state; a new instance starts at 0, the only value that reaches the callback.
     */
    internal var label = 0

    /**
     * Trace from stateCounter 0 and stateIndex 1: step is 107, so stateIndex is 107. runInvoke
     * sets stateCounter to 20, create sets it to 112, and invokeSuspend sets it to 56 and then
     * 108. runInvoke leaves it at 70. Because 107 is odd, the value is returned. An even step
     * still runs the whole body, callback included, before throwing.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = stateCounter + 107
        stateIndex = step % 128
        val value = runInvoke(scope, continuation)
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // No parity check comes before the label test here. Inside the label 0 path, the parity of
        // stateIndex + 1 is checked only after the callback has run.
        if (label == 0) {
            val step = stateIndex + 77
            stateCounter = step % 128
            // A failed outcome is rethrown here, before any callback.
            outcome.getOrThrow()
            ChallengeStarter.onChallengeReady(starter).invoke(challengeId, challengeResult)
            val next = stateIndex + 1
            stateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }
        val out = arrayOfNulls<Any>(1)
        // For any other label, the message is decoded into out[0] and interned before being
        // thrown.
        decodeString(TextUtils.indexOf("", '0') + 632, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    private fun runInvoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = stateIndex + 41
        stateCounter = step % 128
        // Using a fresh instance from create means each call starts at label 0 with continuation
        // as completion.
        val value = (create(scope, continuation) as ChallengeUiEligibilityAltAction).invokeSuspend(Result.success(Unit))
        val next = stateIndex + 91
        stateCounter = next % 128
        return value
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = ChallengeUiEligibilityAltAction(
            starter,
            challengeId,
            challengeResult,
            completion
        )
        // The new instance copies only the constructor values. An odd stateIndex + 5 throws
        // instead of returning it.
        val step = stateIndex + 5
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return created as Continuation<Unit>
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val encodedLength = 137
        /**
         * Shared by all instances; each counter is written only as a sum modulo 128.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        private var stateCounter = 0
        private var stateIndex = 1
        /**
         * Combined with a fixed constant, this masks every Long returned by the first helper.
         */
        private var seed = 7961983198205202882L

        // Decodes the encoded characters through the reflective helpers and stores the text in out[0].
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // The state object holds the key and the running index a. Both loops depend on the
            // second helper moving a, because neither increments it.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = encoded.size
            val decodedData = LongArray(length)
            state.a = 0
            while (state.a < encoded.size) {
                // evenCounter is never written in this object, so it stays 0. oddCounter becomes
                // 105 in this loop and 71 in the second.
                val step = evenCounter + 105
                oddCounter = step % 128
                val index = state.a
                val charAtIndex = encoded[state.a]
                val decodedValue: Long = try {
                    // Looked up by id first; the descriptor arguments are used only if the lookup
                    // returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - TextUtils.indexOf("", '0', 0),
                            AndroidCharacter.getMirror('0').code + 235,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, charAtIndex.code, state, state) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this masked value survive the later toChar conversion.
                decodedData[index] = decodedValue xor (seed xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val second = 660 - ExpandableListView.getPackedPositionGroup(0L)
                        val third = (23600 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeChunk(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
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
            while (state.a < encoded.size) {
                val step = evenCounter + 71
                oddCounter = step % 128
                // Converts each masked Long to one UTF-16 unit by truncation.
                decodedString[state.a] = decodedData[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = KeyEvent.normalizeMetaState(0) + 21
                        val second = (ViewConfiguration.getTapTimeout() shr 16) + 660
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val third = (23602 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeChunk(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decodedString)
        }

        /**
         * Returns start * 3 + 1 bytes, read as ISO-8859-1. The first byte is 100 - key * 2, and
         * each later byte subtracts the next encodedBytes entry, starting at index offsetBase + 5.
         * With start 0, as in both calls above, it returns one byte without reading encodedBytes.
         */
        private fun decodeChunk(start: Int, offsetBase: Short, key: Byte): String {
            var current = 100 - key * 2
            val source = encodedBytes
            val last = start * 3
            var offset = offsetBase + 4
            val decodedString = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                current = -offset + current
            }
            while (true) {
                decodedString[position] = current.toByte()
                if (position == last) {
                    return decodedString.toString(Charsets.ISO_8859_1)
                }
                offset++
                position++
                current = -source[offset] + current
            }
        }
    }
}
