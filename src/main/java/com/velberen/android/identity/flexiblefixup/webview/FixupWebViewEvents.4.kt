package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.Event

import java.lang.reflect.Method
import decoder.CharCursor
import decoder.IndexCursor
import decoder.MethodCache

class FixupWebViewEvents {
    private var label: String? = null
    private val tag: String

    class Result {

        object AlreadySent {
            private val magic = 113
            private var rotationA = 0
            private var rotationB = 1
            private var nextIndex = 0
            private var rotationState = 1
            private var chars: CharArray = charArrayOf()
            private var seed: Long = 0
            private val encodedBytes: ByteArray = byteArrayOf()

            @JvmStatic
            internal fun initCharsAndSeed() {
                chars = charArrayOf()
                seed = -4991389935399591187
            }

            init {
                initCharsAndSeed()
                val step = rotationState + 81
                nextIndex = step % 128
                if (step % 2 != 0) {
                    val failure = 93 / 0
                }
            }

            @JvmStatic
            fun alreadySentEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 83
                nextIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companion()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val length = 41 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val key = (ExpandableListView.getPackedPositionChild(0L) + 25080).toChar()
                val elapsedRealtime1 = SystemClock.elapsedRealtime()
                val offset = (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) - 1
                val result = arrayOfNulls<Any>(1)
                decode(length, key, offset, result)
                val event = FixupWebViewEvents.Companion.create((result[0] as String).intern())
                val nextStep = nextIndex + 77
                rotationState = nextStep % 128
                if (nextStep % 2 == 0) {
                    throw NullPointerException()
                }
                return event
            }

            // Decodes a string from the character table into out[0], resolving the helpers reflectively.
            private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = IndexCursor()
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = rotationA + 125
                    rotationB = step % 128
                    if (step % 2 == 0) {
                        val position = cursor.index
                        val encoded = chars[offset / position]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MethodCache.cached(1596767048)
                            if (method == null) {
                                method = MethodCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 41,
                                        (59335 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                        52 - Color.green(0), -894843459, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val currentSeed = seed
                        val scrambled = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentSeed
                            args[1] = index
                            args[0] = mixed
                            var method: Any? = MethodCache.cached(-547069756)
                            if (method == null) {
                                val argument = 34 - View.resolveSizeAndState(0, 0, 0)
                                val marker = (Color.argb(0, 0, 0, 0) + 10886).toChar()
                                val target = TextUtils.indexOf("", "", 0) + 1665
                                val zeroByte: Byte = 0
                                method = MethodCache.resolve(argument, marker, target, 1256267313, false,
                                        decodeName(zeroByte.toShort(), zeroByte, zeroByte),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = scrambled
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.cached(-884541510)
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 26,
                                        ExpandableListView.getPackedPositionType(0L).toChar(),
                                        2175 - (ViewConfiguration.getTapTimeout() shr 16), 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val encoded = chars[offset + position]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MethodCache.cached(1596767048)
                            if (method == null) {
                                val argument = Color.rgb(0, 0, 0) + 16777256
                                val marker = (59335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.resolve(argument, marker,
                                        52 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        -894843459, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val currentSeed = seed
                        val scrambled = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentSeed
                            args[1] = index
                            args[0] = mixed
                            var method: Any? = MethodCache.cached(-547069756)
                            if (method == null) {
                                val argument = View.getDefaultSize(0, 0) + 34
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val marker = (10886 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                                val target = TextUtils.lastIndexOf("", '0', 0) + 1666
                                val zeroByte: Byte = 0
                                method = MethodCache.resolve(argument, marker, target, 1256267313, false,
                                        decodeName(zeroByte.toShort(), zeroByte, zeroByte),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = scrambled
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.cached(-884541510)
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                        2175 - KeyEvent.getDeadChar(0, 0), 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = rotationA + 79
                    rotationB = step % 128
                    if (step % 2 == 0) {
                        decoded[cursor.index] = values[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.cached(-884541510)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodCache.resolve((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                        View.MeasureSpec.getSize(0) + 2175, 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val failure = 38 / 0
                        continue
                    }
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.cached(-884541510)
                        if (method == null) {
                            method = MethodCache.resolve(25 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    2175 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    1589872975, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(decoded)
                val step = rotationA + 83
                rotationB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = text
            }

            private fun decodeName(first: Short, second: Byte, third: Byte): String {
                var value = 99 - second * 4
                val size = 1 - third * 3
                val source = encodedBytes
                var position = 3 - first * 3
                val bytes = ByteArray(size)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + -value
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == size) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    position++
                    val delta = source[position]
                    index = next
                    value += -delta
                }
            }
        }

        object SentSuccessfully {
            private var key = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private val magic = 149
            private var rotationA = 0
            private var rotationB = 1
            private var nextIndex = 0
            private var rotationState = 1

            init {
                initKey()
                val step = rotationState + 39
                nextIndex = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun sentSuccessfullyEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 23
                nextIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companion()
                val decoded: Any?
                if (parity != 0) {
                    val offset = 101 % (ViewConfiguration.getScrollBarFadeDuration() ushr 126)
                    val rotation = 84 ushr TextUtils.getOffsetBefore("", 1)
                    val length = 72 ushr Drawable.resolveOpacity(1, 0)
                    val source = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(offset, rotation, length, source, false, result)
                    decoded = result[0]
                } else {
                    val offset = 93 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val rotation = 27 - TextUtils.getOffsetBefore("", 0)
                    val length = Drawable.resolveOpacity(0, 0) + 35
                    val source = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(offset, rotation, length, source, false, result)
                    decoded = result[0]
                }
                val event = FixupWebViewEvents.Companion.create((decoded as String).intern())
                val nextStep = rotationState + 89
                nextIndex = nextStep % 128
                val nextParity = nextStep % 2
                return event
            }

            // Shifts, transforms, rotates and optionally reverses the source characters into out[0].
            private fun decode(offset: Int, rotation: Int, length: Int, source: CharArray, reverse: Boolean, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharCursor()
                var decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = rotationA + 29
                    rotationB = step % 128
                    val parity = step % 2
                    cursor.current = source[cursor.index]
                    decoded[cursor.index] = (offset + cursor.current.code).toChar()
                    val position = cursor.index
                    val encoded = decoded[position]
                    val currentKey = key
                    val transformed = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentKey
                        args[0] = encoded.code
                        var method: Any? = MethodCache.cached(1597861499)
                        if (method == null) {
                            val argument = 26 - TextUtils.indexOf("", "")
                            val marker = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val target = 2050 - (ViewConfiguration.getTapTimeout() shr 16)
                            val zeroByte: Byte = 0
                            method = MethodCache.resolve(argument, marker, target, -893906802, false,
                                    decodeName(zeroByte.toShort(), zeroByte.toShort(), (zeroByte + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = transformed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.cached(-912511529)
                        if (method == null) {
                            val argument = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val marker = (View.resolveSize(0, 0) + 54575).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val target = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 598
                            val zeroByte: Byte = 0
                            method = MethodCache.resolve(argument, marker, target, 1545163554, false,
                                    decodeName(zeroByte.toShort(), zeroByte.toShort(), zeroByte),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextStep = rotationA + 117
                    rotationB = nextStep % 128
                    val nextParity = nextStep % 2
                }
                if (rotation > 0) {
                    val step = rotationB + 47
                    rotationA = step % 128
                    val parity = step % 2
                    cursor.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
                }
                if (reverse) {
                    val step = rotationB + 103
                    rotationA = step % 128
                    val parity = step % 2
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.cached(-912511529)
                            if (method == null) {
                                val argument = 34 - TextUtils.indexOf("", '0', 0, 0)
                                val marker = (54575 - View.resolveSize(0, 0)).toChar()
                                val target = 598 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val zeroByte: Byte = 0
                                method = MethodCache.resolve(argument, marker, target, 1545163554, false,
                                        decodeName(zeroByte.toShort(), zeroByte.toShort(), zeroByte),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = reversed
                }
                out[0] = String(decoded)
            }

            @JvmStatic
            internal fun initKey() {
                key = 937157131
            }

            private fun decodeName(first: Short, second: Short, third: Byte): String {
                val source = encodedBytes
                var value = 122 - third * 2
                var position = 3 - second * 2
                val last = first * 4
                val bytes = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = last + value
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    position++
                    if (index == last) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    value += source[position]
                }
            }
        }

        companion object {
            private var nextIndex = 0
        }
    }

    companion object {
        private var nextIndex = 0
        private var cachedBytes: ByteArray? = null
        private var rotationState = 0
        private val encodedBytes: ByteArray = byteArrayOf()
    }
}
