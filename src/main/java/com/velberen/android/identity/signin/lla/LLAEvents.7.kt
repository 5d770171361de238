package com.velberen.android.identity.signin.lla

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method

import o.CharCursor
import o.ReflectionCache
import o.StringDecoder

class LLAEvents {

    private val saveEvent: Event
    lateinit var readEvent: Event
    lateinit var writeEvent: Event
    lateinit var expiryEvent: Event
    lateinit var statusEvent: Event

    class LLAKeyPair {

        companion object {
            private var keyOne: Int = 1
            private var keyTwo: Int = 0
        }

        object Delete {

            private var flowCounter: Int = 0

            private var flowState: Int = 0

            object Failure {

                // 0xea21819997490931 as a signed long
                private const val KEY_MASK: Long = -0x15de7e6668b6f6cfL

                private var keyOne: Char = '\u0000'

                private var keyTwo: Char = '\u0000'

                private var keyThree: Char = '\u0000'

                private var keyFourth: Char = '\u0000'

                private val emptyBytes: ByteArray = byteArrayOf()

                private val xorSeed = 117

                private var cursorA = 0

                private var cursorB = 1

                private var indexA = 0

                private var indexB = 1

                init {
                    initKeys()
                    indexB = (indexA + 19) % 128
                }

                @JvmStatic
                fun createFailureEvent(): Event {
                    val step = indexA + 5
                    indexB = step % 128
                    val objArr = arrayOfNulls<Any>(1)
                    if (step % 2 == 0) {
                        decodeString(53 - (Process.myPid() shr 6), charArrayOf(), objArr)
                    } else {
                        decodeString(27 - (Process.myPid() shr 22), charArrayOf(), objArr)
                    }
                    val event = LLAEvents.create((objArr[0] as String).intern())
                    val next = indexB + 29
                    indexA = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return event
                }

                // Decodes the input two chars at a time in 16 rounds; the round function is looked up reflectively.
                private fun decodeString(size: Int, input: CharArray, result: Array<Any?>) {
                    val pops = CharCursor()
                    val output = CharArray(input.size)
                    pops.cursor = 0
                    val bufferPair = CharArray(2)
                    while (pops.cursor < input.size) {
                        bufferPair[0] = input[pops.cursor]
                        bufferPair[1] = input[pops.cursor + 1]
                        var key = 58224
                        var check = 0
                        while (check < 16) {
                            cursorA = (cursorB + 119) % 128
                            val temp1 = bufferPair[1]
                            val temp0 = bufferPair[0]
                            val num = (temp0.code + key) xor
                                ((temp0.code shl 4) + (keyFourth.code.toLong() xor KEY_MASK).toInt().toChar().code)
                            val num2 = temp0.code ushr 5
                            val decoded = try {
                                var method = ReflectionCache.get(-1948964367)
                                if (method == null) {
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 29,
                                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26731).toChar(),
                                        309 - Drawable.resolveOpacity(0, 0),
                                        508581636, false,
                                        decodeKey(zero, zero.toShort(), zero),
                                        arrayOf<Class<*>?>(
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                    )
                                }
                                (method as Method).invoke(null, temp1.code, num, num2, keyOne.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bufferPair[1] = decoded
                            val temp0a = bufferPair[0]
                            val numA = (decoded.code + key) xor
                                ((decoded.code shl 4) + (keyTwo.code.toLong() xor KEY_MASK).toInt().toChar().code)
                            val num2A = decoded.code ushr 5
                            val decodedA = try {
                                var method = ReflectionCache.get(-1948964367)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(
                                        28 - TextUtils.indexOf("", '0'),
                                        (View.getDefaultSize(0, 0) + 26731).toChar(),
                                        310 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        508581636, false,
                                        decodeKey(zero, zero.toShort(), zero),
                                        arrayOf<Class<*>?>(
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                    )
                                }
                                (method as Method).invoke(null, temp0a.code, numA, num2A, keyThree.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bufferPair[0] = decodedA
                            key -= 40503
                            check++
                        }
                        output[pops.cursor] = bufferPair[0]
                        output[pops.cursor + 1] = bufferPair[1]
                        try {
                            var method = ReflectionCache.get(874229177)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 42,
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    156 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    -1583426740, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, pops, pops)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cursorB = (cursorA + 111) % 128
                    }
                    val result0 = String(output, 0, size)
                    val next = cursorA + 85
                    cursorB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    result[0] = result0
                }

                @JvmStatic
                internal fun initKeys() {
                    keyTwo = '\u76b2'
                    keyThree = '\u6cbb'
                    keyFourth = '\u3b4b'
                    keyOne = '\u2302'
                }

                private fun decodeKey(count: Byte, step: Short, base: Byte): String {
                    var index = 3 - step * 3
                    val last = count * 4
                    var value = 121 - base * 3
                    val byteArray = emptyBytes
                    val result = ByteArray(last + 1)
                    var position = 0
                    if (byteArray == null) {
                        value += -last
                    }
                    while (true) {
                        result[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            // each byte becomes one char with a zero high byte
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value += -byteArray[index]
                        position = next
                    }
                }
            }

            object Success {

                // 0xd630b6129f60ae77 as a signed long
                private const val KEY_MASK: Long = -0x29cf49ed609f5189L

                private var encodedBytes: ByteArray? = null

                private var builderKey: Int = 0

                private var keyBase: Int = 0

                private var shortTable: ShortArray? = null

                private var seedValue: Int = 0

                private val emptyBytes: ByteArray = byteArrayOf()

                private val xorSeed = 161

                private var cursorA = 0

                private var cursorB = 1

                private var cursorC = 0

                private var cursorD = 1

                init {
                    initValues()
                    val step = cursorD + 81
                    cursorC = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                @JvmStatic
                fun createSuccessEvent(): Event {
                    val step = cursorC + 117
                    cursorD = step % 128
                    val objArr = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -100 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46).toByte(),
                        (-128 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                        -781270987 - View.MeasureSpec.getMode(0),
                        1376429121 - (Process.myTid() shr 22),
                        objArr
                    )
                    val mEvent = LLAEvents.create((objArr[0] as String).intern())
                    val next = cursorD + 31
                    cursorC = next % 128
                    return mEvent
                }

                private fun decodeBytes(
                    keyOffset: Int,
                    keyOne: Byte,
                    keyTwo: Short,
                    key1: Int,
                    key2: Int,
                    buzz: Array<Any?>
                ) {
                    val pops = StringDecoder()
                    val sb = StringBuilder()
                    val base = keyBase
                    var length = try {
                        var method = ReflectionCache.get(-729663040)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(
                                21 - TextUtils.getOffsetBefore("", 0),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1991 - (KeyEvent.getMaxKeyCode() shr 16),
                                1090996021, false,
                                decodeKey(zero.toShort(), zero, zero.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, keyOffset, base) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val missing = if (length == -1) 1 else 0
                    if ((missing xor 1) == 0) {
                        var step = cursorB
                        cursorA = (step + 95) % 128
                        var bytes = encodedBytes
                        if (bytes != null) {
                            step += 97
                            cursorA = step % 128
                            val size = bytes.size
                            val array = ByteArray(size)
                            var i = 0
                            while (i < size) {
                                val value = bytes[i]
                                array[i] = try {
                                    var method = ReflectionCache.get(-427550175)
                                    if (method == null) {
                                        val three: Byte = 3
                                        val zero = (three - 3).toByte()
                                        method = ReflectionCache.resolve(
                                            36 - (ViewConfiguration.getTouchSlop() shr 8),
                                            View.MeasureSpec.getMode(0).toChar(),
                                            374 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                            1929471188, false,
                                            decodeKey(three.toShort(), zero, zero.toInt()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, value.toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                i++
                                cursorA = (cursorB + 9) % 128
                            }
                            bytes = array
                        }
                        if (bytes != null) {
                            cursorB = (cursorA + 23) % 128
                            val raw = encodedBytes
                            val seed = seedValue
                            val index = try {
                                var method = ReflectionCache.get(-729663040)
                                if (method == null) {
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 21,
                                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1991,
                                        1090996021, false,
                                        decodeKey(zero.toShort(), zero, zero.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, key1, seed) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            length = ((raw!![index].toLong() xor KEY_MASK).toInt().toByte() +
                                (keyBase.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                        } else {
                            length = ((shortTable!![key1 + (seedValue.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                                .toInt().toShort() + (keyBase.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                        }
                    }
                    if (length > 0) {
                        pops.cursorOne = key1 + length - 2 + (seedValue.toLong() xor KEY_MASK).toInt() + missing
                        val builderKeyValue = builderKey
                        val target = try {
                            var method = ReflectionCache.get(-122676799)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val two: Byte = 2
                                val zero = (two - 2).toByte()
                                method = ReflectionCache.resolve(
                                    36 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    339 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    1832216372, false,
                                    decodeKey(two.toShort(), zero, zero.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, pops, key2, builderKeyValue, sb)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (target as StringBuilder).append(pops.cursorTwo)
                        pops.cursorThree = pops.cursorTwo
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val size = bytes.size
                            val array = ByteArray(size)
                            var i = 0
                            while (i < size) {
                                val step = cursorB + 33
                                cursorA = step % 128
                                if (step % 2 != 0) {
                                    array[i] = (bytes[i].toLong() or KEY_MASK).toInt().toByte()
                                    continue
                                }
                                array[i] = (bytes[i].toLong() xor KEY_MASK).toInt().toByte()
                                i++
                            }
                            bytes = array
                        }
                        val useBytes: Int
                        if (bytes != null) {
                            val step = cursorB + 67
                            cursorA = step % 128
                            useBytes = if (step % 2 == 0) 1 else 0
                        } else {
                            useBytes = 0
                        }
                        pops.counter = 1
                        while (pops.counter < length) {
                            var step = cursorB
                            cursorA = (step + 35) % 128
                            if (useBytes != 0) {
                                step += 115
                                cursorA = step % 128
                                val value = (encodedBytes!![pops.cursorOne--].toLong() xor KEY_MASK).toInt().toByte()
                                pops.cursorTwo = (pops.cursorThree.code +
                                    ((value + keyTwo).toByte().toInt() xor keyOne.toInt())).toChar()
                            } else {
                                val value = (shortTable!![pops.cursorOne--].toLong() xor KEY_MASK).toInt().toShort()
                                pops.cursorTwo = (pops.cursorThree.code +
                                    ((value + keyTwo).toShort().toInt() xor keyOne.toInt())).toChar()
                            }
                            sb.append(pops.cursorTwo)
                            pops.cursorThree = pops.cursorTwo
                            pops.counter++
                        }
                    }
                    buzz[0] = sb.toString()
                }

                @JvmStatic
                internal fun initValues() {
                    seedValue = -1309568580
                    keyBase = -1621053952
                    builderKey = 848687732
                    encodedBytes = byteArrayOf()
                }

                private fun decodeKey(base: Short, step: Byte, count: Int): String {
                    var value = base + 68
                    var index = 3 - step * 4
                    val size = count * 4 + 1
                    val byteArray = emptyBytes
                    val result = ByteArray(size)
                    var position = 0
                    if (byteArray == null) {
                        value += index
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == size) {
                            // each byte becomes one char with a zero high byte
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value += byteArray[index]
                        position = next
                    }
                }
            }
        }
    }

    companion object {
        private var lookupCursor: Int = 0
        private var decodeReady: Boolean = false
        private val encodedBytes: ByteArray = byteArrayOf()
        private var stringCursor: Int = 0
    }
}
