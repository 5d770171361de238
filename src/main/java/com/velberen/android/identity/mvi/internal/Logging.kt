/*
 * Writes two verbose log messages: one about the receiver when attachLogging is called, and one
 * when the given scope's job finishes. Both message texts are built at run time by decode. decode
 * reads characters from encodedChars and passes each one through static helper methods that it
 * looks up and calls by reflection. methodName builds some of those helper names from
 * methodNameBytes. Inside decode, an IntBox holds the loop index, and only a reflective helper
 * call moves it forward.
 */
package com.velberen.android.identity.mvi.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.job
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.IntBox
import o.MediaBrowserCompat

/**
 * Running deltas that methodName adds together, one for each output byte after the first.
 */
private val methodNameBytes = byteArrayOf()
private val encodedChars = charArrayOf()
private const val CIPHER_KEY = 1431779336384832512L

/**
 * Logs right away with the receiver as the argument. coroutineContext.job throws if the scope's
 * context has no Job, so the scope must carry one.
 */
internal fun Any.attachLogging(scope: CoroutineScope, logger: ClassLogger) {
    logger.verbose(
        decode(
            Color.blue(0).toChar(),
            25 - KeyEvent.keyCodeFromString(""),
            ViewConfiguration.getDoubleTapTimeout() shr 16
        ).intern(),
        this
    )
    // The handler runs whether the job completes, is cancelled or fails. If the job has already
    // finished, it runs at once.
    scope.coroutineContext.job.invokeOnCompletion { logger.logEntry() }
}

/**
 * Logs the second decoded message, with no extra argument.
 */
private fun ClassLogger.logEntry() {
    verbose(
        decode(
            (39706 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            11 - (ViewConfiguration.getEdgeSlop() shr 16),
            25 - TextUtils.indexOf("", "", 0)
        ).intern()
    )
}

/**
 * Decodes [length] characters of [encodedChars] starting at [offset], using reflectively
 * resolved helper methods and [CIPHER_KEY] mixed with [key].
 */
private fun decode(key: Char, length: Int, offset: Int): String {
    // Nothing in this function increments box.value directly. The helper that receives box
    // advances it, so each loop ends only if that helper moves the index forward.
    val box = IntBox()
    val values = LongArray(length)
    box.value = 0
    while (box.value < length) {
        val index = box.value
        val encoded = encodedChars[offset + index]
        // Looks the first helper up by a numeric id. If that lookup returns null, it resolves the
        // helper with a descriptor and an (Int) signature. The helper turns the character code
        // into a Long.
        val mixed: Long = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    29 - ExpandableListView.getPackedPositionChild(0L),
                    771 - KeyEvent.keyCodeFromString(""),
                    (38418 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                    -1012313643,
                    false,
                    methodName(0, -1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's exception in InvocationTargetException, so
            // rethrowing the cause passes the helper's own error to the caller.
            throw e.cause ?: e
        }
        // Combines the first result with the index, CIPHER_KEY and the caller's key character.
        val decoded: Long = try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.indexOf("", "", 0) + 32,
                    192 - KeyEvent.keyCodeFromString(""),
                    (TextUtils.indexOf("", '0', 0, 0) + 65161).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, mixed, index.toLong(), CIPHER_KEY, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = decoded
        // Passes box twice to a third helper, which is what advances the index for the next pass.
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    16 - ImageFormat.getBitsPerPixel(0),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2183,
                    (TextUtils.getOffsetAfter("", 0) + 32849).toChar(),
                    1853807807,
                    false,
                    methodName(1, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, box, box)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass keeps only the low 16 bits of each Long: it narrows the value to Int and
    // then to Char.
    val chars = CharArray(length)
    box.value = 0
    while (box.value < length) {
        chars[box.value] = values[box.value].toInt().toChar()
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                val value = TypedValue.complexToFloat(0)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    17 - (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2183,
                    (View.combineMeasuredStates(0, 0) + 32849).toChar(),
                    1853807807,
                    false,
                    methodName(1, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, box, box)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The returned string always has exactly length characters.
    return String(chars)
}

/** Builds the name of a reflectively resolved helper method from [methodNameBytes]. */
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun methodName(b: Byte, b1: Byte, i: Int): String {
    // Reading starts from a position derived from b1, and the first output byte is derived from b.
    val bytes = methodNameBytes
    var position = b1 + 4
    var current = 117 - b * 52
    val i3 = i * 3
    // The output holds 1 - 3i bytes, so i = 0 gives a single byte.
    val out = ByteArray(1 - i3)
    val last = 0 - i3
    var outIndex = -1
    while (true) {
        outIndex++
        position++
        out[outIndex] = current.toByte()
        // With i = 0, last is 0, so the loop returns after writing the starting byte and never
        // reads from bytes.
        if (outIndex == last) {
            // This deprecated constructor puts each byte into a char whose high byte is zero.
            return java.lang.String(out, 0).toString()
        }
        // Byte plus Int gives an Int, so the running sum wraps only when toByte stores it.
        current = bytes[position] + current
    }
}
