/*
 * Runs a logging call and holds private char-decoding helpers. runOnce hands LabelLogger.log a
 * nested empty array, two fixed ints and a truncated timestamp. In the companion, decodeKey builds
 * a short key string from encodedData. init works through ss two chars at a time. For each pair it
 * runs 16 rounds, and each round calls a method twice through reflection. A second reflective call
 * then moves a shared cursor forward. Each Method comes from
 * MediaBrowserCompat.CoroutineDebuggingKt by id. If that lookup returns null, a fuller lookup is
 * made with arguments built from Android framework calls and a decodeKey result.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.PointF
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.LabelLogger
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Processes [AvailableChallenges].
 */
@Suppress(
    "ObjectPropertyNaming",
    "TooGenericExceptionCaught",
)
internal class AvailableChallengesFlowAction(
    private val logger: LabelLogger
) {
    suspend fun runOnce(
        availableChallenges: AvailableChallenges
    ) {
        // The millisecond timestamp is truncated to Int, so it wraps and can be negative. The two
        // constants are exact negatives of each other.
        LabelLogger.log(
            arrayOf<Any?>(arrayOfNulls<Any>(0)),
            1830446150,
            -1830446150,
            System.currentTimeMillis().toInt()
        )
    }

    /*
     * String decoding helpers.
     */
    private companion object {

        private val encodedData = byteArrayOf()
        /**
         * Every decodeKey call here passes keySeed - 1 as len, so keyLength is 0. The loop then
         * writes one char and stops before reading encodedData.
         */
        private const val keySeed = 1

        // Builds a string of len * 2 + 1 chars, starting at 99 - secondIndex and
        // subtracting the bytes of encodedData from firstIndex * 4 + 4 onward.
        private fun decodeKey(
            len: Short,
            firstIndex: Byte,
            secondIndex: Byte
        ): String {

            // The output holds keyLength + 1 chars. For example, len 2 gives 5 chars and reads 4
            // bytes of encodedData, starting at index firstIndex * 4 + 4.
            val keyLength = len * 2

            var output = CharArray(keyLength + 1)
            var i = -1
            var a = 99 - secondIndex
            var b = firstIndex * 4 + 4

            while (true) {
                // Only the low 8 bits of a are kept. This maps each char into 0..255 even after a
                // goes negative or above 255.
                output[++i] = (a.toByte().toInt() and 0xff).toChar()
                // The break comes after the write and before the subtraction. So encodedData is
                // read exactly keyLength times.
                if (i == keyLength) break

                a -= encodedData[b++]
            }
            return String(output)
        }

        private var cursorStep = 1
        private const val firstMask = '\u3dc6'
        private const val secondMask = '\u97dc'
        private var lastCall = 0
        private const val fifthMask = '\u1bef'
        private const val thirdMask = '\u930a'

        // Decodes ss two chars at a time in 16 reflective rounds and stores the
        // first len chars of the result in scopeParams[0].
        private fun init(len: Int, ss: CharArray, scopeParams: Array<Any?>) {

            // The reflective advance call at the end of each pass is the only place cursor.a
            // moves. The outer loop ends only once that call has moved it to ss.size or beyond.
            val cursor = ICustomTabsCallbackStubProxy()
            val output = CharArray(ss.size)
            cursor.a = 0
            val coordinate = CharArray(2)
            while (cursor.a < ss.size) {
                // cursorStep is 1 and nothing shown changes it. So step is 84, which is even, and
                // the else branch runs: both chars of the pair load and the rounds start at 0,
                // giving 16 rounds.
                val step = cursorStep + 83
                lastCall = step % 128
                var round: Int
                if (step % 2 != 0) {
                    coordinate[0] = ss[cursor.a]
                    coordinate[0] = ss[cursor.a]
                    round = 1
                } else {
                    coordinate[0] = ss[cursor.a]
                    // Reading cursor.a + 1 requires ss.size to be even. An odd size would index
                    // past the end.
                    coordinate[1] = ss[cursor.a + 1]
                    round = 0
                }
                lastCall = (cursorStep + 27) % 128
                var aa = 58224

                // Each round first rewrites coordinate[1] from coordinate[0], then rewrites
                // coordinate[0] from the new coordinate[1]. Each half of the pair therefore feeds
                // the other in turn.
                while (round < 16) {
                    val attempt = coordinate[1]
                    val attemptR = coordinate[0].code
                    // The mask is xored with a Long, truncated to Int and then to Char. This keeps
                    // only 16 bits before it is added to the shifted value.
                    val plus = (attemptR + aa) xor
                            ((attemptR shl 4) + (fifthMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shr = attemptR ushr 5
                    coordinate[1] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                            val length = PointF.length(0.0f, 0.0f)
                            val seed = (keySeed - 1).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 35,
                                695 - View.MeasureSpec.getMode(0),
                                (KeyEvent.keyCodeFromString("") + 10528).toChar(),
                                436327759,
                                false,
                                decodeKey(seed.toShort(), seed, keySeed.toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, attempt.code, plus, shr, thirdMask.code) as Char
                    } catch (ex: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException.
                        // Rethrowing the cause passes the original exception to the caller.
                        throw ex.cause ?: ex
                    }

                    val other = coordinate[0]
                    val attemptC = coordinate[1].code
                    val let = (attemptC + aa) xor
                            ((attemptC shl 4) + (firstMask.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shrC = attemptC ushr 5
                    coordinate[0] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val seed = (keySeed - 1).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getDeadChar(0, 0) + 35,
                                694 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (10528 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                436327759,
                                false,
                                decodeKey(seed.toShort(), seed, keySeed.toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, other.code, let, shrC, secondMask.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // aa is the per-round offset, dropping by 40503 each round. For example, round
                    // 0 uses 58224 and round 1 uses 17721, and later rounds go negative.
                    aa -= 40503
                    round++
                }

                // The transformed pair goes back into the positions it was read from, so output
                // keeps the order of ss.
                output[cursor.a] = coordinate[0]
                output[cursor.a + 1] = coordinate[1]
                // advances the cursor
                try {
                    // This lookup uses a different id from the round calls and takes two Object
                    // parameters. cursor is passed as both arguments.
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(180711233) ?: run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = (keySeed - 1).toByte()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 25,
                            1809 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            -301187311,
                            false,
                            decodeKey(seed.toShort(), seed, seed),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // len must not exceed ss.size, or the String constructor throws. Chars past len are
            // dropped.
            val jj = String(output, 0, len)
            scopeParams[0] = jj
        }
    }
}
