/*
 * Provides a string rewrite and a typeface loader, and a private decoder produces the rewrite's
 * pattern and replacement text. The decoder permutes a character array with the shared key. It
 * then passes each character after a four-character header through a method looked up by
 * reflection, and a second looked-up method advances a shared cursor. The names for those lookups
 * come from lookupName, which adds up deltas from lookupBytes.
 */
@file:JvmName("CommonUtils")

package com.velberen.android.identity.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.res.ResourcesCompat
import decoding.DecodeCursor
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat

private val lookupBytes = byteArrayOf()

private var key: Long =
    8890048339051448645

/**
 * Kotlin initializes top-level properties in declaration order, so key and lookupBytes must stay
 * declared above this line.
 */
private val encodedRegex: Regex = Regex(decode(SystemClock.elapsedRealtimeNanos().sign, charArrayOf()))

fun String.withDecodedReplacement(): String =
    replace(encodedRegex, decode(1 - ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf()))

/**
 * Falls back to Typeface.DEFAULT both when the font resource is missing and when getFont returns
 * null.
 */
fun Context.loadTypeface(fontResId: Int): Typeface =
    try {
        ResourcesCompat.getFont(this, fontResId)
    } catch (e: Resources.NotFoundException) {
        Typeface.DEFAULT
    } ?: Typeface.DEFAULT

/**
 * Decodes an encoded string; each character is transformed by a method looked up at runtime.
 */
private fun decode(mode: Int, chars: CharArray): String {
    val cursor = DecodeCursor()
    val decoded = DecodeCursor.permute(key xor 0xfd7ea5f3076c89feUL.toLong(), chars, mode)
    // The first four characters act as a header: they mask the rest by index modulo four and are
    // dropped on return.
    cursor.position = 4
    while (cursor.position < decoded.size) {
        // Offset counts from the end of the header, so position 4 gives offset 0.
        cursor.offset = cursor.position - 4
        val index = cursor.position
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val offset = cursor.offset.toLong()
        val currentKey = key
        try {
            // Uses a cached method by id, and only when that is absent looks one up by a built
            // name with three long parameters.
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (transform == null) {
                val seed = lookupBytes[1]
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    25 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    1834 - View.getDefaultSize(0, 0),
                    (38002 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    1668763518,
                    false,
                    lookupName(seed.toInt(), seed.toShort(), seed.toInt()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            decoded[index] = (transform as Method).invoke(null, mixed, offset, currentKey) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps failures, so the underlying cause is rethrown when present.
            throw e.cause ?: e
        }
        // The looked-up method advances the cursor position.
        try {
            // The loop body changes position only through this call.
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (advance == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val seed = lookupBytes[1]
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 31,
                    ((Process.getThreadPriority(0) + 20) shr 6) + 436,
                    (31775 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    -2022676224,
                    false,
                    lookupName((seed + 1).toByte().toInt(), seed.toShort(), seed.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(decoded, 4, decoded.size - 4)
}

/**
 * Builds a Latin-1 name: the first byte comes from start, and each later byte adds the next
 * lookupBytes entry, starting from index*3+4. A length of -2 yields a five-byte array.
 */
private fun lookupName(start: Int, index: Short, length: Int): String {
    var value = 120 - start * 2
    val source = lookupBytes
    var position = index * 3 + 4
    val doubled = length * 2
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var count = 0
    while (true) {
        result[count] = value.toByte()
        if (count == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        value += source[position]
        position++
        count++
    }
}
