/*
 * Builds an analytics interceptor that, when a suspending feature check returns true, rebuilds
 * each analytic with a key made of a decoded tag, a colon and the analytic's page, and otherwise
 * passes the analytic through. The tag is decoded once when the file is loaded. Decoding reads a
 * character table and runs each character through member methods resolved by reflection: one maps
 * the character, one mixes it with its position, and one receives the shared counter.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic

import java.lang.reflect.Method

import o.IntBox
import o.MediaBrowserCompat

private val nameBytes = byteArrayOf()
private val encodedChars = charArrayOf()
/**
 * Passed unchanged as the third argument of the mixing call for every character.
 */
private val decodeKey = -5769276337023571992L

/**
 * Evaluated once at file initialization; intern returns the canonical String instance with these
 * characters.
 */
public val tag: String = decodeString(
    (Process.myTid() shr 22).toChar(),
    KeyEvent.getDeadChar(0, 0) + 3,
    Color.green(0)
).intern()

/**
 * The flag is checked on every invocation of the returned lambda, not once here, so a flag change
 * applies to later analytics.
 */
public fun ChallengeMethodsSmartStepUpInterceptor(
    getSmartStepUpFeatureEnabled: suspend () -> Boolean
): suspend (IdentityAnalytic) -> IdentityAnalytic {
    return { analytic ->
        if (getSmartStepUpFeatureEnabled()) {
            // For page "login" the new value is the tag, a colon, then "login".
            analytic.buildAnalytic("$tag:${analytic.getPage()}")
        } else {
            // The same instance is returned unchanged.
            analytic
        }
    }
}

// Runs the block and rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // A throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }

// Decodes `length` characters of the encoded table starting at `offset`; the per-character
// transforms are resolved reflectively and cached by their ids.
private fun decodeString(seed: Char, length: Int, offset: Int): String {
    // The same box is passed as both arguments of the per-pass reflective call, which is the only
    // code in each loop that receives it.
    val counter = IntBox()
    val decoded = LongArray(length)
    counter.value = 0
    // Nothing else in this loop writes counter.value, so the loop ends only if that call changes
    // it.
    while (counter.value < length) {
        val index = counter.value
        val encoded = encodedChars[offset + index]
        val charValue = rethrowingCause {
            // The cached lookup by id is tried first; the longer argument list is used only when
            // it returns null.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    30 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    KeyEvent.getDeadChar(0, 0) + 771,
                    (38418 - Color.blue(0)).toChar(),
                    -1012313643,
                    false,
                    decodeMethodName(-1, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        }
        val mixed = rethrowingCause {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    View.MeasureSpec.getMode(0) + 32,
                    View.MeasureSpec.getSize(0) + 192,
                    (65160 - View.MeasureSpec.getSize(0)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, charValue, index.toLong(), decodeKey, seed.code) as Long
        }
        // Kept as a long here; narrowing to a char happens in the second pass.
        decoded[index] = mixed
        rethrowingCause {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getOffsetBefore("", 0) + 17,
                    2183 - (Process.myTid() shr 22),
                    (32849 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    1853807807,
                    false,
                    decodeMethodName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        }
    }
    // The second pass needs the counter reset because the first pass left it at or past length.
    val chars = CharArray(length)
    counter.value = 0
    while (counter.value < length) {
        // Only the low 16 bits survive: 65601L becomes the int 65601, and its char is 65601 -
        // 65536 = 65.
        chars[counter.value] = decoded[counter.value].toInt().toChar()
        rethrowingCause {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 17,
                    2183 - KeyEvent.normalizeMetaState(0),
                    (32849 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                    1853807807,
                    false,
                    decodeMethodName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        }
    }
    return String(chars)
}

// Builds a reflective member name from the name byte table.
private fun decodeMethodName(start: Short, lengthFactor: Short, seed: Byte): String {
    // With start -1 reading begins at index 3, and lengthFactor 0 gives length 1, so one byte is
    // written and the method returns before the table is read.
    var index = start + 4
    val length = lengthFactor * 4 + 1
    var value = seed * 52 + 65
    val bytes = nameBytes
    val out = ByteArray(length)
    var written = 0
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        // The index advances before the length check, so a table byte is read only when another
        // output byte follows.
        index++
        if (next == length) {
            // ISO_8859_1 maps each byte to the character with the same unsigned value.
            return String(out, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous value minus a table byte, wrapped by toByte.
        value += -bytes[index]
        written = next
    }
}
