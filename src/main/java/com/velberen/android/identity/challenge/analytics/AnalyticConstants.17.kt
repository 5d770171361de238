package com.velberen.android.identity.challenge.analytics

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticKt
import decoding.CharCursor
import decoding.CharPairCursor
import decoding.MethodCache
import java.lang.reflect.Method

object AnalyticConstants {
    private var counter = 0
    private var check = 0

    object NumberVerificationFailed {
        private var counter = 1
        private var check = 0

        object Action {
            private var shiftKeySecond = '\u0000'
            private var mixKeySecond = '\u0000'
            private var shiftKeyFirst = '\u0000'
            private var mixKeyFirst = '\u0000'
            private val nameBytes = byteArrayOf()
            private val nameSeed = 221
            private var decodeCheck = 0
            private var decodeCounter = 1
            private var counter = 0
            private var check = 1
            private val actionValue: IdentityAnalytic.Action

            init {
                initKeys()
                val args = arrayOfNulls<Any>(2)
                args[0] = Page.defaultPage
                val length = 7 - TextUtils.getOffsetAfter("", 0)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, encoded, out)
                args[1] = (out[0] as java.lang.String).intern()
                actionValue = IdentityAnalyticKt.dispatch(
                    args, 1687161315,
                    -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                val step = counter + 99
                check = step % 128
                val parity = step % 2
            }

            @JvmStatic
            val action: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val current = counter
                    val step = current + 67
                    check = step % 128
                    val parity = step % 2
                    val result = actionValue
                    val nextStep = current + 63
                    check = nextStep % 128
                    val nextParity = nextStep % 2
                    return result
                }

            private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharPairCursor()
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val pair = CharArray(2)
                while (cursor.index < encoded.size) {
                    val step = decodeCounter + 1
                    decodeCheck = step % 128
                    val parity = step % 2
                    var delta = 58224
                    var round: Int
                    if (parity != 0) {
                        pair[1] = encoded[cursor.index]
                        pair[1] = encoded[cursor.index]
                        round = 1
                    } else {
                        pair[0] = encoded[cursor.index]
                        pair[1] = encoded[cursor.index + 1]
                        round = 0
                    }
                    // Sixteen mixing rounds per pair of chars, each half done by a reflectively resolved method
                    while (round < 16) {
                        val roundStep = decodeCounter + 27
                        decodeCheck = roundStep % 128
                        val roundParity = roundStep % 2
                        val high = pair[1]
                        val low = pair[0]
                        val mixed = (low.code + delta) xor
                            ((low.code shl 4) + (shiftKeyFirst.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val shifted = low.code ushr 5
                        val firstKey = mixKeyFirst
                        val updatedHigh = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = firstKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = high.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val resolveCount = (ViewConfiguration.getTouchSlop() shr 8) + 29
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val resolveChar = (26732
                                    - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val resolveOffset = 309 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val nameStart: Byte = 0
                                val nameOffset = nameStart
                                method = MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 508581636, false,
                                    methodName(nameStart, nameOffset, nameOffset.toShort()),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[1] = updatedHigh
                        val nextLow = pair[0]
                        val nextMixed = (updatedHigh.code + delta) xor
                            ((updatedHigh.code shl 4) + (shiftKeySecond.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val nextShifted = updatedHigh.code ushr 5
                        val secondKey = mixKeySecond
                        val updatedLow = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = secondKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLow.code
                            var method = MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val resolveCount = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 29
                                val resolveChar = (TextUtils.getOffsetAfter("", 0) + 26731).toChar()
                                val resolveOffset = KeyEvent.normalizeMetaState(0) + 309
                                val nameStart: Byte = 0
                                val nameOffset = nameStart
                                method = MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 508581636, false,
                                    methodName(nameStart, nameOffset, nameOffset.toShort()),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = updatedLow
                        delta -= 40503
                        round++
                    }
                    decoded[cursor.index] = pair[0]
                    decoded[cursor.index + 1] = pair[1]
                    // Advances the cursor to the next pair
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(874229177)
                        if (method == null) {
                            val resolveCount = 42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val resolveChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.resolve(
                                resolveCount, resolveChar,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 155,
                                -1583426740, false, "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded, 0, length)
            }

            internal fun initKeys() {
                shiftKeySecond = '\u59c2'
                mixKeySecond = '\uae45'
                shiftKeyFirst = '\u28d7'
                mixKeyFirst = '\uc1f2'
            }

            private fun methodName(count: Byte, start: Byte, seed: Short): String {
                var index = 4 - start * 4
                var value = seed * 4 + 121
                val last = count * 4
                val source: ByteArray? = nameBytes
                val result = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    var next = index
                    next++
                    position = 0
                    value = -index + last
                    index = next
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val current = source!![index]
                    index++
                    position = next
                    value = -current + value
                }
            }
        }

        object Page {
            private var charTable: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 203
            private var decodeCounter = 0
            private var decodeCheck = 1
            private var check = 0
            private var counter = 1
            private val defaultPageValue: IdentityAnalytic.Page

            init {
                initCharTable()
                val mask = byteArrayOf()
                val params = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(true, mask, params, out)
                val text = (out[0] as java.lang.String).intern()
                defaultPageValue = IdentityAnalytic.Page(text)
                val step = counter + 49
                check = step % 128
                val parity = step % 2
            }

            @JvmStatic
            val defaultPage: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val step = check + 25
                    counter = step % 128
                    val parity = step % 2
                    val result = defaultPageValue
                    if (parity == 0) {
                        val crash = 18 / 0
                    }
                    return result
                }

            private fun decode(reverse: Boolean, mask: ByteArray?, params: IntArray, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharCursor()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = charTable
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    var position = 0
                    while (position < size) {
                        val step = decodeCounter + 123
                        decodeCheck = step % 128
                        if (step % 2 == 0) {
                            val encodedChar = source[position]
                            val value = try {
                                val args = arrayOf<Any?>(encodedChar.code)
                                var method = MethodCache.lookup(-1091839083)
                                if (method == null) {
                                    val resolveCount = TextUtils.lastIndexOf("", '0') + 16
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val resolveChar = (1
                                        - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                    val resolveOffset = 553 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                    val nameLength = nameBytes.size.toByte()
                                    method = MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, 728671584, false,
                                        methodName(-1, nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                                        arrayOf(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = value
                            position %= 1
                            continue
                        }
                        val encodedChar = source[position]
                        val value = try {
                            val args = arrayOf<Any?>(encodedChar.code)
                            var method = MethodCache.lookup(-1091839083)
                            if (method == null) {
                                val resolveCount = View.resolveSizeAndState(0, 0, 0) + 15
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveChar = (1
                                    - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val resolveOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 553
                                val nameLength = nameBytes.size.toByte()
                                method = MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 728671584, false,
                                    methodName(-1, nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = value
                        position++
                    }
                    source = mapped
                }
                var result = CharArray(length)
                System.arraycopy(source, offset, result, 0, length)
                if (mask != null) {
                    val masked = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        if (mask[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = result[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.lookup(1173149903)
                                if (method == null) {
                                    val resolveCount = 24 - TextUtils.getTrimmedLength("")
                                    val resolveChar = (View.combineMeasuredStates(0, 0) + 49294).toChar()
                                    val resolveOffset = Drawable.resolveOpacity(0, 0) + 693
                                    val nameStart: Byte = -1
                                    val nameOffset = (nameStart + 1).toByte()
                                    method = MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, -798382534, false,
                                        methodName(nameStart, nameOffset.toInt(), nameOffset.toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                        } else {
                            val position = cursor.index
                            val current = result[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.lookup(-748522295)
                                if (method == null) {
                                    val resolveCount = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val resolveChar = (61756 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                    val resolveOffset = 674 - KeyEvent.getDeadChar(0, 0)
                                    val nameStart: Byte = -1
                                    val nameOffset = (nameStart + 3).toByte()
                                    method = MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, 1189546556, false,
                                        methodName(nameStart, nameOffset.toInt(), (nameOffset - 2).toByte().toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                        }
                        previous = masked[cursor.index]
                        // Advances the cursor to the next char
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.lookup(-164207039)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveCount = 61 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val resolveChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                val laterRealtime = SystemClock.elapsedRealtime()
                                val resolveOffset = (if (laterRealtime < 0L) -1 else if (laterRealtime == 0L) 0 else 1) + 1407
                                val nameStart: Byte = -1
                                val nameOffset = (nameStart + 4).toByte()
                                method = MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 1672681652, false,
                                    methodName(nameStart, nameOffset.toInt(), (nameOffset - 3).toByte().toInt()),
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = masked
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                    val step = decodeCheck + 41
                    decodeCounter = step % 128
                    val parity = step % 2
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    var position = 0
                    while (true) {
                        cursor.index = position
                        if (cursor.index >= length) {
                            break
                        }
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        position = cursor.index + 1
                    }
                    result = reversed
                }
                if (shift > 0) {
                    val step = decodeCounter + 27
                    decodeCheck = step % 128
                    val parity = step % 2
                    cursor.index = 0
                    while (cursor.index < length) {
                        val roundStep = decodeCheck + 43
                        decodeCounter = roundStep % 128
                        val next: Int
                        if (roundStep % 2 != 0) {
                            result[cursor.index] = result[cursor.index] + params[3]
                            next = cursor.index - 1
                        } else {
                            result[cursor.index] = result[cursor.index] - params[2]
                            next = cursor.index + 1
                        }
                        cursor.index = next
                        val endStep = decodeCheck + 49
                        decodeCounter = endStep % 128
                        val endParity = endStep % 2
                    }
                }
                out[0] = String(result)
            }

            internal fun initCharTable() {
                charTable = charArrayOf()
            }

            private fun methodName(start: Byte, offset: Int, count: Int): String {
                val size = count * 4 + 1
                var value = 105 - offset
                var index = start + 4
                val source: ByteArray? = nameBytes
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    position = 0
                    value += size
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (++position == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source!![index]
                }
            }
        }
    }

    object SmsPrefill {
        private var counter = 1
        private var check = 0

        init {
            val current = counter
            val low = current and 0x47
            val combined = -(-((current xor 0x47) or low))
            val sum = (low xor combined) + ((combined and low) shl 1)
            check = sum % 128
            val parity = sum % 2
        }
    }
}
