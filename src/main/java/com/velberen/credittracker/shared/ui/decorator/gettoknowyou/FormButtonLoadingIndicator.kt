/*
 * Holds the four style values of a form button's loading indicator: size, alignment, color and
 * stroke width. The defaults are a 20 dp size, centered alignment, white color and a 2 dp stroke.
 * Equality and hashing both use exactly those four values, and hashCode reaches computeHashCode
 * through the companion's dispatch entry point. toString builds its text by decoding five literal
 * segments with decodeString and placing the field texts between them. The companion keeps
 * counters and decoding tables that every instance and method shares, and initKeys must have run
 * before decodeString reads its offsets and table.
 */
package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import runtime.DecodeState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Describes how the loading indicator of a form button looks.
 */
public class FormButtonLoadingIndicator(
    /**
     * Size of the button loading indicator.
     */
    public val size: Dp = defaultSize,
    /**
     * Alignment of the button loading indicator.
     */
    public val alignment: Alignment = Alignment.Center,
    /**
     * Color of the button loading indicator.
     */
    public val color: Color = Color.White,
    /**
     * Stroke width of the button loading indicator.
     */
    public val strokeWidth: Dp = defaultStrokeWidth,
) {
    /**
     * Companion state is global to the class. toString, equals and computeHashCode read and
     * rewrite the counters below on each call, and every new counter value is reduced modulo 128.
     */
    public companion object {
        /**
         * Table entries and offsets are mixed with this key through xor. After the result is
         * narrowed with toInt().toByte() or toShort(), only the low bits that survive the
         * narrowing take effect, for example the low 8 bits for byte entries.
         */
        private const val XOR_KEY: Long = 0x386a4e3d0bf406c7L
        /**
         * This is the step source for decodeName. It is non-null but empty, so decodeName takes
         * its early-return path when span is zero.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 102
        /**
         * Within decodeString's loops, loopCounter and loopParity are each computed from the
         * other. callCounter and callParity do the same across the public methods.
         */
        private var loopCounter: Int = 0
        private var loopParity: Int = 1
        private var callCounter: Int = 0
        private var callParity: Int = 1
        /**
         * initKeys sets these offsets and the seed. They are passed unchanged to the reflectively
         * resolved methods and, after an xor with XOR_KEY, are added to table indexes and lengths.
         */
        private var indexOffset: Int = 0
        private var lengthOffset: Int = 0
        private var charSeed: Int = 0
        /**
         * decodeString reads these tables. encodedShorts is read only when encodedBytes is null,
         * and initKeys sets encodedBytes to an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null

        /**
         * Runs initKeys first, so the offsets, seed and table are set before any decodeString call
         * reads them.
         */
        init {
            initKeys()
        }

        private val defaultSize: Dp = Dp(20.0f)

        private val defaultStrokeWidth: Dp = Dp(2.0f)

        /**
         * Seeds callCounter from callParity's initial value of 1, giving (1 + 55) % 128 = 56.
         */
        init {
            val next = callParity + 55
            callCounter = next % 128
        }

        /**
         * Routes to the hash computation of the indicator in args[0].
         */
        @JvmStatic
        public fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any = computeHashCode(args)

        /**
         * Combines the four field hashes with a multiply-by-31 scheme, in the same field order
         * that equals checks. With field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 =
         * 31810. The result is returned boxed as Any, and hashCode casts it back to Int.
         */
        private fun computeHashCode(args: Array<Any?>): Any {
            // args[0] must be a FormButtonLoadingIndicator. Any other value fails the cast with
            // ClassCastException.
            val indicator = args[0] as FormButtonLoadingIndicator
            val next = callParity + 81
            callCounter = next % 128
            val result = ((indicator.size.hashCode() * 31 +
                indicator.alignment.hashCode()) * 31 +
                indicator.color.hashCode()) * 31 +
                indicator.strokeWidth.hashCode()
            val after = callCounter + 1
            callParity = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Installs the offsets, the seed and the byte table that decodeString reads. It is called
         * from the companion's first init block.
         */
        private fun initKeys() {
            indexOffset = 1616458255
            lengthOffset = 200541911
            charSeed = -1868933222
            encodedBytes = byteArrayOf()
        }

        /**
         * Decodes one hidden string segment and stores it in out[0].
         */
        private fun decodeString(mask: Byte, start: Int, delta: Short, firstSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // Tracks the read position, the running character count, and the previous and current
            // characters while each character is derived from the one before it.
            val state = DecodeState()
            val builder = StringBuilder()
            // The segment length comes from a method that is looked up in MethodCache, resolved on
            // a miss, and invoked reflectively with lengthSeed and lengthOffset. A result of -1
            // means the length must instead be read from an encoded table.
            val offset = lengthOffset
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offset
                args[0] = lengthSeed
                var method = MethodCache.lookup(-1843677316)
                if (method == null) {
                    method = MethodCache.resolve(
                        41 - (ViewConfiguration.getTouchSlop() shr 8),
                        1218 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        1993533228,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions in InvocationTargetException, so the
                // underlying cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // fromTable is 1 when the length came from a table. It is later added to the start
            // index, which moves the walk one entry further along.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Builds a decoded copy of encodedBytes by passing each entry through a
                // reflectively resolved method. Only the local copy changes; encodedBytes itself
                // stays as it is.
                var bytes = encodedBytes
                if (bytes != null) {
                    val total = bytes.size
                    val decoded = ByteArray(total)
                    var index = 0
                    while (index < total) {
                        val next = loopParity + 103
                        loopCounter = next % 128
                        // Both branches call the method cached under 821933093. They differ only
                        // in the platform values used to build its resolve arguments on a cache
                        // miss.
                        if (next % 2 != 0) {
                            val value = try {
                                val args = arrayOf<Any?>(bytes[index].toInt())
                                var method = MethodCache.lookup(821933093)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    method = MethodCache.resolve(
                                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 33,
                                        1983 - TextUtils.indexOf("", "", 0),
                                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8567).toChar(),
                                        -734731147,
                                        false,
                                        decodeName(1, 0, 0),
                                        arrayOf<Class<*>>(Integer.TYPE),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            continue
                        }
                        val value = try {
                            val args = arrayOf<Any?>(bytes[index].toInt())
                            var method = MethodCache.lookup(821933093)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodCache.resolve(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 34,
                                    1983 - ExpandableListView.getPackedPositionType(0L),
                                    (8567 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    -734731147,
                                    false,
                                    decodeName(1, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    bytes = decoded
                }
                // With a byte table present, the position of the length entry comes from the
                // method cached under -1843677316, this time computed from start and indexOffset.
                if (bytes != null) {
                    val next = loopParity + 19
                    loopCounter = next % 128
                    val table = encodedBytes
                    val offsetValue = indexOffset
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetValue
                        args[0] = start
                        var method = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41,
                                ExpandableListView.getPackedPositionChild(0L) + 1219,
                                KeyEvent.keyCodeFromString("").toChar(),
                                1993533228,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored entry and lengthOffset are each xored with XOR_KEY, then summed
                    // and truncated to a byte, so the length lies in -128..127.
                    length = ((table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthOffset.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    val after = loopCounter + 89
                    loopParity = after % 128
                } else {
                    // Without a byte table, the length is read from encodedShorts at start plus
                    // the decoded index offset, then truncated to a short.
                    length = ((encodedShorts!![start + (indexOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthOffset.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length leaves the builder empty, so out[0] receives an empty
            // string.
            if (length > 0) {
                // The walk starts at start + length - 2, plus the decoded offset and fromTable,
                // and moves backward, so the entries are consumed in reverse order.
                state.index = start + length - 2 + (indexOffset.toLong() xor XOR_KEY).toInt() + fromTable
                val seed = charSeed
                // The method cached under 1530849184 receives the state, firstSeed, charSeed and
                // the builder, and it returns the builder. state.current after the call is
                // appended as the first character.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = firstSeed
                    args[0] = state
                    var method = MethodCache.lookup(1530849184)
                    if (method == null) {
                        method = MethodCache.resolve(
                            21 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2043,
                            (ExpandableListView.getPackedPositionGroup(0L) + 12290).toChar(),
                            -1074284560,
                            false,
                            decodeName(3, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val total = bytes.size
                    val decoded = ByteArray(total)
                    for (index in 0 until total) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Selects which table the loop reads: encodedBytes when it exists, otherwise
                // encodedShorts.
                val useBytes = if (bytes != null) 1 else 0
                // count starts at 1 because the first character is already in the builder. The
                // loop stops when count reaches length, so the segment ends up with length
                // characters.
                state.count = 1
                var next = loopCounter + 77
                loopParity = next % 128
                while (true) {
                    if (state.count >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        // Each character is the previous character's code plus the entry value,
                        // shifted by delta, narrowed to a byte and xored with mask. For example, a
                        // previous code of 100 and a narrowed value of 5 with mask 0 gives 105. A
                        // negative narrowed value moves the code down.
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Applies the same step to 16-bit entries, so the per-character shift can
                        // range over a whole short.
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                    next = loopParity + 21
                    loopCounter = next % 128
                }
            }
            // The method returns Unit, so the result goes into out[0], and callers pass a
            // one-element array.
            out[0] = builder.toString()
        }

        /**
         * Builds the name used to resolve a decoding method.
         */
        private fun decodeName(base: Byte, span: Int, offset: Short): String {
            // Builds a byte string whose first byte is base + 108. Each further byte is the
            // previous value minus the next source entry, and span controls how many further bytes
            // follow. With span 0, as every call here passes, the result is one byte: base 0 gives
            // 108 and base 3 gives 111.
            val source = nameBytes
            var sourceIndex = 4 - offset * 3
            var value = base + 108
            val width = span * 4
            val result = ByteArray(1 - width)
            val last = 0 - width
            var step: Int
            var resultIndex: Int
            if (source == null) {
                step = last
                resultIndex = 0
            } else {
                result[0] = value.toByte()
                resultIndex = 1
                if (0 == last) {
                    // java.lang.String(bytes, hibyte) uses hibyte as the high byte of each char.
                    // With 0, each byte maps to a char in 0..255.
                    return java.lang.String(result, 0).toString()
                }
                step = source[sourceIndex].toInt()
            }
            // Each pass subtracts the current step from the running value and writes the result,
            // stopping after it writes at index last.
            while (true) {
                sourceIndex++
                value += -step
                val current = resultIndex
                result[current] = value.toByte()
                resultIndex = current + 1
                if (current == last) {
                    break
                }
                step = source[sourceIndex].toInt()
            }
            return java.lang.String(result, 0).toString()
        }
    }

    /**
     * The output alternates five decoded segments with the field texts: segment one, size, segment
     * two, alignment, segment three, color, segment four, strokeWidth, segment five.
     */
    override fun toString(): String {
        val sizeText = size.toString()
        val alignmentValue = alignment
        val colorText = color.toString()
        val strokeWidthText = strokeWidth.toString()
        val first = arrayOfNulls<Any>(1)
        // Each decodeString call writes into its own one-element array. The constant part of the
        // start argument rises from one call to the next, so each call reads a different region of
        // the table.
        decodeString(
            android.graphics.Color.alpha(0).toByte(),
            -1806513353 - ImageFormat.getBitsPerPixel(0),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
            1687269096 - TextUtils.lastIndexOf("", '0', 0, 0),
            16 - (ViewConfiguration.getEdgeSlop() shr 16),
            first,
        )
        // intern() returns the pooled instance of each decoded segment, so repeated toString calls
        // share one String object per segment text.
        val builder = StringBuilder((first[0] as String).intern()).append(sizeText)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val second = arrayOfNulls<Any>(1)
        decodeString(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toByte(),
            -1806513322 - TextUtils.lastIndexOf("", '0', 0, 0),
            KeyEvent.getDeadChar(0, 0).toShort(),
            android.graphics.Color.argb(0, 0, 0, 0) + 1687269071,
            View.MeasureSpec.getSize(0) - 8,
            second,
        )
        builder.append((second[0] as String).intern()).append(alignmentValue)
        val minVolume = AudioTrack.getMinVolume()
        val third = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.getSize(0).toByte(),
            View.MeasureSpec.getMode(0) - 1806513314,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            KeyEvent.keyCodeFromString("") + 1687269071,
            -8 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            third,
        )
        builder.append((third[0] as String).intern()).append(colorText)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val complexValue = TypedValue.complexToFloat(0)
        val fourth = arrayOfNulls<Any>(1)
        decodeString(
            (-1 - android.os.Process.getGidForName("")).toByte(),
            -1806513307 - TextUtils.indexOf("", "", 0),
            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toShort(),
            1687269071 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
            KeyEvent.normalizeMetaState(0) - 2,
            fourth,
        )
        builder.append((fourth[0] as String).intern()).append(strokeWidthText)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        val fifth = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getCapsMode("", 0, 0).toByte(),
            android.graphics.Color.argb(0, 0, 0, 0) - 1806513294,
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort(),
            TextUtils.indexOf("", '0') + 1687269069,
            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) - 14,
            fifth,
        )
        val text = builder.append((fifth[0] as String).intern()).toString()
        val next = callCounter + 93
        callParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Forwards to the companion's dispatch, passing this instance in a one-element array, and
     * unboxes the Int that computeHashCode returns.
     */
    override fun hashCode(): Int =
        dispatch(arrayOf<Any?>(this), -997774018, 997774018, System.identityHashCode(this)) as Int

    /**
     * Compares the same four fields, in the same order, that computeHashCode combines, so
     * indicators that compare equal also share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        val next = callParity + 5
        var counter = next % 128
        callCounter = counter
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // A reference to the same object returns true before any field is compared.
        if (this === other) {
            counter += 71
            callParity = counter % 128
            return true
        }
        // Any other type, including null, is unequal.
        if (other !is FormButtonLoadingIndicator) {
            return false
        }
        // Dp and Color compare by their wrapped values. Alignment uses whatever equals its
        // implementation defines.
        if (size != other.size) {
            return false
        }
        if (alignment != other.alignment) {
            val step = callCounter + 67
            callParity = step % 128
            return false
        }
        if (color != other.color) {
            val step = callCounter + 13
            callParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (strokeWidth != other.strokeWidth) {
            val step = callParity + 39
            callCounter = step % 128
            val after = callCounter + 93
            callParity = after % 128
            return false
        }
        return true
    }
}
