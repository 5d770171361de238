/*
 * Holds a measured width and height alongside the size a document is expected to take in the
 * camera frame, and compares the two. The expected size is a fixed share of one frame side, chosen
 * by orientation and worked out once at construction from the optional Resolution; IdSize is
 * passed in but does not change that size. The getters expose the four numbers, and
 * hasPositiveSize and fitsScaled give the checks. toString joins all of these with text that
 * decode builds at run time, and decode's per-character steps are looked up through MethodCache.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

import java.lang.reflect.Method

import guard.CharCursor
import guard.MethodCache

/**
 * Instances are compared by value: equals and hashCode use the two measures, the resolution, the
 * IdSize and the orientation, but not the derived scaled values.
 */
internal class DistanceValues(
    width: Double,
    height: Double,
    private val resolution: Resolution?,
    private val idSize: IdSize,
    private val orientation: CameraOrientation
) {
    private val widthValue: Double = width
    private val heightValue: Double = height

    /**
     * This must stay declared above the two scaled fields, because Kotlin runs property
     * initializers in order and those fields read factor; moved below them, it would still be 0.0
     * when they are computed.
     */
    private val factor = when (orientation) {
        CameraOrientation.Landscape -> {
            0.8
        }
        is CameraOrientation.Portrait -> {
            0.9
        }
    }

    /**
     * In landscape the expected width comes from the frame width, and in portrait from the frame
     * height, so the value always follows the frame's long or short side as the camera is held.
     * Example: a 1920x1080 resolution gives 1920*0.8 = 1536.0 in landscape and 1080*0.9 = 972.0 in
     * portrait.
     */
    private val scaledWidthValue: Double = when (orientation) {
        is CameraOrientation.Landscape -> if (resolution != null) {
            val i = stateCounter + 5
            flowCounter = i % 128
            resolution.width
        } else {
            null
        }
        is CameraOrientation.Portrait -> if (resolution != null) {
            val i = flowCounter + 35
            stateCounter = i % 128
            resolution.height
        } else {
            null
        }
    }.let {
        scaledDimension(
            it ?: run {
                val i1 = flowCounter + 99
                stateCounter = i1 % 128
                0
            },
            idSize.size.width,
            factor
        )
    }

    /**
     * Mirrors the width logic with the sides swapped. The same 1920x1080 resolution gives 1080*0.8
     * = 864.0 in landscape and 1920*0.9 = 1728.0 in portrait, and 0.0 when there is no resolution.
     */
    private val scaledHeightValue: Double = when (orientation) {
        is CameraOrientation.Landscape -> resolution?.height
        is CameraOrientation.Portrait -> resolution?.width
    }.let {
        scaledDimension(
            it ?: 0,
            idSize.size.height,
            factor
        )
    }

    /**
     * Returns the measured width unchanged; the scaled factor is never applied to it.
     */
    val width: Double
        get() {
            val flow = flowCounter
            val i1 = flow + 13
            stateCounter = i1 % 128
            val d = widthValue
            val i3 = flow + 3
            stateCounter = i3 % 128
            if (i3 % 2 != 0) throw NullPointerException()
            return d
        }

    val height: Double
        get() {
            val i1 = flowCounter + 43
            val i2 = i1 % 128
            stateCounter = i2
            val d = heightValue
            val i4 = i2 + 123
            flowCounter = i4 % 128
            return d
        }

    /**
     * Returns the expected width computed at construction; it is not recomputed, because
     * resolution and orientation cannot change.
     */
    val scaledWidth: Double
        get() {
            val i1 = flowCounter + 39
            val i2 = i1 % 128
            stateCounter = i2
            val d = scaledWidthValue
            val i4 = i2 + 3
            flowCounter = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 54 / 0
            }
            return d
        }

    val scaledHeight: Double
        get() {
            val i1 = flowCounter + 43
            stateCounter = i1 % 128
            if (i1 % 2 != 0) throw NullPointerException()
            return scaledHeightValue
        }

    /**
     * True only when both measures are above zero. A zero, a negative value or NaN on either side
     * gives false, and the height is not checked once the width fails.
     */
    fun hasPositiveSize(): Boolean {
        if (widthValue > 0.0) {
            val i1 = stateCounter + 107
            var i2 = i1 % 128
            flowCounter = i2
            if (heightValue > 0.0) {
                i2 += 117
                stateCounter = i2 % 128
                return true
            }
        }
        return false
    }

    /**
     * Asks whether the measured document reaches its expected size on at least one side. If the
     * width reaches its scaled value, the height is never compared. Example: with a width of
     * 1600.0 against 1536.0, control goes straight to the final return true.
     */
    fun fitsScaled(): Boolean {
        // Written as a negated >= so that a NaN measure counts as not reaching the expected size
        // and moves on to the height test.
        if (!(widthValue >= scaledWidthValue)) {
            val i1 = stateCounter + 49
            var i2 = i1 % 128
            flowCounter = i2
            if (i1 % 2 == 0) throw NullPointerException()
            if (!(heightValue >= scaledHeightValue)) {
                i2 += 95
                stateCounter = i2 % 128
                return !(i2 % 2 == 0)
            }
        }
        // Reached when either the width or the height is at least its scaled value.
        val i1 = stateCounter + 17
        flowCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 63 / 0
        }
        return true
    }

    /**
     * Passes the instance to the companion dispatch; only args[0] is used there, so the identity
     * hash and the two constants do not affect the text.
     */
    override fun toString(): String {
        return dispatch(arrayOf(this), -1454411072, 1454411072, System.identityHashCode(this)) as String
    }

    /**
     * The scaled values are left out, which matches equals, because they follow from the fields
     * that are hashed.
     */
    override fun hashCode(): Int {
        val i1 = flowCounter + 71
        stateCounter = i1 % 128
        if (i1 % 2 != 0) {
            widthValue.hashCode()
            heightValue.hashCode()
            throw NullPointerException()
        }
        val widthHashCode = widthValue.hashCode()
        val heightHashCode = heightValue.hashCode()
        val resolutionHashCode = if (resolution == null) 0 else resolution.hashCode()
        val idSizeHashCode = idSize.hashCode()
        val orientationHashCode = orientation.hashCode()

        // The usual 31-multiplier chain, with the width folded in first and the orientation last.
        // A null resolution adds 0 at its step.
        val result = orientationHashCode + 31 * (idSizeHashCode + 31 * (resolutionHashCode + 31 * (heightHashCode + 31 * widthHashCode)))
        val i4 = stateCounter + 19
        flowCounter = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 3 / 0
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DistanceValues) {
            // Double.compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from
            // -0.0; this keeps equals consistent with Double.hashCode.
            if (widthValue.compareTo(other.widthValue) != 0) return false
            if (heightValue.compareTo(other.heightValue) != 0) {
                val i1 = stateCounter + 39
                flowCounter = i1 % 128
                return i1 % 2 == 0
            }
            // Resolution, IdSize and CameraOrientation are compared through their own equals.
            if (resolution != other.resolution) return false
            if (idSize != other.idSize) return false
            if (orientation != other.orientation) {
                val flow = flowCounter
                val i1 = flow + 117
                stateCounter = i1 % 128
                val i3 = flow + 25
                stateCounter = i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = 96 / 0
                }
                return false
            }
            return true
        }
        return false
    }

    companion object {
        /** The document's expected size on screen: [factor] of the frame's side (the document's own size sets no limit of its own). */
        @Suppress("UNUSED_PARAMETER")
        private fun scaledDimension(frameSide: Int, documentSide: Double, factor: Double): Double = frameSide * factor

        /** A measure with two decimals, as the description shows it. */
        private fun formatDecimal(value: Double): String = String.format(java.util.Locale.US, "%.2f", value)

        /**
         * Only decodeName reads this table. With the arguments its callers pass, no entry is read.
         */
        private val decoderBytes: ByteArray = byteArrayOf()
        private var decodeStateCounter = 0
        private var decodeFlowCounter = 1
        /**
         * Every write to these counters is a sum taken modulo 128, so they stay in 0..127. They
         * are shared by all instances, since they live in the companion.
         */
        private var stateCounter = 0
        private var flowCounter = 1
        /**
         * Passed as the second int argument to the per-character method that decode looks up.
         */
        private var charKey = 1474948599

        /**
         * Ignores first, second and seed, and returns describe's String for the instance in
         * args[0].
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, seed: Int): Any? {
            return describe(args)
        }

        /**
         * Builds the text in a fixed order: width, scaled width, height, scaled height, fitsScaled
         * and hasPositiveSize, each after a label that decode produces, and closed with ')'. The
         * label arguments come from platform calls whose results are the same on every call.
         */
        private fun describe(args: Array<out Any?>): Any? {
            val values = args[0] as DistanceValues
            val i1 = Color.argb(0, 0, 0, 0) + 2
            val cs = charArrayOf()
            val i2 = 22 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val i3 = AndroidCharacter.getMirror('0').code + 231
            val os1 = arrayOfNulls<Any>(1)
            decode(i1, cs, i2, false, i3, os1)
            val s = (os1[0] as String).intern()
            // Every measure goes through formatDecimal, so 1536.0 shows as "1536.00" whatever the
            // device locale is.
            val builder = StringBuilder(s).append(formatDecimal(values.widthValue))
            val i4 = -16777213 - Color.rgb(0, 0, 0)
            val cs1 = charArrayOf()
            val i5 = 5 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i6 = 233 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val os3 = arrayOfNulls<Any>(1)
            decode(i4, cs1, i5, false, i6, os3)
            val builder1 = builder.append((os3[0] as String).intern())
                .append(formatDecimal(values.scaledWidthValue))
            val i7 = 8 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val cs2 = charArrayOf()
            val i8 = 9 - TextUtils.indexOf("", '0', 0)
            val i9 = 262 - TextUtils.indexOf("", '0', 0, 0)
            val os4 = arrayOfNulls<Any>(1)
            decode(i7, cs2, i8, false, i9, os4)
            val builder2 = builder1.append((os4[0] as String).intern())
                .append(formatDecimal(values.heightValue))
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i10 = 4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val cs3 = charArrayOf()
            val i11 = TextUtils.lastIndexOf("", '0', 0) + 6
            val i12 = ExpandableListView.getPackedPositionChild(0L) + 235
            val os5 = arrayOfNulls<Any>(1)
            decode(i10, cs3, i11, false, i12, os5)
            val builder3 = builder2.append((os5[0] as String).intern())
                .append(formatDecimal(values.scaledHeightValue))
            val i13 = Color.rgb(0, 0, 0) + 16777222
            val cs4 = charArrayOf()
            val i14 = 11 - KeyEvent.getDeadChar(0, 0)
            val i15 = 264 - TextUtils.getOffsetBefore("", 0)
            val os6 = arrayOfNulls<Any>(1)
            decode(i13, cs4, i14, true, i15, os6)
            // fitsScaled runs again each time the text is built, so its result follows the current
            // counter state rather than a stored value.
            val builder4 = builder3.append((os6[0] as String).intern()).append(values.fitsScaled())
            val i16 = KeyEvent.normalizeMetaState(0) + 11
            val cs5 = charArrayOf()
            val i17 = 16 - TextUtils.getOffsetBefore("", 0)
            val i18 = 268 - ImageFormat.getBitsPerPixel(0)
            val os7 = arrayOfNulls<Any>(1)
            decode(i16, cs5, i17, true, i18, os7)
            val s1 = builder4.append((os7[0] as String).intern()).append(values.hasPositiveSize()).append(')')
                .toString()
            val i19 = stateCounter + 39
            flowCounter = i19 % 128
            if (i19 % 2 == 0) {
                throw NullPointerException()
            }
            return s1
        }

        // Decodes the given chars into a string and stores it in out[0].
        private fun decode(offset: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int, out: Array<Any?>) {
            // CharCursor carries the loop position (mark), the character being read (current) and
            // the rotation amount (shift) between this code and the methods it invokes.
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.mark = 0
            val i4 = decodeFlowCounter + 17
            decodeStateCounter = i4 % 128
            while (true) {
                // Only the reflected advance call moves cursor.mark forward, so the loop ends only
                // once that call has carried mark up to length.
                if (cursor.mark >= length) {
                    // Rotates the result left by offset. Example: "abcde" with offset 2 becomes
                    // "cdeab". An offset above length makes the arraycopy calls fail.
                    if (offset > 0) {
                        val i6 = decodeFlowCounter + 7
                        decodeStateCounter = i6 % 128
                        cursor.shift = offset
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                        System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
                    }
                    // Reversal runs after the rotation, so "cdeab" would end up as "baedc".
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.mark = 0
                        while (cursor.mark < length) {
                            reversed[cursor.mark] = result[length - cursor.mark - 1]
                            try {
                                val advanceArgs = arrayOf<Any?>(cursor, cursor)
                                // The method is looked up by id and loaded only when the cache
                                // returns null. Later calls can then reuse the cached Method.
                                var method = MethodCache.find(491453738)
                                if (method == null) {
                                    val i6 = (android.os.Process.myPid() shr 22) + 33
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val i7 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2063
                                    val c = (TextUtils.lastIndexOf("", '0') + 20752).toChar()
                                    val b: Byte = 1
                                    val b1 = (b - 1).toByte()
                                    method = MethodCache.load(
                                        i6, i7, c, -108810886, false,
                                        decodeName(b, b1.toInt(), b1.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *advanceArgs)
                            } catch (e: Throwable) {
                                // Method.invoke wraps failures in InvocationTargetException, so
                                // the cause is rethrown to surface the original error.
                                throw e.cause ?: e
                            }
                        }
                        result = reversed
                    }
                    // The caller reads the string back from out[0], since the function returns
                    // nothing.
                    out[0] = String(result)
                    return
                }
                val i6 = decodeStateCounter + 19
                decodeFlowCounter = i6 % 128
                cursor.current = chars[cursor.mark]
                // Each character is first shifted by base before being passed, together with
                // charKey, to the looked-up method. The value that method returns replaces the
                // character.
                result[cursor.mark] = (base + cursor.current.code).toChar()
                val index = cursor.mark
                val c = result[index]
                val key = charKey
                val charValue = try {
                    val decodeArgs = arrayOfNulls<Any>(2)
                    decodeArgs[1] = key
                    decodeArgs[0] = c.code
                    var method = MethodCache.find(492690937)
                    if (method == null) {
                        val i9 = 68 - View.MeasureSpec.getSize(0)
                        val i10 = Color.rgb(0, 0, 0) + 16778366
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c1 = (41097 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodCache.load(
                            i9, i10, c1, -107704919, false,
                            decodeName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *decodeArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = charValue
                // Advances the cursor through a cached method that takes the cursor twice, as
                // Object arguments.
                try {
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.find(491453738)
                    if (method == null) {
                        val i9 = Drawable.resolveOpacity(0, 0) + 33
                        val i10 = 2064 - View.resolveSizeAndState(0, 0, 0)
                        val c1 = (20751 - Color.red(0)).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.load(
                            i9, i10, c1, -108810886, false,
                            decodeName(b, b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name passed to MethodCache.load.
        private fun decodeName(b: Byte, i: Int, i1: Int): String {
            // The result holds i1*4+1 bytes. The first byte is b*2+112, and each later byte adds
            // the next decoderBytes entry, starting at index 4-2*i. With i1 = 0, as both callers
            // pass, the result is a single byte and the table is never read.
            var position = 4 - i * 2
            var value = b * 2 + 112
            val bytes = decoderBytes
            val last = i1 * 4
            val result = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                val start = position
                position++
                value = start + last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = bytes[position]
                position++
                value += delta
            }
        }
    }
}
