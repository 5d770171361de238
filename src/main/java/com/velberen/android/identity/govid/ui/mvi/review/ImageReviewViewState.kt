/*
 * Holds the state of an image review screen for a captured document side or selfie: which image it
 * is, which side it shows, whether a second side is needed, loading and settled flags, the crop
 * result and the required steps. equals, hashCode and copy cover all eleven constructor
 * properties, including the two private vars, so two states are equal only when every property
 * matches. toString appends each property after a text part built at run time by the companion's
 * decodeChars or decodeShorts. Those functions call helpers found by numeric id through
 * MethodResolver, loading any helper not yet cached under a name built by methodName. Every decode
 * call writes its text into out[0], and toString reads it right after each call.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.ui.camera.ImageUtils
import runtime.CharDecoderState
import runtime.MethodResolver
import runtime.ShortDecoderState
import java.lang.reflect.Method

/**
 * isPassport and isSettled default to false, isImageLoading to true, the crop to NotCropped and
 * requiredSteps to an empty list, which may still be null. imageCropResult and requiredSteps are
 * private, so outside code reaches them only through copy, equals, hashCode and toString.
 */
class ImageReviewViewState(
    val imageId: String,
    val isFirstSide: Boolean,
    val isFront: Boolean,
    val isSecondSideRequired: Boolean,
    val isAutoResendOtherImageEnabled: Boolean,
    val isSelfie: Boolean,
    val isPassport: Boolean = false,
    val isSettled: Boolean = false,
    val isImageLoading: Boolean = true,
    private var imageCropResult: ImageUtils.CropResult = ImageUtils.CropResult.NotCropped,
    private var requiredSteps: List<Step>? = emptyList()
) {
    /**
     * The tables and counters here are shared by every instance and are used only by the text
     * decoding for toString.
     */
    private companion object {
        /**
         * Key XORed with table entries and with shortIndexOffset and shortDelta before they are
         * used as indexes or lengths.
         */
        private const val TABLE_KEY: Long = 0x386a4e3d0bf406c7L
        private val methodNameTable: ByteArray = byteArrayOf()
        private const val methodNameBase: Int = 172
        private var encodedShorts: ShortArray? = null
        private var charKey: Long = 7239948651906008368L
        private var shortIndexOffset: Int = -545697
        private var shortDelta: Int = 200541949
        private var shortSeed: Int = -1471923871
        /**
         * When this is non-null, decodeShorts reads from it instead of encodedShorts.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Rebuilds a text part from a char table; each char is produced by a reflectively resolved helper.
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The first four chars of the prepared array act as a repeating key and are left out
            // of the result, so decoding starts at position 4.
            val state = CharDecoderState()
            val decoded = CharDecoderState.prepare(charKey xor 0xfd7ea5f3076c89feUL.toLong(), chars, seed)
            state.position = 4
            // An array of 10 chars has positions 4 to 9 rewritten and yields a 6-char string.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val index = state.position
                // Position % 4 cycles through the four key chars, so position 6 is mixed with
                // decoded[2].
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                // The helper takes three longs in the order mixed char, offset from the key and
                // charKey, and returns the output char. The args slots are filled by index, so
                // filling them in reverse does not change that order.
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // lookup returns a cached Method or null. On null, load resolves it from the
                    // given values and the name from methodName. Platform calls on fixed input
                    // feed those values: the length of a zero vector is 0, so the sign term adds
                    // nothing.
                    var method = MethodResolver.lookup(-2017583314)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        method = MethodResolver.load(
                            25 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            1834 - TextUtils.indexOf("", "", 0, 0),
                            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own failure. Errors without a
                    // cause, such as a failed cast, are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing in place lets the result be cut from the same array at the end.
                decoded[index] = decodedChar
                try {
                    // The loop never increments state.position itself, so the loop ends only if
                    // this helper moves state.position forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodResolver.lookup(1673083216)
                    if (method == null) {
                        method = MethodResolver.load(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31,
                            436 - View.resolveSizeAndState(0, 0, 0),
                            (31774 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four key chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Rebuilds a text part from the short or byte tables, walking them backwards.
        private fun decodeShorts(start: Int, addend: Short, step: Int, mask: Byte, lengthKey: Int, out: Array<Any?>) {
            // The builder stays empty, and out[0] becomes an empty string, whenever the length
            // worked out below is not positive.
            val state = ShortDecoderState()
            val builder = StringBuilder()
            val delta = shortDelta
            // This helper combines two ints into one int. Here it turns lengthKey and shortDelta
            // into a length, and -1 means the length must be read from a table instead.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = delta
                args[0] = lengthKey
                var method = MethodResolver.lookup(-1843677316)
                if (method == null) {
                    method = MethodResolver.load(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 41,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1218,
                        TextUtils.indexOf("", "").toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 12),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val fromTable = length == -1
            if (fromTable) {
                // Each byte of encodedBytes goes through a one-int helper into a fresh copy.
                // Whether encodedBytes existed decides which table gives the length.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (position in 0 until size) {
                        val value = bytes[position]
                        copy[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodResolver.lookup(821933093)
                            if (method == null) {
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodResolver.load(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                                    (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1982,
                                    (8567 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    -734731147,
                                    false,
                                    methodName(0, 0, 11),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val offset = shortIndexOffset
                    // The same two-int helper is reused here to turn start and shortIndexOffset
                    // into a table index.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        var method = MethodResolver.lookup(-1843677316)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            method = MethodResolver.load(
                                MotionEvent.axisFromString("") + 42,
                                1218 - (Process.myTid() shr 22),
                                (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                1993533228,
                                false,
                                methodName(0, 0, 12),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The length is the table byte XOR TABLE_KEY plus the decoded shortDelta,
                    // truncated to a byte. A sum of 130 wraps to -126, which fails the positive
                    // check and yields an empty string.
                    length = ((table!![index].toLong() xor TABLE_KEY).toInt().toByte()
                            + (shortDelta.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from encodedShorts at start plus the
                    // decoded offset, truncated to a short.
                    length = ((encodedShorts!![start + (shortIndexOffset.toLong() xor TABLE_KEY).toInt()].toLong()
                            xor TABLE_KEY).toInt().toShort()
                            + (shortDelta.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reading begins at the far end of the run and moves toward start. When the length
                // came from the table, reading begins one slot further.
                state.index = start + length - 2 + (shortIndexOffset.toLong() xor TABLE_KEY).toInt() +
                        (if (fromTable) 1 else 0)
                val seed = shortSeed
                // The helper receives the state, step, shortSeed and builder, sets state.current
                // to the first char and returns the builder, which is then appended to.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = step
                    args[0] = state
                    var method = MethodResolver.lookup(1530849184)
                    if (method == null) {
                        method = MethodResolver.load(
                            21 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            2043 - View.resolveSize(0, 0),
                            (12290 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -1074284560,
                            false,
                            methodName(0, 0, 9),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // Only the null check on this copy is used below. The loop rereads encodedBytes
                // and XORs each element itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (position in 0 until size) {
                        copy[position] = (bytes[position].toLong() xor TABLE_KEY).toInt().toByte()
                    }
                    bytes = copy
                }
                val fromBytes = bytes != null
                state.count = 1
                // The count starts at 1 because the first char is already appended, so the result
                // has exactly length chars.
                while (state.count < length) {
                    if (!fromBytes) {
                        // Each entry is read and then the index is decremented, so the table is
                        // walked from high to low. Each char is the previous char's code plus
                        // ((value + addend) XOR mask). With previous 65, a truncated sum of 3 and
                        // mask 0, the next code is 68.
                        val value = (encodedShorts!![state.index--].toLong() xor TABLE_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor TABLE_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved helper from the name table.
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The name is a running sum: the first byte is 120 - third, and each later byte adds
            // the next methodNameTable entry. Its length is second * 2 + 1.
            var value = 120 - third
            val last = second * 2
            var index = 3 - first * 3
            val table = methodNameTable
            val result = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            // Every shown caller passes 0 for first and second, so last is 0. The loop writes a
            // single byte, for example 108 when third is 12, and returns before reading the table.
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // maps to the char with the same code from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += table[index]
            }
        }
    }

    /**
     * Fields are compared in declaration order. requiredSteps uses ==, so two null lists are
     * equal, while null and an empty list are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageReviewViewState) {
            return false
        }
        if (this.imageId != other.imageId) {
            return false
        }
        if (this.isFirstSide != other.isFirstSide) {
            return false
        }
        if (this.isFront != other.isFront) {
            return false
        }
        if (this.isSecondSideRequired != other.isSecondSideRequired) {
            return false
        }
        if (this.isAutoResendOtherImageEnabled != other.isAutoResendOtherImageEnabled) {
            return false
        }
        if (this.isSelfie != other.isSelfie) {
            return false
        }
        if (this.isPassport != other.isPassport) {
            return false
        }
        if (this.isSettled != other.isSettled) {
            return false
        }
        if (this.isImageLoading != other.isImageLoading) {
            return false
        }
        if (this.imageCropResult != other.imageCropResult) {
            return false
        }
        return this.requiredSteps == other.requiredSteps
    }

    /**
     * Standard 31-multiplier combination over the same fields equals compares, so equal states
     * hash alike. A null requiredSteps contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.imageId.hashCode()
        result = result * 31 + this.isFirstSide.hashCode()
        result = result * 31 + this.isFront.hashCode()
        result = result * 31 + this.isSecondSideRequired.hashCode()
        result = result * 31 + this.isAutoResendOtherImageEnabled.hashCode()
        result = result * 31 + this.isSelfie.hashCode()
        result = result * 31 + this.isPassport.hashCode()
        result = result * 31 + this.isSettled.hashCode()
        result = result * 31 + this.isImageLoading.hashCode()
        result = result * 31 + this.imageCropResult.hashCode()
        result = result * 31 + (this.requiredSteps?.hashCode() ?: 0)
        return result
    }

    /**
     * Each parameter defaults to the current value, which lets callers change a single field and
     * still carry over the private crop result and steps. The new state refers to the same
     * requiredSteps list.
     */
    fun copy(
        imageId: String = this.imageId,
        isFirstSide: Boolean = this.isFirstSide,
        isFront: Boolean = this.isFront,
        isSecondSideRequired: Boolean = this.isSecondSideRequired,
        isAutoResendOtherImageEnabled: Boolean = this.isAutoResendOtherImageEnabled,
        isSelfie: Boolean = this.isSelfie,
        isPassport: Boolean = this.isPassport,
        isSettled: Boolean = this.isSettled,
        isImageLoading: Boolean = this.isImageLoading,
        imageCropResult: ImageUtils.CropResult = this.imageCropResult,
        requiredSteps: List<Step>? = this.requiredSteps
    ): ImageReviewViewState {
        return ImageReviewViewState(
            imageId,
            isFirstSide,
            isFront,
            isSecondSideRequired,
            isAutoResendOtherImageEnabled,
            isSelfie,
            isPassport,
            isSettled,
            isImageLoading,
            imageCropResult,
            requiredSteps
        )
    }

    override fun toString(): String {
        // One slot reused by every decode call. Each call overwrites out[0] before it is read, so
        // the call and read order must stay paired.
        val out = arrayOfNulls<Any>(1)
        // Arguments come from platform calls on fixed input, so every call yields the same text
        // each time. intern() returns the canonical instance of each part.
        decodeChars(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(this.imageId)
        decodeChars(TextUtils.getCapsMode("", 0, 0), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.isFirstSide)
        decodeChars(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.isFront)
        decodeChars(KeyEvent.getDeadChar(0, 0), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.isSecondSideRequired)
        decodeChars(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.isAutoResendOtherImageEnabled)
        // The arguments are the start index, addend, step, mask and lengthKey. The three
        // decodeShorts calls use nearby start values, so each reads a different run of the shared
        // tables.
        decodeShorts(
            View.MeasureSpec.getMode(0) + 201086312,
            (48 - TextUtils.getCapsMode("", 0, 0)).toShort(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 1548730503,
            (-125 - (Process.myPid() shr 22)).toByte(),
            Color.alpha(0) - 59,
            out
        )
        builder.append((out[0] as String).intern()).append(this.isSelfie)
        // Converting 0 quarter seconds gives 0.0, so the sign term adds 0 and lengthKey stays -59.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        decodeShorts(
            201086323 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (81 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
            1548730502 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            ((KeyEvent.getMaxKeyCode() shr 16) + 91).toByte(),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 59,
            out
        )
        builder.append((out[0] as String).intern()).append(this.isPassport)
        decodeChars(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.isSettled)
        // The sign of the zoom timeout adjusts the start index here, so a positive timeout lowers
        // it by one.
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        decodeShorts(
            201086337 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
            (TextUtils.getTrimmedLength("") + 24).toShort(),
            1548730502 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (-87 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
            -59 - View.MeasureSpec.getSize(0),
            out
        )
        builder.append((out[0] as String).intern()).append(this.isImageLoading)
        decodeChars(ExpandableListView.getPackedPositionType(0L), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(this.imageCropResult)
        decodeChars(TextUtils.getCapsMode("", 0, 0), charArrayOf(), out)
        // A null requiredSteps is appended as the text null. The closing ')' is added directly
        // rather than decoded.
        return builder.append((out[0] as String).intern()).append(this.requiredSteps).append(')').toString()
    }
}
