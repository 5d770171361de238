/*
 * Turns a completed revoke response into an AltAuthRevokeResult: success, an API error taken from
 * the response, or an unknown error that is also reported to the ErrorHandler. The constructor
 * passes mapResponse to ResponseDeserializer as its mapping lambda, so the companion functions
 * keep no per-instance state. The report text comes from decode, which runs sixteen mixing rounds
 * over each pair of chars through methods looked up in MethodCache, with names rebuilt by
 * methodName. Resolved methods are stored under fixed ids, so later rounds and calls reuse them.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.extractApiError
import com.velberen.android.identity.networking.internal.hasErrorKey
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

/**
 * The handler is captured only by the lambda given to the superclass, which maps each complete
 * response.
 */
internal class AltAuthRevokeResponseDeserializer(
    handler: ErrorHandler
) : ResponseDeserializer<AltAuthRevokeResult>({ complete ->
    mapResponse(handler, complete)
}
) {
    companion object {
        /**
         * Source of the stepwise differences methodName reads, starting at offset start * 3 + 4.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its low two bits are used: 85 and 3 gives 1.
         */
        private const val METHOD_NAME_SEED = 85
        private const val SECOND_ROUND_KEY = '\uaed6'
        private const val SECOND_ROUND_ARG = '\u07c8'
        private const val FIRST_ROUND_KEY = '\u6357'
        private const val FIRST_ROUND_ARG = '\ue3d5'

        /**
         * Checks run in order, so a successful response is never inspected for an error key.
         */
        private fun mapResponse(handler: ErrorHandler, complete: SimpleResponse.Complete): AltAuthRevokeResult {
            // Read up front but used only as the message of the unknown-error Throwable.
            val rawBody = complete.response.message
            return when {
                complete.isSuccessful -> AltAuthRevokeResult.Success
                complete.response.hasErrorKey() -> AltAuthRevokeResult.Failure.ApiError(complete.response.extractApiError())
                else -> {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction(0, 0, 0) returns 0.0, so the sign term is 0 and length is
                    // 24.
                    val length = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 24
                    // The report joins the Class.toString text with the first length decoded
                    // chars.
                    handler.report("${AltAuthRevokeResponseDeserializer::class.java}${decode(length, charArrayOf()).intern()}")
                    AltAuthRevokeResult.Failure.UnknownError(Throwable(rawBody))
                }
            }
        }

        // Decodes an obfuscated string two chars at a time through reflectively resolved round functions.
        private fun decode(length: Int, encoded: CharArray): String {
            val cursor = DecodeCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // Nothing in this loop changes cursor.index except the reflective advance call below,
            // so the loop ends only if that call moves it.
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                // Reads index + 1, so encoded must have an even length.
                block[1] = encoded[cursor.index + 1]
                // The sum is mixed into both halves and lowered by 40503 after each of the 16
                // rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + ((FIRST_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        var roundFunction = MethodCache.cached(-20413153)
                        if (roundFunction == null) {
                            // combineMeasuredStates(0, 0) is 0, so first is 35; for a timeout
                            // under 65536 ms the shift gives 0 and second is 695.
                            val first = View.combineMeasuredStates(0, 0) + 35
                            val second = 695 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // A positive timeout compares as 1, giving 10528, the same type char
                            // the second lookup builds.
                            val typeChar = (10529 - zoomControlsTimeout.compareTo(0L)).toChar()
                            roundFunction = MethodCache.resolve(
                                first, second, typeChar, 436327759, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_ARG.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the round function's own exception.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second step so that step mixes the
                    // updated value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((SECOND_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var roundFunction = MethodCache.cached(-20413153)
                        if (roundFunction == null) {
                            // These inputs match the first lookup (35, 695, 10528) when the thread
                            // id is below 2^22, so whichever step fills id -20413153 first yields
                            // the same method.
                            val first = (android.os.Process.myTid() shr 22) + 35
                            val second = 695 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val typeChar = (KeyEvent.normalizeMetaState(0) + 10528).toChar()
                            roundFunction = MethodCache.resolve(
                                first, second, typeChar, 436327759, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, currentLeft.code, rightMix, rightShift, SECOND_ROUND_ARG.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each round replaces both halves, right from the old left, then left from the
                    // new right.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written at the same positions it was read from.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    var advance = MethodCache.cached(180711233)
                    if (advance == null) {
                        val first = Color.red(0) + 25
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val second = elapsedRealtimeNanos.compareTo(0L) + 1808
                        // Color.red(0) and makeMeasureSpec(0, 0) are both 0, so first is 25 and
                        // the type char is 0; a positive elapsed time gives second 1809.
                        val typeChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val nameSeed = (METHOD_NAME_SEED and 3).toByte()
                        // With seed 1, the half length is 0, so methodName returns a single char
                        // without reading methodNameBytes.
                        val nameHalfLength = (nameSeed - 1).toByte()
                        advance = MethodCache.resolve(
                            first, second, typeChar, -301187311, false,
                            methodName(nameSeed.toShort(), nameHalfLength, nameHalfLength.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encoded.size or the String constructor throws.
            return String(decoded, 0, length)
        }

        // Rebuilds a reflective method name from the running differences stored in methodNameBytes.
        private fun methodName(seed: Short, halfLength: Byte, start: Short): String {
            // Each output char after the first consumes one source byte, read forward from this
            // offset.
            var index = start * 3 + 4
            var value = seed + 98
            val source = methodNameBytes
            // The result has 2 * halfLength + 1 chars; with halfLength 0 the loop returns on its
            // first pass.
            val end = halfLength * 2
            val out = ByteArray(end + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == end) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each step subtracts the stored difference from the previous char value.
                val difference = source[index]
                index++
                value = -difference + value
                pos++
            }
        }
    }
}
