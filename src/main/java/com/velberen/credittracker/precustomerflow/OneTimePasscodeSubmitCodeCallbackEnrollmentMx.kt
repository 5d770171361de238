/*
 * Turns the server's reply to an enrollment passcode submission into one OTPSubmitState for
 * responseListener, or calls failureListener when the request fails. onSuccess converts the body
 * to an enrollment response, takes its single component and picks a destination: a passcode
 * prompt, completion, one of three placeholder errors, or 0 for anything else. Each branch ends in
 * emitResult, which fills a missing title or message from the response itself. The companion
 * object rebuilds the Bundle key for the prompt at run time, decrypting chars in pairs with helper
 * methods resolved by reflection through MethodCache.
 */
package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse
import com.velberen.credittracker.api.model.page.OtpAnswerPrompt
import com.velberen.credittracker.api.model.page.Placeholder
import com.velberen.credittracker.api.model.page.PlaceholderType

import java.lang.reflect.Method

import kotlin.math.sign

import runtime.DecryptionCursor
import runtime.MethodCache

import org.parceler.Parcels

/**
 * Stateless apart from the two listeners; each callback leads to exactly one listener call unless
 * conversion or lookup throws.
 */
internal class OneTimePasscodeSubmitCodeCallbackEnrollmentMx(
    private val responseListener: (OTPSubmitState) -> Unit,
    private val failureListener: () -> Unit
) : ApiCallback<Any> {

    override fun onSuccess(response: ApiResponse<Any>) {
        val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(response.responseObject, SubscriptionEnrollmentMxResponse::class.java)
        // single() throws unless there is exactly one component; a null response or null
        // components list gives a null component, which falls to the else branch.
        val component = enrollmentResponse?.components?.single()

        when {
            component is OtpAnswerPrompt -> this.emitPrompt(response, component)
            component is Placeholder -> {
                when (component.convertType()) {
                    PlaceholderType.ENROLLMENT_COMPLETE -> {
                        // Completion is reported only with status 200; the same placeholder with
                        // any other status goes out as destination 0.
                        if (response.statusCode == 200) {
                            emitResult(response = response, destination = OtpDestination.ENROLLMENT_COMPLETE.value)
                        } else {
                            handleUnexpectedResponse(response)
                        }
                    }
                    PlaceholderType.INELIGIBLE_ALT_CREDENTIALS -> emitErrorContent(response, component, OtpDestination.INELIGIBLE_ALT_CREDENTIALS.value)
                    PlaceholderType.MAX_IDV_ATTEMPTS_EXCEEDED -> emitErrorContent(response, component, OtpDestination.MAX_IDV_ATTEMPTS_EXCEEDED.value)
                    PlaceholderType.FALLBACK_TO_LEGACY -> emitErrorContent(response, component, OtpDestination.FALL_BACK_TO_LEGACY.value)
                    else -> handleUnexpectedResponse(response)
                }
            }
            else -> handleUnexpectedResponse(response)
        }
    }

    /**
     * When the placeholder carries no errorContent, title and message stay null and emitResult
     * falls back to the response's own error fields.
     */
    private fun emitErrorContent(response: ApiResponse<Any>, placeholder: Placeholder, value: Int) {
        val errorContent = placeholder.errorContent
        emitResult(response = response, title = errorContent?.title, message = errorContent?.message, destination = value)
    }

    private fun handleUnexpectedResponse(response: ApiResponse<Any>) {
        // Destination 0 marks a reply this callback does not recognise; the receiver still gets
        // the status code and error fields.
        emitResult(response = response, destination = 0)
    }

    private fun emitPrompt(response: ApiResponse<Any>, prompt: OtpAnswerPrompt) {
        val params = Bundle()
        val key = arrayOfNulls<Any>(1)
        // Android thread priorities run from -20 to 19, so priority + 20 is 0..39, shifting right
        // by 6 gives 0 and the length passed is 17.
        decrypt(((Process.getThreadPriority(0) + 20) shr 6) + 17, charArrayOf(), key)
        // The decrypted string from key[0] is the Bundle key under which the wrapped prompt is
        // stored.
        params.putParcelable((key[0] as String).intern(), Parcels.wrap(prompt))
        emitResult(response = response, otpParams = params, destination = OtpDestination.OTP_ANSWER_PROMPT.value)
    }

    /**
     * The error response is dropped; the failure listener takes no arguments.
     */
    override fun onError(response: ApiResponse<Any>) = failureListener()

    private fun emitResult(
        response: ApiResponse<Any>,
        title: String? = null,
        message: String? = null,
        otpParams: Bundle? = null,
        destination: Int
    ) {
        // Explicit title and message win; otherwise the response's errorTitle and errorContent are
        // used.
        responseListener.invoke(
            OTPSubmitState(
                title ?: response.errorTitle,
                message ?: response.errorContent,
                response.errorCodeKey,
                otpParams,
                destination,
                response.statusCode)
        )
    }

    companion object {
        private val emptyKey = byteArrayOf()
        /**
         * Round key words: C and D feed the new right half, A and B the new left half.
         */
        private val keyCharA = '\u41f5'
        private val keyCharB = '\ufd0c'
        private val keyCharC = '\u3c32'
        private val keyCharD = '\u7005'

        // Decrypts the chars pairwise in 16 rounds; the round function and the cursor step are looked up by reflection.
        private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
            val cursor = DecryptionCursor()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass reads two chars, so the encrypted array must have even length; position
            // only moves through the reflected call at the end of the pass.
            while (cursor.position < encrypted.size) {
                block[0] = encrypted[cursor.position]
                block[1] = encrypted[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + ((keyCharC.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // The method is cached under its id; on a miss it is loaded with arguments
                        // built from platform calls and the same id and signature.
                        var method: Any? = MethodCache.get(-20413153)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 35
                            val second = ExpandableListView.getPackedPositionForGroup(0).sign + 695
                            val marker = (TextUtils.getOffsetAfter("", 0) + 10528).toChar()
                            method = MethodCache.load(first, second, marker, 436327759, false, methodName(0, 1, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, keyCharD.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures, so the cause is rethrown to surface the
                        // original exception.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the left half is computed, because the
                    // left-half step reads it.
                    block[1] = newRight
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((keyCharA.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method: Any? = MethodCache.get(-20413153)
                        if (method == null) {
                            val first = 35 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = TextUtils.indexOf("", "", 0) + 695
                            val marker = ((ViewConfiguration.getTapTimeout() shr 16) + 10528).toChar()
                            method = MethodCache.load(first, second, marker, 436327759, false, methodName(0, 1, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, left.code, rightMix, rightShift, keyCharB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Results are written back at the same position before the cursor advances.
                decrypted[cursor.position] = block[0]
                decrypted[cursor.position + 1] = block[1]
                try {
                    var method: Any? = MethodCache.get(180711233)
                    if (method == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val first = 25 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
                        val second = SystemClock.elapsedRealtime().sign + 1808
                        val marker = (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar()
                        method = MethodCache.load(first, second, marker, -301187311, false, methodName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    // Advances the cursor to the next pair.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept in the output string.
            out[0] = String(decrypted, 0, length)
        }

        // Builds the name of a reflectively looked-up method from the key bytes.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // With first = 0 the result holds one byte and last is 0, so methodName(0, 1, -1)
            // yields the byte 98 and methodName(0, 0, -1) the byte 99.
            val doubled = first * 2
            var current = 99 - second
            var index = third + 4
            val source = emptyKey
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            while (true) {
                position++
                result[position] = current.toByte()
                // Returns once position reaches last, before emptyKey is indexed when only one
                // byte is built.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current += source[index]
            }
        }
    }
}
