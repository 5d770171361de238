/*
 * Completes a suspended unsubscribe request by turning an ApiCallback<Void> result into a Boolean
 * result on the stored CancellableContinuation. Status 1000 in onError resumes with a
 * ConnectException. Every other error, and any onSuccess status that is not one of the two success
 * codes, resumes with a RuntimeException whose message joins three error fields using a separator
 * that decodeStrings produces. Only a confirmed success clears the push-notification preference
 * and resumes with true. decodeStrings returns its string through a one-element array, and
 * buildMethodName supplies one name argument for its reflective lookups.
 */
package com.velberen.credittracker.pushnotifications

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import java.lang.reflect.Method
import java.net.ConnectException
import kotlinx.coroutines.CancellableContinuation
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Every path through either handler resumes the continuation, so an instance must receive at most
 * one callback, because kotlinx coroutines rejects a second resume.
 */
class UnsubscribeFromPushNotificationsCallback(private val continuation: CancellableContinuation<in Boolean>, private val helper: FCMRegistrationHelper) : ApiCallback<Void> {

    override fun onError(response: ApiResponse<Void>) {
        // Status 1000 becomes a ConnectException, so callers can tell it apart from API-level
        // failures, which arrive as RuntimeException.
        if (response.statusCode == 1000) {
            // The result of dispatch is cast to String, so it must return a String for these
            // arguments, or the cast throws before the continuation is resumed.
            continuation.resumeWith(Result.failure(ConnectException(FCMRegistrationHelper.dispatch(arrayOf<Any>(), -1450242769, 1450242771, System.currentTimeMillis().toInt()) as String)))
        } else {
            // The error fields of an onError response are not read; the helper's default title and
            // content are used with the unsubscribe-specific error code key.
            val list = listOf(FCMRegistrationHelper.defaultErrorTitle(helper), FCMRegistrationHelper.defaultErrorContent(helper), FCMRegistrationHelper.unsubscribeErrorCodeKey(helper))
            val encodedSeparator = charArrayOf('\uec54', '\ua9a3')
            val obj = arrayOfNulls<Any>(1)
            // decodeStrings writes the separator into obj[0], and the cast on the next line
            // depends on that.
            decodeStrings(TextUtils.lastIndexOf("", '0', 0, 0) + 17912, encodedSeparator, obj)
            // joinToString puts the separator only between entries, so three values give value1 +
            // sep + value2 + sep + value3, and any null entry appears as the text null.
            val throwable = RuntimeException(list.joinToString((obj[0] as String).intern()))
            continuation.resumeWith(Result.failure(throwable))
        }
    }

    override fun onSuccess(response: ApiResponse<Void>) {
        // The call reaching onSuccess is not enough; only the two helper-defined codes count as
        // success, and any other code fails with the response's own error fields.
        if (response.statusCode != FCMRegistrationHelper.successStatusCode() && response.statusCode != FCMRegistrationHelper.alternateSuccessStatusCode()) {
            val list = listOf(response.errorTitle, response.errorContent, response.errorCodeKey)
            val encodedSeparator = charArrayOf('\uec54', '\ua9a3')
            val obj = arrayOfNulls<Any>(1)
            decodeStrings(17910 - ImageFormat.getBitsPerPixel(0), encodedSeparator, obj)
            val throwable = RuntimeException(list.joinToString((obj[0] as String).intern()))
            continuation.resumeWith(Result.failure(throwable))
            return
        }
        // The preference is updated before the continuation resumes, so the true result follows
        // the change.
        SharedPreferenceUtils.setPushNotificationsEnabled(false)
        continuation.resumeWith(Result.success(true))
    }

    companion object {
        /**
         * buildMethodName reads this step table, but only when the requested length is greater
         * than 1.
         */
        private val nameBytes = byteArrayOf()
        /**
         * DECODE_KEY is XORed with a second constant to form the mask applied to every decoded
         * long.
         */
        private const val DECODE_KEY = 2068608167923885934L

        // Decodes the encoded characters through the reflectively resolved helpers and stores the string in out[0]
        private fun decodeStrings(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // All per-character state is kept on this instance: the seed is stored first, and the
            // instance is passed twice to each reflective call.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = encoded.size
            // In pass one, a masked long is collected for each position. Pass two then converts
            // those longs to chars, so every value exists before any char is built.
            val values = LongArray(length)
            parcelizer.a = 0
            // Nothing in this loop body assigns parcelizer.a directly, so moving to the next
            // character depends on the reflective calls that receive the parcelizer.
            while (parcelizer.a < encoded.size) {
                val index = parcelizer.a
                val c = encoded[parcelizer.a]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = parcelizer
                    args[1] = parcelizer
                    args[0] = c.code
                    // The single-argument lookup is tried first; the longer resolving call runs
                    // only when it returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "") + 37, TextUtils.getOffsetBefore("", 0) + 283,
                            (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            871061962, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The method is invoked statically, with a null receiver, the char code and
                    // the parcelizer twice; its result must be a boxed Long.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause, when
                    // present, is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                // The mask is fixed, so equal returned longs always give equal stored values, and
                // applying XOR with the same mask again would restore the returned value.
                values[index] = longValue xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(21 - (ViewConfiguration.getJumpTapTimeout() shr 16), Color.green(0) + 660,
                            (23601 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), -930504990, false,
                            buildMethodName(b.toInt(), b1.toShort(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                // Only the low 16 bits survive toInt().toChar(); for example 0x100000041 becomes
                // the char 0x41.
                chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(22 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            660 - Color.green(0), (KeyEvent.getModifierMetaStateMask().toByte() + 23602).toChar(), -930504990, false,
                            buildMethodName(b.toInt(), b1.toShort(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A new String is built from the chars, and each caller interns it before joining.
            out[0] = String(chars)
        }

        /**
         * Produces 1 - i * 4 bytes. The first byte is 100 - b * 4, and each later byte adds the
         * next step from nameBytes, starting at index s * 3 + 4. With i = 0 the length is 1, so
         * one byte is written and the table is never read.
         */
        private fun buildMethodName(i: Int, s: Short, b: Byte): String {
            val bytes = nameBytes
            var index = s * 3 + 4
            var value = 100 - b * 4
            val length = 1 - i * 4
            val result = ByteArray(length)
            var pos = 0
            if (bytes == null) {
                val start = index
                index++
                value = length + start
            }
            while (true) {
                result[pos] = value.toByte()
                if (++pos == length) {
                    // every byte maps to the char of the same value
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each step is added to the previous byte value, so the table holds differences
                // between bytes, not the bytes themselves.
                val step = bytes[index]
                index++
                value += step
            }
        }
    }
}
