/*
 * Turns the outcome of an out-of-wallet answer submission into an OOWAnswerSubmitState for
 * onStateChanged, or, on error, into a boolean for onResult. onSuccess picks a handler by status
 * code: 200 stores the session headers in a Bundle with a destination route, 282 and 285 send only
 * a route, 290 and 292 convert the body into an EnrollmentVerificationResponse, and other codes
 * forward the error fields. The Bundle key comes from decodeString, which works through
 * reflectively fetched methods and the companion's tables. sessionHeader decodes the same key to
 * read the header back.
 */
package com.velberen.credittracker.precustomerflow

import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.api.model.login.SessionHeader
import o.MediaBrowserCompat
import org.parceler.Parcels
import runtime.DecodeCursor
import java.lang.reflect.Method
import java.net.HttpURLConnection

/**
 * Each onSuccess branch calls onStateChanged once, and onError calls onResult once, so a caller
 * receives exactly one notification per callback unless conversion throws.
 */
class OutOfWalletAnswerSubmitCallbackV2(
    private val onStateChanged: (OOWAnswerSubmitState) -> Unit,
    private val onResult: (success: Boolean) -> Unit
) : ApiCallback<Any> {

    override fun onSuccess(apiResponse: ApiResponse<Any>) {
        when (apiResponse.statusCode) {
            HttpURLConnection.HTTP_OK -> handleHeadersResponse(apiResponse)
            282, 285 -> handleStatusResponse(apiResponse)
            290 -> handleEnrollmentResponse(apiResponse)
            292 -> handleVerificationResponse(apiResponse)
            // Code 297 goes to the same error dispatch as any unlisted code, including other 2xx
            // codes.
            297 -> dispatchError(apiResponse)
            else -> dispatchError(apiResponse)
        }
    }

    private fun handleVerificationResponse(apiResponse: ApiResponse<Any>) {
        // The untyped responseObject is converted through the shared mapper into the typed
        // enrollment response.
        val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(apiResponse.responseObject,
            EnrollmentVerificationResponse::class.java)
        // The status code travels with the state so the receiver can tell a 292 result from a 290
        // one, since both carry the same kind of payload.
        onStateChanged(OOWAnswerSubmitState(enrollmentResponse = enrollmentResponse, responseStatusCode = apiResponse.statusCode))
    }

    private fun handleEnrollmentResponse(apiResponse: ApiResponse<Any>) {
        val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(apiResponse.responseObject,
            EnrollmentVerificationResponse::class.java)
        onStateChanged(OOWAnswerSubmitState(enrollmentResponse = enrollmentResponse, responseStatusCode = apiResponse.statusCode))
    }

    private fun handleStatusResponse(apiResponse: ApiResponse<Any>) {
        // Only a route and the status code are set here; the body of a 282 or 285 response is not
        // read.
        onStateChanged(OOWAnswerSubmitState(destinationRoute = R.id.MediaBrowserCompatApi23ItemCallback, responseStatusCode = apiResponse.statusCode))
    }

    private fun handleHeadersResponse(apiResponse: ApiResponse<Any>) {
        // The headers of a 200 response become the SessionHeader handed to the next screen.
        val sessionHeaders = SessionHeader(apiResponse.headers)
        val sessionData = Bundle().apply {
            // Thread priorities run from -20 to 19, so the sum lies in 0..39 and the shift by 6
            // gives 0; for priority 0, 20 shr 6 is 0 and the offset is 127.
            val offset = 127 - ((Process.getThreadPriority(0) + 20) shr 6)
            // Parcels.wrap makes the header a Parcelable so the Bundle can hold it under the
            // decoded key.
            putParcelable(decodeString(offset, null, ByteArray(0), null).intern(),
                Parcels.wrap(sessionHeaders))
        }
        onStateChanged(OOWAnswerSubmitState(destinationRoute = R.id.MediaDescriptionCompat1, targetBundle = sessionData, responseStatusCode = apiResponse.statusCode))
    }

    private fun dispatchError(apiResponse: ApiResponse<Any>) {
        // The error title, content and code key are copied unchanged for the receiver to display
        // or look up.
        onStateChanged(OOWAnswerSubmitState(errorTitle = apiResponse.errorTitle,
            errorContent = apiResponse.errorContent, errorCodeKey = apiResponse.errorCodeKey, responseStatusCode = apiResponse.statusCode))
    }

    override fun onError(apiResponse: ApiResponse<Any>) {
        // onResult gets true only when the status code is exactly 1000; any other code gives
        // false.
        onResult(apiResponse.statusCode == 1000)
    }

    companion object {
        private val nameSeedBytes: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        /**
         * decodeKey is never used directly; it passes through a reflected method, and the result
         * is subtracted from every looked-up char.
         */
        private val decodeKey = 1089839440
        /**
         * useByteSource is checked first, then useCharSource, and the int source is read only when
         * both are false.
         */
        private val useCharSource = true
        private val useByteSource = true

        // Decodes a string by indexing the (reflectively remapped) char table with the given source, read backwards.
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // The cursor's index and length are shared with the reflected method that steps
            // through the loop.
            val cursor = DecodeCursor()
            var table = charTable
            // When a table exists, each entry is replaced by the char a reflected method returns
            // for its code, and later lookups use the mapped copy.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val charValue = try {
                        // A lookup by a single int comes first; if it gives null, a longer call
                        // describing a method with one int parameter supplies it, and it is
                        // invoked statically with a null receiver.
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 27,
                                2200 - ((Process.getThreadPriority(0) + 20) shr 6),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 55234).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Integer.TYPE))
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Unwrapping the cause lets the reflected method's own exception surface
                        // instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            val keyValue = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        166 - AndroidCharacter.getMirror('0').code,
                        (31112 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Integer.TYPE))
                (method as Method).invoke(null, decodeKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val zero: Byte = 0
            if (useByteSource) {
                // A null byte source throws here, before any decoding.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Sources are read backwards: with length 3, index 0 reads bytes[2]. A signed
                    // byte plus an offset of 127 lands in 0..254, which selects the table entry
                    // whose code, minus keyValue, becomes the output char.
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // The reflected method advances the cursor.
                    try {
                        // The advancing method is looked up by int first; the fallback names it
                        // through buildMethodName and declares two Object parameters, and both
                        // arguments are the cursor.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            // complexToFloat(0) is 0.0, so sign is 0 and the first argument is 34;
                            // indexOf on an empty string gives -1, making 1983; resolveSize(0, 0)
                            // gives 0, making 8567.
                            val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                sign + 34,
                                TextUtils.indexOf("", '0') + 1984,
                                (8567 - View.resolveSize(0, 0)).toChar(),
                                433909899, false, buildMethodName(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            if (useCharSource) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    // The reflected method advances the cursor.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val sign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                            // getMaxVolume is 1.0, so sign is 1 and the char is 8567; the shift by
                            // 16 reduces the small delay to 0, giving 34 and 1983 as well, so both
                            // branches build the same arguments.
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34,
                                1982 - TextUtils.indexOf("", '0'),
                                (8568 - sign).toChar(),
                                433909899, false, buildMethodName(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Unlike the other two branches, this loop advances the cursor itself, one step per
            // char.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index = cursor.index + 1
            }
            return String(decoded)
        }

        // Builds the name of the reflected cursor method from the seed bytes.
        private fun buildMethodName(start: Int, sizeFactor: Byte, valueFactor: Short): String {
            // With all-zero arguments, seedIndex starts at 4, value at 104 and size at 1, so the
            // loop stores one byte and returns before reading any seed byte.
            var seedIndex = start * 2 + 4
            val seed = nameSeedBytes
            var value = 104 - valueFactor * 4
            val size = sizeFactor * 4 + 1
            val result = ByteArray(size)
            var pos = 0
            // A null seed lowers the first value by the size and shifts the seed index by one.
            if (seed == null) {
                value += -size
                seedIndex++
            }
            while (true) {
                result[pos] = value.toByte()
                if (++pos == size) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next seed byte, so the seed
                // must hold size - 1 bytes from seedIndex on.
                value += -seed!![seedIndex]
                seedIndex++
            }
        }

        /** The session header a successful answer hands on (handleHeadersResponse's key, the same decode call). */
        fun sessionHeader(bundle: Bundle): SessionHeader? =
            bundle.getParcelable<android.os.Parcelable>(
                decodeString(127 - ((Process.getThreadPriority(0) + 20) shr 6), null, ByteArray(0), null).intern())
                ?.let { Parcels.unwrap<SessionHeader>(it) }
    }
}
