/*
 * Turns a finished HTTP response into an EligibilityResponse. On success, the adapter parses the
 * body. Two header values, looked up under names built by decode, are copied onto the parsed
 * result as cookie fields. On failure, error bodies that ApiErrorChecker recognises become fixed
 * results, and everything else becomes an IOException from buildError. The companion's decode and
 * methodName build strings one character at a time, calling helpers found through
 * MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import cipher.DecodeCursor

import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SuspendingJsonAdapter
import com.velberen.android.identity.networking.internal.hasErrorKey
import com.velberen.android.identity.networking.internal.toEApiError

import java.io.IOException
import java.lang.reflect.Method

import o.MediaBrowserCompat

/**
 * The adapter is the only instance state, and it is used only to parse bodies of successful
 * responses.
 */
internal class CompleteResponseLambda(private val adapter: SuspendingJsonAdapter<EligibilityResponse.Success>) {
    /**
     * Returns a result or throws, with no retry: a copied Success, one of two fixed results for
     * recognised errors, or an IOException for any other failed response.
     */
    suspend fun handleResponse(
        response: SimpleResponse.Complete
    ): EligibilityResponse {
        if (response.isSuccessful) {
            val eligibilityResponse =
                adapter.fromJson(response.response.body)
            val headers = response.response.headers
            val maxVolume = AudioTrack.getMaxVolume()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Each decode argument folds the sign of a platform value (-1, 0 or 1) into a fixed
            // offset. A missing header gives a null cookie rather than an error.
            val cookie =
                headers[decode(
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 17,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 80
                ).intern()]?.toString()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val multiTenantCookie =
                headers[decode(
                    (35962 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 29,
                    TextUtils.indexOf("", '0') + 97
                ).intern()]?.toString()
            // copy keeps every parsed field and replaces only the two cookie fields, which may be
            // null.
            return eligibilityResponse.copy(
                doorKnockerCookie = cookie,
                multiTenantSessionCookie = multiTenantCookie
            )
        } else {
            // Without an error key no classification is tried, so the status code and raw body go
            // straight into the exception.
            return if (!response.response.hasErrorKey()) {
                throw buildError(response)
            } else {
                val error = response.response.toEApiError()
                // RiskAssessmentDeclined is checked before NotFound, so an error matching both
                // gives RiskAssessmentDeclined; one matching neither throws.
                when {
                    ApiErrorChecker.isRiskAssessmentDeclined(error) -> EligibilityResponse.RiskAssessmentDeclined
                    ApiErrorChecker.isNotFound(error) -> EligibilityResponse.NoMethodsAvailable
                    else -> throw buildError(response)
                }
            }
        }
    }

    /**
     * The message is a decoded prefix, then the status code, then a decoded separator, then the
     * body. It is returned for the caller to throw.
     */
    private fun buildError(complete: SimpleResponse.Complete): IOException {
        val message = decode(
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            (android.os.Process.myPid() shr 22) + 22,
            View.getDefaultSize(0, 0)
        ).intern() + complete.response.code + decode(
            (46515 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            10 - TextUtils.indexOf("", '0', 0, 0),
            22 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern() + complete.response.body
        return IOException(message)
    }

    companion object {
        /**
         * Supplies the per-step increments that methodName adds between bytes, starting at index 3
         * - 3 * first.
         */
        private val methodNameTable = byteArrayOf()
        /**
         * Read from position offset + index for each output character of decode, so offset +
         * length must stay within its size.
         */
        private val cipherChars = charArrayOf()
        /**
         * Passed unchanged to every call of the second helper in decode.
         */
        private const val CIPHER_SEED = -6148688429534875257L

        // Rebuilds an encoded string of the given length from the cipher table,
        // running each character through reflectively resolved helpers.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // The cursor is shared with the third helper, which moves its index; both loops end
            // only because that helper advances it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val cipherChar = cipherChars[offset + index]
                // Each step first asks CoroutineDebuggingKt with one int. If that returns null, it
                // resolves the Method with the full argument list, then invokes it statically with
                // a null receiver.
                val mixed = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 771,
                            (38418 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -1012313643, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The mixed value is combined with the position, the seed and the key, so the same
                // cipher character can yield different output at different positions.
                values[index] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 32,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 192,
                            (TextUtils.getOffsetAfter("", 0) + 65160).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), CIPHER_SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The resolved helper advances the cursor.
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                            Color.green(0) + 2183,
                            (32849 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1853807807, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This is the same helper id as the first loop's cursor step, so both passes
                    // advance the cursor the same way.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 16,
                            2183 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (32849 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1853807807, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper from the name table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The result has 1 - 2 * second bytes. With second = 0 there is one byte: the start
            // value third * 52 + 65 is stored, and the loop returns before reading the table.
            val doubled = second * 2
            var value = third * 52 + 65
            val table = methodNameTable
            var tableIndex = 3 - first * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The table is read only between bytes, so the last byte's increment is never
                // fetched.
                value += table[tableIndex]
            }
        }
    }
}
