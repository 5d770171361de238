package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.opencv.core.Mat
import com.velberen.android.identity.govid.opencv.core.Point
import com.velberen.android.identity.govid.opencv.utils.Converters
import protection.CipherState
import protection.ReflectionCache
import java.lang.reflect.Method

internal class Corners(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point
) {

    constructor(l: List<Point>) : this(l[0], l[1], l[2], l[3])

    private val widthLazy = lazy { computeWidth() }
    private val heightLazy = lazy { computeHeight() }

    private fun points(): List<Point> = listOf(topLeft, topRight, bottomRight, bottomLeft)

    private fun computeWidth(): Double = (distance(topRight, bottomRight) + distance(topLeft, bottomLeft)) / 2.0

    private fun computeHeight(): Double = (distance(topRight, topLeft) + distance(bottomRight, bottomLeft)) / 2.0

    val width by widthLazy

    val height by heightLazy

    fun toMat(): Mat {
        return Converters.a(points())
    }

    fun extremeCorners(): Corners {
        val l = points()
        return Corners(
            l.minByOrNull { it.ICustomTabsCallback - it.CoroutineDebuggingKt }!!,
            l.minByOrNull { it.ICustomTabsCallback + it.CoroutineDebuggingKt }!!,
            l.maxByOrNull { it.ICustomTabsCallback - it.CoroutineDebuggingKt }!!,
            l.maxByOrNull { it.ICustomTabsCallback + it.CoroutineDebuggingKt }!!
        )
    }

    fun scale(factor: Double): Corners {
        if (factor == 1.0)
            return this
        return Corners(points().map { scalePoint(it, factor) })
    }

    override fun toString(): String {
        val head = arrayOfNulls<Any>(1)
        decode(
            18 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 23,
            false,
            (android.os.Process.myTid() shr 22) + 189,
            head
        )
        val builder = StringBuilder((head[0] as String).intern()).append(topLeft)
        val afterTopLeft = arrayOfNulls<Any>(1)
        decode(
            12 - View.resolveSizeAndState(0, 0, 0),
            charArrayOf(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 12,
            true,
            176 - (ViewConfiguration.getPressedStateDuration() shr 16),
            afterTopLeft
        )
        builder.append((afterTopLeft[0] as String).intern()).append(topRight)
        val afterTopRight = arrayOfNulls<Any>(1)
        decode(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 12,
            charArrayOf(),
            12 - android.os.Process.getGidForName(""),
            false,
            179 - TextUtils.getTrimmedLength(""),
            afterTopRight
        )
        builder.append((afterTopRight[0] as String).intern()).append(bottomRight)
        val afterBottomRight = arrayOfNulls<Any>(1)
        decode(
            12 - TypedValue.complexToFloat(0).compareTo(0.0f),
            charArrayOf(),
            Color.green(0) + 16,
            false,
            (ViewConfiguration.getEdgeSlop() shr 16) + 183,
            afterBottomRight
        )
        return builder.append((afterBottomRight[0] as String).intern()).append(bottomLeft).append('}').toString()
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Corners)
            return false
        if (topLeft != other.topLeft)
            return false
        if (topRight != other.topRight)
            return false
        if (bottomRight != other.bottomRight)
            return false
        if (bottomLeft != other.bottomLeft)
            return false
        return true
    }

    private companion object {
        private const val CIPHER_KEY = 1474948368
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decodes an encoded string into out[0]; the per-character steps are looked up reflectively.
        private fun decode(rotation: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = chars[index]
                val key = CIPHER_KEY
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method = ReflectionCache.cached(492690937)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            68 - View.MeasureSpec.getSize(0),
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1149,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 41096).toChar(),
                            -107704919,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method = ReflectionCache.cached(491453738)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 34,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2064,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20751).toChar(),
                            -108810886,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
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
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ReflectionCache.cached(491453738)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                33 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                2063 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 20751).toChar(),
                                -108810886,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        private fun methodName(sizeSeed: Byte, valueSeed: Byte, indexSeed: Byte): String {
            val source = METHOD_NAME_BYTES
            var value = valueSeed * 2 + 112
            var position = 4 - indexSeed * 2
            val last = sizeSeed * 3
            val bytes = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == last) {
                    // Same as String(bytes, 0): each byte becomes a char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                position++
                value += step
            }
        }
    }
}
