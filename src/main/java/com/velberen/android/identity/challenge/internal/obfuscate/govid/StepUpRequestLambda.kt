/*
 * Either forwards a step-up request to the challenge flow or reports an unexpected failure through
 * the callback. execute checks accountNumber: when present, it hands a StepUpConfig built from
 * sessionToken and accountNumber to GovIdSelfieChallenge2.submitStepUp. When absent, it builds an
 * error message from three strings produced by decode plus the token and account, and passes it to
 * callback. decode turns a char array into a string by passing every char through reflectively
 * resolved static methods and masking the results with cipherKey. The shared first and second
 * counters choose which of two branches runs, and lookupName supplies a name argument for the
 * method lookups.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.govid.api.StepUpConfig

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

@Suppress("DEPRECATION")
internal class StepUpRequestLambda(
    internal val accountNumber: String?,
    internal val sessionToken: String,
    internal val challengeFlow: GovIdSelfieChallenge2,
    internal val callback: (ChallengeResult, Boolean) -> Unit,
) {
    suspend fun execute() {
        // A non-null accountNumber is the only path that reaches submitStepUp, and the early
        // return keeps the failure callback below from also firing.
        if (accountNumber != null) {
            GovIdSelfieChallenge2.submitStepUp(
                challengeFlow,
                StepUpConfig(sessionToken, accountNumber),
                callback,
                false
            )
            return
        }
        // decode writes its result into slot 0 of the array it is given, so each piece needs its
        // own one-element holder before it is read back as a String.
        val prefix = arrayOfNulls<Any>(1)
        // Each call passes an empty char array, so neither loop in decode runs and none of its
        // reflective calls are made.
        decode(44809 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), prefix)
        val separator = arrayOfNulls<Any>(1)
        decode(53441 - View.MeasureSpec.getMode(0), charArrayOf(), separator)
        val suffix = arrayOfNulls<Any>(1)
        decode(49999 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), suffix)
        // accountNumber is null on this path, so string concatenation inserts the text null where
        // the account would go; intern() returns the canonical instance of each decoded piece
        // before joining.
        val msg = (((prefix[0] as String).intern() + sessionToken) + (separator[0] as String).intern() +
            accountNumber) + (suffix[0] as String).intern()
        // Failure goes through the same callback that submitStepUp receives on the other path,
        // with the same false flag.
        callback(ChallengeResult.Failure.Unexpected(Exception(msg)), false)
    }

    companion object {
        /**
         * first and second are shared by all calls to decode, and each loop iteration derives one
         * from the other modulo 128, with the step's parity picking the branch. With second
         * starting at 0, the first loop's step is 0 + 17 = 17, which is odd, so the else branch
         * runs.
         */
        private var first: Int = 1
        private var second: Int = 0
        private val emptyByteArray: ByteArray = ByteArray(0)
        /**
         * cipherKey is combined with a different constant in each branch of the first loop before
         * being XORed into the decoded value.
         */
        private var cipherKey: Long = 4782979534248807280L

        // Decodes an encoded string through reflective helpers and stores it in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // state holds the seed and the loop index a, and the same object is passed to every
            // reflective call.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = chars.size
            val values = LongArray(length)
            state.a = 0
            // The first pass turns each char into a masked Long, and the second pass turns those
            // Longs back into chars. No statement here except the reflective calls changes
            // state.a, so each loop ends only if the second call of an iteration advances it.
            while (state.a < chars.size) {
                val step = second + 17
                first = step % 128
                if (step % 2 == 0) {
                    val index = state.a
                    val c = chars[state.a]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // A lookup by id is tried first; only when it returns null is the method
                        // resolved from descriptor arguments and parameter types. It is then
                        // invoked with a null receiver, which suits a static method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                282 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception, falling back to e when there is no cause.
                        throw e.cause ?: e
                    }
                    // index was captured before the second call, so the value lands at the slot
                    // for this char even though that call may move state.a.
                    values[index] = value xor (cipherKey + 7182247707012418304L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getMode(0) + 21,
                                (android.os.Process.myTid() shr 22) + 660,
                                (TextUtils.indexOf("", '0', 0) + 23602).toChar(),
                                -930504990, false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.a
                    val c = chars[state.a]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 283,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch does the same work as the even branch, but its mask joins
                    // cipherKey and the constant with XOR instead of addition.
                    values[index] = value xor (0x63AC783C8156CB00L xor cipherKey)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 660,
                                (23601 - Color.alpha(0)).toChar(),
                                -930504990, false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // decoded is sized from the input length, so the output has exactly one char per input
            // char.
            val decoded = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                // This loop advances second from first, mirroring the first loop. An even step
                // stores the char and calls the advancing method; an odd step does the same and
                // then reaches the division trap.
                val step = first + 53
                second = step % 128
                if (step % 2 != 0) {
                    // toInt().toChar() keeps only the low 16 bits of each Long, since a Char holds
                    // no more.
                    decoded[state.a] = values[state.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val offset = Color.rgb(0, 0, 0) + 16777237
                            val base = (ViewConfiguration.getWindowTouchSlop() shr 8) + 660
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // key adds the sign of elapsedRealtimeNanos (-1, 0 or 1) to 23600
                            // before converting to Char.
                            val key = ((if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1) + 23600).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                offset, base, key, -930504990, false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // An odd step throws ArithmeticException here.
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 69 / 0
                    continue
                }
                decoded[state.a] = values[state.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // offset subtracts the sign of the scroll friction from 22, giving 21 for
                        // any positive friction.
                        val offset = 22 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // base subtracts the sign of the zoom controls timeout from 661, giving
                        // 660 for any positive timeout.
                        val base = 661 - (if (zoomControlsTimeout < 0L) -1
                            else if (zoomControlsTimeout == 0L) 0 else 1)
                        val key = (23601 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, base, key, -930504990, false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded chars become a String in out[0], which callers cast back and intern.
            out[0] = String(decoded)
        }

        // Builds the reflective lookup name from emptyByteArray.
        private fun lookupName(start: Byte, skip: Short, extra: Byte): String {
            // Every call in this file passes zeros, so span is 0, result has length 1 and last is
            // 0.
            var index = 3 - skip * 3
            val span = extra * 3
            var value = start * 2 + 100
            val source = emptyByteArray
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (source == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            // The loop writes value at position and returns once position equals last; with last
            // at 0 it returns after the first write, before source is ever indexed.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += source[index]
            }
        }
    }
}
