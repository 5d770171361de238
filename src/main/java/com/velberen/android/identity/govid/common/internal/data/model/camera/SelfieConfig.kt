/*
 * Holds the tuning values for a selfie capture and hands them to the selfie checks through small
 * accessor methods. The constructor defaults are the same values createSelfieConfig falls back to
 * for null arguments, so both ways of building give the same numbers. equals compares every field,
 * and hashCode folds the fields in a fixed order, partly through mixDouble. toString places the
 * values between labels that are built at call time by the companion's decodeKeyed and
 * decodeTable. Those two decoders share the companion's key, table and width fields, and they find
 * their helper methods through MethodRegistry, using names rebuilt by decodeMethodName.
 */
package com.velberen.android.identity.govid.common.internal.data.model.camera

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.NumericHashKt
import decoding.KeyedCursor
import decoding.MethodRegistry
import decoding.PairCursor
import java.lang.reflect.Method

/**
 * createSelfieConfig passes its arguments by position, so reordering these parameters silently
 * changes which value lands in which field.
 */
class SelfieConfig(
    val offsetX: Double = 0.0,
    val sensorId: Int = 0,
    val targetDistance: Double = 17.0,
    val maxDistance: Double = 30.0,
    val exposureBias: Double = 30.0,
    val brightness: Double = 0.3,
    val contrast: Double = 0.5,
    val saturation: Double = -0.6,
    val timeoutMs: Int = 1500,
    val sharpness: Double = 0.04,
    val quality: Int = 40,
    val width: Int = 75,
    val gamma: Double = 0.45,
    val noise: Double = 0.55,
    val seed: Long = 0L,
    val frameCount: Int = 30,
    val delayMs: Int = 100
) {

    /**
     * Builds the string label by label: each decoder call produces the text before the next field,
     * and the single ')' at the end closes it. Labels are decoded again on every call and
     * interned, so repeated calls share one String instance per label.
     */
    override fun toString(): String {
        return buildString {
            // Shifting right by 16 keeps only the timeout's bits above the low 16. For a timeout
            // of 500 ms the shift gives 0, so the length argument is 1.
            append(decodeKeyed(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern())
            append(offsetX)
            append(decodeKeyed(-TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern())
            append(sensorId)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Reduces the clock reading to -1, 0 or 1, so the shift byte passed below stays within
            // 7 to 9.
            val elapsedSign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
            append(
                decodeTable(
                    TextUtils.indexOf("", "", 0, 0) + 16,
                    (elapsedSign + 8).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(targetDistance)
            append(
                decodeTable(
                    KeyEvent.normalizeMetaState(0) + 16,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 91).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(maxDistance)
            append(decodeKeyed(1 - Color.red(0), charArrayOf()).intern())
            append(exposureBias)
            append(
                decodeTable(
                    25 - Gravity.getAbsoluteGravity(0, 0),
                    (118 - View.resolveSize(0, 0)).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(brightness)
            append(decodeKeyed((Process.myPid() shr 22) + 1, charArrayOf()).intern())
            append(contrast)
            append(decodeKeyed(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern())
            append(saturation)
            append(decodeKeyed(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())
            append(timeoutMs)
            append(
                decodeTable(
                    21 - View.resolveSizeAndState(0, 0, 0),
                    (111 - Color.green(0)).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(sharpness)
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sign reduction as above, here used directly as the length for decodeKeyed.
            val uptimeSign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
            append(decodeKeyed(uptimeSign, charArrayOf()).intern())
            append(quality)
            append(decodeKeyed(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern())
            append(width)
            val maxVolume = AudioTrack.getMaxVolume()
            // getMaxVolume returns a float, so the sign is taken by comparing with 0.0f. The
            // length passed is therefore 17, 18 or 19.
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            append(
                decodeTable(
                    18 - volumeSign,
                    ((Process.myTid() shr 22) + 18).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(gamma)
            val elapsedRealtime1 = SystemClock.elapsedRealtime()
            val elapsedSign1 = if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            // Two separate clock signs feed the length and the shift of one decodeTable call.
            val nanosSign = if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1
            append(
                decodeTable(
                    elapsedSign1 + 16,
                    (nanosSign + 113).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(noise)
            append(decodeKeyed(1 - Color.alpha(0), charArrayOf()).intern())
            append(seed)
            append(decodeKeyed(-ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
            append(frameCount)
            val cpuTime = Process.getElapsedCpuTime()
            // The CPU-time sign moves the shift byte between 88 and 90.
            val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
            append(
                decodeTable(
                    KeyEvent.keyCodeFromString("") + 34,
                    (89 - cpuSign).toByte(),
                    charArrayOf()
                ).intern()
            )
            append(delayMs)
            // A plain char closes the string, so no decoding happens after delayMs.
            append(')')
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfieConfig) return false
        // Double.compare is used rather than ==, so two NaN values count as equal while 0.0 and
        // -0.0 do not. This keeps equals consistent with value-based hashing of the doubles.
        return java.lang.Double.compare(offsetX, other.offsetX) == 0
            && Integer.compare(sensorId, other.sensorId) == 0
            && java.lang.Double.compare(targetDistance, other.targetDistance) == 0
            && java.lang.Double.compare(maxDistance, other.maxDistance) == 0
            && java.lang.Double.compare(exposureBias, other.exposureBias) == 0
            && java.lang.Double.compare(brightness, other.brightness) == 0
            && java.lang.Double.compare(contrast, other.contrast) == 0
            && java.lang.Double.compare(saturation, other.saturation) == 0
            && Integer.compare(timeoutMs, other.timeoutMs) == 0
            && java.lang.Double.compare(sharpness, other.sharpness) == 0
            && Integer.compare(quality, other.quality) == 0
            && Integer.compare(width, other.width) == 0
            && java.lang.Double.compare(gamma, other.gamma) == 0
            && java.lang.Double.compare(noise, other.noise) == 0
            && java.lang.Long.compare(seed, other.seed) == 0
            && Integer.compare(frameCount, other.frameCount) == 0
            && Integer.compare(delayMs, other.delayMs) == 0
    }

    /**
     * Combines the fields in a fixed order. Some steps multiply by 31, and others hand the running
     * value to mixDouble. Any field that equals compares must also affect this result, or equal
     * objects could hash differently.
     */
    override fun hashCode(): Int {
        val s = sensorId.hashCode()

        val o = offsetX.hashCode()

        // sensorId is added to 31 times offsetX's hash before the second multiply. With both at
        // zero, o is 0 and step1 is 31 * (0 + 0) = 0.
        val step1 = 31 * (s + 31 * o)

        val mix1 = mixDouble(targetDistance, step1)

        val md = mixDouble(maxDistance, mix1)

        val ed = mixDouble(exposureBias, md)

        val brd = mixDouble(brightness, ed)

        val cd = mixDouble(contrast, brd)

        val sd = mixDouble(saturation, cd)

        // timeoutMs is added to the mixed value with no multiplier here; the 31 is applied as
        // mixDouble's accumulator on the next step.
        val tm = timeoutMs.hashCode() + sd

        val sd2 = mixDouble(sharpness, 31 * tm)

        val qu = 31 * (quality.hashCode() + sd2)

        val wid = 31 * (width.hashCode() + qu)

        val gmd = mixDouble(gamma, wid)

        val nsd = mixDouble(noise, gmd)

        // seed's Long.hashCode folds its high and low 32 bits together before it is added.
        val sd3 = seed.hashCode() + nsd

        val fr = 31 * (frameCount.hashCode() + 31 * sd3)

        // delayMs is added last and unmultiplied, so a change of one in delayMs changes the hash
        // by exactly one.
        return delayMs.hashCode() + fr
    }

    companion object {
        /**
         * The byte source that decodeMethodName subtracts from. A null value makes it use a fixed
         * step instead.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * The rolling key. decodeKeyed XORs it with a constant before preparing the input, and
         * also passes it unchanged to the per-char helper.
         */
        private var cipherKey = -1663943790500091453L
        /**
         * The substitution grid decodeTable reads from. When it is non-null, each char is first
         * mapped through a resolved helper into a fresh array, so the stored array itself is not
         * modified.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * The grid's row width in encoded form. decodeTable maps it through the same helper as the
         * table chars before using its code as the column count.
         */
        private var encodedTableWidth = '\uCFCC'

        // Rebuilds the name of a reflectively resolved helper from methodNameBytes.
        private fun decodeMethodName(
            operation: Int,
            primaryKey: Int,
            keyLength: Int
        ): String {
            // The output holds keyLength * 2 + 1 bytes: the seed byte plus one byte per step.
            val decryptedLength = keyLength * 2

            val buffer = ByteArray(decryptedLength + 1)

            var index = 0

            // The first output byte is 'y' minus primaryKey. Each later byte is the previous one
            // minus the next delta.
            var state = 'y'.code - primaryKey

            // Each operation value moves the read start three bytes further into methodNameBytes,
            // starting at offset 4.
            var position = operation * 3 + 4

            val source = methodNameBytes

            var delta: Int

            // Without a byte source, every step subtracts the constant decryptedLength. The loop
            // then overwrites byte 0 first, because index has not advanced.
            if (source == null) {
                delta = decryptedLength
            } else {
                buffer[index] = state.toByte()

                // A keyLength of 0 returns a one-char string built from the seed alone, without
                // reading methodNameBytes.
                if (index++ == decryptedLength) {
                    return String(buffer, Charsets.ISO_8859_1)
                }

                delta = source[position].toInt()
            }

            while (true) {
                // State is an Int, so it can go below zero. Only its low eight bits are kept in
                // each byte.
                state -= delta

                position++

                buffer[index] = state.toByte()

                // The post-increment compares the index just written, so the loop stops right
                // after the last slot, at decryptedLength, is filled.
                if (index++ == decryptedLength) break

                delta = source!![position].toInt()
            }

            // Each byte maps to the char with the same low eight bits.
            return String(buffer, Charsets.ISO_8859_1)
        }

        // Decodes a label with the rolling key; the first four chars are only seed and are dropped.
        private fun decodeKeyed(length: Int, chars: CharArray): String {
            // KeyedCursor.prepare returns the working char array. Its first four chars serve only
            // as the XOR source for the positions after them.
            val cursor = KeyedCursor()
            val decoded = KeyedCursor.prepare(cipherKey xor 0xFD7EA5F3076C89FEuL.toLong(), chars, length)
            // Decoding starts after the four seed chars, and offset counts from zero at that
            // point.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                cursor.offset = cursor.position - 4
                val target = cursor.position
                // Each char is XORed with one of the four seed chars, chosen by position modulo 4.
                // For example, position 9 pairs with seed char 1.
                val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cipherKey
                val value = try {
                    // The helper is looked up by id first and resolved only when the lookup
                    // returns null. The resolved Method is invoked statically with three longs.
                    var method = MethodRegistry.lookup(-2017583314)
                    if (method == null) {
                        val base = 0
                        val step = base + 1
                        method = MethodRegistry.resolve(
                            25 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.resolveSize(0, 0) + 1834,
                            ((Process.myPid() shr 22) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeMethodName(base, step, step - 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause lets callers see the original exception.
                    throw e.cause ?: e
                }
                decoded[target] = value
                // Nothing else in the loop changes cursor.position, so the loop depends on this
                // second helper call to advance it.
                try {
                    var method = MethodRegistry.lookup(1673083216)
                    if (method == null) {
                        val base = 0
                        val step = base + 3
                        method = MethodRegistry.resolve(
                            TextUtils.indexOf("", "", 0) + 31,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 436,
                            (31774 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -2022676224,
                            false,
                            decodeMethodName(base, step, step - 3),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result skips the four seed chars and keeps only the decoded part.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes a label pair by pair through charTable, then unmasks every char.
        private fun decodeTable(length: Int, shift: Byte, chars: CharArray): String {
            // The cursor holds the current pair's index, both chars, and their row and column
            // fields while the loop runs.
            val cursor = PairCursor()
            var table = charTable
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                var index = 0
                // Maps every table char through the resolved int-to-char helper into a new array,
                // one char at a time.
                while (index < size) {
                    val code = table[index]
                    converted[index] = try {
                        var method = MethodRegistry.lookup(-1302920988)
                        if (method == null) {
                            val base = 0
                            method = MethodRegistry.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41,
                                1217 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                1453215924,
                                false,
                                decodeMethodName(base, base or 8, base),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, code.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                table = converted
            }
            // The same helper id is used here to turn encodedTableWidth into the column count,
            // with its own fallback resolve arguments.
            val rowWidth = try {
                var method = MethodRegistry.lookup(-1302920988)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val lengthSign = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                    val maxVolume = AudioTrack.getMaxVolume()
                    val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    val base = 0
                    method = MethodRegistry.resolve(
                        lengthSign + 41,
                        1219 - volumeSign,
                        Color.red(0).toChar(),
                        1453215924,
                        false,
                        decodeMethodName(base, base or 8, base),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, encodedTableWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val columns = rowWidth.code
            val result = CharArray(length)
            val pairLimit: Int
            // With an odd length the last char has no partner, so it is only shifted back, and the
            // pair loop stops one char earlier. For example, a length of 5 pairs 0–1 and 2–3 and
            // shifts char 4.
            if (length % 2 != 0) {
                pairLimit = length - 1
                result[pairLimit] = (chars[pairLimit].code - shift).toChar()
            } else {
                pairLimit = length
            }
            // A length below 2 skips the pair loop, leaving at most the shifted odd char before
            // the final mask.
            if (pairLimit > 1) {
                cursor.index = 0
                while (cursor.index < pairLimit) {
                    cursor.first = chars[cursor.index]
                    cursor.second = chars[cursor.index + 1]
                    // A pair of identical chars skips the table and is just shifted back.
                    if (cursor.first == cursor.second) {
                        result[cursor.index] = (cursor.first.code - shift).toChar()
                        result[cursor.index + 1] = (cursor.second.code - shift).toChar()
                    } else {
                        // The helper receives the cursor and the column count in a fixed
                        // 13-argument layout, and returns a column to compare with the first
                        // char's column.
                        val column = try {
                            var method = MethodRegistry.lookup(655524774)
                            if (method == null) {
                                val base = 0
                                val step = base + 2
                                method = MethodRegistry.resolve(
                                    22 - TextUtils.indexOf("", '0', 0, 0),
                                    1974 - AndroidCharacter.getMirror('0').code,
                                    (4345 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    -1009003530,
                                    false,
                                    decodeMethodName(base, step, step - 2),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            val args = arrayOf<Any>(
                                cursor, cursor, columns, cursor, cursor, columns, cursor,
                                cursor, columns, cursor, cursor, columns, cursor
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals firstColumn, a second helper gives the
                        // first output's table index. The second output is taken from secondRow at
                        // firstColumn.
                        if (column == cursor.firstColumn) {
                            val sourceIndex = try {
                                var method = MethodRegistry.lookup(41266691)
                                if (method == null) {
                                    val base = 0
                                    val step = base
                                    method = MethodRegistry.resolve(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 68,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1150,
                                        (41096 - Color.red(0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeMethodName(base, step, step),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                val args = arrayOf<Any>(
                                    cursor, cursor, columns, columns, cursor, cursor,
                                    columns, columns, cursor, columns, cursor
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cursor.secondRow * columns + cursor.firstColumn
                            result[cursor.index] = table!![sourceIndex]
                            result[cursor.index + 1] = table[secondIndex]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            // For a pair in the same row, both columns step one to the left with
                            // wraparound. Adding columns before the modulo keeps the value
                            // non-negative: with 5 columns, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            cursor.secondColumn = (cursor.secondColumn + columns - 1) % columns
                            cursor.firstColumn = (cursor.firstColumn + columns - 1) % columns
                            val firstIndex = cursor.firstRow * columns + cursor.secondColumn
                            val secondIndex = cursor.secondRow * columns + cursor.firstColumn
                            result[cursor.index] = table!![firstIndex]
                            result[cursor.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char is read from the table at its own row and
                            // column, computed as row * columns + column.
                            val firstIndex = cursor.firstRow * columns + cursor.firstColumn
                            val secondIndex = cursor.secondRow * columns + cursor.secondColumn
                            result[cursor.index] = table!![firstIndex]
                            result[cursor.index + 1] = table[secondIndex]
                        }
                    }
                    cursor.index += 2
                }
            }
            // Every output char, including the shifted ones, is finally XORed with the same 16-bit
            // mask.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }

    // Folds a double into the running hash through the shared hash helper.
    private fun mixDouble(value: Double, acc: Int): Int {
        // Boxes the value and the running hash into an argument array and passes them, along with
        // two ids that are negatives of each other and the accumulator, to NumericHashKt.dispatch.
        // The result is cast to Int.
        return NumericHashKt.dispatch(arrayOf<Any>(value, acc), 1955657285, -1955657285, acc) as Int
    }

    // The selfie checks' limits, read from the fields createSelfieConfig names: the lower luminosity
    // threshold, the sharpness, the yaw and pitch thresholds (radians), the face count and the lower
    // motion threshold. The face's placement in the guide has no field: its limits are fixed here.

    /** The least brightness (the grey mean, 0-255) of a frame that isn't too dark. */
    fun minBrightness(): Double = exposureBias

    /** The least focus of a frame that isn't blurry. */
    fun minFocus(): Double = sharpness

    /** The most the head may turn to a side. */
    fun maxCenterX(): Double = noise

    /** The most the head may tilt up or down. */
    fun maxCenterY(): Double = gamma

    /** The most the head may lean to a shoulder. */
    fun minSizeValue(): Double = gamma

    /** The farthest the face's centre may be from the guide's, as a share of the guide's width. */
    fun minSizeRatio(): Double = 0.25

    /** How much bigger than the guide the face may be (a share of the guide's area). */
    fun maxSizeRatio(): Double = 0.5

    /** How much smaller than the guide the face may be (a share of the guide's area, negative). */
    fun minSizeRatioCheck(): Double = -0.5

    /** How many frames the selfie history keeps. */
    fun maxFrames(): Int = frameCount

    /** How far a face may move between frames (a share of its width) and still count as still. */
    fun scoreThreshold(): Double = contrast

    /** The most the head may tilt up or down (the pitch threshold). */
    fun maxAngleX(): Double = gamma

    /** The most the head may turn to a side (the yaw threshold). */
    fun maxAngleY(): Double = noise

    /** The most the head may lean to a shoulder (no field of its own: the pitch threshold). */
    fun maxAngleZ(): Double = gamma
}

/**
 * Builds a [SelfieConfig], falling back to a default value for every argument that is null.
 */
fun createSelfieConfig(
    roiLeft: Double?,
    roiRight: Int?,
    roiTop: Double?,
    roiBottom: Double?,
    lowerLuminosityThreshold: Double?,
    upperLuminosityThreshold: Double?,
    lowerMotionThreshold: Double?,
    upperMotionThreshold: Double?,
    duplicateHistorySize: Int?,
    sharpness: Double?,
    oversampling: Int?,
    sample_selection: Int?,
    pitchThreshold: Double?,
    yawThreshold: Double?,
    timerInterval: Long?,
    face_instance: Int?,
    maxAttempts: Int?
): SelfieConfig {
    // A null argument takes the same default the constructor would give that position. Note that
    // several fields take parameters with unrelated names: for example roiTop becomes
    // targetDistance, duplicateHistorySize becomes timeoutMs, and face_instance becomes
    // frameCount.
    return SelfieConfig(
        roiLeft ?: 0.0,
        roiRight ?: 0,
        roiTop ?: 17.toDouble(),
        roiBottom ?: 30.toDouble(),
        lowerLuminosityThreshold ?: 30.toDouble(),
        upperLuminosityThreshold ?: 0.3,
        lowerMotionThreshold ?: 0.5,
        upperMotionThreshold ?: -0.6,
        duplicateHistorySize ?: 1500,
        sharpness ?: 0.04,
        oversampling ?: 40,
        sample_selection ?: 75,
        pitchThreshold ?: 0.45,
        yawThreshold ?: 0.55,
        timerInterval ?: 0L,
        face_instance ?: 30,
        maxAttempts ?: 100,
    )
}
