/*
 * Holds the measurements for one document camera frame taken before capture, and widens the base
 * class's threshold checks by allowableDeviation. Every other constructor argument goes to
 * DocAnalyzerResult. isAboveLimit and isBelowLimit scale a threshold by one plus or one minus that
 * deviation before comparing. toString joins two strings built by decodeString with the deviation
 * and the base class's text. decodeString relies on unpackChar, mixChar and advance, and each of
 * those resolves a Method through MediaBrowserCompat.CoroutineDebuggingKt before invoking it.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * Only allowableDeviation is kept here. The other arguments are passed to DocAnalyzerResult in
 * that class's own order, so edgeTolerance, relativeSymmetryScore, acutenessScore and lightData
 * move to different positions.
 */
internal class PreCaptureDocAnalyzerResult<T>(
    edgeTolerance: Double,
    orientationAngle: Double,
    distanceValues: DistanceValues,
    rotatedRect: RotatedRectWithCorners?,
    sensitivity: Sensitivity,
    blurScaleFactor: Double,
    barcodeReadResult: BarcodeReadResult,
    barcodeStartTimestamp: Long,
    textReadResult: TextReadResult,
    textReadStartTimestamp: Long,
    mappedSmartCaptureObject: DataLayer,
    processorResult: T,
    startTimestamp: Long,
    relativeSymmetryScore: Double,
    acutenessScore: Double,
    lightData: LightData,
    private val allowableDeviation: Double
) : DocAnalyzerResult<T>(
    orientationAngle,
    distanceValues,
    rotatedRect,
    sensitivity,
    blurScaleFactor,
    barcodeReadResult,
    barcodeStartTimestamp,
    textReadResult,
    textReadStartTimestamp,
    relativeSymmetryScore,
    acutenessScore,
    lightData,
    edgeTolerance,
    mappedSmartCaptureObject,
    processorResult,
    startTimestamp
) {
    /**
     * The check is inclusive against a raised bar. With allowableDeviation 0.25 and threshold 40,
     * the bar is 1.25 * 40 = 50, so 50 counts as above and 49.9 does not. A deviation of zero
     * leaves the plain threshold.
     */
    override fun isAboveLimit(measured: Double, threshold: Double): Boolean = measured >= (allowableDeviation + 1.0) * threshold

    /**
     * The check is strict against a lowered bar. With 0.25 and 40, the bar is 0.75 * 40 = 30, so
     * 29.9 counts as below but 30 does not.
     */
    override fun isBelowLimit(measured: Double, threshold: Double): Boolean = measured < (1.0 - allowableDeviation) * threshold

    /**
     * Returns false when no rectangle was found, and also when the rectangle has no corners.
     */
    override fun hasCorners(): Boolean = rotatedRect?.corners != null

    companion object {
        private val ENCODED_CHARS: CharArray = charArrayOf()
        /**
         * This value is passed unchanged to mixChar as the secret for every character.
         */
        private const val DECODE_KEY: Long = 3785241683321101353L
        private val NAME_BYTES: ByteArray = byteArrayOf()

        // Decodes a stored string through reflectively resolved helpers.
        private fun decodeString(key: Char, offset: Int, length: Int): String {
            // The position lives in an IntBox so that advance can change it through reflection.
            // Both loops reset it to zero before they start.
            val cursor = IntBox()
            val unpacked = LongArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                val position = cursor.value
                val encoded = ENCODED_CHARS[offset + position]
                // The stored char at offset + position is unpacked, then mixed with its index, the
                // fixed key and the caller's key. The results stay as longs until every position
                // is done.
                unpacked[position] = mixChar(unpackChar(encoded), position.toLong(), DECODE_KEY, key)
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                // Each long is narrowed to Int and then to Char, so only its low 16 bits reach the
                // string.
                chars[cursor.value] = unpacked[cursor.value].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        private fun unpackChar(encoded: Char): Long = try {
            // The method is first looked up by a single id. Only when that lookup returns null is
            // it resolved again from the longer argument list, which includes a name built by
            // lookupName.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    29 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 771,
                    (View.MeasureSpec.getSize(0) + 38418).toChar(),
                    -1012313643,
                    false,
                    lookupName(1, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Reflection wraps errors thrown by the invoked method, so the cause is rethrown to
            // surface the original error. A Throwable with no cause is rethrown as it is.
            throw e.cause ?: e
        }

        /**
         * This follows the same lookup-then-invoke pattern as unpackChar, with four parameters:
         * the unpacked value, its position, the secret and the key's char code.
         */
        private fun mixChar(unpacked: Long, position: Long, secret: Long, key: Char): Long = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getOffsetAfter("", 0) + 32,
                    KeyEvent.keyCodeFromString("") + 192,
                    (-16712056 - Color.rgb(0, 0, 0)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
            }
            (method as Method).invoke(null, unpacked, position, secret, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Moves the cursor to the next position.
        private fun advance(cursor: IntBox) {
            try {
                // The loops in decodeString never change cursor.value themselves. They depend on
                // this call, which receives the cursor as both arguments, to move it forward.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        ExpandableListView.getPackedPositionGroup(0L) + 17,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2183,
                        (32848 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        1853807807,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the member name used for the reflective lookup.
        private fun lookupName(first: Byte, second: Byte, third: Short): String {
            // In every call shown, second is 0. That makes out one byte long and last 0, so the
            // loop writes first * 52 + 65 once and returns without reading NAME_BYTES.
            var index = third * 3 + 4
            val last = 0 - second * 2
            val source = NAME_BYTES
            var value = first * 52 + 65
            val out = ByteArray(1 - second * 2)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each further byte would subtract the next NAME_BYTES entry from the running
                // value.
                value = -source[index] + value
                index++
            }
        }
    }

    override fun toString(): String {
        // The output is a decoded piece, then allowableDeviation, then a second decoded piece,
        // then the base class's text. The platform calls in the arguments feed the key, the offset
        // and the length, and intern() returns the pooled copy of each decoded string.
        return decodeString(
            (41280 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            -1 - ImageFormat.getBitsPerPixel(0),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 28
        ).intern() +
                allowableDeviation +
                decodeString(
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 28937).toChar(),
                    76 - AndroidCharacter.getMirror('0').code,
                    TextUtils.getTrimmedLength("") + 3
                ).intern() +
                super.toString()
    }
}
