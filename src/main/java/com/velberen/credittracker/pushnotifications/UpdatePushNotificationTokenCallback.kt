/*
 * Completes a suspended token-update request by resuming a Continuation<String> with the token
 * given at construction when the API reports success. A non-success status in onSuccess, and any
 * onError status except 1000, resumes with a RuntimeException. Its message joins three error
 * fields with a separator decoded by decodeStrings, while status 1000 yields a ConnectException.
 * The token goes to SharedPreferenceUtils only on the success path, before resuming. decodeStrings
 * returns through a one-element array and resolves its per-character helpers reflectively, with
 * buildMethodName producing one name argument.
 */
package com.velberen.credittracker.pushnotifications

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import java.lang.reflect.Method
import java.net.ConnectException
import kotlin.coroutines.Continuation
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Each handler resumes the continuation on every path, so an instance must receive at most one
 * callback, since a resumed continuation must not be resumed again.
 */
class UpdatePushNotificationTokenCallback(private val tokenValue: String, private val continuation: Continuation<in String>, private val helper: FCMRegistrationHelper) : ApiCallback<Void> {

    override fun onSuccess(response: ApiResponse<Void>) {
        // Reaching onSuccess does not mean success: only the two helper-defined status codes do,
        // and any other code fails with the response's own error title, content and code key.
        if (response.statusCode != FCMRegistrationHelper.successStatusCode() && response.statusCode != FCMRegistrationHelper.alternateSuccessStatusCode()) {
            val list = listOf(response.errorTitle, response.errorContent, response.errorCodeKey)
            val encodedSeparator = charArrayOf('\ud2cf', '\u73b2')
            val obj = arrayOfNulls<Any>(1)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            decodeStrings((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 41340, encodedSeparator, obj)
            // The separator goes only between entries, giving value1 + sep + value2 + sep +
            // value3, and a null entry is written as the text null.
            val throwable = RuntimeException(list.joinToString((obj[0] as String).intern()))
            continuation.resumeWith(Result.failure(throwable))
        } else {
            // The token is passed to putStringProxy before the continuation resumes with that same
            // value.
            SharedPreferenceUtils.putStringProxy(tokenValue)
            continuation.resumeWith(Result.success(tokenValue))
        }
    }

    override fun onError(response: ApiResponse<Void>) {
        if (response.statusCode == 1000) {
            // The result of dispatch is cast to String, so it must return a String for these
            // arguments or the cast throws before any resume.
            continuation.resumeWith(Result.failure(ConnectException(FCMRegistrationHelper.dispatch(arrayOf<Any>(), -1450242769, 1450242771, System.currentTimeMillis().toInt()) as String)))
        } else {
            // The onError response's own fields are not read; the helper defaults are used with
            // the token-update error code key.
            val list = listOf(FCMRegistrationHelper.defaultErrorTitle(helper), FCMRegistrationHelper.defaultErrorContent(helper), FCMRegistrationHelper.updateTokenErrorCodeKey(helper))
            val encodedSeparator = charArrayOf('\ud2cf', '\u73b2')
            val obj = arrayOfNulls<Any>(1)
            // decodeStrings fills obj[0], which the cast on the next line relies on.
            decodeStrings(41341 - (ViewConfiguration.getKeyRepeatDelay() shr 16), encodedSeparator, obj)
            val throwable = RuntimeException(list.joinToString((obj[0] as String).intern()))
            continuation.resumeWith(Result.failure(throwable))
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * DECODE_KEY is XORed with a fixed constant, giving the single mask applied to every long
         * in pass one.
         */
        private const val DECODE_KEY = 1492927897561078261L

        // Decodes the encoded characters through the reflectively resolved helpers and stores the string in out[0]
        private fun decodeStrings(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The seed and all per-character progress live on this instance, which is passed to
            // every reflective call.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = encoded.size
            // Longs are kept per position in pass one, and chars are built only in pass two, after
            // every long exists.
            val values = LongArray(length)
            parcelizer.a = 0
            // Nothing in this loop body assigns parcelizer.a, so advancing depends on the
            // reflective calls that receive the parcelizer.
            while (parcelizer.a < encoded.size) {
                val index = parcelizer.a
                val c = encoded[parcelizer.a]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = parcelizer
                    args[1] = parcelizer
                    args[0] = c.code
                    // The cached-style single-argument lookup runs first, and the full resolving
                    // call runs only when it returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 284, (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            871061962, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The invocation is static, with a null receiver, the char code and the
                    // parcelizer twice, and it must return a boxed Long.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // The cause of a reflective wrapper exception is rethrown so the invoked
                    // method's own exception propagates.
                    throw e.cause ?: e
                }
                // Because the mask is constant, XORing a stored value with it again gives back the
                // long the call returned.
                values[index] = longValue xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val b = (nameBytes[3] - 1).toByte()
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(Color.green(0) + 21, Color.argb(0, 0, 0, 0) + 660,
                            (23602 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(), -930504990, false,
                            buildMethodName(b, b1.toShort(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                // Truncating to Int and then to Char keeps only the low 16 bits; for example
                // 0x100000041 becomes the char 0x41.
                chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val b = (nameBytes[3] - 1).toByte()
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(21 - ExpandableListView.getPackedPositionType(0L),
                            660 - (ViewConfiguration.getTouchSlop() shr 8), (MotionEvent.axisFromString("") + 23602).toChar(), -930504990, false,
                            buildMethodName(b, b1.toShort(), b1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A fresh String is stored in out[0], and callers intern it before use.
            out[0] = String(chars)
        }

        /**
         * Returns s * 4 + 1 bytes. The first byte is 100 - b1 * 3, and each later byte adds
         * nameBytes[index], where index starts at 3 - b * 4 and is incremented before every read.
         * With s = 0 it writes one byte and returns without touching the table.
         */
        private fun buildMethodName(b: Byte, s: Short, b1: Byte): String {
            var value = 100 - b1 * 3
            var index = 3 - b * 4
            val length = s * 4 + 1
            val bytes = nameBytes
            val result = ByteArray(length)
            var pos = 0
            if (bytes == null) {
                value = index + value
            }
            while (true) {
                val next = pos + 1
                // index advances before the length check, so the first table read is at 4 - b * 4,
                // not at the starting value.
                index++
                result[pos] = value.toByte()
                if (next == length) {
                    // every byte maps to the char of the same value
                    return String(result, Charsets.ISO_8859_1)
                }
                // The table holds steps between consecutive bytes, each added to the running
                // value.
                val step = bytes[index]
                pos = next
                value = step + value
            }
        }
    }
}
