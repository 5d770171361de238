package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import guard.BlockCipherState
import guard.MethodResolver

class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects {

    private lateinit var intentionChannel: Channel<Intention>

    private lateinit var sideEffectFlow: Flow<SideEffect>

    private lateinit var stateFlow: StateFlow<State>

    companion object {
        private var counter = 0
    }

    sealed class Intention {

        object TurnOffSuccessScreenButtonClick : Intention() {
            private var cipherKey: IntArray? = null
            private val nameBytes: ByteArray = byteArrayOf()
            private const val NAME_SEED = 234
            private var decryptCounter = 0
            private var decryptParity = 1
            private var callCounter = 0
            private var callParity = 1

            init {
                initKey()
                val step = callCounter + 95
                callParity = step % 128
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
            }

            // Decodes the packed block data into a string of the given length, stored in out[0].
            private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
                val unusedRemainder = 2 % 2
                val state = BlockCipherState()
                val block = CharArray(4)
                val result = CharArray(data.size * 2)
                var key = cipherKey
                if (key != null) {
                    val size = key.size
                    val decoded = IntArray(size)
                    for (index in 0 until size) {
                        val value = key[index]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(value)
                            var resolved = MethodResolver.cachedMethod(428034377)
                            if (resolved == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                resolved = MethodResolver.resolveMethod(24
                                        - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        ((if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) + 6426).toChar(),
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 198,
                                        -1945749572, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = resolvedValue
                    }
                    key = decoded
                }
                val copyLength = key!!.size
                val roundKeys = IntArray(copyLength)
                var keyCopy = cipherKey
                if (keyCopy != null) {
                    val size = keyCopy.size
                    val decoded = IntArray(size)
                    val check = decryptCounter + 41
                    decryptParity = check % 128
                    if (check % 2 == 0) {
                        val unusedCheck = 5 % 3
                    }
                    for (index in 0 until size) {
                        val step = decryptParity + 75
                        decryptCounter = step % 128
                        val unusedParity = step % 2
                        val value = keyCopy[index]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(value)
                            var resolved = MethodResolver.cachedMethod(428034377)
                            if (resolved == null) {
                                resolved = MethodResolver.resolveMethod((ViewConfiguration.getKeyRepeatDelay()
                                        shr 16) + 24,
                                        (6427 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        TextUtils.getTrimmedLength("") + 198, -1945749572, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = resolvedValue
                    }
                    keyCopy = decoded
                }
                System.arraycopy(keyCopy, 0, roundKeys, 0, copyLength)
                state.index = 0
                while (state.index < data.size) {
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.transformKey(roundKeys)
                    for (round in 0 until 16) {
                        val step = decryptParity + 9
                        decryptCounter = step % 128
                        val unusedParity = step % 2
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val roundResult = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var resolved = MethodResolver.cachedMethod(-1342132339)
                            if (resolved == null) {
                                val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 27
                                val nameChar = TextUtils.indexOf("", "").toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameOffset = (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 469
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                resolved = MethodResolver.resolveMethod(nameLength, nameChar, nameOffset, 629526904, false,
                                        methodName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundResult
                    }
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val finalLeft = state.left
                    val finalRight = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.transformKey(roundKeys)
                    result[state.index * 2] = block[0]
                    result[state.index * 2 + 1] = block[1]
                    result[state.index * 2 + 2] = block[2]
                    result[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var resolved = MethodResolver.cachedMethod(-225483324)
                        if (resolved == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = 27 -
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val nameChar = (Color.alpha(0) + 10525).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameOffset = 1873 -
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            resolved = MethodResolver.resolveMethod(nameLength, nameChar, nameOffset, 1728715569, false,
                                    methodName(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (resolved as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result, 0, length)
            }

            internal fun initKey() {
                cipherKey = intArrayOf()
            }

            override fun toString(): String {
                val unusedRemainder = 2 % 2
                val step = callCounter + 35
                callParity = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val length = 21 shr (ViewConfiguration.getDoubleTapTimeout() % 52)
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(length, data, out)
                    decoded = out[0]
                } else {
                    val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 31
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(length, data, out)
                    decoded = out[0]
                }
                val text = (decoded as String).intern()
                val next = callParity + 113
                callCounter = next % 128
                val unusedParity = next % 2
                return text
            }

            override fun hashCode(): Int {
                val unusedRemainder = 2 % 2
                var parity = callParity
                val step = parity + 61
                callCounter = step % 128
                if (step % 2 != 0) {
                    val trap = 7 / 0
                }
                parity += 107
                callCounter = parity % 128
                if (parity % 2 != 0) {
                    val trap = 18 / 0
                }
                return 640718767
            }

            override fun equals(other: Any?): Boolean {
                val unusedRemainder = 2 % 2
                if (this === other) {
                    val step = callCounter + 3
                    callParity = step % 128
                    return step % 2 != 0
                }
                if (other !is TurnOffSuccessScreenButtonClick) {
                    val step = callParity + 113
                    callCounter = step % 128
                    val unusedParity = step % 2
                    return false
                }
                val step = callCounter + 107
                callParity = step % 128
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                return true
            }

            // Builds a reflective method name from nameBytes.
            private fun methodName(seed: Short, offset: Byte, shift: Int): String {
                var current = 67 - shift
                val doubledSeed = seed * 2
                var position = offset * 2 + 4
                val source = nameBytes
                val bytes = ByteArray(1 - doubledSeed)
                val lastIndex = 0 - doubledSeed
                var index: Int
                if (source == null) {
                    index = 0
                    var next = position
                    next++
                    current = position + -current
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = current.toByte()
                    if (index == lastIndex) {
                        // Each byte becomes the char with the same low 8 bits and a zero high byte.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    val value = source[position]
                    position++
                    current += -value
                }
            }
        }
    }
}
