package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.invokeAnalytic

import java.lang.reflect.Method

import runtime.DecodeCursor
import runtime.MethodCache

object AnalyticConstants {
    private var constantsCounter = 0
    private var constantsState = 0

    object SmsPrefill {
        private var prefillState = 1
        private var prefillCounter = 0

        // Builds the SMS prefill actions and decodes the strings they are keyed by.
        object Action {
            private var useByteInput = false
            private var useCharInput = false
            private var keySeed = 0
            private var alphabet: CharArray? = null
            private val nameBytes: ByteArray? = byteArrayOf()
            private val nameSeed = 44
            private var decodeCounter = 0
            private var decodeState = 1

            // Call counters kept in step by every accessor.
            private var actionCounter = 0
            private var actionState = 1

            private val defaultActionValue: IdentityAnalytic.Action
            private val primaryActionValue: IdentityAnalytic.Action
            private val secondaryActionValue: IdentityAnalytic.Action

            init {
                initKeys()

                val defaultArgs = arrayOfNulls<Any>(2)
                defaultArgs[0] = Page.getKeyPart()
                val defaultOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
                val defaultBytes = byteArrayOf()
                val defaultOut = arrayOfNulls<Any>(1)
                decode(defaultOffset, defaultBytes, null, null, defaultOut)
                defaultArgs[1] = (defaultOut[0] as String).intern()
                defaultActionValue = invokeAnalytic(defaultArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val primaryArgs = arrayOfNulls<Any>(2)
                primaryArgs[0] = Page.getKeyPart()
                val primaryOffset = -16777089 - Color.rgb(0, 0, 0)
                val primaryBytes = byteArrayOf()
                val primaryOut = arrayOfNulls<Any>(1)
                decode(primaryOffset, primaryBytes, null, null, primaryOut)
                primaryArgs[1] = (primaryOut[0] as String).intern()
                primaryActionValue = invokeAnalytic(primaryArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val secondaryArgs = arrayOfNulls<Any>(2)
                secondaryArgs[0] = Page.getKeyPart()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondaryOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
                val secondaryBytes = byteArrayOf()
                val secondaryOut = arrayOfNulls<Any>(1)
                decode(secondaryOffset, secondaryBytes, null, null, secondaryOut)
                secondaryArgs[1] = (secondaryOut[0] as String).intern()
                secondaryActionValue = invokeAnalytic(secondaryArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val next = actionCounter + 113
                actionState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            @JvmStatic
            val primaryAction: IdentityAnalytic.Action
                get() {
                    val state = actionState
                    val first = state + 17
                    actionCounter = first % 128
                    val action = primaryActionValue
                    val second = state + 7
                    actionCounter = second % 128
                    if (second % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return action
                }

            @JvmStatic
            val defaultAction: IdentityAnalytic.Action
                get() {
                    val next = actionState + 3
                    actionCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return defaultActionValue
                }

            @JvmStatic
            val secondaryAction: IdentityAnalytic.Action
                get() {
                    val next = actionCounter + 119
                    var state = next % 128
                    actionState = state
                    val action: IdentityAnalytic.Action
                    if (next % 2 == 0) {
                        action = secondaryActionValue
                        throw ArithmeticException("/ by zero")
                    } else {
                        action = secondaryActionValue
                    }
                    state += 21
                    actionCounter = state % 128
                    return action
                }

            // Rebuilds a string from the key table, reading the input back to front.
            private fun decode(offset: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
                val cursor = DecodeCursor()
                var table = alphabet
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        val source = table[index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = MethodCache.find(1692488487)
                            if (method == null) {
                                val parameterCount = 17 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val marker = ((ViewConfiguration.getEdgeSlop() shr 16) + 64253).toChar()
                                val position = TextUtils.getOffsetAfter("", 0) + 1974
                                val first: Byte = 1
                                val second = (first - 1).toByte()
                                method = MethodCache.load(parameterCount, marker, position, -245092910, false,
                                    methodName(first, second.toInt(), (second - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                    }
                    table = mapped
                }

                val seed = keySeed
                val keyValue = try {
                    val args = arrayOf<Any?>(seed)
                    var method = MethodCache.find(822141630)
                    if (method == null) {
                        val parameterCount = (android.os.Process.myTid() shr 22) + 34
                        val marker = Color.green(0).toChar()
                        val position = TextUtils.getOffsetBefore("", 0) + 1838
                        val first: Byte = 0
                        val second = first
                        method = MethodCache.load(parameterCount, marker, position, -1534747573, false,
                            methodName(first, second.toInt(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                if (useByteInput) {
                    val next = decodeState + 55
                    decodeCounter = next % 128
                    cursor.length = bytes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val step = decodeState + 107
                        decodeCounter = step % 128
                        result[cursor.index] = (table!![bytes[cursor.length - 1
                                - cursor.index] + offset].code - keyValue).toChar()
                        // Advances the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(26935733)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodCache.load((if (minVolume > 0.0f) 1
                                        else if (minVolume == 0.0f) 0 else -1) + 42,
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 156, -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                if (useCharInput) {
                    val next = decodeCounter + 65
                    decodeState = next % 128
                    val result: CharArray
                    if (next % 2 == 0) {
                        cursor.length = chars!!.size
                        result = CharArray(cursor.length)
                    } else {
                        cursor.length = chars!!.size
                        result = CharArray(cursor.length)
                    }
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val step = decodeCounter + 65
                        decodeState = step % 128
                        result[cursor.index] = (table!![chars[cursor.length - 1
                                - cursor.index].code - offset].code - keyValue).toChar()
                        // Advances the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(26935733)
                            if (method == null) {
                                method = MethodCache.load(ImageFormat.getBitsPerPixel(0) + 43,
                                    Color.blue(0).toChar(), View.MeasureSpec.getSize(0) + 156, -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                var nextIndex = 0
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = nextIndex
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    result[cursor.index] = (table!![ints[cursor.length - 1
                            - cursor.index] - offset].code - keyValue).toChar()
                    nextIndex = cursor.index + 1
                }
                out[0] = String(result)
            }

            @JvmStatic
            internal fun initKeys() {
                alphabet = charArrayOf()
                keySeed = 2080594210
                useCharInput = true
                useByteInput = true
            }

            // Builds a reflective method name from the name bytes.
            private fun methodName(seed: Byte, count: Int, start: Int): String {
                var position = start + 4
                val source = nameBytes
                var value = 116 - seed * 4
                val last = count * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + last
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    value += source!![position]
                }
            }
        }
    }
}
