package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.network.internal.ValidatePinRequest
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import decoder.DecoderState
import decoder.ReflectionCache
import java.lang.reflect.Method

/**
 * Validates a one time pin against the remote and reports the outcome as a validate event.
 */
class LegacyOneTimePinValidator(
    private val remote: OneTimePinRemote,
    /**
     * Get the current [ChallengeSession]
     */
    private val getSession: suspend () -> ChallengeSession,
    private val logger: IdentityLogger,
    private val eventHandler: KeyPairEventHandler,
) : OneTimePinValidator {
    companion object {
        private val keyBytes: ByteArray = byteArrayOf()

        /**
         * Decodes an encrypted string literal and stores it in [out] at index 0.
         */
        private fun decodeString(length: Int, key: Byte, encoded: CharArray, out: Array<Any?>) {
            val state = DecoderState()
            var table = charTable
            val mapped = CharArray(table.size)
            var position = 0
            while (position < table.size) {
                mapped[position] =
                    try {
                        var method = ReflectionCache.lookup(-1302920988)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                41 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1218,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1453215924,
                                false,
                                buildLiteral(0, 0, keyBytes.size.toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                position++
            }
            table = mapped

            // Width of the character grid used to look up pairs
            val width: Int =
                try {
                    var method = ReflectionCache.lookup(-1302920988)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            KeyEvent.keyCodeFromString("") + 41,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1218,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            1453215924,
                            false,
                            buildLiteral(0, 0, keyBytes.size.toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    ((method as Method).invoke(null, tailChar.code) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            val result = CharArray(length)
            val pairLength =
                if (length % 2 != 0) {
                    val last = length - 1
                    result[last] = (encoded[last].code - key).toChar()
                    last
                } else {
                    length
                }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        val column: Int =
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, state, state, width, state,
                                    state, width, state, state, width, state
                                )
                                var method = ReflectionCache.lookup(655524774)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = ReflectionCache.resolve(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1925,
                                        (4345 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                        -1009003530,
                                        false,
                                        buildLiteral(0, 0, 1),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        if (column == state.secondColumn) {
                            val firstIndex: Int =
                                try {
                                    val args = arrayOf<Any?>(
                                        state, state, width, width, state, state,
                                        width, width, state, width, state
                                    )
                                    var method = ReflectionCache.lookup(41266691)
                                    if (method == null) {
                                        method = ReflectionCache.resolve(
                                            View.MeasureSpec.getSize(0) + 68,
                                            TextUtils.lastIndexOf("", '0') + 1151,
                                            (ExpandableListView.getPackedPositionType(0L) + 41096).toChar(),
                                            -423821741,
                                            false,
                                            buildLiteral(0, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Integer.TYPE, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                val c = result[index]
                result[index] = (c.code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        private var charTable: CharArray = charArrayOf()
        private var tailChar: Char = '\ucfcf'

        private fun buildLiteral(s: Short, i: Int, b: Byte): String {
            var value = 121 - b * 2
            var index = 3 - s * 4
            val bs = keyBytes
            val count = i * 4
            val bytes = ByteArray(count + 1)
            var position = -1
            if (bs == null) {
                value = index + count
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == count) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += bs[index]
            }
        }
    }

    private fun reportResult(data: Result<ValidatePinResponse>) {
        val array = arrayOfNulls<Any>(1)
        var outcome: String
        val exception = data.exceptionOrNull()
        decodeString(7 - Color.argb(0, 0x0, 0x0, 0x0), (37 - Gravity.getAbsoluteGravity(0, 0)).toByte(), charArrayOf(), array)
        outcome = (array[0] as String).intern()
        if (exception == null && data.getOrNull() is ValidatePinResponse.Success) {
            decodeString(MotionEvent.axisFromString("") + 8, (Color.blue(0) + 20).toByte(), charArrayOf(), array)
            outcome = (array[0] as String).intern()
        }
        val eventHandler = this.eventHandler
        val challengeType = ChallengeType.OTP
        val minVolume = AudioTrack.getMinVolume()
        decodeString(
            7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (20 - TextUtils.getTrimmedLength("")).toByte(),
            charArrayOf(),
            array
        )
        eventHandler.handle(
            EventConstants.Validate.event(challengeType, outcome == (array[0] as String).intern()),
        )
    }

    override suspend fun validate(
        contextId: String,
        pin: String,
        method: String,
        attempts: String,
    ): Result<ValidatePinResponse> =
        run {
            val session = getSession()
            val response =
                remote.validatePin(ValidatePinRequest(pin, method), session)
                    .validatePinResponse(logger)
                    .also {
                        reportResult(it)
                    }
            response
        }
}
