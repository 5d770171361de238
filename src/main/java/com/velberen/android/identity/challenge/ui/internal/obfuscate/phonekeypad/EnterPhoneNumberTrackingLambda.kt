/*
 * Reports the phone keypad action of the enter-phone-number step to an IdentityAnalyticsHandler
 * when run as a two-argument coroutine lambda. A call to invoke goes through invokeTyped, which
 * uses create to build a fresh instance around the given continuation and then starts it with
 * invokeSuspend. The lambda body has no suspension point, so it finishes in one pass and returns
 * Unit. Only a nonzero label leads to the error path, which builds its message with decryptString.
 * Every method also advances counters kept in the companion object, which all instances share.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import guard.DecodeCursor
import guard.ReflectionCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The analytics handler is the only captured value. The arity 2 passed to SuspendLambda matches
 * the Function2 invoke, whose first argument is a Boolean and whose second is the continuation.
 */
internal class EnterPhoneNumberTrackingLambda(
    @JvmField internal val handler: IdentityAnalyticsHandler,
    continuation: Continuation<in EnterPhoneNumberTrackingLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Coroutine state: 0 means the body has not yet run, and invokeSuspend treats any other value
     * as an invalid resume.
     */
    @JvmField
    internal var label = 0

    /**
     * The coroutine machinery calls this with the resume result. The method returns Unit or
     * throws; it never hands back COROUTINE_SUSPENDED, since the body never suspends.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        // Advances the shared counters. With stateCounterA at 0, step is 45, stateCounterB becomes
        // 45, and the odd step picks the second branch.
        val step = stateCounterA + 45
        stateCounterB = step % 128
        val started: Boolean
        if (step % 2 == 0) {
            COROUTINE_SUSPENDED
            val state = label
            val divided = 5 / 0
            started = state != 0
        } else {
            COROUTINE_SUSPENDED
            started = label != 0
        }
        // The body runs only on the first resume, while label is still 0. With no suspension
        // point, it never has to record a new label.
        if (!started) {
            val next = stateCounterB + 9
            stateCounterA = next % 128
            next % 2
            // Rethrows the exception carried by a failed Result before any tracking happens.
            result.throwOnFailure()
            // Sends the phone keypad action event. Nothing from this call is kept, and the lambda
            // completes with Unit.
            handler.track(AnalyticConstants.EnterPhoneNumber.Action.phoneKeypadAction)
            val unit = Unit
            val after = stateCounterB + 95
            stateCounterA = after % 128
            after % 2
            return unit
        }
        // A resume with a nonzero label is invalid. The message for the IllegalStateException
        // comes from decryptString, which writes its result into out[0].
        val bytes = byteArrayOf()
        val params = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(bytes, false, params, out)
        // intern returns the canonical String instance for the decoded text.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Entry point for Function2. p1 must be a Boolean and p2 a Continuation, or the casts throw
     * ClassCastException; the work is delegated to invokeTyped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        2 % 2
        val before = stateCounterA + 11
        stateCounterB = before % 128
        before % 2
        val result = invokeTyped(p1 as Boolean, p2 as Continuation<Unit>)
        val after = stateCounterA + 105
        stateCounterB = after % 128
        after % 2
        return result
    }

    /**
     * Builds a new instance that shares this handler but carries the given completion, so each run
     * starts from label 0. value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        2 % 2
        val lambda = EnterPhoneNumberTrackingLambda(handler, completion as Continuation<in EnterPhoneNumberTrackingLambda>)
        val step = stateCounterA + 3
        stateCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Creates a fresh lambda through create and starts it with a successful Unit result, since
     * there is no earlier suspension whose result would be resumed. The value returned is whatever
     * invokeSuspend returns.
     */
    private fun invokeTyped(value: Boolean, continuation: Continuation<in Unit>): Any? {
        2 % 2
        val step = stateCounterA + 109
        stateCounterB = step % 128
        val parity = step % 2
        val lambda = create(value, continuation) as EnterPhoneNumberTrackingLambda
        val unit = Result.success<Any?>(Unit)
        if (parity == 0) {
            lambda.invokeSuspend(unit)
            throw NullPointerException()
        }
        return lambda.invokeSuspend(unit)
    }

    companion object {
        /**
         * Input for decodeLiteral, which reads it by position as successive deltas.
         */
        private val byteTable: ByteArray = byteArrayOf()
        private val keySeed: Int = 172
        /**
         * decryptString advances counterA and counterB, and the lambda methods advance
         * stateCounterA and stateCounterB. Each update stores a sum modulo 128, so from their
         * starting values these stay in 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
        /**
         * Source characters that decryptString first maps one by one and then slices by offset and
         * length.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes an obfuscated string from encodedChars and stores it in out[0].
        private fun decryptString(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Reads params as offset, length, shift and rotation, in that order, so params needs
            // at least four entries.
            2 % 2
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When encodedChars is set, every character first passes through a reflected
            // single-int method. The mapped copy then replaces the source for the slicing below.
            var source = encodedChars
            if (source != null) {
                val step = counterA + 85
                counterB = step % 128
                val next = counterB
                step % 2
                val count = source.size
                val decoded = CharArray(count)
                val step2 = next + 47
                counterA = step2 % 128
                step2 % 2
                // Walks all count characters in order, writing each mapped value to the same index
                // of decoded.
                for (index in 0 until count) {
                    val ch = source[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // The Method is looked up in ReflectionCache by key first. load runs only
                        // on a cache miss, with arguments computed from platform calls.
                        var method: Any? = ReflectionCache.findCached(1596916003)
                        if (method == null) {
                            val nameStart = 39 - ImageFormat.getBitsPerPixel(0)
                            val uptime = SystemClock.uptimeMillis()
                            method = ReflectionCache.load(
                                nameStart,
                                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 117,
                                (KeyEvent.normalizeMetaState(0) + 31112).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException.
                        // Rethrowing its cause lets the original exception propagate instead of
                        // the wrapper.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                source = decoded
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset. If offset plus length goes past the end
            // of the source, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            // When bytes is given, a two-argument method remaps each character and also receives
            // the previous output character, so every result depends on the one before it.
            // previous starts at the zero character.
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val loopStep = counterA + 105
                    counterB = loopStep % 128
                    loopStep % 2
                    // A byte of 1 at the current index selects the method cached under one key,
                    // and any other byte selects the method under another key. bytes must
                    // therefore hold at least length entries.
                    if (bytes[cursor.index] == 1.toByte()) {
                        val branchStep = counterA + 7
                        counterB = branchStep % 128
                        if (branchStep % 2 == 0) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = ReflectionCache.findCached(-1572799673)
                                if (method == null) {
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val nameStart = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 36
                                    val nameEnd = 531 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val key = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                    val zero: Byte = 0
                                    val base: Byte = zero
                                    method = ReflectionCache.load(
                                        nameStart, nameEnd, key, 1183427351, false,
                                        decodeLiteral(zero.toInt(), base, (base + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = charValue
                            throw NullPointerException()
                        }
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.findCached(-1572799673)
                            if (method == null) {
                                val nameStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36
                                val nameEnd = 531 - TextUtils.indexOf("", '0', 0, 0)
                                val key = Drawable.resolveOpacity(0, 0).toChar()
                                val zero: Byte = 0
                                val base: Byte = zero
                                method = ReflectionCache.load(
                                    nameStart, nameEnd, key, 1183427351, false,
                                    decodeLiteral(zero.toInt(), base, (base + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.findCached(953205604)
                            if (method == null) {
                                val nameStart = 24 - (ViewConfiguration.getTapTimeout() shr 16)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val nameEnd = 346 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val realtime = SystemClock.elapsedRealtimeNanos()
                                val key = ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 3704).toChar()
                                val zero: Byte = 0
                                val base: Byte = zero
                                method = ReflectionCache.load(
                                    nameStart, nameEnd, key, -602303692, false,
                                    decodeLiteral(zero.toInt(), base, base),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // Feeds the character just written into the next step of the chain.
                    previous = mixed[cursor.index]
                    try {
                        // Hands the cursor to a cached method. Nothing else in this loop changes
                        // cursor.index, so the loop ends only if this call moves it forward.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.findCached(-898039892)
                        if (method == null) {
                            method = ReflectionCache.load(
                                29 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 253,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // A positive rotation rearranges the characters in place. The counter parity picks
            // which of the two copy patterns is used.
            if (rotation > 0) {
                val step = counterB + 9
                counterA = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 1, length)
                    System.arraycopy(copy, 1, chars, length / rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length % rotation)
                } else {
                    // A left rotation by rotation places. With length 5 and rotation 2, split is
                    // 3: ab lands at indexes 3 and 4, and cde fills 0 to 2, so abcde becomes
                    // cdeab.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Builds the characters in reverse order, so abc becomes cba, and then swaps the
            // result in for chars.
            if (reverse) {
                val step = counterB + 103
                counterA = step % 128
                step % 2
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                val step2 = counterA + 11
                counterB = step2 % 128
                step2 % 2
                chars = reversed
            }
            // Subtracts params[2] from every character code. With shift 3, d (100) becomes a (97).
            if (shift > 0) {
                val step = counterB + 119
                counterA = step % 128
                step % 2
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        /**
         * Every call in this file passes count 0. Then output holds one byte and last is 0, so the
         * loop stores base + 105 and returns at once without reading byteTable.
         */
        private fun decodeLiteral(count: Int, start: Byte, base: Byte): String {
            var value = base + 105
            var position = 4 - start * 3
            val table = byteTable
            val doubled = count * 2
            val output = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                var nextPosition = position
                index = 0
                nextPosition++
                value = position + -last
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor builds each char as hibyte shifted
                    // left by 8, OR the unsigned byte. With hibyte 0, each byte becomes one char
                    // in 0..255.
                    return java.lang.String(output, 0).toString()
                }
                val delta = table[position]
                index++
                position++
                value += -delta
            }
        }
    }
}
