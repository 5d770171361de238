/*
 * Represents a line from x and an angle y, normalizing y into [0, PI), deriving horizontal and
 * vertical flags, taking two boundary points from getBoundaryPoints and a lazy midpoint from those
 * points. Intersection is passed to the other Line using p1 and p2. toString builds its text from
 * two pieces made by the companion's decode, which remaps a character table through methods found
 * by reflection, gets a column count, transforms input characters in pairs against that table and
 * XORs every output character. lookupName supplies the name for those reflective lookups.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import org.opencv.core.Point
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * A line in polar coordinates.
 */
class LineP(
    val x: Double,
    val y: Double
) {
    /**
     * The flags and the boundary points below all read this value; Kotlin runs property
     * initializers and init blocks in declaration order, so it must stay declared above them.
     */
    internal val angle = normalizeAngle(y)

    // Within 10 degrees of 0 or PI
    private val isHorizontal = (angle < 0.17453292519943295) || (angle > 2.9670597283903604)

    /**
     * Because angle is in [0, PI), angle + PI/2 is positive, and the remainder moves angles near
     * PI/2 next to 0 or PI so the same 10-degree window applies; for example angle 1.6 gives
     * 3.1708 % PI ≈ 0.029, which counts as vertical.
     */
    val isVertical = ((angle + 1.5707963267948966) % Math.PI).let {
        it < 0.17453292519943295 || it > 2.9670597283903604
    }

    val p1: Point

    val p2: Point

    /**
     * this is passed to getBoundaryPoints before p1 and p2 are assigned, so at that moment only x,
     * y, angle and the two flags are initialized; midpoint is lazy and is not touched here.
     */
    init {
        val points = getBoundaryPoints(this)
        p1 = points.first
        p2 = points.second
    }

    /**
     * The midpoint of line in euclidean coordinates between p1 and p2.
     */
    val midpoint: Point by lazy { midpointOf(this) }

    /**
     * The result comes from Line.intersect given this line's boundary points; a null result is
     * returned unchanged.
     */
    fun intersect(other: Line): Point? = other.intersect(p1, p2)

    /**
     * Get whether the line is more horizontal or not.
     */
    fun checkHorizontal(): Boolean = isHorizontal

    /**
     * The text is prefix, then x, then separator, then y, then a closing parenthesis; both pieces
     * come from decode writing its result into slot 0 of a one-element array.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decode(
            (Process.myTid() shr 22) + 10,
            (101 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
            charArrayOf(),
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(x)
        val separator = arrayOfNulls<Any>(1)
        decode(
            7 - TextUtils.lastIndexOf("", '0', 0, 0),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 52).toByte(),
            charArrayOf(),
            separator
        )
        return builder.append((separator[0] as String).intern()).append(y).append(')').toString()
    }

    /**
     * Double.hashCode depends on the bit pattern, which matches equals below: compareTo treats NaN
     * as equal to NaN and 0.0 as different from -0.0.
     */
    override fun hashCode(): Int = 31 * x.hashCode() + y.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineP) return false
        // compareTo is used instead of == so that equality agrees with the bit-based hashCode
        // above.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        return true
    }

    companion object {
        private val nameBytes = byteArrayOf()

        /**
         * When this is null, decode skips the per-character remapping and keeps the null table.
         */
        private var alphabet: CharArray? = charArrayOf()

        /**
         * Its code point is the argument to a reflective call whose Char result's code becomes the
         * column count in decode.
         */
        private const val encodedColumns = '\ucfce'

        /**
         * Calculate the angle normalized between [0, Pi)
         */
        private fun normalizeAngle(theta: Double): Double {
            // Kotlin's % keeps the sign of the dividend, so negative inputs are shifted up by PI;
            // for example -0.5 gives -0.5 + PI ≈ 2.6416.
            val remainder = theta % Math.PI
            return if (remainder >= 0.0) remainder else remainder + Math.PI
        }

        /**
         * Return the midpoint of the line between p1 and p2.
         */
        private fun midpointOf(line: LineP): Point =
            line.run { Point((p1.x + p2.x) / 2.0, (p1.y + p2.y) / 2.0) }

        // Rethrows the cause of a failed reflective call
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown
                // when one exists, and the caught throwable itself otherwise.
                throw e.cause ?: e
            }

        /**
         * Writes a length-character string into parts[0], built from chars using key, the remapped
         * table and the column count; cells are read row-major as row * columns + column.
         */
        private fun decode(length: Int, key: Byte, chars: CharArray, parts: Array<Any?>) {
            val state = ICustomTabsService()
            val source = alphabet
            var table = source
            if (source != null) {
                // Each table character is passed as an Int to a static method found by reflection,
                // and the returned Char takes the same index.
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val args = arrayOf<Any?>(source[i].code)
                    mapped[i] = unwrapping {
                        // A lookup by a single Int is tried first; only when it returns null is
                        // the seven-argument lookup used, with a name from lookupName and one Int
                        // parameter type.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val size = nameBytes.size.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                                SystemClock.elapsedRealtime().sign + 1217,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                1453215924,
                                false,
                                lookupName(0, size.toInt(), (size - 4).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                }
                table = mapped
            }

            val columnArgs = arrayOf<Any?>(encodedColumns.code)
            val columns: Int = unwrapping {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val size = nameBytes.size.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        1218 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        1453215924,
                        false,
                        lookupName(0, size.toInt(), (size - 4).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *columnArgs) as Char
            }.code

            // For an odd length such as 5, pairEnd is 4: the last character is only shifted down
            // by key, and the pairs are (0,1) and (2,3).
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = chars[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = chars[state.ICustomTabsCallbackStub + 1]
                    // Two identical characters are only shifted down by key and skip the table.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The reflective call receives state and columns in a fixed order matching
                        // the thirteen parameter types below; its Int result picks the branch.
                        val firstArgs = arrayOf<Any?>(
                            state, state, columns, state, state, columns, state,
                            state, columns, state, state, columns, state
                        )
                        val firstIndex: Int = unwrapping {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val offset: Byte = 0
                                val count = (offset + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23,
                                    Color.rgb(0, 0, 0) + 16779142,
                                    (4345 - TextUtils.indexOf("", "")).toChar(),
                                    -1009003530,
                                    false,
                                    lookupName(offset.toInt(), count.toInt(), (count - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *firstArgs) as Int
                        }
                        // In this branch the first output comes from an index returned by a second
                        // reflective call, and the second from the row in ArtificialStackFrames
                        // and the column in ICustomTabsService.
                        if (firstIndex == state.ICustomTabsService) {
                            val secondArgs = arrayOf<Any?>(
                                state, state, columns, columns, state, state,
                                columns, columns, state, columns, state
                            )
                            val sameColumnIndex: Int = unwrapping {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val offset: Byte = 0
                                    val count: Byte = offset
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        SystemClock.elapsedRealtime().sign + 67,
                                        View.MeasureSpec.getMode(0) + 1150,
                                        (41096 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        -423821741,
                                        false,
                                        lookupName(offset.toInt(), count.toInt(), count.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *secondArgs) as Int
                            }
                            val secondIndex = state.ArtificialStackFrames * columns + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![sameColumnIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // When both row fields match, each column moves back one with
                            // wraparound: adding columns - 1 before the modulo keeps it
                            // non-negative, so with 5 columns column 0 becomes 4.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + columns - 1) % columns
                            state.ICustomTabsService = (state.ICustomTabsService + columns - 1) % columns
                            val firstCell = state.a * columns + state.ICustomTabsCallbackStubProxy
                            val secondCell = state.ArtificialStackFrames * columns + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![firstCell]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                        } else {
                            // Otherwise the two cells keep their own rows and swap columns: the
                            // first takes ICustomTabsService and the second
                            // ICustomTabsCallbackStubProxy.
                            val firstCell = state.a * columns + state.ICustomTabsService
                            val secondCell = state.ArtificialStackFrames * columns + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![firstCell]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondCell]
                        }
                    }
                    // The index moves a whole pair, so it stays even and index + 1 stays below
                    // pairEnd.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every output character is XORed with the same constant, including the shifted and
            // odd trailing ones.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            parts[0] = String(result)
        }

        // Builds the name used for the reflective method lookup
        private fun lookupName(offset: Int, count: Int, last: Short): String {
            // Fills last * 3 + 1 bytes: the first is 121 - count * 2, and each later one adds the
            // next entry of nameBytes, starting at index 4 - offset * 4. For last = 2 that means
            // seven bytes and six reads; when last is 0 the first byte is returned without reading
            // nameBytes.
            var value = 121 - count * 2
            val end = last * 3
            var index = 4 - offset * 4
            val bytes = nameBytes
            val name = ByteArray(end + 1)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                if (position == end) {
                    return String(name, Charsets.ISO_8859_1)
                }
                position++
                value += bytes[index]
                index++
            }
        }
    }
}
