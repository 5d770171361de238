package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import java.lang.reflect.Method
import runtime.FeistelState
import runtime.ReflectionCache

class FixupWebViewEvents(private val eventName: String) {
    private var label: String? = null

    companion object {
        private var counter = 0
        private var sequence = 0
        private var seedOffset = 0
        private val encodedBytes = byteArrayOf()
    }

    class Cookies {
        companion object {
            private var cookieCount = 0
            private var cookieIndex = 0
        }

        object RetrievedSuccessfully {
            private var sourceKeys: IntArray? = null
            private val encodedBytes = byteArrayOf()
            private val magic = 230
            private var rotationA = 0
            private var rotationB = 1
            private var rotationState = 0
            private var rotationIndex = 1

            init {
                initKeys()
                val step = rotationState + 115
                rotationIndex = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun retrievedEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 15
                rotationIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companion()
                val length = KeyEvent.getModifierMetaStateMask().toByte() + 45
                val input = intArrayOf()
                val result = arrayOfNulls<Any>(1)
                decode(length, input, result)
                val event = FixupWebViewEvents.Companion.createEvent((result[0] as String).intern())
                val next = rotationIndex + 121
                rotationState = next % 128
                val nextParity = next % 2
                return event
            }

            // Decodes the packed input blocks with the key table through reflectively resolved Feistel rounds.
            @JvmStatic
            private fun decode(length: Int, input: IntArray, result: Array<Any?>) {
                val zero = 2 % 2
                val state = FeistelState()
                val block = CharArray(4)
                val output = CharArray(input.size * 2)
                var source = sourceKeys
                if (source != null) {
                    val step = rotationB + 9
                    rotationA = step % 128
                    val count: Int
                    val decoded: IntArray
                    if (step % 2 != 0) {
                        count = source.size
                        decoded = IntArray(count)
                    } else {
                        count = source.size
                        decoded = IntArray(count)
                    }
                    var index = 0
                    while (index < count) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.getCachedMethod(428034377)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val resolveLength = 25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val resolveSeed = (6427 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = ReflectionCache.resolveMethod(resolveLength, resolveSeed,
                                        199 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), -1945749572,
                                        false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                        val next = rotationA + 9
                        rotationB = next % 128
                        val nextParity = next % 2
                    }
                    source = decoded
                }
                val length1 = source!!.size
                val keys = IntArray(length1)
                var roundKeys = sourceKeys
                if (roundKeys != null) {
                    val step = rotationA + 109
                    rotationB = step % 128
                    val parity = step % 2
                    val count = roundKeys.size
                    val decodedKeys = IntArray(count)
                    for (index in 0 until count) {
                        val key = roundKeys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.getCachedMethod(428034377)
                            if (method == null) {
                                method = ReflectionCache.resolveMethod(Color.green(0) + 24,
                                        (6426 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        Gravity.getAbsoluteGravity(0, 0) + 198, -1945749572, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedKeys[index] = value
                    }
                    roundKeys = decodedKeys
                }
                System.arraycopy(roundKeys, 0, keys, 0, length1)
                state.index = 0
                while (state.index < input.size) {
                    block[0] = (input[state.index] shr 16).toChar()
                    block[1] = input[state.index].toChar()
                    block[2] = (input[state.index + 1] shr 16).toChar()
                    block[3] = input[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    FeistelState.permuteKeys(keys)
                    var round = 0
                    while (round < 16) {
                        val step = rotationB + 113
                        rotationA = step % 128
                        if (step % 2 != 0) {
                            state.left = state.left xor keys[round]
                            val mixed = FeistelState.roundFunction(state.left)
                            val value = try {
                                val args = arrayOf<Any?>(state, mixed, state, state)
                                var method = ReflectionCache.getCachedMethod(-1342132339)
                                if (method == null) {
                                    val resolveLength = KeyEvent.getModifierMetaStateMask().toByte() + 27
                                    val resolveSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    val resolveOffset = 470 - TextUtils.indexOf("", "")
                                    val nameOffset: Byte = 0
                                    val nameCount: Byte = nameOffset
                                    method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 629526904, false,
                                            decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            state.left = state.right
                            state.right = value
                            round += 6
                            continue
                        }
                        state.left = state.left xor keys[round]
                        val mixed = FeistelState.roundFunction(state.left)
                        val value = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method = ReflectionCache.getCachedMethod(-1342132339)
                            if (method == null) {
                                val resolveLength = 25 - MotionEvent.axisFromString("")
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveSeed = (1
                                        - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val resolveOffset = View.getDefaultSize(0, 0) + 470
                                val nameOffset: Byte = 0
                                val nameCount: Byte = nameOffset
                                method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 629526904, false,
                                        decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round++
                    }
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor keys[16]
                    state.left = state.left xor keys[17]
                    val leftValue = state.left
                    val rightValue = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    FeistelState.permuteKeys(keys)
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.getCachedMethod(-225483324)
                        if (method == null) {
                            val resolveLength = 26 - (KeyEvent.getMaxKeyCode() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val resolveSeed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    + 10524).toChar()
                            val resolveOffset = 1871 - ExpandableListView.getPackedPositionChild(0L)
                            val nameOffset: Byte = 1
                            val nameCount = (nameOffset - 1).toByte()
                            method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 1728715569, false,
                                    decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(output, 0, length)
            }

            @JvmStatic
            internal fun initKeys() {
                sourceKeys = intArrayOf()
            }

            // Builds a string from the byte table, one char per byte with a zero high byte.
            @JvmStatic
            private fun decodeName(offset: Int, count: Byte, shift: Short): String {
                val last = count * 2
                val table = encodedBytes
                var tableIndex = 3 - shift * 3
                var value = 67 - offset
                val out = ByteArray(last + 1)
                var outIndex = -1
                if (table == null) {
                    value += tableIndex
                    outIndex = -1
                }
                while (true) {
                    outIndex++
                    out[outIndex] = value.toByte()
                    tableIndex++
                    if (outIndex == last) {
                        return java.lang.String(out, 0).toString()
                    }
                    value = table[tableIndex] + value
                }
            }
        }
    }

    object JSBridge {
        private var flowState = 1
        private var flowIndex = 0

        init {
            val step = flowState + 99
            flowIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        object JsonDeserialization {
            private var flowState = 1
            private var flowIndex = 0

            init {
                val current = flowState
                val masked = current and 0x47
                val step = masked + ((current xor 0x47) or masked)
                flowIndex = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }
}
