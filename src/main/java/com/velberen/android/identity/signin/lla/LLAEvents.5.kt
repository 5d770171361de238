package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

class LLAEvents {
    lateinit var callbackEvent: Event
    lateinit var statusEvent: Event

    companion object Companion {
        private var charTable: CharArray? = null
        private val encodedBytes: ByteArray = byteArrayOf()
    }

    class EncryptedLlc {
        companion object {
            private var callCounter: Int = 0
        }

        class Read {
            companion object {
                private var callCounter: Int = 0
            }

            object Failure {
                private var keyTable: CharArray? = null
                private val emptyBytes: ByteArray = byteArrayOf()
                private val keyMask: Int = 43
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var cursorA: Int = 0
                private var cursorB: Int = 1

                init {
                    initKeyTable()
                    val i = cursorB + 11
                    cursorA = i % 128
                    val parity = i % 2
                }

                @JvmStatic
                fun createEvent(): Event {
                    val zero = 2 % 2
                    val next = cursorB + 111
                    cursorA = next % 128
                    val decoded: Any?
                    if (next % 2 != 0) {
                        val out = arrayOfNulls<Any>(1)
                        write(false, byteArrayOf(), intArrayOf(), out)
                        decoded = out[0]
                    } else {
                        val out = arrayOfNulls<Any>(1)
                        write(false, byteArrayOf(), intArrayOf(), out)
                        decoded = out[0]
                    }
                    val event = LLAEvents.Companion.create((decoded as String).intern())
                    val after = cursorA + 37
                    cursorB = after % 128
                    val parity = after % 2
                    return event
                }

                // Decodes a string from the key table and stores it in out[0].
                private fun write(reverse: Boolean, bytes: ByteArray?, ints: IntArray, out: Array<Any?>) {
                    val zero = 2 % 2
                    val cursor = DecodeCursor()
                    val offset: Int = ints[0]
                    val count: Int = ints[1]
                    val mode: Int = ints[2]
                    val shift: Int = ints[3]
                    var table = keyTable
                    if (table != null) {
                        val length = table.size
                        val decodedTable = CharArray(length)
                        for (i in 0 until length) {
                            val c = table[i]
                            val decodedChar: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                var method: Any? = MethodCache.get(-1091839083)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val errorPoint = (if (elapsedRealtime < 0L) -1
                                            else if (elapsedRealtime == 0L) 0 else 1) + 14
                                    val missingCode = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                    val hashKey = Color.alpha(0) + 553
                                    val seed = emptyBytes.size.toByte()
                                    val size = (seed - 4).toByte()
                                    method = MethodCache.resolve(
                                            errorPoint,
                                            missingCode,
                                            hashKey,
                                            728671584,
                                            false,
                                            decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            decodedTable[i] = decodedChar
                        }
                        table = decodedTable
                    }
                    var chars = CharArray(count)
                    System.arraycopy(table, offset, chars, 0, count)

                    if (bytes != null) {
                        val decoded = CharArray(count)
                        cursor.index = 0
                        val step = loopCounterA + 31
                        loopCounterB = step % 128
                        val stepParity = step % 2
                        var previous = '\u0000'
                        while (cursor.index < count) {
                            val branch = loopCounterA + 51
                            loopCounterB = branch % 128
                            if (if (branch % 2 == 0) bytes[cursor.index] == 0.toByte()
                                    else bytes[cursor.index] == 1.toByte()) {
                                val index = cursor.index
                                val src = chars[cursor.index]
                                val result: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = src.code
                                    var method: Any? = MethodCache.get(1173149903)
                                    if (method == null) {
                                        val errorPoint = 24 - View.getDefaultSize(0, 0)
                                        val missingCode = (TextUtils.indexOf("", "", 0) + 49294).toChar()
                                        val hashKey = 693 - (KeyEvent.getMaxKeyCode() shr 16)
                                        val seed: Byte = 0
                                        val size: Byte = seed
                                        method = MethodCache.resolve(
                                                errorPoint,
                                                missingCode,
                                                hashKey,
                                                -798382534,
                                                false,
                                                decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                                arrayOf<Class<*>>(
                                                        Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!
                                                )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = result
                            } else {
                                val index = cursor.index
                                val src = chars[cursor.index]
                                val result: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = src.code
                                    var method: Any? = MethodCache.get(-748522295)
                                    if (method == null) {
                                        val errorPoint = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val missingCode = ((if (complexToFloat > 0.0f) 1
                                                else if (complexToFloat == 0.0f) 0 else -1) + 61756).toChar()
                                        val hashKey = MotionEvent.axisFromString("") + 675
                                        val seed = (keyMask and 6).toByte()
                                        val size = (seed - 2).toByte()
                                        method = MethodCache.resolve(
                                                errorPoint,
                                                missingCode,
                                                hashKey,
                                                1189546556,
                                                false,
                                                decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                                arrayOf<Class<*>>(
                                                        Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!
                                                )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = result
                            }
                            previous = decoded[cursor.index]
                            // Advances the cursor
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = MethodCache.get(-164207039)
                                if (method == null) {
                                    val errorPoint = ExpandableListView.getPackedPositionChild(0L) + 61
                                    val missingCode = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val hashKey = 1408 - (if (packedPositionForGroup < 0L) -1
                                            else if (packedPositionForGroup == 0L) 0 else 1)
                                    val seed = (keyMask and 7).toByte()
                                    val size = (seed - 3).toByte()
                                    method = MethodCache.resolve(
                                            errorPoint,
                                            missingCode,
                                            hashKey,
                                            1672681652,
                                            false,
                                            decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                        }
                        chars = decoded
                    }
                    var position: Int
                    if (shift > 0) {
                        val copy = CharArray(count)
                        position = 0
                        System.arraycopy(chars, 0, copy, 0, count)
                        val index = count - shift

                        System.arraycopy(copy, 0, chars, index, shift)
                        System.arraycopy(copy, shift, chars, 0, index)
                    } else {
                        position = 0
                    }
                    if (reverse) {
                        val reversed = CharArray(count)
                        while (true) {
                            cursor.index = position
                            if (cursor.index >= count) {
                                break
                            }
                            reversed[cursor.index] = chars[count - cursor.index - 1]
                            position = cursor.index + 1
                        }
                        chars = reversed
                    }
                    if (mode > 0) {
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= count) {
                                break
                            }
                            val step = loopCounterB + 109
                            loopCounterA = step % 128
                            if (step % 2 != 0) {
                                chars[cursor.index] = (chars[cursor.index].code + ints[5]).toChar()
                                next = cursor.index shr 1
                                continue
                            }
                            chars[cursor.index] = (chars[cursor.index].code - ints[2]).toChar()
                            next = cursor.index + 1
                        }
                    }
                    out[0] = String(chars)
                }

                private fun decodeString(seed: Byte, length: Short, start: Short): String {
                    var value = 105 - seed
                    var index = start + 4
                    val size = length * 2 + 1
                    val source: ByteArray? = emptyBytes
                    val result = ByteArray(size)
                    var outIndex: Int
                    if (source == null) {
                        value = size + index
                        outIndex = 0
                    } else {
                        outIndex = 0
                    }
                    while (true) {
                        val next = outIndex + 1
                        result[outIndex] = value.toByte()
                        index++
                        if (next == size) {
                            return java.lang.String(result, 0).toString()
                        }
                        value += source!![index]
                        outIndex = next
                    }
                }

                @JvmStatic
                internal fun initKeyTable() {
                    keyTable = charArrayOf()
                }
            }
        }
    }
}
