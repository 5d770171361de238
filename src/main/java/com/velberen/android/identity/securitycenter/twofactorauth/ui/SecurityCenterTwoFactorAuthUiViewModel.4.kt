package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import runtime.CipherState
import runtime.ReflectionCache

class SecurityCenterTwoFactorAuthUiViewModel : StateFlowViewModelWithSideEffects<SecurityCenterTwoFactorAuthUiViewModel.Intention, SecurityCenterTwoFactorAuthUiViewModel.State, SecurityCenterTwoFactorAuthUiViewModel.SideEffect> {
    private lateinit var sideEffects : Flow<SideEffect>

    private lateinit var state : StateFlow<State>

    companion object {
        private var flowCounter = 0
    }

    sealed class Intention {

        object TurnOffExitButtonClick : Intention() {

            private var keys: IntArray? = null

            private val encodedBytes: ByteArray = byteArrayOf()

            private val decodeSeed = 115

            private var cursorA = 0

            private var cursorB = 1

            private var phase = 0

            private var savedPhase = 1

            init {
                initKeys()
                val step = phase + 109
                savedPhase = step % 128
                if (step % 2 == 0) {
                    val trap = 95 / 0
                }
            }

            internal fun initKeys() {
                keys = intArrayOf()
            }

            // Decrypts the packed table block by block into output[0]; the round steps are
            // resolved through reflection.
            private fun decryptString(seed: Int, table: IntArray, output: Array<Any?>) {
                val i = 2 % 2
                val parcel = CipherState()
                val chars = CharArray(4)
                val outChars = CharArray(table.size * 2)
                var keysA = keys
                if (keysA != null) {
                    val step = cursorB + 67
                    cursorA = step % 128
                    val count: Int
                    val converted: IntArray
                    var idx: Int
                    if (step % 2 != 0) {
                        count = keysA.size
                        converted = IntArray(count)
                        idx = 1
                    } else {
                        count = keysA.size
                        converted = IntArray(count)
                        idx = 0
                    }
                    while (idx < count) {
                        val v = keysA[idx]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(v)
                            var method: Any? = ReflectionCache.lookup(428034377)
                            if (method == null) {
                                method = ReflectionCache.resolve(View.resolveSizeAndState(0, 0, 0) + 24,
                                    (TextUtils.getOffsetBefore("", 0) + 6427).toChar(),
                                    198 - View.MeasureSpec.getMode(0), -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[idx] = value
                        idx++
                    }
                    keysA = converted
                }
                val length = keysA!!.size
                val mixed = IntArray(length)
                var keysB = keys
                if (keysB != null) {
                    val countB = keysB.size
                    val mixedB = IntArray(countB)
                    for (idx in 0 until countB) {
                        val w = keysB[idx]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(w)
                            var method: Any? = ReflectionCache.lookup(428034377)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = ReflectionCache.resolve(25 -
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) +
                                        6427).toChar(), View.resolveSize(0, 0) + 198, -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixedB[idx] = value
                    }
                    val step = cursorA + 81
                    cursorB = step % 128
                    val parity = step % 2
                    keysB = mixedB
                }
                System.arraycopy(keysB, 0, mixed, 0, length)
                parcel.position = 0
                while (parcel.position < table.size) {
                    val step = cursorB + 79
                    cursorA = step % 128
                    val parity = step % 2
                    chars[0] = (table[parcel.position] shr 16).toChar()
                    chars[1] = table[parcel.position].toChar()
                    chars[2] = (table[parcel.position + 1] shr 16).toChar()
                    chars[3] = table[parcel.position + 1].toChar()
                    parcel.left = (chars[0].code shl 16) + chars[1].code
                    parcel.right = (chars[2].code shl 16) + chars[3].code
                    CipherState.mixKeys(mixed)
                    var round = 0
                    while (round < 16) {
                        val roundStep = cursorB + 115
                        cursorA = roundStep % 128
                        if (roundStep % 2 != 0) {
                            parcel.left = parcel.left xor mixed[round]
                            val rotated = CipherState.roundFunction(parcel.left)
                            val tmp: Int
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = parcel
                                args[2] = parcel
                                args[1] = rotated
                                args[0] = parcel
                                var method: Any? = ReflectionCache.lookup(-1342132339)
                                if (method == null) {
                                    val sizeArg = 25 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val charArg = Drawable.resolveOpacity(0, 0).toChar()
                                    val offsetArg = 469 - TextUtils.lastIndexOf("", '0')
                                    val first: Byte = 0
                                    val second = (first + 1).toByte()
                                    method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 629526904, false,
                                        decodeString(first.toInt(), second, (second - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                }
                                tmp = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            parcel.left = parcel.right
                            parcel.right = tmp
                            round += 27
                            continue
                        }
                        parcel.left = parcel.left xor mixed[round]
                        val rotated = CipherState.roundFunction(parcel.left)
                        val tmp: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = parcel
                            args[2] = parcel
                            args[1] = rotated
                            args[0] = parcel
                            var method: Any? = ReflectionCache.lookup(-1342132339)
                            if (method == null) {
                                val sizeArg = TextUtils.lastIndexOf("", '0') + 27
                                val charArg = KeyEvent.normalizeMetaState(0).toChar()
                                val offsetArg = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 470
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 629526904, false,
                                    decodeString(first.toInt(), second, (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                            }
                            tmp = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        parcel.left = parcel.right
                        parcel.right = tmp
                        round++
                    }
                    val tmp = parcel.left
                    parcel.left = parcel.right
                    parcel.right = tmp
                    parcel.right = parcel.right xor mixed[16]
                    parcel.left = parcel.left xor mixed[17]
                    val tmpHi = parcel.left
                    val tmpLo = parcel.right
                    chars[0] = (parcel.left ushr 16).toChar()
                    chars[1] = parcel.left.toChar()
                    chars[2] = (parcel.right ushr 16).toChar()
                    chars[3] = parcel.right.toChar()
                    CipherState.mixKeys(mixed)
                    outChars[parcel.position * 2] = chars[0]
                    outChars[parcel.position * 2 + 1] = chars[1]
                    outChars[parcel.position * 2 + 2] = chars[2]
                    outChars[parcel.position * 2 + 3] = chars[3]
                    try {
                        val args = arrayOf<Any?>(parcel, parcel)
                        var method: Any? = ReflectionCache.lookup(-225483324)
                        if (method == null) {
                            val sizeArg = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26
                            val charArg = (10525 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val offsetArg = TextUtils.indexOf("", "") + 1872
                            val first: Byte = 0
                            val second = first
                            method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 1728715569, false,
                                decodeString(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(outChars, 0, seed)
            }

            override fun toString(): String {
                val i = 2 % 2
                val j = phase + 23
                savedPhase = j % 128
                val result: Any?
                if (j % 2 == 0) {
                    val seed = ViewConfiguration.getFadingEdgeLength() + 86
                    val table = intArrayOf()
                    val output = arrayOfNulls<Any>(1)
                    decryptString(seed, table, output)
                    result = output[0]
                } else {
                    val seed = (ViewConfiguration.getFadingEdgeLength() shr 16) + 22
                    val table = intArrayOf()
                    val output = arrayOfNulls<Any>(1)
                    decryptString(seed, table, output)
                    result = output[0]
                }
                return (result as String).intern()
            }

            override fun hashCode(): Int {
                val i = 2 % 2
                val step = phase + 119
                var next = step % 128
                savedPhase = next
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                next += 99
                phase = next % 128
                if (next % 2 != 0) {
                    val trap = 97 / 0
                }
                return -1712358288
            }

            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                if (this === other) {
                    val j = savedPhase + 61
                    phase = j % 128
                    val i2 = j % 2
                    return true
                }
                if (other is TurnOffExitButtonClick) {
                    return true
                }
                val j = phase + 103
                savedPhase = j % 128
                val i2 = j % 2
                return false
            }

            private fun decodeString(start: Int, initial: Byte, lengthCode: Short): String {
                var value = initial + 66
                var index = 4 - start * 2
                val size = 1 - lengthCode * 2
                val bytes = encodedBytes
                val bs = ByteArray(size)
                var pos: Int
                if (bytes == null) {
                    value = size + value
                    index++
                    pos = 0
                } else {
                    pos = 0
                }
                while (true) {
                    val next = pos + 1
                    bs[pos] = value.toByte()
                    if (next == size) {
                        return java.lang.String(bs, 0).toString()
                    }
                    value += bytes[index]
                    index++
                    pos = next
                }
            }
        }
    }

}
