/*
 * Builds the colored text and the input filters for a code-entry field, and removes from a
 * receiver string a marker string computed at run time. buildStyledText appends the receiver in
 * one color and then, in a second color, the distance between its length and maxLength.
 * createInputFilters pairs a six-character length filter with a character filter. stripMarker
 * turns platform timing and audio values into sign-based arguments and hands them, with a one-slot
 * output array, to reflectiveDecode. reflectiveDecode resolves helper methods by reflection, reads
 * the file's tables and shared counters, and writes the resulting string into that slot.
 */
package com.velberen.android.identity

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.velberen.android.identity.design.R
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Returns the receiver with every occurrence of the string written by reflectiveDecode removed.
 * Most arguments reduce to the sign of a platform value, so a positive zoom-controls timeout gives
 * a key of 1 - 1 = 0.
 */
internal fun String.stripMarker(): String {
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    val key = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
    // getMirror returns '0' unchanged because digits have no mirror form, so base is -1504237871 -
    // 48 = -1504237919.
    val base = -1504237871 - AndroidCharacter.getMirror('0').code
    // Shifting right by 16 makes step 0 for any jump-tap timeout below 65536 ms.
    val step = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
    val minVolume = AudioTrack.getMinVolume()
    // lengthA is 1776347977 when the minimum volume is 0.0f, and one more or one less for a
    // positive or negative volume.
    val lengthA = 1776347977 + (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // lengthB is -60 for a positive global-action timeout and -59 for a zero timeout.
    val lengthB = -59 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
    // reflectiveDecode returns its string through this one-element array instead of a return
    // value.
    val decoded = arrayOfNulls<Any>(1)
    reflectiveDecode(key, base, step, lengthA, lengthB, decoded)
    return replace((decoded[0] as String).intern(), "")
}

/**
 * Returns an empty builder for a blank receiver. For "123" with maxLength 6 the result is "1233":
 * the first three characters take the enter_code_text color and the trailing "3" takes
 * enter_code_remaining.
 */
internal fun String.buildStyledText(context: Context, maxLength: Int): SpannableStringBuilder {
    if (isBlank()) {
        return SpannableStringBuilder()
    }

    val spannableString = SpannableStringBuilder()
    val secondColor = ContextCompat.getColor(context, R.color.enter_code_text)
    val secondSpan = ForegroundColorSpan(secondColor)
    // The start is read before appending so that the span covers exactly the appended text.
    val secondStart = spannableString.length
    spannableString.append(this)
    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes this color and text
    // inserted at its end does not.
    spannableString.setSpan(secondSpan, secondStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    val remainingColor = ContextCompat.getColor(context, R.color.enter_code_remaining)
    val remainingSpan = ForegroundColorSpan(remainingColor)
    val remainingStart = spannableString.length
    spannableString.append(remainingCount(maxLength).toString())
    spannableString.setSpan(remainingSpan, remainingStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * abs keeps the count non-negative even for an over-long receiver: length 8 with maxLength 6 gives
 * 2.
 */
private fun String.remainingCount(maxLength: Int): Int = Math.abs(length - maxLength)

/**
 * Filters run in array order, so the six-character limit and its callback apply before the
 * character filter.
 */
internal fun createInputFilters(onLimitReached: (String) -> Unit): Array<InputFilter> {
    return arrayOf(
        LengthIgnoringCharFilter(6, onLimitReached),
        EnterCodeCharacterInputFilter()
    )
}

// Decodes the obfuscated string constants used above through reflectively resolved helpers.

private var shortTable: ShortArray? = null
/**
 * decodeString reads this table sequentially, and reflectiveDecode reads index 3 to build
 * method-name keys.
 */
private val cipherTable: ByteArray = byteArrayOf()
private val cipherTableLength: Int = 204
/**
 * The two counters feed each other modulo 128, and the parity of their sums picks branches in
 * reflectiveDecode.
 */
private var decodeCounterA: Int = 0
private var decodeCounterB: Int = 1
private var payloadKeyA: Int = 1381818264
private var payloadKeyB: Int = 200541946
private var decodeSeed: Int = -1645538781
/**
 * When this table is non-null, count and every emitted character come from it; otherwise
 * shortTable is used.
 */
private var byteTable: ByteArray? = byteArrayOf(-57)

/**
 * Gets a character count from a reflectively resolved two-int method called with lengthB and
 * payloadKeyB. A result of -1 makes it recompute the count from byteTable or shortTable. For a
 * positive count it sets a start index, obtains the builder from a second reflective call, and
 * appends count characters, each derived from the one before. State in the file-level counters
 * changes on each call.
 */
private fun reflectiveDecode(key: Byte, base: Int, step: Short, lengthA: Int, lengthB: Int, out: Array<Any?>) {
    val retValue = ICustomTabsCallback_Parcel()
    val sb = StringBuilder()
    val firstSeed = payloadKeyB
    var count: Int = try {
        // When the lookup by numeric id yields null, the method is resolved from the computed
        // range, marker, name and parameter types before being invoked statically.
        var cipherMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (cipherMethod == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val start = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 40
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val end = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1217
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val nameKey = (cipherTable[3] - 1).toByte()
            cipherMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                start, end, marker, 1993533228, false,
                decodeString(nameKey, nameKey.toInt(), nameKey.toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (cipherMethod as Method).invoke(null, lengthB, firstSeed) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps the helper's exceptions in InvocationTargetException, so the cause
        // is rethrown to surface the helper's own exception.
        throw e.cause ?: e
    }
    val extra: Int
    // -1 is the only result that switches to recomputing count from the tables. extra records that
    // path and is added to the start index later.
    if (count == -1) {
        val next = decodeCounterA + 119
        decodeCounterB = next % 128
        extra = 1
    } else {
        extra = 0
    }
    if (extra != 0) {
        val next = decodeCounterA + 81
        decodeCounterB = next % 128
        // With decodeCounterA at 0 the sum is 81, which is odd, so this throw is skipped.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        var tempTable = byteTable
        if (tempTable != null) {
            // Each byte passes through another reflective single-int method. tempTable is only
            // tested for null afterwards, and the branches below read byteTable directly.
            val decoded = ByteArray(tempTable.size)
            for (index in tempTable.indices) {
                val value = tempTable[index]
                decoded[index] = try {
                    var byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                    if (byteMethod == null) {
                        val start = View.combineMeasuredStates(0, 0) + 34
                        val end = 1983 - Color.argb(0, 0, 0, 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val marker = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 8567).toChar()
                        val nameKey = cipherTable[3]
                        val nameLength = (nameKey - 1).toByte()
                        byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            start, end, marker, -734731147, false,
                            decodeString(nameKey, nameLength.toInt(), nameLength.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (byteMethod as Method).invoke(null, value.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            tempTable = decoded
        }
        if (tempTable != null) {
            // The parity of decodeCounterB + 105 chooses between two formulas that combine a
            // byteTable entry with payloadKeyB.
            val branch = decodeCounterB + 105
            decodeCounterA = branch % 128
            val shifted: Int
            if (branch % 2 != 0) {
                val source = byteTable
                val secondSeed = payloadKeyA
                val lookup = try {
                    var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (indexMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val start = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40
                        val end = TextUtils.indexOf("", "") + 1218
                        val marker = KeyEvent.keyCodeFromString("").toChar()
                        val nameKey = (cipherTable[3] - 1).toByte()
                        indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            start, end, marker, 1993533228, false,
                            decodeString(nameKey, nameKey.toInt(), nameKey.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (indexMethod as Method).invoke(null, base, secondSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                shifted = (source!![lookup] / 4065147637755807431L).toInt().toByte().toInt() shl
                        (payloadKeyB.toLong() or 0x386a4e3d0bf406c7L).toInt()
            } else {
                val source = byteTable
                val secondSeed = payloadKeyA
                val lookup = try {
                    var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (indexMethod == null) {
                        val start = android.os.Process.getGidForName("") + 42
                        val end = MotionEvent.axisFromString("") + 1219
                        val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val nameKey = (cipherTable[3] - 1).toByte()
                        indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            start, end, marker, 1993533228, false,
                            decodeString(nameKey, nameKey.toInt(), nameKey.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (indexMethod as Method).invoke(null, base, secondSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                shifted = (source!![lookup].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (payloadKeyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()
            }
            // Truncating to a byte keeps count within -128..127.
            count = shifted.toByte().toInt()
        } else {
            // This path needs shortTable to be set. The short result, offset by the payloadKeyB
            // term, becomes the count.
            count = ((shortTable!![base + (payloadKeyA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                    xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                    (payloadKeyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
    }
    // For a count of zero or less nothing is appended, and out[0] receives sb as it stands.
    if (count > 0) {
        val next = decodeCounterB + 101
        decodeCounterA = next % 128
        // The start index into the table is base plus count minus 2, plus the payloadKeyA term,
        // plus extra.
        retValue.ArtificialStackFrames = base + count - 2 + (payloadKeyA.toLong() xor 0x386a4e3d0bf406c7L).toInt() + extra
        val thirdSeed = decodeSeed
        val target = try {
            var appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
            if (appendMethod == null) {
                val start = (ViewConfiguration.getScrollBarSize() shr 8) + 21
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val end = 2043 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val marker = ((ViewConfiguration.getPressedStateDuration() shr 16) + 12290).toChar()
                val nameKey: Byte = 3
                val nameLength = (nameKey - 3).toByte()
                appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    start, end, marker, -1074284560, false,
                    decodeString(nameKey, nameLength.toInt(), nameLength.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (appendMethod as Method).invoke(null, retValue, lengthA, thirdSeed, sb)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(retValue.ICustomTabsCallbackStub)
        retValue.a = retValue.ICustomTabsCallbackStub
        var tempTable = byteTable
        if (tempTable != null) {
            val decoded = ByteArray(tempTable.size)
            for (index in tempTable.indices) {
                decoded[index] = (tempTable[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            }
            tempTable = decoded
        }
        val useBytes = if (tempTable != null) 1 else 0
        retValue.ICustomTabsCallback = 1
        // The counter starts at 1 because one character is already appended, so count characters
        // are produced in total.
        while (retValue.ICustomTabsCallback < count) {
            if (useBytes != 0) {
                // The post-decrement walks the table backward, one entry per character.
                val value = (byteTable!![retValue.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                // Each character is the previous code plus ((value + step) truncated, xor key).
                // For example, a previous 'A' (65), value 3, step 0 and key 0 give 68, 'D'.
                retValue.ICustomTabsCallbackStub = (retValue.a.code + ((value + step).toByte().toInt() xor key.toInt())).toChar()
            } else {
                val value = (shortTable!![retValue.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                retValue.ICustomTabsCallbackStub = (retValue.a.code + ((value + step).toShort().toInt() xor key.toInt())).toChar()
            }
            sb.append(retValue.ICustomTabsCallbackStub)
            retValue.a = retValue.ICustomTabsCallbackStub
            retValue.ICustomTabsCallback++
        }
    }
    // The finished string is handed back through the caller's array.
    out[0] = sb.toString()
}

/**
 * Fills an array of 1 - 4 * size bytes. The first byte is initial + 108, and each later byte is
 * the previous one minus source[cursor], with cursor starting at 4 - 4 * position. It stops once
 * the index reaches -4 * size. For size 0 the array holds one byte and the loop returns
 * immediately.
 */
private fun decodeString(initial: Byte, position: Int, size: Short): String {
    val source = cipherTable
    var key = initial + 108
    var cursor = 4 - position * 4
    val scaled = size * 4
    // size must be zero or negative, or the length 1 - 4 * size is below 1.
    val arr = ByteArray(1 - scaled)
    val limit = 0 - scaled
    val write: Int
    if (source == null) {
        key = -key + cursor
        cursor++
        write = 0
    } else {
        write = 0
    }
    var index = write
    while (true) {
        arr[index] = key.toByte()
        if (index == limit) {
            // The hibyte constructor sets the upper eight bits of each char to zero, so every byte
            // becomes one char in the 0..255 range.
            return java.lang.String(arr, 0).toString()
        }
        index++
        key = -source[cursor] + key
        cursor++
    }
}
