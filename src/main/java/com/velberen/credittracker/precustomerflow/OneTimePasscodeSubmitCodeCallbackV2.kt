/*
 * Turns the server's reply to a one-time passcode submission into an OTPSubmitState for the
 * caller's responseListener, while transport failures go to failureListener with no data.
 * onSuccess branches on the status code: 200 wraps the session headers in a Bundle under a key
 * built at run time by decodeString, and 297 and 290 dispatch an analytics event first. Each
 * onSuccess branch ends in notifyListener. decodeString rebuilds the key character by character
 * through two reflectively resolved methods, and buildName supplies a name for each lookup.
 */
package com.velberen.credittracker.precustomerflow

import android.graphics.ImageFormat
import android.os.Bundle
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.login.SessionHeader
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import decoding.DecodeCursor
import java.lang.reflect.Method
import java.util.AbstractMap
import o.MediaBrowserCompat
import org.parceler.Parcels

/**
 * The two listeners are the only fields, so an instance carries no state between calls.
 */
class OneTimePasscodeSubmitCodeCallbackV2(private val responseListener: (OTPSubmitState) -> Unit,
                                          private val failureListener: () -> Unit) : ApiCallback<Any> {

    /**
     * Status codes other than 200, 297 and 290 still reach responseListener with the response's
     * error fields, so the caller must read errorStatusCode to tell outcomes apart.
     */
    override fun onSuccess(response: ApiResponse<Any>) {
        when (response.statusCode) {
            200 -> {
                val sessionHeader = SessionHeader(response.headers)
                val headerBundle = Bundle().apply {
                    // decodeString hands back its result through this one-slot array, so
                    // keyHolder[0] must be filled before the String cast below; intern() returns
                    // the canonical instance of that key.
                    val keyHolder = arrayOfNulls<Any>(1)
                    decodeString(View.resolveSize(0, 0), charArrayOf(), keyHolder)
                    putParcelable((keyHolder[0] as String).intern(), Parcels.wrap(sessionHeader))
                }

                // Only this branch passes a bundle; R.id.write becomes redirectLabel.
                notifyListener(response, headerBundle, R.id.write)
            }
            297 -> {
                val eventName = R.string.AuthenticationCallbackProvider
                AnalyticsWrapper.dispatch(arrayOf<Any>(eventName, arrayOf<AbstractMap.SimpleEntry<*, *>>()),
                        -1391956110, 1391956110, eventName)

                // The 297 branch sends a redirect label but no bundle.
                notifyListener(response, null, R.id.ActivityResultCompanionCREATOR1)
            }
            290 -> {
                val eventName = R.string.AuthenticationCallbackProvider1
                AnalyticsWrapper.dispatch(arrayOf<Any>(eventName, arrayOf<AbstractMap.SimpleEntry<*, *>>()),
                        -1391956110, 1391956110, eventName)

                // After its analytics event, 290 reports the same way as an unknown status: null
                // bundle and label 0.
                notifyListener(response)
            }
            else -> {
                notifyListener(response)
            }
        }
    }

    /**
     * The response is ignored here; only the failure is signalled.
     */
    override fun onError(response: ApiResponse<Any>) {
        failureListener()
    }
    
    private fun notifyListener(response: ApiResponse<Any>,
                               authBundle: Bundle? = null,
                               redirectLabel: Int = 0) {
        // Error fields are copied from the response on every status, including 200.
        responseListener(OTPSubmitState(/* errorTitle = */ response.errorTitle,
                /* errorContent = */ response.errorContent,
                /* errorCodeKey = */ response.errorCodeKey,
                /* authBundle = */ authBundle,
                              /* redirectLabel = */ redirectLabel,
                              /* errorStatusCode = */ response.statusCode))
    }

    companion object {
        private const val STRING_KEY = 7459173361821110994L
        private val NAME_BYTES = byteArrayOf()

        /** Decodes an obfuscated string from [encoded] and stores it in `result[0]`. */
        private fun decodeString(offset: Int, encoded: CharArray, result: Array<Any?>) {
            val cursor = DecodeCursor()
            val chars = DecodeCursor.load(STRING_KEY xor -0x2815a0cf8937602L, encoded, offset)
            // Starting at 4 leaves the first four characters untouched; they serve as a repeating
            // mask and are dropped from the result.
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.keyIndex = cursor.index - 4
                val position = cursor.index
                // Each character from index 4 on is XORed with the mask character at index % 4,
                // for example index 6 with chars[2], and then passed with its offset past the mask
                // and the key to the reflected method.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val keyIndex = cursor.keyIndex.toLong()
                val key = STRING_KEY
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = keyIndex
                    args[0] = mixed
                    // The lookup by id is tried first; only when it yields null is the method
                    // resolved from indices, a marker and a buildName result, with three long
                    // parameters to match args.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val classIndex = 73 - AndroidCharacter.getMirror('0').code
                        val methodIndex = android.os.Process.getGidForName("") + 1835
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val marker = (38003 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodIndex, marker, 1668763518, false,
                                buildName(zero.toShort(), zero, (zero + 1).toByte()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors in InvocationTargetException, so the
                    // cause is rethrown; a Throwable without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // Overwriting in place keeps the mask intact, since only indices from 4 up are
                // written and the mask reads indices 0 to 3.
                chars[position] = decoded
                // Advances the cursor to the next character
                try {
                    // Nothing else in the loop changes cursor.index, so the loop ends only through
                    // this call's effect on the cursor.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classIndex = 31 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val methodIndex = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 437
                        val marker = (31773 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, methodIndex, marker, -2022676224, false,
                                buildName(zero.toShort(), zero, zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // chars needs at least four entries for this length to be non-negative.
            result[0] = String(chars, 4, chars.size - 4)
        }

        /** Builds a reflective member name from [NAME_BYTES]. */
        private fun buildName(seed: Short, lengthSeed: Byte, valueSeed: Byte): String {
            val source: ByteArray? = NAME_BYTES
            // Both callers pass lengthSeed 0, so length and last are 0, out holds one byte, and
            // the loop stores valueSeed * 2 + 118 into out[0] and returns on its first pass
            // without reading source.
            val length = lengthSeed * 4
            var value = valueSeed * 2 + 118
            var sourceIndex = 4 - seed * 2
            val out = ByteArray(1 - length)
            val last = 0 - length
            var outIndex = 0
            if (source == null) {
                val start = sourceIndex
                sourceIndex++
                value = last + start
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // ISO_8859_1 maps each byte to the character of the same value, giving one
                    // character per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![sourceIndex]
                outIndex++
                sourceIndex++
                value += delta
            }
        }
    }
}
