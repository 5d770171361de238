/*
 * Represents a straight line through two OpenCV points and finds where two such lines cross.
 * `intersect` solves the two parametric forms and returns null when they are nearly parallel.
 * `equals` and `hashCode` compare the ordered endpoint pair. `toString` wraps both endpoints in
 * text produced by the private `decodeString`, whose loop calls routines fetched from
 * `MediaBrowserCompat.CoroutineDebuggingKt` through reflection. The private `decode` builds the
 * name strings those lookups take.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import org.opencv.core.Point
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Both points are fixed at construction, so a Line never changes. The order matters, because
 * `equals` treats start→end and end→start as different lines.
 */
class Line(val start: Point, val end: Point) {

    /**
     * Tests this line against the infinite line through l's two points, not against a bounded
     * segment.
     */
    fun intersect(l: Line): Point? {
      return intersect(l.start, l.end)
    }

    /**
     * Treats the other line as start1 + t·v2 and this one as start + s·v3, then solves for t.
     * Neither parameter is checked against 0..1, so the crossing may lie beyond both pairs of
     * endpoints.
     */
    fun intersect(start1: Point, end1: Point): Point? {
        val v1 = start.subtract(start1)
        val v2 = end1.subtract(start1)
        val v3 = end.subtract(start)
        // The other line's direction crossed with this line's direction. Its magnitude falls
        // toward zero as the lines approach parallel, so it is the divisor that must be guarded.
        val denom = v2.cross(v3)

        // Check if two lines are (nearly) parallel
        if (Math.abs(denom) > 0.00000001) {
            // t = cross(v1, v3) / denom, where v1 runs from start1 to this line's start. The
            // crossing point is start1 moved t times along v2.
            return start1.add(v2.multiply(v1.cross(v3)/denom))
        }
        // Returned when |denom| ≤ 1e-8. Parallel, coincident or degenerate lines, such as one
        // whose two points are equal, all come out as "no intersection".
        return null
    }

    /**
     * Mixes start, then end, with the usual factor of 31. This keeps it consistent with the
     * ordered comparison in `equals`.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
          return true
        }
        if (o is Line) {
          // Both endpoints must match in the same order. Line(a, b) equals Line(a, b) but not
          // Line(b, a).
          if (if (start != o.start) false else end == o.end) {
            return true
          }
        }
        return false
    }

    /**
     * Builds a prefix from `decodeString`, then start, a separator from `decodeString`, end and a
     * closing ')'.
     */
    override fun toString(): String {
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of the platform call's result, as -1, 0 or 1, becomes the offset argument.
        val s3 = decodeString(
            if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1,
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        val sb = StringBuilder(s3).append(start)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The offset is the sign of elapsed real time, shifted by a fixed amount. The character
        // argument comes from a TextUtils search in an empty string.
        val s4 = decodeString(
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 193639353,
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0, 0) + 7772).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern()
        return sb.append(s4).append(end).append(')').toString()
    }

        /**
         * `intersection` casts args[0] and args[1] to Line. A slot that is null or not a Line
         * makes the cast throw before `intersect` runs.
         */
        companion object{
            /** The keyed forwarder LinesKt reaches [intersect] through: the point where args[0] crosses args[1]. */
            fun intersection(args: Array<Any?>, code: Int, check: Int, seed: Int): Point? = (args[0] as Line).intersect(args[1] as Line)

            // Decodes an encoded string; the helper routines are resolved reflectively at run time.
            private fun decodeString(offset: Int, encoded: CharArray, c: Char, str: CharArray, str2: CharArray): String {
                val parcel = ICustomTabsService_Parcel()
                val length2 = str2.size
                val charArray = CharArray(length2)
                val length0 = str.size
                val charArray2 = CharArray(length0)
                // The key arrays are copied before the loop writes into them, so the caller's
                // arrays stay unchanged across calls.
                System.arraycopy(str2, 0, charArray, 0, length2)
                System.arraycopy(str, 0, charArray2, 0, length0)
                // Needs str2 to hold at least four chars, since the loop indexes charArray by
                // counter % 4. Likewise str needs at least three for index 2 on the next line.
                charArray[0] = (charArray[0].code.toChar().code xor c.code).toChar()
                charArray2[2] = (charArray2[2].code.toChar().code + offset).toChar()
                val length1 = encoded.size
                val charArray3 = CharArray(length1)
                parcel.CoroutineDebuggingKt = 0
                // parcel.CoroutineDebuggingKt is the loop counter. It also goes to each reflective
                // call through `parcel`, so it is not a purely local index.
                while (parcel.CoroutineDebuggingKt < length1) {
                    val pair = arrayOf<Any?>(parcel)
                    val readIndex = try {
                        // Each Method is first fetched by a numeric key. Only when that returns
                        // null is it built again from the longer argument list.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (16 - (ViewConfiguration.getTouchSlop() shr 8)),
                                TextUtils.indexOf("", '0') + 2248,
                                (59293 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        ((method as Method).invoke(null, *pair) as Int)
                    } catch (e: Throwable) {
                        // Reflection wraps failures from the invoked method. Rethrowing the cause
                        // makes callers see the original exception.
                        throw e.cause ?: e
                    }
                    val pairField = arrayOf<Any?>(parcel)
                    val writeIndex = try {
                        var methodField = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (methodField == null) {
                            methodField = MediaBrowserCompat.CoroutineDebuggingKt(
                                (14 - TextUtils.indexOf("", '0')),
                                (597 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)),
                                ((54782 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()),
                                2052617870,
                                false, decode(-1, 0, 0), arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        ((methodField as Method).invoke(null, *pairField) as Int)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val instance = 32718
                    // Multiplies the key char picked by counter % 4 by 32718. This product and the
                    // char at readIndex go to the third routine along with parcel.
                    val instance2 = charArray[parcel.CoroutineDebuggingKt % 4].code * instance
                    val char2 = charArray2[readIndex]
                    val pair2 = arrayOf<Any?>(parcel, Integer.valueOf(instance2), Integer.valueOf(char2.code))
                    try {
                        var method2 = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (method2 == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(
                                ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 19),
                                (801 - android.view.KeyEvent.keyCodeFromString("")),
                                (android.graphics.Color.argb(0, 0, 0, 0).toChar()),
                                (-1676170234),
                                false,
                                decode(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method2 as Method).invoke(null, *pair2)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val instance3 = 32718
                    // Same scaling, but taken from the slot at writeIndex rather than counter % 4.
                    val instance4 = charArray[writeIndex].code * instance3
                    val char3 = charArray2[readIndex]
                    val pair3 = arrayOf<Any?>(Integer.valueOf(instance4), Integer.valueOf(char3.code))
                    val char4 = try {
                        var method3 = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (method3 == null) {
                            method3 = MediaBrowserCompat.CoroutineDebuggingKt(
                                (-16777173 - android.graphics.Color.rgb(0, 0, 0)),
                                (1259 + android.widget.ExpandableListView.getPackedPositionGroup(0L)),
                                (16855 - (android.graphics.Color.blue(0))).toChar(),
                                1857473474,
                                false, decode(-1, 0, 2),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        ((method3 as Method).invoke(null, *pair3) as Char)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val int13 = writeIndex
                    // Writes the new char, and on the next line parcel.ArtificialStackFrames, back
                    // into the working arrays at writeIndex. Later iterations read these updated
                    // slots, so the steps must run in this order.
                    charArray2[int13] = char4
                    val int14 = writeIndex
                    charArray[int14] = parcel.ArtificialStackFrames
                    val cipherChar = encoded[parcel.CoroutineDebuggingKt]

                    // The output char is the key slot just written, XORed with the encoded char
                    // and three masked constants. The masked terms are the same on every pass. The
                    // final toInt().toChar() keeps only the low 16 bits.
                    charArray3[parcel.CoroutineDebuggingKt] = (charArray[writeIndex].code.toLong()
                            xor cipherChar.code.toLong()
                            xor (keyY xor KEY_MASK)
                            xor (keyX.toLong() xor KEY_MASK).toInt().toLong()
                            xor (keyZ.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()

                    parcel.CoroutineDebuggingKt++
                }
                // The result has exactly as many chars as `encoded`.
                return String(charArray3)
            }

            // Builds a method name for the reflective lookups from the name table.
            private fun decode(b: Byte, s: Short, s1: Short): String {
                // The output length is 1 − 3·s. With s = 0, as in every call shown here, the loop
                // writes one byte, the value s1 + 67, and returns before reading the table.
                val step = s * 3
                val table = nameTable
                var value = s1 + 67
                var tableIndex = b + 4
                val bytes = ByteArray(1 - step)
                val last = 0 - step
                var pos = 0
                while (true) {
                    // Each later byte is the previous value plus the next table entry. tableIndex
                    // starts at b + 4 and moves one place per byte.
                    bytes[pos] = value.toByte()
                    tableIndex++
                    if (pos == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    pos++
                    value += table[tableIndex]
                }
            }

            /**
             * Read only when `decode` produces more than one byte, that is, when s is negative.
             */
            private val nameTable: ByteArray = byteArrayOf()

            /**
             * XORed with keyX, keyY and keyZ in the output step of `decodeString`. All three are
             * widened to Long first.
             */
            private const val KEY_MASK = -0x1eb204ed18984560L

            private val keyX = -412632416
            private val keyY = -6809892884628505937L
            private val keyZ = '\ubaa0'

        }
    
    
}
