/*
 * Turns the result of a send-code request into an OTPSendState and hands it to the view's
 * listener, or calls a separate failure listener when the request errors. onSuccess picks the
 * bundle and extra flags from the status code, and notifyResponse copies the response's error
 * fields into the state. The companion helpers build strings at run time. decodeString runs each
 * input char through methods that MethodResolver finds by reflection, and those methods share one
 * CipherState. decryptString builds one of the arguments used to look up those methods.
 */
package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import java.lang.reflect.Method
import java.util.AbstractMap
import org.parceler.Parcels
import protection.CipherState
import protection.MethodResolver

// Handles the response from send code and passes the resulting state to the listener, which decides how the view
// should react
class OneTimePasscodeSendCodeCallbackV2(
    private val navigateToGetCodeScreen: Boolean,
    private val responseListener: (OTPSendState) -> Unit,
    private val failureListener: () -> Unit
) : ApiCallback<Any> {

    /**
     * Only 290 and 279 get extra data; every other status code, including error statuses, reaches
     * the listener with no bundle and zero flags.
     */
    override fun onSuccess(response: ApiResponse<Any>) {
        when (response.statusCode) {
            // The verification payload is converted from the generic response object and passed on
            // through the bundle as a Parcels-wrapped parcelable.
            290 -> {
                val verificationResponse =
                    RestClient.OBJECT_MAPPER.convertValue(
                        response.responseObject,
                        EnrollmentVerificationResponse::class.java
                    )
                val bundle = Bundle().apply {
                    // decodeString writes its result into slot 0 of this one-element holder. The
                    // call must finish before the cast below reads the slot.
                    val keyHolder = arrayOfNulls<Any>(1)
                    decodeString((android.os.Process.myPid() shr 22) + 48731, charArrayOf(), keyHolder)
                    putParcelable((keyHolder[0] as String).intern(), Parcels.wrap(verificationResponse))
                }
                // When navigateToGetCodeScreen is false, takeIf gives null and the elvis operator
                // turns it into 0, the same value as the default extraFlags.
                notifyResponse(response, bundle, R.id.MediaBrowserCompatItemCallbackStubApi23.takeIf { navigateToGetCodeScreen } ?: 0)
            }
            // Sends an analytics event carrying the screen string resource and an empty entry
            // array, then notifies the view with a fixed id as extraFlags and no bundle.
            279 -> {
                val screenName = R.string.AuthenticationCallbackProviderApi28Impl
                AnalyticsWrapper.dispatch(
                    arrayOf<Any>(screenName, arrayOf<AbstractMap.SimpleEntry<*, *>>()),
                    -1391956110,
                    1391956110,
                    screenName
                )
                notifyResponse(response, extraFlags = R.id.ActivityResultCompanionCREATOR1)
            }
            else ->
                notifyResponse(response)
        }
    }

    // Provides certain data/media to the view for presentation --> dictated by OTPSendState
    private fun notifyResponse(response: ApiResponse<Any>, bundle: Bundle? = null, extraFlags: Int = 0) {
        // statusCode is passed by name while the other arguments are passed by position, so their
        // order must match OTPSendState's constructor.
        responseListener.invoke(
            OTPSendState(
                response.errorTitle,
                response.errorContent,
                response.errorCodeKey,
                bundle,
                extraFlags,
                statusCode = response.statusCode
            )
        )
    }

    /**
     * The error response is not read. The view receives no OTPSendState, only the failure
     * callback.
     */
    override fun onError(response: ApiResponse<Any>) {
        failureListener.invoke()
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val xorKey = -2067574905318868367L

        // Builds a reflective lookup name from encodedBytes
        private fun decryptString(offset: Short, startIndex: Byte, length: Int): String {
            // Each output byte after the first is the previous byte minus the next source byte.
            // Reading starts five positions past startIndex.
            val source = encodedBytes
            var keyIndex = startIndex + 4
            var currentByte = 100 - length * 2
            val scaledOffset = offset * 4
            // The result holds 1 - 4*offset bytes, so offset must be zero or negative. With offset
            // 0 the array has one byte and the method returns before it reads source.
            val result = ByteArray(1 - scaledOffset)
            val lastIndex = 0 - scaledOffset
            var index = -1
            while (true) {
                index++
                keyIndex++
                result[index] = currentByte.toByte()
                if (index == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                currentByte = -source[keyIndex] + currentByte
            }
        }

        // Decodes an obfuscated string and stores it in outputArray[0]
        private fun decodeString(key: Int, encodedChars: CharArray, outputArray: Array<Any?>) {
            // The key and the running index live in this state object, which is passed as every
            // argument of the reflective calls so those calls can read and change it.
            val state = CipherState()
            state.key = key.toChar()
            val length = encodedChars.size
            val longArray = LongArray(length)
            state.index = 0

            while (state.index < encodedChars.size) {
                // The index is saved before the calls because the advance call below can change
                // state.index.
                val index = state.index
                val encodedChar = encodedChars[state.index]
                val decodedLong: Long
                try {
                    // A cached method is used when one exists; resolve runs only when the cache
                    // has none.
                    var decodeMethod = MethodResolver.cached(-685635174)
                    if (decodeMethod == null) {
                        decodeMethod = MethodResolver.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 37,
                            TextUtils.indexOf("", '0') + 284,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    decodedLong = (decodeMethod as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                // The same mask is applied to every element.
                longArray[index] = decodedLong xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    var advanceMethod = MethodResolver.cached(742444722)
                    if (advanceMethod == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        // The loop can only end if this call changes state.index, because nothing
                        // else in the loop writes it.
                        advanceMethod = MethodResolver.resolve(
                            21 - View.combineMeasuredStates(0, 0),
                            660 - (android.os.Process.myPid() shr 22),
                            (23601 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                            -930504990,
                            false,
                            decryptString(zero.toShort(), minusOne, minusOne + 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Each stored long is narrowed to Int and then to Char, so only its low 16 bits reach
            // the output.
            val decodedChars = CharArray(length)
            // The first pass leaves the index at the end, so it is reset before the second pass
            // walks the array again.
            state.index = 0

            while (state.index < encodedChars.size) {
                decodedChars[state.index] = longArray[state.index].toInt().toChar()
                try {
                    var advanceMethod = MethodResolver.cached(742444722)
                    if (advanceMethod == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        advanceMethod = MethodResolver.resolve(
                            22 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            660 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (23600 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -930504990,
                            false,
                            decryptString(zero.toShort(), minusOne, minusOne + 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The result goes into the caller's holder instead of being returned, which is why
            // onSuccess reads slot 0 afterward.
            outputArray[0] = String(decodedChars)
        }

    }
}
