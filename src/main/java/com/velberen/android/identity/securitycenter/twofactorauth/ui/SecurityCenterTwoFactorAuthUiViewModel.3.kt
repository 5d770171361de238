package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import runtime.DecodeState
import runtime.MethodCache

class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects {

    private lateinit var intentions: Channel<Intention>
    private lateinit var sideEffects: Flow<SideEffect>
    private lateinit var states: StateFlow<State>

    companion object {
        private var viewModelBranchKey = 1
        private var viewModelBranchSeed = 0
    }

    sealed class Intention {

        object NotNowButtonClick : Intention() {
            private var alphabet: CharArray? = null
            private var useByteIndices = false
            private var offsetSeed = 0
            private var useCharIndices = false
            private val nameKey = byteArrayOf()
            private val nameSeed: Int = 0
            private var decodeCounter = 0
            private var decodeKey = 1
            private var branchSeed = 0
            private var branchKey = 1

            init {
                initDecodeTables()
                val next = branchSeed + 125
                branchKey = next % 128
                val parity = next % 2
            }

            // Builds a string from the alphabet, picking entries through the given index
            // array and shifting them by a reflectively obtained offset; the result goes to out[0].
            private fun decode(
                shift: Int,
                byteIndices: ByteArray,
                intIndices: IntArray?,
                charIndices: CharArray?,
                out: Array<Any?>
            ) {
                val zero = 2 % 2
                val state = DecodeState()
                var table = alphabet
                if (table != null) {
                    val next = decodeCounter + 87
                    decodeKey = next % 128
                    val parity = next % 2
                    val length = table.size
                    val mappedTable = CharArray(length)
                    var position = 0
                    while (position < length) {
                        val step = decodeCounter + 121
                        decodeKey = step % 128
                        if (step % 2 == 0) {
                            val c = table[position]
                            val mapped: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                var method = MethodCache.lookup(1692488487)
                                if (method == null) {
                                    val first = (android.os.Process.myTid() shr 22) + 17
                                    val second = (64253 - View.combineMeasuredStates(0, 0)).toChar()
                                    val third = View.MeasureSpec.makeMeasureSpec(0, 0) + 1974
                                    val b = nameSeed.toByte()
                                    val b1 = (b - 1).toByte()
                                    method = MethodCache.resolve(first, second, third, -245092910, false,
                                            decodeName(b, b1, (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mappedTable[position] = mapped
                            position %= 1
                            continue
                        }
                        val c = table[position]
                        val mapped: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodCache.lookup(1692488487)
                            if (method == null) {
                                val first = Color.argb(0, 0, 0, 0) + 17
                                val second = (AndroidCharacter.getMirror('0').code + 64205).toChar()
                                val third = 2022 - AndroidCharacter.getMirror('0').code
                                val b = nameSeed.toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodCache.resolve(first, second, third, -245092910, false,
                                        decodeName(b, b1, (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mappedTable[position] = mapped
                        position++
                    }
                    table = mappedTable
                }
                val seedValue = offsetSeed
                val offset: Int = try {
                    val args = arrayOf<Any?>(seedValue)
                    var method = MethodCache.lookup(822141630)
                    if (method == null) {
                        val first = 33 - MotionEvent.axisFromString("")
                        val second = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val third = 1838 - Color.red(0)
                        val seed = nameSeed
                        val b = seed.toByte()
                        method = MethodCache.resolve(first, second, third, -1534747573, false,
                                decodeName(b, (b - 1).toByte(), seed.toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useByteIndices) {
                    state.length = byteIndices.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        if (state.index >= state.length) {
                            out[0] = String(decoded)
                            return
                        }
                        val step = decodeCounter + 59
                        decodeKey = step % 128
                        if (step % 2 == 0) {
                            decoded[state.index] = (table!![byteIndices[state.length
                                    * state.index].toInt() shl shift].code - offset).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.lookup(26935733)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = MethodCache.resolve(43
                                            - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                            Color.red(0).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 156, -1809940672,
                                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        decoded[state.index] = (table!![byteIndices[state.length - 1
                                - state.index] + shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                method = MethodCache.resolve(Drawable.resolveOpacity(0, 0) + 42,
                                        (android.os.Process.myTid() shr 22).toChar(), 156 - View.resolveSize(0, 0),
                                        -1809940672, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                if (useCharIndices) {
                    state.length = charIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] = (table!![charIndices[state.length - 1
                                - state.index].code - shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodCache.resolve((if (packedPositionForGroup < 0L) -1
                                        else if (packedPositionForGroup == 0L) 0 else 1) + 42,
                                        KeyEvent.normalizeMetaState(0).toChar(),
                                        155 - TextUtils.lastIndexOf("", '0', 0, 0), -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                state.length = intIndices!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                val step = decodeKey + 77
                decodeCounter = step % 128
                val stepParity = step % 2
                while (state.index < state.length) {
                    decoded[state.index] = (table!![intIndices[state.length - 1
                            - state.index] - shift].code - offset).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            internal fun initDecodeTables() {
                alphabet = charArrayOf()
                offsetSeed = 2080594416
                useCharIndices = true
                useByteIndices = true
            }

            override fun toString(): String {
                val zero = 2 % 2
                val step = branchSeed + 77
                branchKey = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val shift = 53 ushr (ViewConfiguration.getWindowTouchSlop() % 56)
                    val bytes = byteArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decode(shift, bytes, null, null, out)
                    decoded = out[0]
                } else {
                    val shift = (ViewConfiguration.getWindowTouchSlop() shr 8) + 127
                    val bytes = byteArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decode(shift, bytes, null, null, out)
                    decoded = out[0]
                }
                val text = (decoded as String).intern()
                val next = branchSeed + 21
                branchKey = next % 128
                val parity = next % 2
                return text
            }

            override fun hashCode(): Int {
                val zero = 2 % 2
                val step = branchSeed + 123
                branchKey = step % 128
                val key = branchKey
                val parity = step % 2
                val next = key + 93
                branchSeed = next % 128
                val nextParity = next % 2
                return 2108033833
            }

            override fun equals(other: Any?): Boolean {
                val zero = 2 % 2
                if (this === other) {
                    val step = branchKey + 109
                    branchSeed = step % 128
                    val parity = step % 2
                    return true
                }
                if (other !is NotNowButtonClick) {
                    val step = branchSeed + 105
                    branchKey = step % 128
                    val parity = step % 2
                    return false
                }
                return true
            }

            private fun decodeName(count: Byte, start: Byte, seed: Byte): String {
                val key = nameKey
                var value = 116 - seed * 4
                var keyIndex = start + 4
                val last = count * 4
                val bytes = ByteArray(last + 1)
                val position0: Int
                if (key == null) {
                    value = -value + last
                    position0 = 0
                } else {
                    position0 = 0
                }
                var position = position0
                while (true) {
                    bytes[position] = value.toByte()
                    keyIndex++
                    if (position == last) {
                        // Each byte becomes the char with the same low eight bits.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val b3 = key[keyIndex]
                    position++
                    value = -b3 + value
                }
            }
        }
    }
}
