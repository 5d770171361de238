package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import java.lang.reflect.Method
import helpers.IndexHolder
import helpers.MethodCache
import helpers.TableCursor

object AnalyticConstants {
    private var flowCounter = 0
    private var flowState = 0

    object ChallengeResultTag {

        object Page {
            @JvmStatic
            fun getCallbackStubPage(): IdentityAnalytic.Page =
                dispatch(
                    arrayOfNulls<Any>(0),
                    2075919334, -2075919334, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

            @JvmStatic
            fun getParcelizerPage(): IdentityAnalytic.Page =
                dispatch(
                    arrayOfNulls<Any>(0),
                    -117821272, 117821273, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

            @JvmStatic
            internal fun initNames() {
                startKey = 610415303
                lengthBase = -1621053861
                appendKey = -1544324053
                byteTable = byteArrayOf()
                charTable = charArrayOf()
            }

            private var startKey: Int = 0
            private var shortTable: ShortArray? = null
            private var byteTable: ByteArray? = null
            private var charTable: CharArray? = null
            private var appendKey: Int = 0
            private var lengthBase: Int = 0
            private val nameSeed = byteArrayOf()
            private var decodeCounter = 0
            private var decodeState = 0
            private lateinit var writePage: IdentityAnalytic.Page
            private lateinit var callbackStubPage: IdentityAnalytic.Page
            private lateinit var callbackPage: IdentityAnalytic.Page
            private lateinit var parcelizerPage: IdentityAnalytic.Page

            // Builds a string from a slice of the char table: each char is mapped through reflective helpers,
            // then the result is optionally rotated, reversed and shifted down.
            private fun decodeChars(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val parity = 2 % 2
                val cursor = IndexHolder()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source: CharArray? = charTable
                if (source != null) {
                    val step = decodeCounter + 97
                    decodeState = step % 128
                    val size: Int
                    val mapped: CharArray
                    if (step % 2 == 0) {
                        size = source.size
                        mapped = CharArray(size)
                    } else {
                        size = source.size
                        mapped = CharArray(size)
                    }
                    for (position in 0 until size) {
                        val ch = source[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = MethodCache.find(-1091839083)
                            if (method == null) {
                                val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15
                                val nameChar = TextUtils.getTrimmedLength("").toChar()
                                val nameOffset = Color.alpha(0) + 553
                                val zero = 0.toByte()
                                method = MethodCache.load(nameLength, nameChar, nameOffset, 728671584, false,
                                    methodName(zero, zero.toInt(), nameSeed.size.toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = charValue
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)
                if (flags != null)
                {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length)
                     {
                        val step = decodeCounter + 83
                        decodeState = step % 128
                        val stepParity = step % 2
                        if (flags[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(1173149903)
                                if (method == null) {
                                    val nameLength = TextUtils.getTrimmedLength("") + 24
                                    val nameChar = (49294 - TextUtils.indexOf("", "")).toChar()
                                    val nameOffset = 693 - Color.green(0)
                                    val zero = 0.toByte()
                                    method = MethodCache.load(nameLength, nameChar, nameOffset, -798382534, false,
                                        methodName(zero, zero.toInt(), zero),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(-748522295)
                                if (method == null) {
                                    val nameLength = TextUtils.lastIndexOf("", '0', 0) + 20
                                    val nameChar = (61756 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    val nameOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 674
                                    val zero = 0.toByte()
                                    method = MethodCache.load(nameLength, nameChar, nameOffset, 1189546556, false,
                                        methodName(zero, zero.toInt(), (zero + 2).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        }
                        previous = decoded[cursor.index]
                        // Advances the cursor through a reflective helper.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(-164207039)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 60
                                val nameChar = Color.red(0).toChar()
                                val nameOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 1408
                                val zero = 0.toByte()
                                method = MethodCache.load(nameLength, nameChar, nameOffset, 1672681652, false,
                                    methodName(zero, zero.toInt(), (zero + 3).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                if (rotation > 0)
                {
                    val step = decodeState + 31
                    decodeCounter = step % 128
                    val stepParity = step % 2
                    val rotated = CharArray(length)
                    System.arraycopy(chars, 0, rotated, 0, length)
                    System.arraycopy(rotated, 0, chars, length - rotation, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, length - rotation)
                    val nextStep = decodeState + 105
                    decodeCounter = nextStep % 128
                    val nextParity = nextStep % 2
                }
                if (reverse)
                {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length)
                     {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                if (shift > 0)
                {
                    cursor.index = 0
                    while (cursor.index < length)
                     {
                        chars[cursor.index] = (chars[cursor.index] - params[2]).toChar()
                        cursor.index++
                    }
                }
                out[0] = String(chars)
            }

            // Builds a string by walking the short or byte table backwards, each char derived from the previous one.
            private fun decodeTable(key: Int, xorMask: Byte, adjust: Short, start: Int, appendSeed: Int, out: Array<Any?>) {
                val parity = 2 % 2
                val cursor = TableCursor()
                val sb = StringBuilder()
                val base = lengthBase
                var length = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = base
                    args[0] = key
                    var method = MethodCache.find(-729663040)
                    if (method == null) {
                        val nameLength = 21 - View.getDefaultSize(0, 0)
                        val nameChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1990
                        val zero = 0.toByte()
                        method = MethodCache.load(nameLength, nameChar, nameOffset, 1090996021, false,
                            methodName(zero, zero.toInt(), (zero.toInt() or 0x25).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromBytes = if (length == -1) 1 else 0
                if (fromBytes != 0) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val step = decodeCounter + 69
                        decodeState = step % 128
                        val stepParity = step % 2
                        val size = bytes.size
                        val mapped = ByteArray(size)
                        var position = 0
                        while (position < size) {
                            val loopStep = decodeCounter + 59
                            decodeState = loopStep % 128
                            if (loopStep % 2 == 0) {
                                val value = bytes[position]
                                val byteValue = try {
                                    val args = arrayOf<Any?>(value.toInt())
                                    var method = MethodCache.find(-427550175)
                                    if (method == null) {
                                        val nameLength = 36 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                        val nameChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val nameOffset = 375 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                        val zero = 0.toByte()
                                        method = MethodCache.load(nameLength, nameChar, nameOffset, 1929471188, false,
                                            methodName(zero, zero.toInt(), (zero.toInt() or 0x22).toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mapped[position] = byteValue
                                continue
                            }
                            val value = bytes[position]
                            val byteValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = MethodCache.find(-427550175)
                                if (method == null) {
                                    val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 36
                                    val nameChar = (android.os.Process.myPid() shr 22).toChar()
                                    val nameOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 374
                                    val zero = 0.toByte()
                                    method = MethodCache.load(nameLength, nameChar, nameOffset, 1929471188, false,
                                        methodName(zero, zero.toInt(), (zero.toInt() or 0x22).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = byteValue
                            position++
                        }
                        val endStep = decodeCounter + 103
                        decodeState = endStep % 128
                        val endParity = endStep % 2
                        bytes = mapped
                    }
                    if (bytes != null) {
                        val original = byteTable
                        val startKeyValue = startKey
                        val index = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = startKeyValue
                            args[0] = start
                            var method = MethodCache.find(-729663040)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 22
                                val nameChar = TextUtils.indexOf("", "", 0).toChar()
                                val nameOffset = (android.os.Process.myTid() shr 22) + 1991
                                val zero = 0.toByte()
                                method = MethodCache.load(nameLength, nameChar, nameOffset, 1090996021, false,
                                    methodName(zero, zero.toInt(), (zero.toInt() or 0x25).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        length = ((original!![index].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                                + (lengthBase.toLong() xor -0x29cf49ed609f5189L).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![start + (startKey.toLong() xor -0x29cf49ed609f5189L).toInt()].toLong()
                                xor -0x29cf49ed609f5189L).toInt().toShort()
                                + (lengthBase.toLong() xor -0x29cf49ed609f5189L).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    var counter = decodeCounter
                    val step = counter + 15
                    decodeState = step % 128
                    val first: Int
                    if (step % 2 == 0) {
                        first = (start + length - 3) shl (startKey / -3012707959611281801L).toInt()
                    } else {
                        first = start + length - 2 + (startKey.toLong() xor -0x29cf49ed609f5189L).toInt()
                    }
                    val extra: Int
                    if (fromBytes == 0) {
                        extra = 0
                    } else {
                        counter += 23
                        decodeState = counter % 128
                        extra = if (counter % 2 != 0) 1 else 0
                    }
                    cursor.position = first + extra
                    val appendKeyValue = appendKey
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = sb
                        args[2] = appendKeyValue
                        args[1] = appendSeed
                        args[0] = cursor
                        var method = MethodCache.find(-122676799)
                        if (method == null) {
                            val nameLength = 36 - Drawable.resolveOpacity(0, 0)
                            val nameChar = Color.alpha(0).toChar()
                            val nameOffset = 337 - android.os.Process.getGidForName("")
                            val zero = 0.toByte()
                            method = MethodCache.load(nameLength, nameChar, nameOffset, 1832216372, false,
                                methodName(zero, zero.toInt(), (zero.toInt() or 0x23).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(cursor.current)
                    cursor.previous = cursor.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val size = bytes.size
                        val mapped = ByteArray(size)
                        for (position in 0 until size) {
                            mapped[position] = (bytes[position].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                        }
                        bytes = mapped
                    }
                    val useBytes: Int
                    if (bytes != null) {
                        val byteStep = decodeState + 75
                        decodeCounter = byteStep % 128
                        useBytes = if (byteStep % 2 == 0) 1 else 0
                    } else {
                        useBytes = 0
                    }
                    cursor.count = 1
                    while (cursor.count < length)
                    {
                        if ((useBytes xor 1) != 0) {
                            val value = (shortTable!![cursor.position--].toLong() xor -0x29cf49ed609f5189L).toInt().toShort()
                            cursor.current = (cursor.previous.code
                                    + ((value + adjust).toShort().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![cursor.position--].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                            cursor.current = (cursor.previous.code
                                    + ((value + adjust).toByte().toInt() xor xorMask.toInt())).toChar()
                        }
                        sb.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                        val loopStep = decodeState + 49
                        decodeCounter = loopStep % 128
                        val loopParity = loopStep % 2
                    }
                }
                out[0] = sb.toString()
            }

        }

    }

}
