/*
 * Finds where a line given as distance and angle crosses the border of the current camera frame.
 * onImageChanged passes each Mat through dispatchBounds to updateImageBounds, which resizes
 * boundsRect and empties lineCache when the frame size changes. getBoundaryPoints turns the polar
 * line into a long segment and intersects it with four border segments. Those segments are built
 * from boundsRect and kept in lineCache under keys that decode produces. The frame size should be
 * set before boundary queries so the border segments match the image.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import guard.DecoderState
import guard.ReflectionLoader
import java.lang.reflect.Method
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin

private val nameTable = byteArrayOf()

private val nameSeed = 1

// Key passed to the character decoder; set by initCharKey()
private var charKey = 0

/**
 * Starts as an empty Rect; its initializer also runs initCharKey, so charKey is set before any
 * border getter calls decode.
 */
private var boundsRect: Rect = run {
    initCharKey()
    Rect()
}

/**
 * Holds the border segments under their interned decoded keys; it is cleared whenever the frame
 * size changes, so each getter rebuilds its segment from the new width and height.
 */
private val lineCache: MutableMap<String, Line> = LinkedHashMap()

/**
 * Top border: a horizontal segment at y=1e-11 from x=1e-11 to width-1e-11, so a 640x480 frame
 * gives (1e-11,1e-11) to (640-1e-11,1e-11).
 */
private fun getTopLine(): Line {
    val keyOut = arrayOfNulls<Any>(1)
    decode(
        -KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(),
        3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), false, 268 - (Process.myTid() shr 22), keyOut
    )
    // getOrPut builds the segment only on the first call after a cache clear and reuses it until
    // the next size change.
    return lineCache.getOrPut((keyOut[0] as String).intern()) {
        Line(Point(1e-11, 1e-11), Point(boundsRect.width.toDouble() - 1e-11, 1e-11))
    }
}

/**
 * Ignores code, check and seed and forwards the array unchanged, returning updateImageBounds'
 * result, which is always null.
 */
fun dispatchBounds(args: Array<Any?>, code: Int, check: Int, seed: Int): Any? = updateImageBounds(args)

private fun computeBoundaryPoints(lineP: LineP): Pair<Point, Point> {
    val line = lineP.toLine()
    val topLine = Line.intersection(arrayOf<Any?>(line, getLeftLine()), 1024575191, -1024575191, System.identityHashCode(line)) as Point
    val leftLine = Line.intersection(arrayOf<Any?>(line, getRightLine()), 1024575191, -1024575191, System.identityHashCode(line)) as Point
    val rightLine = Line.intersection(arrayOf<Any?>(line, getTopLine()), 1024575191, -1024575191, System.identityHashCode(line)) as Point
    val bottomLine = Line.intersection(arrayOf<Any?>(line, getBottomLine()), 1024575191, -1024575191, System.identityHashCode(line)) as Point
    val points = listOf(topLine, leftLine, rightLine, bottomLine)
    // The 1e-11 inset keeps crossings on the right and bottom borders strictly below width and
    // height, so OpenCV's half-open Rect.contains test still counts them as inside.
    val intersections = points.filter {
        it.inside(boundsRect)
    }
    // The list order is left, right, top, bottom, whatever the local names say, so the left and
    // right crossings win when more than two lie inside; with fewer than two inside, those same
    // two are returned even if outside the frame.
    return if (intersections.size >= 2) {
        Pair(intersections[0], intersections[1])
    } else {
        Pair(points[0], points[1])
    }
}

/**
 * Right border: a vertical segment at x=width-1e-11 running from y=1e-11 to height-1e-11.
 */
private fun getRightLine(): Line {
    val keyOut = arrayOfNulls<Any>(1)
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    decode(
        -packedPosition.sign, charArrayOf(),
        ExpandableListView.getPackedPositionChild(0L) + 6, true, 263 - TextUtils.getOffsetAfter("", 0), keyOut
    )
    return lineCache.getOrPut((keyOut[0] as String).intern()) {
        Line(Point(boundsRect.width.toDouble() - 1e-11, 1e-11), Point(boundsRect.width.toDouble() - 1e-11, boundsRect.height.toDouble() - 1e-11))
    }
}

// Builds a long segment from a line given in polar form (distance, angle)
private fun LineP.toLine(): Line {
    val cosA = cos(angle)
    val sinA = sin(angle)
    // (x0, y0) is the foot of the perpendicular at distance x. The segment extends 2000 units each
    // way along (-sin, cos): for angle π/2 and x=240 it runs from (-2000,240) to (2000,240).
    val x0 = cosA * x
    val y0 = sinA * x
    val p1 = Point(x0 + (-sinA * 2000), y0 + (cosA * 2000))
    val p2 = Point(x0 - (-sinA * 2000), y0 - (cosA * 2000))
    return Line(p1, p2)
}

/**
 * Bottom border: a horizontal segment at y=height-1e-11 spanning the frame width.
 */
private fun getBottomLine(): Line {
    val keyOut = arrayOfNulls<Any>(1)
    decode(
        (ViewConfiguration.getJumpTapTimeout() shr 16) + 4, charArrayOf(),
        6 - TextUtils.indexOf("", "", 0), true, TextUtils.lastIndexOf("", '0', 0) + 266, keyOut
    )
    return lineCache.getOrPut((keyOut[0] as String).intern()) {
        Line(Point(1e-11, boundsRect.height.toDouble() - 1e-11), Point(boundsRect.width.toDouble() - 1e-11, boundsRect.height.toDouble() - 1e-11))
    }
}

/**
 * Left border: a vertical segment at x=1e-11 spanning the frame height.
 */
private fun getLeftLine(): Line {
    val keyOut = arrayOfNulls<Any>(1)
    decode(
        View.MeasureSpec.getSize(0) + 2, charArrayOf(),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4, true, 260 - Process.getGidForName(""), keyOut
    )
    return lineCache.getOrPut((keyOut[0] as String).intern()) {
        Line(Point(1e-11, 1e-11), Point(1e-11, boundsRect.height.toDouble() - 1e-11))
    }
}

private fun updateImageBounds(i: Array<Any?>): Any? {
    val mat = i[0] as Mat
    // The rectangle is only replaced when the columns or rows differ, so repeated frames of the
    // same size keep the cached segments.
    if (boundsRect.width.toDouble() != mat.cols().toDouble() ||
        boundsRect.height.toDouble() != mat.rows().toDouble()) {
        boundsRect = Rect(0, 0, mat.cols(), mat.rows())
        lineCache.clear()
    }
    return null
}

fun getBoundaryPoints(p: LineP): Pair<Point, Point> {
    val pair = computeBoundaryPoints(p)
    return pair
}

// Decodes an obfuscated string and stores it in out[0]
private fun decode(shift: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int, out: Array<Any?>) {
    val state = DecoderState()
    var result = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = chars[state.index]
        result[state.index] = (base + state.current.code).toChar()
        val position = state.index
        val encoded = result[position]
        val key = charKey
        val decoded: Char
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = key
            args[0] = encoded.code
            // findMethod returns a previously loaded method; only when it yields null is the
            // method loaded, with its name built by buildName.
            var method: Any? = ReflectionLoader.findMethod(492690937)
            if (method == null) {
                val nameBase = (nameSeed - 1).toByte()
                method = ReflectionLoader.loadMethod(
                    68 - (KeyEvent.getMaxKeyCode() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 1151,
                    (TextUtils.getTrimmedLength("") + 41096).toChar(),
                    -107704919, false,
                    buildName(nameBase.toInt(), nameBase, nameBase),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            decoded = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause unwraps the InvocationTargetException from Method.invoke, so
            // callers see the underlying error.
            throw e.cause ?: e
        }
        result[position] = decoded
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = ReflectionLoader.findMethod(491453738)
            if (method == null) {
                val nameBase = (nameSeed - 1).toByte()
                method = ReflectionLoader.loadMethod(
                    33 - Color.blue(0),
                    View.getDefaultSize(0, 0) + 2064,
                    (TextUtils.getOffsetBefore("", 0) + 20751).toChar(),
                    -108810886, false,
                    buildName(nameBase.toInt(), nameBase, nameSeed.toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // A positive shift rotates left: with length 5 and shift 2, "abcde" becomes "cdeab", since the
    // first two chars are copied to the end and the rest moved to the front.
    if (shift > 0) {
        state.rotation = shift
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
    }
    // Reversal runs after rotation, so "cdeab" would end as "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionLoader.findMethod(491453738)
                if (method == null) {
                    val nameBase = (nameSeed - 1).toByte()
                    method = ReflectionLoader.loadMethod(
                        32 - MotionEvent.axisFromString(""),
                        2064 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 20751).toChar(),
                        -108810886, false,
                        buildName(nameBase.toInt(), nameBase, nameSeed.toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = reversed
    }
    out[0] = String(result)
}

/**
 * Sets the key that decode passes with every char; it is called from boundsRect's initializer.
 */
internal fun initCharKey() {
    charKey = 1474948564
}

/**
 * Should be called with every new frame before asking for boundary points; the trailing numbers
 * are ignored by dispatchBounds.
 */
fun onImageChanged(mat: Mat) {
    dispatchBounds(arrayOf<Any?>(mat), 658878828, -658878828, System.currentTimeMillis().toInt())
}

// Builds a short name from nameTable for the reflective method lookup
private fun buildName(count: Int, offset: Byte, seed: Byte): String {
    // The first byte is seed*2+112, and each later byte adds the next table entry. The array
    // length is 1-count*4, and the loop returns once position reaches -count*4, so with count 0
    // one byte is written and table is never read.
    var value = seed * 2 + 112
    val table = nameTable
    val start = count * 4
    var index = offset * 4 + 4
    val bytes = ByteArray(1 - start)
    val last = 0 - start
    var position = -1
    if (table == null) {
        value = last + index++
    }
    while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
            // This constructor widens each byte to a char with a zero high byte.
            return java.lang.String(bytes, 0).toString()
        }
        val step = table[index]
        index++
        value += step
    }
}
