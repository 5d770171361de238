/*
 * Models a four-point quadrilateral on OpenCV Points and derives from it averaged side lengths, an
 * OpenCV Mat, corners re-picked by diagonal extremes, a reversed order and a scaled copy. Scaling
 * goes through the top-level dispatchScale, whose key pair selects scaleMain or scaleAlt.
 * scaleMain calls back into dispatchScale to reach scaleAlt, and both rewrite the shared
 * frameCounter and stateCounter on every call. toString builds its text from fragments made by the
 * companion decode routine, which looks up its per-character steps through ReflectionCache by
 * numeric id.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.utils.Converters
import protection.CipherState
import protection.ReflectionCache
import java.lang.reflect.Method

/**
 * Equality and hashing use the four points in constructor order; the lazily cached width and
 * height take no part in either.
 */
class Corners(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point
) {

    /**
     * Takes elements 0 to 3 as topLeft, topRight, bottomRight, bottomLeft; a shorter list throws
     * IndexOutOfBoundsException and any extra elements are ignored.
     */
    constructor(l: List<Point>) : this(l[0], l[1], l[2], l[3])

    /**
     * Each lazy value is computed once, on first read, with Kotlin's default synchronized mode;
     * OpenCV Point has mutable x and y fields, so moving a corner after the first read leaves the
     * cached value unchanged.
     */
    private val widthLazy = lazy { computeWidth() }
    private val heightLazy = lazy { computeHeight() }

    private fun points(): List<Point> = listOf(topLeft, topRight, bottomRight, bottomLeft)

    /**
     * Averages the distanceTo results for the pairs topRight–bottomRight and topLeft–bottomLeft.
     */
    private fun computeWidth(): Double = (topRight.distanceTo(bottomRight) + topLeft.distanceTo(bottomLeft)) / 2.0

    /**
     * Averages the distanceTo results for the pairs topRight–topLeft and bottomRight–bottomLeft.
     */
    private fun computeHeight(): Double = (topRight.distanceTo(topLeft) + bottomRight.distanceTo(bottomLeft)) / 2.0

    val width by widthLazy

    val height by heightLazy

    fun toMat(): Mat {
        // The Converters helper packs the points as a four-row, one-column, two-channel float Mat
        // in topLeft, topRight, bottomRight, bottomLeft order, so coordinates are narrowed from
        // double to float.
        return Converters.vector_Point2f_to_Mat(points())
    }

    /**
     * For the square (0,0), (10,0), (10,10), (0,10), the result is topLeft (10,0), topRight (0,0),
     * bottomRight (0,10) and bottomLeft (10,10): the minimum y−x, minimum y+x, maximum y−x and
     * maximum y+x.
     */
    fun extremeCorners(): Corners {
        val l = points()
        return Corners(
            l.minByOrNull { it.y - it.x }!!,
            l.minByOrNull { it.y + it.x }!!,
            l.maxByOrNull { it.y - it.x }!!,
            l.maxByOrNull { it.y + it.x }!!
        )
    }

    /** The same corners in the opposite order. */
    fun reverse(): Corners = Corners(points().asReversed())

    fun scale(factor: Double): Corners {
        // A factor of exactly 1.0 returns this same instance, not a copy.
        if (factor == 1.0)
            return this
        // The two-argument call resolves to the top-level scale function rather than this
        // one-argument member.
        return Corners(points().map { scale(it, factor) })
    }

    override fun toString(): String {
        // Each fragment is written into a one-element out array by decode, then cast to String and
        // interned before being appended.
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
        // Fragments alternate with the corner points in topLeft, topRight, bottomRight, bottomLeft
        // order.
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
        // The closing brace is appended as a literal after the last point.
        return builder.append((afterBottomRight[0] as String).intern()).append(bottomLeft).append('}').toString()
    }

    /**
     * Combines the hashes with factor 31 in the same order that equals compares, so the same
     * points in reversed order usually hash differently.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    /**
     * Points are compared with Point.equals, which OpenCV bases on x and y, so the comparison is
     * by value and depends on corner order.
     */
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
        /**
         * Passed unchanged as the second argument of every per-character call in decode.
         */
        private const val CIPHER_KEY = 1474948368
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decodes an encoded string into out[0]; the per-character steps are looked up reflectively.
        private fun decode(rotation: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // The state object carries the loop index and current character, and both reflective
            // steps receive it.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in the loop body changes state.index except what the second reflective call
            // does to state.
            while (state.index < length) {
                state.current = data[state.index]
                // The character is first offset by adding offset to the source character's code,
                // then replaced by the reflective call's result.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = chars[index]
                val key = CIPHER_KEY
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The Method is looked up by id and resolved through ReflectionCache only on a
                    // miss.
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
                    // The cause is rethrown, so the invoked method's own exception surfaces
                    // instead of the reflection wrapper.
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
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // The array is filled back to front, and the index again advances only through the
            // reflective call.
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

        /**
         * Builds a byte sequence of length sizeSeed*3+1, starting at valueSeed*2+112, with each
         * later byte adding the next source step from position 4−indexSeed*2.
         */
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
                // With sizeSeed 0, as in every call here, last is 0, so the loop returns at i = 0
                // before any source byte is read.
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


/**
 * Shared by scaleMain and scaleAlt. Every update adds a positive constant and takes % 128, so from
 * these starting values both counters stay within 0..127.
 */
private var frameCounter: Int = 1
private var stateCounter: Int = 0

// Routes to one of the scaling implementations depending on the given keys.
fun dispatchScale(args: Array<out Any?>, first: Int, second: Int, seed: Int): Any? {
    // Because the two 529 terms add up to ~first + ~second, the whole test reduces to first +
    // second != 1 and seed cancels out: a sum of 0 selects scaleMain and a sum of 1 selects
    // scaleAlt.
    return if (first * 530 + 1058 + second * 530 + ((seed.inv() or first).inv() or (first or second).inv()) * 529 +
        ((first or seed).inv() or second.inv()) * 529 != 1
    ) scaleMain(args) else scaleAlt(args)
}

private fun scaleMain(args: Array<out Any?>): Any? {

    val point = args[0] as Point
    val factor = (args[1] as Number).toDouble()
    val i = 2 % 2

    // The bit arithmetic makes i3 equal frameCounter + 9; for example, a frameCounter of 1 gives
    // 10.
    val i1 = frameCounter
    val i2 = i1 and 9
    val i3 = i2 - (-(-((i1 xor 9) or i2))).inv() - 1
    stateCounter = i3 % 128

    val point1: Point
    if (i3 % 2 != 0) {
        point1 = dispatchScale(arrayOf(point, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
        val i4 = 29 / 0
    } else {
        // These keys sum to 1, so the call lands in scaleAlt.
        point1 = dispatchScale(arrayOf(point, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
    }
    // Here i7 works out to frameCounter + 57, where frameCounter has just been rewritten by
    // scaleAlt. From the starting state with a factor other than 1, stateCounter becomes 10,
    // scaleAlt leaves frameCounter at 11, and i7 is 68, so point1 is returned.
    val i4 = frameCounter
    val i5 = i4 and 0x39
    val i6 = -(-((i4 xor 0x39) or i5))
    val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
    stateCounter = i7 % 128

    if (i7 % 2 != 0)
        throw NullPointerException()

    return point1
}

// Returns the point itself for a factor of 1.0, otherwise a copy with both coordinates multiplied.
private fun scaleAlt(args: Array<out Any?>): Any? {

    val point = args[0] as Point
    val factor = (args[1] as Number).toDouble()
    val i = 2 % 2

    // i2 works out to stateCounter + 31.
    val state = stateCounter
    val i1 = state or 0x1f
    val i2 = (i1 shl 1) - (((state and 0x1f).inv()) and i1)

    val i3 = i2 % 128
    frameCounter = i3
    // Both arms compare factor with 1.0, so the parity of i2 does not affect the choice.
    if (if (i2 % 2 == 0) factor == 1.0 else factor == 1.0) {
        // i5 equals frameCounter + 39.
        val i4 = i3 and 0x27
        val i5 = (i4.inv() and (i3 or 0x27)) + (i4 shl 1)
        stateCounter = i5 % 128

        return point
    } else {
        // A new Point is built, so the caller's point keeps its coordinates.
        val point1 = Point(point.x * factor, point.y * factor)

        val stateAfter = stateCounter
        // i4 equals stateCounter + 1.
        val i4 = ((stateAfter or 2) shl 1) - (stateAfter xor 2) - 1
        frameCounter = i4 % 128

        if (i4 % 2 != 0)
            return point1

        throw NullPointerException()
    }
}

/**
 * These keys sum to 1, so this goes straight to scaleAlt and skips scaleMain's counter updates.
 */
private fun Point.scaledBy(factor: Double): Point {
    return dispatchScale(arrayOf(this, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
}

/**
 * These keys sum to 0, so the call reaches scaleMain, which then calls scaleAlt for the actual
 * multiplication.
 */
fun scale(
    point: Point,
    factor: Double
): Point {
    return dispatchScale(arrayOf(point, factor), 1446207639, -1446207639, System.currentTimeMillis().toInt()) as Point
}
