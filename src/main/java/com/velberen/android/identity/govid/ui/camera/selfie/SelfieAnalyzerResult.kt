/*
 * Holds one camera frame's selfie analysis and turns the detected faces, an optional face guide
 * rectangle and the SelfieConfig thresholds into pass/fail checks that the capture screen can
 * query. Every derived value is computed once, in property initializers at construction time.
 * These are a FaceAlignment from the single face and the guide, three threshold flags built from
 * it, an overall alignment verdict, and the corner box of the first face. The frame-quality checks
 * compare the inherited focus and brightness values with config minimums, and withImage rebuilds a
 * result around a new image so that all derived values are recomputed.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import org.opencv.core.RotatedRect
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.document.RotatedRectWithCorners
import com.velberen.android.identity.govid.ui.camera.document.toRotatedRectWithCorners
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method
import kotlin.math.abs

/**
 * Generic in the image type T, so one set of analysis values can travel with different image
 * representations. Focus, brightness, contrast, light data and processing time are passed up to
 * AnalyzerResult and read back from there.
 */
class SelfieAnalyzerResult<T>(
    val faces: List<Face>,
    private val faceGuide: Rect?,
    image: T,
    processingTime: Long,
    brightnessValue: Double,
    focusValue: Double,
    lightData: LightData,
    contrastValue: Double,
    private val selfieConfig: SelfieConfig
) : AnalyzerResult<T>(image, processingTime, brightnessValue, focusValue, lightData, contrastValue) {

    /**
     * Only defined when a guide exists and exactly one face was found. Zero or several faces give
     * null, which makes all three threshold flags below false. sizeRatio is the guide's distance
     * to the face's centre rectangle divided by the guide width. centerDelta is the relative area
     * difference: a guide of area 100 and a face rectangle of area 120 give (120 - 100) / 100 =
     * 0.2.
     */
    private val faceAlignment: FaceAlignment? = if (faceGuide == null || faces.size != 1) {
        null
    } else {
        FaceAlignment(
            sizeRatio = faceGuide.distanceTo(faces[0].centerRect()) / faceGuide.width,
            centerDelta = (faces[0].centerRect().area() - faceGuide.area()) / faceGuide.area()
        )
    }

    /**
     * Strictly greater than minSizeRatio. For example, a distance of 30 over a guide width of 100
     * gives 0.3, which sets the flag when minSizeRatio is 0.25.
     */
    private val hasSizeRatioAbove: Boolean = faceAlignment != null && faceAlignment.sizeRatio > selfieConfig.minSizeRatio()
    /**
     * Compares centerDelta, not sizeRatio, against maxSizeRatio. With a maximum of 0.15, the 0.2
     * example above sets this flag.
     */
    private val hasSizeRatioBelowMax: Boolean = faceAlignment != null && faceAlignment.centerDelta > selfieConfig.maxSizeRatio()
    /**
     * True when centerDelta is below minSizeRatioCheck. A face of area 60 in a guide of area 100
     * gives -0.4, which is flagged for any limit above -0.4.
     */
    private val hasSizeRatioAboveMin: Boolean = faceAlignment != null && faceAlignment.centerDelta < selfieConfig.minSizeRatioCheck()
    /**
     * Overall verdict returned by isFaceAlignmentOk. It needs exactly one face, none of the three
     * alignment flags, and isValidSingleFace false. It is declared after the flags it reads
     * because Kotlin runs property initializers in order, and a flag declared later would still
     * read as false here.
     */
    private val hasSingleFaceOk: Boolean = faces.size == 1 && !hasSizeRatioAbove && !hasSizeRatioBelowMax && !hasSizeRatioAboveMin && !isValidSingleFace()

    override fun getCorners(): RotatedRectWithCorners? = corners

    /**
     * True only when there is exactly one face and hasSingleFace finds it beyond a position or
     * size limit. With zero or several faces it is false.
     */
    fun isValidSingleFace(): Boolean = faces.size == 1 && hasSingleFace(faces[0])

    /**
     * Returns true as soon as any limit is exceeded, checking horizontal offset, then vertical
     * offset, then size. Because of abs the checks are symmetric, so a centre X of -0.4 or 0.4
     * fails equally against a maxCenterX of 0.3. Every comparison is strict, so a value equal to
     * its limit passes.
     */
    private fun hasSingleFace(face: Face): Boolean {
        if (abs(face.getCenterX()) > selfieConfig.maxCenterX()) {
            return true
        }
        if (abs(face.getCenterY()) > selfieConfig.maxCenterY()) {
            return true
        }
        return abs(face.getSizeRatio()) > selfieConfig.minSizeValue()
    }

    /**
     * Null under the same conditions as the backing property: no guide, or not exactly one face.
     */
    fun getFaceAlignment(): FaceAlignment? = faceAlignment

    override fun isFaceAlignmentOk(): Boolean = hasSingleFaceOk

    /**
     * Built from the first face even when several were detected, and null when the list is empty.
     * The four values fill OpenCV's RotatedRect as centre x, centre y, width and height, leaving
     * the angle at zero. The box is therefore axis-aligned before toRotatedRectWithCorners derives
     * its corners.
     */
    private val corners: RotatedRectWithCorners? = faces.firstOrNull()?.centerRect()?.let { rr ->
        RotatedRect(
            doubleArrayOf(
                rr.centerX,
                rr.centerY,
                rr.width.toDouble(),
                rr.height.toDouble()
            )
        ).toRotatedRectWithCorners()
    }

    /**
     * Strict comparison, so a focus value exactly equal to minFocus does not count as too low.
     */
    fun isFocusTooLow(): Boolean = focusValue < selfieConfig.minFocus()

    /**
     * Same strict rule as isFocusTooLow, applied to the inherited brightness value.
     */
    fun isBrightnessTooLow(): Boolean = brightnessValue < selfieConfig.minBrightness()

    fun hasSizeRatioAboveMin(): Boolean = hasSizeRatioAboveMin

    fun hasSizeRatioBelowMax(): Boolean = hasSizeRatioBelowMax

    /**
     * Counts from two faces up. hasFaces covers one or more, so a single face makes hasFaces true
     * and this false.
     */
    fun hasMultipleFaces(): Boolean = faces.size > 1

    fun hasSizeRatioAbove(): Boolean = hasSizeRatioAbove

    fun hasFaces(): Boolean = faces.isNotEmpty()

    /**
     * Pairs the two alignment measures of a single face against the guide. As a data class, its
     * equality and hash come from both values.
     */
    data class FaceAlignment(
        val sizeRatio: Double,
        val centerDelta: Double
    ) {
        // Concatenates a label, sizeRatio, a second label, centerDelta and a closing parenthesis.
        // The labels come from decodeLabel and are interned, so repeated calls share one String
        // instance per distinct label.
        override fun toString(): String =
            StringBuilder(decodeLabel(TextUtils.indexOf("", "") + 27733, charArrayOf()).intern())
                .append(sizeRatio)
                .append(decodeLabel(-16752339 - Color.rgb(0, 0, 0), charArrayOf()).intern())
                .append(centerDelta)
                .append(')')
                .toString()

        companion object {
            // XORed in decodeLabel with a second fixed constant to form the key that each computed
            // value is XORed with.
            private const val LABEL_MASK = -5748169969034685765L
            // Byte table that decodeLabelMethodName walks to step from one output character to the
            // next.
            private val LABEL_NAME_BYTES = byteArrayOf()

            // Decodes an obfuscated label from its keyed characters.
            private fun decodeLabel(seed: Int, chars: CharArray): String {
                // The state object carries both the seed and the loop index a. It is passed to
                // every reflective call, so those calls can read and change the index.
                val state = RemoteActionCompatParcelizer()
                state.ArtificialStackFrames = seed
                val length = chars.size
                val values = LongArray(length)
                state.a = 0
                // Nothing in this loop changes state.a, so the loop only ends because the second
                // reflective call moves the index forward.
                while (state.a < chars.size) {
                    val index = state.a
                    val c = chars[state.a]
                    val value = try {
                        // The method is looked up by key through
                        // MediaBrowserCompat.CoroutineDebuggingKt. Only when that lookup returns
                        // null is the longer overload called with a descriptor and the parameter
                        // types. Either result is cast to java.lang.reflect.Method and invoked
                        // statically with a null receiver.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                36 - ImageFormat.getBitsPerPixel(0),
                                283 - KeyEvent.getDeadChar(0, 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                871061962, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown when present, surfacing the real error instead of the
                        // wrapper.
                        throw e.cause ?: e
                    }
                    // Stored at the index captured before the advancing call, so a change to
                    // state.a by that call cannot misplace the value.
                    values[index] = value xor (LABEL_MASK xor 0x63ac783c8156cb00L)
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                TextUtils.getOffsetAfter("", 0) + 660,
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23600).toChar(),
                                -930504990, false, decodeLabelMethodName(0, 0, -1),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A second pass converts each stored value to a character, again relying on the
                // reflective call to advance the index.
                val result = CharArray(length)
                state.a = 0
                while (state.a < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes
                    // the character with code 0x41.
                    result[state.a] = values[state.a].toInt().toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TypedValue.complexToFloat(0).compareTo(0.0f) + 21,
                                TextUtils.getTrimmedLength("") + 660,
                                AndroidCharacter.getMirror('0') + 23553,
                                -930504990, false, decodeLabelMethodName(0, 0, -1),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Builds the name of a reflectively looked-up method.
            private fun decodeLabelMethodName(lengthKey: Short, base: Byte, offsetKey: Int): String {
                // Each output character comes from a running value. It starts at base * 3 + 100
                // and is reduced by the next table byte at each step.
                var value = base * 3 + 100
                var position = offsetKey + 4
                val bytes = LABEL_NAME_BYTES
                // Output length is lengthKey * 4 + 1. lengthKey 0 yields one character, and the
                // loop returns before reading any table byte, which is the case for the calls in
                // decodeLabel.
                val last = lengthKey * 4
                val out = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    out[index] = value.toByte()
                    position++
                    if (index == last) {
                        // Each byte is masked with 0xff, which maps negative bytes to codes 128 to
                        // 255 rather than to negative char codes.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    value += -bytes[position]
                }
            }
        }
    }

    /**
     * Compares faces, faceGuide, image, processingTime and the four measurements. selfieConfig and
     * all derived flags are left out, so two results built from the same inputs under different
     * configs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SelfieAnalyzerResult<*>) {
            return false
        }
        return if ((faces == other.faces) &&
            (faceGuide == other.faceGuide)
        ) {
            if ((image == other.image) &&
                (processingTime == other.processingTime)
            ) {
                if ((brightnessValue == other.brightnessValue) &&
                    (focusValue == other.focusValue)
                ) {
                    if ((lightData == other.lightData) &&
                        (contrastValue == other.contrastValue)
                    ) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Mixes the same eight fields that equals compares, in the same order, with the usual
     * multiply-by-31 step, so equal results hash alike. A null faceGuide or image contributes 0.
     */
    override fun hashCode(): Int {
        var result = faces.hashCode()
        result = 31 * result + (faceGuide?.hashCode() ?: 0)
        result = (31 * result) + (image?.hashCode() ?: 0)
        result = 31 * result + processingTime.hashCode()
        result = 31 * result + brightnessValue.hashCode()
        result = 31 * result + focusValue.hashCode()
        result = 31 * result + lightData.hashCode()
        result = 31 * result + contrastValue.hashCode()
        return result
    }

    /**
     * Interleaves labels from decodeKeyed and decodeTable with eleven values, from the alignment
     * verdict and faces through the four frame measurements. Each label is interned.
     */
    override fun toString(): String = buildString {
        append(decodeKeyed(10259 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern())
        append(isFaceAlignmentOk())
        append(decodeTable(intArrayOf(), true, null).intern())
        append(faces)
        append(decodeKeyed(26647 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern())
        append(hasSizeRatioAbove)
        // The flags array chooses, character by character, which of decodeTable's two reflective
        // transforms applies.
        append(decodeTable(intArrayOf(), true, byteArrayOf(0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1)).intern())
        append(faceAlignment)
        append(decodeKeyed(29009 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern())
        append(faceGuide)
        append(decodeKeyed(1201 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern())
        append(isValidSingleFace())
        append(decodeKeyed((ViewConfiguration.getWindowTouchSlop() shr 8) + 26783, charArrayOf()).intern())
        append(processingTime)
        append(decodeTable(intArrayOf(), false, byteArrayOf()).intern())
        append(brightnessValue)
        append(decodeKeyed(47287 - PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern())
        append(focusValue)
        append(decodeTable(intArrayOf(), true, byteArrayOf()).intern())
        append(lightData)
        append(decodeTable(intArrayOf(), true, byteArrayOf()).intern())
        append(contrastValue)
        append(decodeTable(intArrayOf(), true, byteArrayOf(1, 0)).intern())
    }

    companion object {
        /**
         * XORed with the same second constant as LABEL_MASK to give this companion's key.
         */
        private const val DECODE_MASK = 2680864865930699138L
        private val NAME_BYTES = byteArrayOf()
        /**
         * Source characters that decodeTable maps through a reflective call before taking its
         * slice.
         */
        private val CHAR_TABLE = charArrayOf()

        /**
         * Copies every constructor input from an existing result, including its private guide and
         * config, but swaps the image, so the new result may use a different image type. Derived
         * fields are recomputed rather than copied, which gives the same values for the same
         * inputs.
         */
        @JvmStatic
        fun <T> withImage(result: SelfieAnalyzerResult<*>, image: T): SelfieAnalyzerResult<T> =
            create(
                result.faces, result.faceGuide, image, result.processingTime, result.brightnessValue,
                result.focusValue, result.lightData, result.contrastValue, result.selfieConfig
            )

        /**
         * Arguments are passed positionally, so sec becomes processingTime and faceSize becomes
         * focusValue.
         */
        private fun <T> create(
            faces: List<Face>,
            faceGuide: Rect?,
            image: T,
            sec: Long,
            brightness: Double,
            faceSize: Double,
            light: LightData,
            contrast: Double,
            config: SelfieConfig
        ): SelfieAnalyzerResult<T> =
            SelfieAnalyzerResult(faces, faceGuide, image, sec, brightness, faceSize, light, contrast, config)

        // Decodes an obfuscated string literal from its keyed characters.
        private fun decodeKeyed(seed: Int, chars: CharArray): String {
            // Follows the same two-pass scheme as decodeLabel, but the key comes from DECODE_MASK.
            // As there, the loops end only because the reflective call advances state.a.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = chars.size
            val values = LongArray(length)
            state.a = 0
            while (state.a < chars.size) {
                val index = state.a
                val c = chars[state.a]
                val value = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 37,
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 283,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            871061962, false, "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (DECODE_MASK xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.getMode(0) + 21,
                            TextUtils.getOffsetAfter("", 0) + 660,
                            (23601 - (android.os.Process.myPid() shr 22)).toChar(),
                            -930504990, false, decodeName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                result[state.a] = values[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            20 - MotionEvent.axisFromString(""),
                            16777876 + Color.rgb(0, 0, 0),
                            (23600 - TextUtils.indexOf("", '0')).toChar(),
                            -930504990, false, decodeName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Decodes an obfuscated string literal from a slice of the shared character table.
        private fun decodeTable(spec: IntArray, reverse: Boolean, flags: ByteArray?): String {
            val cursor = IconCompatParcelizer()
            // spec holds four values in fixed order: start offset into the mapped table, slice
            // length, per-character shift and left rotation. It needs at least four entries, and
            // start + length must not exceed the table size, or the array access or arraycopy
            // throws.
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            val table = CharArray(CHAR_TABLE.size)
            // Every table character is mapped through a one-argument reflective method before
            // slicing, so the whole table is transformed on each call, not just the slice.
            for (i in CHAR_TABLE.indices) {
                table[i] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            41 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            (android.os.Process.myPid() shr 22) + 118,
                            (31111 - MotionEvent.axisFromString("")).toChar(),
                            -1142533773, false, "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, CHAR_TABLE[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            // With flags present, each character is transformed with the previous output character
            // as its second input, so every result depends on all earlier ones. The previous
            // character starts at code 0, and flags are read only up to length.
            if (flags != null) {
                val out = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    // A flag of exactly 1 selects one two-argument method, and any other value
                    // selects the other.
                    if (flags[index] == 1.toByte()) {
                        out[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    TypedValue.complexToFloat(0).compareTo(0.0f) + 532,
                                    TextUtils.indexOf("", "", 0).toChar(),
                                    1183427351, false, decodeName(6, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        out[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    25 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 345,
                                    (3705 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
                                    -602303692, false, decodeName(5, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Taken from out after the transform, so the chain uses transformed characters
                    // rather than source ones. The loop advances only through the following
                    // reflective call on cursor.
                    previous = out[cursor.ArtificialStackFrames]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - View.MeasureSpec.getSize(0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 253,
                                Color.red(0).toChar(),
                                783396860, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = out
            }
            // Rotates left by rotation positions. With length 5, ABCDE and rotation 2, split is 3,
            // AB moves to the end and CDE to the front, giving CDEAB. rotation must not exceed
            // length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the same example becomes BAEDC.
            if (reverse) {
                val out = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    out[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames = cursor.ArtificialStackFrames + 1
                }
                chars = out
            }
            // Subtracts shift from every character code as the last step, so shift 3 turns D into
            // A. A zero or negative shift skips the step.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - shift
                    cursor.ArtificialStackFrames = cursor.ArtificialStackFrames + 1
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively looked-up method.
        private fun decodeName(base: Byte, lengthKey: Int, offsetKey: Int): String {
            val bytes = NAME_BYTES
            // Output length is 1 - lengthKey * 3, so lengthKey 0 gives one character and lengthKey
            // -1 gives four. A positive lengthKey makes the size negative, and the allocation
            // throws.
            val offset = lengthKey * 3
            var value = base + 100
            // position is advanced before each write, so the first table byte read is at index 4 -
            // offsetKey * 3. Unlike decodeLabelMethodName, bytes are added to the running value,
            // not subtracted.
            var position = 3 - offsetKey * 3
            val out = ByteArray(1 - offset)
            val last = 0 - offset
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                // The calls in decodeTable and decodeKeyed pass lengthKey 0, so the loop returns
                // after writing the single starting value base + 100 without touching NAME_BYTES.
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes[position]
            }
        }
    }
}
