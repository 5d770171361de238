package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import java.lang.reflect.Method
import runtime.CipherState
import runtime.IndexState
import runtime.MethodResolver

class LLAEvents {
    private val baseEvent: Event

    lateinit var trackedEvent: Event

    lateinit var mainEvent: Event

    lateinit var pendingEvent: Event

    lateinit var statusEvent: Event

    private val detailEvent: Event

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameOffset: Int
        private var loopCounterA: Int = 0
        private var loopCounterB: Int = 0
    }

    object LLAStatus {
        private var flowSeed: Int = 0
        private var flowState: Int = 0

        object Read {
            private var flowSeed: Int = 0
            private var flowState: Int = 1

            init {
                val seed = flowSeed
                val masked = seed and 0x71
                val combined = -(-((seed xor 0x71) or masked))
                val sum = (masked and combined) + (combined or masked)
                flowState = sum % 128
                val parity = sum % 2
            }

            object Failure {
                private var cipherKey: Long = 0L
                private lateinit var cipherData: CharArray
                private val nameBytes = byteArrayOf()
                private const val NAME_OFFSET = 34
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var flowState: Int = 0
                private var flowSeed: Int = 1

                init {
                    initCipher()
                    val step = flowSeed + 41
                    flowState = step % 128
                    val parity = step % 2
                }

                // Builds the event from the decrypted event name.
                @JvmStatic
                fun createEvent(): Event {
                    val unusedMod = 2 % 2
                    val step = flowSeed + 85
                    flowState = step % 128
                    val decoded: Any?
                    if (step % 2 != 0) {
                        val length = 8 % TextUtils.indexOf("", "")
                        val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 37).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(1)
                        val offset = if (packedPosition < 1L) -1 else if (packedPosition == 1L) 0 else 1
                        val out = arrayOfNulls<Any>(1)
                        decrypt(length, key, offset, out)
                        decoded = out[0]
                    } else {
                        val length = 17 - TextUtils.indexOf("", "")
                        val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val offset = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        val out = arrayOfNulls<Any>(1)
                        decrypt(length, key, offset, out)
                        decoded = out[0]
                    }
                    val event = LLAEvents.Companion.create((decoded as String).intern())
                    val nextStep = flowState + 101
                    flowSeed = nextStep % 128
                    val nextParity = nextStep % 2
                    return event
                }

                // Decrypts `length` chars of the cipher data starting at `offset` into out[0].
                private fun decrypt(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                    val unusedMod = 2 % 2
                    val state = IndexState()
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val step = loopCounterB + 103
                        loopCounterA = step % 128
                        val stepParity = step % 2
                        val position = state.index
                        val encoded = cipherData[offset + position]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodResolver.getCached(1596767048)
                            if (method == null) {
                                val nameLength = 40 - View.getDefaultSize(0, 0)
                                val seedChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 59335).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodResolver.resolve(nameLength, seedChar,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 52, -894843459,
                                        false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val positionLong = position.toLong()
                        val keyLong = cipherKey
                        val result: Long = try {
                            val args = arrayOf<Any?>(mixed, positionLong, keyLong, key.code)
                            var method = MethodResolver.getCached(-547069756)
                            if (method == null) {
                                val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 34
                                val seedChar = (10886 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val nameSeed = 1665 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1256267313, false,
                                        decodeMethodName(first.toShort(), second, second.toShort()),
                                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = result
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodResolver.getCached(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve(25 - ImageFormat.getBitsPerPixel(0),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                        2175 - (ViewConfiguration.getJumpTapTimeout() shr 16), 1589872975, false,
                                        "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val step = loopCounterA + 25
                        loopCounterB = step % 128
                        val stepParity = step % 2
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodResolver.getCached(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve(26
                                        - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                        2175 - TextUtils.indexOf("", ""), 1589872975, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(chars)
                }

                internal fun initCipher() {
                    cipherData = charArrayOf()
                    cipherKey = 1322463584762636252L
                }

                // Decodes a reflective method name from nameBytes.
                private fun decodeMethodName(start: Short, seed: Byte, count: Short): String {
                    val span = count * 4
                    var source = 3 - start * 2
                    val bytes = nameBytes
                    var value = seed * 4 + 99
                    val decoded = ByteArray(1 - span)
                    val last = 0 - span
                    var position: Int
                    if (bytes == null) {
                        value = -value + last
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        source++
                        decoded[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            return java.lang.String(decoded, 0).toString()
                        }
                        value = -bytes[source] + value
                        position = next
                    }
                }
            }

            object Success {
                private var cipherChar: Char = '\u0000'
                private var cipherKey: Long = 0L
                private var cipherMask: Int = 0
                private val nameBytes = byteArrayOf()
                private const val NAME_OFFSET = 166
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var flowSeed: Int = 0
                private var flowState: Int = 1

                init {
                    initCipher()
                    val step = flowSeed + 77
                    flowState = step % 128
                    if (step % 2 == 0) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                }

                // Builds the event from the decrypted name prefix and the status name.
                @JvmStatic
                fun createEvent(status: LLA.Status): Event {
                    val unusedMod = 2 % 2
                    val key = charArrayOf()
                    val minVolume = AudioTrack.getMinVolume()
                    val shift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1210572784
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val seed = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1)
                            .toChar()
                    val input = charArrayOf()
                    val table = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(key, shift, seed, input, table, out)
                    val prefix = (out[0] as String).intern()
                    val event = LLAEvents.Companion.create(prefix + status.name)
                    val step = flowSeed + 65
                    flowState = step % 128
                    if (step % 2 == 0) {
                        val trap = 87 / 0
                    }
                    return event
                }

                // Decrypts `input` with the given key and substitution table into out[0].
                private fun decrypt(key: CharArray, shift: Int, seed: Char, input: CharArray, table: CharArray,
                        out: Array<Any?>) {
                    val unusedMod = 2 % 2
                    val state = CipherState()
                    val keyLength = key.size
                    val working = CharArray(keyLength)
                    val tableLength = table.size
                    val substitution = CharArray(tableLength)
                    System.arraycopy(key, 0, working, 0, keyLength)
                    System.arraycopy(table, 0, substitution, 0, tableLength)
                    working[0] = (working[0].code xor seed.code).toChar()
                    substitution[2] = (substitution[2].code + shift.toChar().code).toChar()
                    val inputLength = input.size
                    val result = CharArray(inputLength)
                    state.index = 0
                    while (state.index < inputLength) {
                        val step = loopCounterB + 125
                        loopCounterA = step % 128
                        val stepParity = step % 2
                        val first: Int = try {
                            val args = arrayOf<Any?>(state)
                            var method = MethodResolver.getCached(-191625897)
                            if (method == null) {
                                val nameLength = 60 - KeyEvent.keyCodeFromString("")
                                val seedChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameSeed = 1409 - (if (scrollFriction > 0.0f) 1
                                        else if (scrollFriction == 0.0f) 0 else -1)
                                val nameFirst = (nameBytes[0] + 1).toByte()
                                val nameSecond = (nameFirst - 3).toByte()
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1628535714, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second: Int = try {
                            val args = arrayOf<Any?>(state)
                            var method = MethodResolver.getCached(694307626)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameLength = (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 42
                                val seedChar = (KeyEvent.getModifierMetaStateMask().toByte() + 5446).toChar()
                                val nameSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1488
                                val nameFirst = (nameBytes[0] - 1).toByte()
                                val nameSecond = (nameFirst - 1).toByte()
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, -1125698081, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val product = working[state.index % 4].code * 32718
                        val tableChar = substitution[first]
                        try {
                            val args = arrayOf<Any?>(state, product, tableChar.code)
                            var method = MethodResolver.getCached(-1554994236)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val nameLength = 33 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)
                                val seedChar = (18189 - TextUtils.getTrimmedLength("")).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodResolver.resolve(nameLength, seedChar,
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19,
                                        919983409, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondProduct = working[second].code * 32718
                        val secondTableChar = substitution[first]
                        val mixedChar: Char = try {
                            val args = arrayOf<Any?>(secondProduct, secondTableChar.code)
                            var method = MethodResolver.getCached(-565855552)
                            if (method == null) {
                                val nameLength = TextUtils.getCapsMode("", 0, 0) + 21
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val seedChar = (if (complexToFloat > 0.0f) 1
                                        else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                val nameSeed = Color.rgb(0, 0, 0) + 16779114
                                val nameFirst: Byte = 0
                                val nameSecond: Byte = nameFirst
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1270924341, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        substitution[second] = mixedChar
                        working[second] = state.value
                        val position = state.index
                        val mask = input[state.index]
                        result[position] = ((working[second].code xor mask.code).toLong()
                                xor (cipherKey xor 0x7362222b24674055L)
                                xor (cipherMask.toLong() xor 0x7362222b24674055L).toInt().toLong()
                                xor (cipherChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong())
                                .toInt().toChar()
                        state.index++
                    }
                    val decoded = String(result)
                    val step = loopCounterB + 119
                    loopCounterA = step % 128
                    val stepParity = step % 2
                    out[0] = decoded
                }

                internal fun initCipher() {
                    cipherKey = 8314245430769041493L
                    cipherMask = 610746453
                    cipherChar = '\u221f'
                }

                // Decodes a reflective method name from nameBytes.
                private fun decodeMethodName(start: Byte, offset: Int, count: Short): String {
                    val span = count * 3
                    var source = 4 - offset * 2
                    var value = 111 - start
                    val bytes = nameBytes
                    val decoded = ByteArray(1 - span)
                    val last = 0 - span
                    var position: Int
                    if (bytes == null) {
                        value = source + -value
                        source++
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        decoded[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(decoded, 0).toString()
                        }
                        position++
                        value += -bytes[source]
                        source++
                    }
                }
            }
        }
    }
}
