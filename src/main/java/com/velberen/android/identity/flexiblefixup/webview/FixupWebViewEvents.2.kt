package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.MutableEventKt
import com.velberen.android.identity.events.extensions.KeyPairEventHandlingExtensionsKt

import java.lang.reflect.Method

import cipher.CipherState
import cipher.IndexState
import cipher.MethodCache

class FixupWebViewEvents(endpoint: String, label: String) {
    private var endpoint: String = endpoint
    private val label: String = label

    class ActivityLifecycle {
        companion object {
            private var flowState: Int = 0
        }

        object Destroyed {
            private var cipherKey: Int = 0
            private val nameTable: ByteArray = byteArrayOf()
            private val nameSeed: Int = 12
            private var loopState: Int = 0
            private var loopSeed: Int = 1
            private var flowState: Int = 0
            private var flowSeed: Int = 1

            init {
                initKey()
                val next = flowSeed + 83
                flowState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun create(): Event {
                val next = flowSeed + 109
                flowState = next % 128
                val parity = next % 2
                FixupWebViewEvents.companionInstance()
                val out = arrayOfNulls<Any>(1)
                if (parity != 0) {
                    decodeShifted(
                            20075 - TextUtils.lastIndexOf("", '\n', 0, 0),
                            Color.alpha(0) + 11,
                            16777269 shl Color.rgb(0, 1, 1),
                            charArrayOf(),
                            false,
                            out)
                } else {
                    decodeShifted(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 142,
                            Color.alpha(0) + 6,
                            Color.rgb(0, 0, 0) + 16777269,
                            charArrayOf(),
                            false,
                            out)
                }
                return FixupWebViewEvents.createEvent((out[0] as String).intern())
            }

            // Decodes the given characters, then rotates and optionally reverses the result into out[0].
            private fun decodeShifted(base: Int, rotation: Int, length: Int, data: CharArray, reverse: Boolean, out: Array<Any?>) {
                val state = CipherState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = data[state.index]
                    chars[state.index] = (base + state.current.code).toChar()
                    val position = state.index
                    val encoded = chars[position]
                    val key = cipherKey
                    val decoded = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = encoded.code
                        var method: Any? = MethodCache.lookup(1597861499)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val one: Byte = 1
                            val minusOne = (-one).toByte()
                            method = MethodCache.resolve(
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 26,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    2050 - View.resolveSize(0, 0),
                                    -893906802,
                                    false,
                                    lookupName(one, minusOne, (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.lookup(-912511529)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.resolve(
                                    (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 34,
                                    ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 54574).toChar(),
                                    598 - TextUtils.getOffsetBefore("", 0),
                                    1545163554,
                                    false,
                                    lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                    val next = loopState + 89
                    loopSeed = next % 128
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    val next = loopSeed + 23
                    loopState = next % 128
                    while (state.index < length) {
                        val step = loopSeed + 15
                        loopState = step % 128
                        if (step % 2 != 0) {
                            reversed[state.index] = chars[length % state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodCache.lookup(-912511529)
                                if (method == null) {
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodCache.resolve(
                                            TextUtils.getCapsMode("", 0, 0) + 35,
                                            (-16722641 - Color.rgb(0, 0, 0)).toChar(),
                                            597 - android.os.Process.getGidForName(""),
                                            1545163554,
                                            false,
                                            lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            reversed[state.index] = chars[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodCache.lookup(-912511529)
                                if (method == null) {
                                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val gravity = (54575 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodCache.resolve(
                                            36 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                            gravity,
                                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 597,
                                            1545163554,
                                            false,
                                            lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    chars = reversed
                }
                val result = String(chars)
                val next = loopState + 103
                loopSeed = next % 128
                out[0] = result
            }

            @JvmStatic
            internal fun initKey() {
                cipherKey = 937157183
            }

            // Builds the name of a reflectively resolved routine from the name table.
            private fun lookupName(first: Byte, second: Byte, count: Int): String {
                var tableIndex = second + 4
                val table = nameTable
                var value = 122 - first * 2
                val size = count * 2 + 1
                val bytes = ByteArray(size)
                var written: Int
                if (table == null) {
                    value += -tableIndex
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    tableIndex++
                    value += -table[tableIndex]
                }
            }
        }
    }

    companion object {
        private var eventFlowState: Int = 0
        private var eventCipherTable: ByteArray? = null
        private var eventFlowSeed: Int = 0
        private val eventNameTable: ByteArray = byteArrayOf()

        private val nameTable: ByteArray = byteArrayOf()
        private val nameSeed: Int = 62
        private var loopState: Int = 0
        private var loopSeed: Int = 1
        private var flowState: Int = 0
        private var flowSeed: Int = 1
        private var cipherData: CharArray = charArrayOf()
        private var cipherKey: Long = -8974467986549295605L

        // Creates the event for the given name and tags it with its decoded key pair.
        private fun buildEvent(name: String): Event {
            val next = flowSeed + 85
            flowState = next % 128
            val event = MutableEventKt.dispatch(
                    arrayOf<Any?>(MutableEventKt.dispatch(arrayOf<Any?>(name),
                            -223259674, 223259675, System.currentTimeMillis().toInt()) as MutableEvent),
                    -127034793, 127034793,
                    System.currentTimeMillis().toInt()) as MutableEvent
            val keyLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val keyCipher = KeyEvent.normalizeMetaState(0).toChar()
            val keyOffset = ImageFormat.getBitsPerPixel(0) + 1
            val keyOut = arrayOfNulls<Any>(1)
            decodeIndexed(keyLength, keyCipher, keyOffset, keyOut)
            val key = (keyOut[0] as String).intern()
            val valueLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4
            val valueCipher = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val valueOffset = 3 - KeyEvent.getModifierMetaStateMask().toByte()
            val valueOut = arrayOfNulls<Any>(1)
            decodeIndexed(valueLength, valueCipher, valueOffset, valueOut)
            KeyPairEventHandlingExtensionsKt.putKeyPair(event, key, (valueOut[0] as String).intern())
            val result = KeyPairEventHandlingExtensionsKt.toEvent(event)
            val after = flowSeed + 79
            flowState = after % 128
            return result
        }

        @JvmStatic
        fun createEvent(name: String): Event {
            val next = flowSeed + 51
            flowState = next % 128
            if (next % 2 != 0) {
                buildEvent(name)
                throw NullPointerException()
            }
            return buildEvent(name)
        }

        // Decodes length characters of the cipher data starting at offset into out[0].
        private fun decodeIndexed(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val state = IndexState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val next = loopState + 73
                loopSeed = next % 128
                val position = state.index
                val encoded = cipherData[offset + position]
                val expanded = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = MethodCache.lookup(1596767048)
                    if (method == null) {
                        method = MethodCache.resolve(
                                40 - TextUtils.indexOf("", "", 0),
                                (TextUtils.indexOf("", "", 0) + 59335).toChar(),
                                52 - TextUtils.indexOf("", ""),
                                -894843459,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val positionValue = position.toLong()
                val currentKey = cipherKey
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentKey
                    args[1] = positionValue
                    args[0] = expanded
                    var method: Any? = MethodCache.lookup(-547069756)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = MethodCache.resolve(
                                Color.red(0) + 34,
                                (10886 - Color.alpha(0)).toChar(),
                                1666 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                1256267313,
                                false,
                                resolveName(zero, zeroCopy.toShort(), zeroCopy.toInt()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(-884541510)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.resolve(
                                27 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                View.resolveSize(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2176,
                                1589872975,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val next = loopSeed + 21
                loopState = next % 128
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(-884541510)
                    if (method == null) {
                        val first = 25 - TextUtils.indexOf("", '0', 0, 0)
                        val second = (TextUtils.indexOf("", '0') + 1).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(
                                first,
                                second,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2175,
                                1589872975,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = loopState + 95
                loopSeed = after % 128
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved routine from the name table.
        private fun resolveName(first: Byte, second: Short, count: Int): String {
            var tableIndex = second * 3 + 4
            val scaled = first * 4
            val table = nameTable
            var value = count * 4 + 99
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (table == null) {
                written = 0
                value = tableIndex++ + -value
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                written++
                val delta = table[tableIndex]
                tableIndex++
                value += -delta
            }
        }
    }

    object Cookies {
        private var flowSeed: Int = 0
        private var flowState: Int = 1

        init {
            val next = flowSeed + 7
            flowState = next % 128
        }
    }
}
