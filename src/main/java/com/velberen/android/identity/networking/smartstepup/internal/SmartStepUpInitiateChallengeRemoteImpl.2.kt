/*
 * Turns an IdentityBuilderApiResponse into a SmartStepUpInitiateResponse, with
 * parseInitiateResponse as the public entry point and toInitiateResponse doing the per-variant
 * mapping. Each variant goes either to createSuccess or to one of two failure builders,
 * toFailureResponse and createErrorResponse. Every fixed text these builders need, such as
 * messages and header ids, comes from decode at runtime. decode runs pairs of ints through a
 * 16-round Feistel network whose round keys come from cipherKey. The cipherKey entries are first
 * passed through methods looked up by reflection, whose names decodeName builds. Two pairs of
 * top-level counters are shared by all these functions and are updated on each call.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderErrorInformation
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderMetadata
import com.velberen.android.identity.networking.smartstepup.data.ChallengeMetadata
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyInitiate
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyInitiateDeserializer

import java.lang.reflect.Method

import kotlin.NoWhenBranchMatchedException

import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

// Source bytes for the reflective method names built by decodeName.
private val nameBytes: ByteArray? = byteArrayOf()
/**
 * Used only masked with 0x17 in decode, and 142 and 0x17 is 6, so the first byte handed to
 * decodeName there is 6.
 */
private val nameSeed = 142

// Counters stepped by the string decoder.
private var decodeCounter = 0
private var decodeToggle = 1

// Counters stepped on every branch of the response mapping.
private var flowCounter = 0
/**
 * These two only feed each other through (value + constant) % 128, so they stay within 0..127 and
 * no decoded text or mapped response is built from them.
 */
private var flowToggle = 1

/**
 * decode maps every entry through a reflective Int-to-Int call before using the result as round
 * keys, and it reads entries 0 to 17 of those keys.
 */
private var cipherKey: IntArray? = intArrayOf()

/**
 * Dispatches on the sealed response type, deserializes a policy body where one exists, and
 * produces either a Success or a Failure with ChallengeMetadata headers.
 */
private fun toInitiateResponse(
    response: IdentityBuilderApiResponse,
    policyResponseBodyInitiateDeserializer: PolicyResponseBodyInitiateDeserializer<*>
): SmartStepUpInitiateResponse {
    // Wraps to 0..127, so a flowCounter of 127 gives 0; the Failure and Invalid branches both
    // derive flowCounter from this value.
    val entry = (flowCounter + 1) % 128
    flowToggle = entry
    return when (response) {
        is IdentityBuilderApiResponse.Success -> {
            // The body goes through the injected deserializer, and the response metadata is mapped
            // into ChallengeMetadata by toChallengeMetadata.
            createSuccess(
                policy = policyResponseBodyInitiateDeserializer.deserialize(response.body),
                responseHeaders = toChallengeMetadata(response.metadata)
            )
        }

        is IdentityBuilderApiResponse.Failure -> {
            flowCounter = (entry + 75) % 128
            val errorInfo = response.errorInformation
            val metadata = response.metadata
            val messageOut = arrayOfNulls<Any>(1)
            // decode writes its String into messageOut[0], so the cast reads it back; intern
            // returns the canonical shared instance of that text.
            decode(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6, intArrayOf(), messageOut)
            toFailureResponse(
                errorInfo = errorInfo,
                metadata = metadata,
                errorMessage = (messageOut[0] as String).intern()
            )
        }

        is IdentityBuilderApiResponse.Invalid -> {
            flowCounter = (entry + 15) % 128
            val errorInfo = response.errorInformation
            val metadata = response.metadata
            val messageOut = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is 0xFF000000 as an Int, which is -16777216, so the requested
            // length is 7.
            decode(Color.rgb(0, 0, 0) + 16777223, intArrayOf(), messageOut)
            toFailureResponse(
                errorInfo = errorInfo,
                metadata = metadata,
                errorMessage = (messageOut[0] as String).intern()
            )
        }

        is IdentityBuilderApiResponse.Error -> {
            // The numeric statusCode becomes the failure's errorCode, while the string errorCode
            // becomes the ErrorInformation category.
            val statusCode = response.statusCode
            val category = response.errorCode
            createErrorResponse(statusCode, response.errorMessage, category)
        }

        is IdentityBuilderApiResponse.FlowCompleted -> {
            // FlowCompleted still carries a policy body, but its metadata is not read; the headers
            // below are built from decoded ids and empty lists instead.
            val policy = policyResponseBodyInitiateDeserializer.deserialize(response.body)
            val requestIdOut = arrayOfNulls<Any>(1)
            // View.combineMeasuredStates(0, 0) is 0, so the length is 1, and only the first of the
            // four chars the two ints produce is kept.
            decode(1 - View.combineMeasuredStates(0, 0), intArrayOf(1102577976, 517726709), requestIdOut)
            val requestId = (requestIdOut[0] as String).intern()
            val sdkTraceIdOut = arrayOfNulls<Any>(1)
            // ExpandableListView.getPackedPositionGroup(0L) is 0 here, so twelve chars are
            // requested.
            decode(12 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), sdkTraceIdOut)
            val sdkTraceId = (sdkTraceIdOut[0] as String).intern()
            createSuccess(
                policy = policy,
                responseHeaders = ChallengeMetadata(
                    requestId = requestId,
                    challenge = emptyList(),
                    canaryScores = emptyList(),
                    sdkTraceId = sdkTraceId,
                    siStepUpReasons = ""
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

private fun createErrorResponse(
    errorCode: Int,
    errorMessage: String?,
    category: String
): SmartStepUpInitiateResponse {
    // The caller's errorMessage is kept only inside ErrorInformation, because the Failure's own
    // errorMessage is a decoded string built below.
    val the = ErrorInformation(category = category, message = errorMessage)
    val maxVolume = AudioTrack.getMaxVolume()
    val requestIdOut = arrayOfNulls<Any>(1)
    // The branch turns the sign of the maximum volume into 1, 0 or -1, and that value is used as
    // the decode length.
    decode(
        if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
        intArrayOf(1102577976, 517726709),
        requestIdOut
    )
    val requestId = (requestIdOut[0] as String).intern()
    val sdkTraceIdOut = arrayOfNulls<Any>(1)
    decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12, intArrayOf(), sdkTraceIdOut)
    val sdkTraceId = (sdkTraceIdOut[0] as String).intern()
    // Headers take the same shape as in the FlowCompleted and null-metadata paths: decoded
    // requestId and sdkTraceId, empty challenge and canaryScores lists, and an empty
    // siStepUpReasons.
    val responseHeaders = ChallengeMetadata(
        requestId = requestId,
        challenge = emptyList(),
        canaryScores = emptyList(),
        sdkTraceId = sdkTraceId,
        siStepUpReasons = ""
    )
    val messageOut = arrayOfNulls<Any>(1)
    decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5, intArrayOf(), messageOut)
    val message = (messageOut[0] as String).intern()
    return SmartStepUpInitiateResponse.Failure(
        errorCode = errorCode,
        errorMessage = message,
        errorInfo = the,
        responseHeaders = responseHeaders
    ).also {
        val step = flowToggle + 21
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}

/**
 * Wraps the policy and headers in a Success whose middle argument is a decoded string instead of
 * anything taken from the response.
 */
private fun createSuccess(
    policy: PolicyResponseBodyInitiate<*>,
    responseHeaders: ChallengeMetadata
): SmartStepUpInitiateResponse {
    val bodyOut = arrayOfNulls<Any>(1)
    // View.combineMeasuredStates(0, 0) returns 0, so seven chars are decoded.
    decode(7 - View.combineMeasuredStates(0, 0), intArrayOf(), bodyOut)
    val body = (bodyOut[0] as String).intern()
    val success = SmartStepUpInitiateResponse.Success(policy, body, responseHeaders)
    val step = flowCounter + 33
    flowToggle = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    return success
}

/**
 * Builds a Failure from structured error info, and falls back to locally built headers when the
 * response carried no metadata.
 */
private fun toFailureResponse(
    errorInfo: IdentityBuilderErrorInformation,
    metadata: IdentityBuilderMetadata?,
    errorMessage: String
): SmartStepUpInitiateResponse {
    val statusCode = errorInfo.statusCode
    val errorCode = errorInfo.errorCode
    // The category is the textual form of errorCode, and the server-provided message is carried
    // through unchanged.
    val the = ErrorInformation(category = errorCode.toString(), message = errorInfo.message)
    val responseHeaders: ChallengeMetadata
    if (metadata != null) {
        val step = flowCounter + 13
        flowToggle = step % 128
        if (step % 2 == 0) {
            responseHeaders = toChallengeMetadata(metadata)
            69 / 0
        } else {
            responseHeaders = toChallengeMetadata(metadata)
        }
    } else {
        // With no metadata to map, the request and trace ids come from decode, using the same key
        // pair as the other requestId paths.
        val requestIdOut = arrayOfNulls<Any>(1)
        decode(1 - TextUtils.indexOf("", "", 0, 0), intArrayOf(1102577976, 517726709), requestIdOut)
        val requestId = (requestIdOut[0] as String).intern()
        val sdkTraceIdOut = arrayOfNulls<Any>(1)
        decode(11 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(), sdkTraceIdOut)
        val sdkTraceId = (sdkTraceIdOut[0] as String).intern()
        responseHeaders = ChallengeMetadata(
            requestId = requestId,
            challenge = emptyList(),
            canaryScores = emptyList(),
            sdkTraceId = sdkTraceId,
            siStepUpReasons = ""
        )
    }
    // The Failure's errorCode is the statusCode, and its message is the decoded text the caller
    // passed in, not errorInfo.message.
    val failure = SmartStepUpInitiateResponse.Failure(
        errorCode = statusCode,
        errorMessage = errorMessage,
        errorInfo = the,
        responseHeaders = responseHeaders
    )
    val step = flowToggle + 113
    flowCounter = step % 128
    return failure
}

/**
 * Public entry point that hands the response and deserializer straight to toInitiateResponse and
 * returns its mapped result.
 */
fun parseInitiateResponse(
    apiResponse: IdentityBuilderApiResponse,
    policyResponseBodyInitiateDeserializer: PolicyResponseBodyInitiateDeserializer<*>
): SmartStepUpInitiateResponse {
    val step = flowToggle + 29
    flowCounter = step % 128
    return toInitiateResponse(
        response = apiResponse,
        policyResponseBodyInitiateDeserializer = policyResponseBodyInitiateDeserializer
    ).also {
        val next = flowToggle + 69
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}

/** Decodes the packed int pairs in [data] and stores the first [length] chars as a String in out[0]. */
private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
    // Holds the working state: ArtificialStackFrames is the left half, a is the right half, and
    // ICustomTabsCallback is the current index into data.
    val state = ICustomTabsServiceStub()
    val block = CharArray(4)
    // Each int of data yields two 16-bit chars, so two ints fill one four-char block.
    val chars = CharArray(data.size * 2)
    var key = cipherKey
    if (key != null) {
        val mapped = IntArray(key.size)
        for (index in key.indices) {
            val value = key[index]
            val mappedValue = try {
                // The one-argument lookup either yields the Method or null; on null, the
                // seven-argument overload is called with a name from decodeName and a single int
                // parameter type.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    val first: Byte = 0
                    val second: Byte = first
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.red(0) + 15,
                        597 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (54781 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        1512481468,
                        false,
                        decodeName(first, second, second),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps the target's exception, so rethrowing the cause lets
                // callers see the original exception type.
                throw e.cause ?: e
            }
            mapped[index] = mappedValue
        }
        key = mapped
    }
    // This first mapped copy of cipherKey is used only for its size, which sets how many round
    // keys are copied below.
    val keyLength = key!!.size
    val roundKeys = IntArray(keyLength)
    // cipherKey is mapped a second time through the same lookup, and this copy supplies the round
    // key values.
    var source = cipherKey
    if (source != null) {
        val mapped = IntArray(source.size)
        for (index in source.indices) {
            val tick = decodeToggle + 37
            decodeCounter = tick % 128
            val value = source[index]
            val mappedValue = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    val first: Byte = 0
                    val second: Byte = first
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        14 - TextUtils.indexOf("", '0'),
                        597 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (54782 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        1512481468,
                        false,
                        decodeName(first, second, second),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[index] = mappedValue
        }
        val tick = decodeToggle + 83
        decodeCounter = tick % 128
        source = mapped
    }
    System.arraycopy(source!!, 0, roundKeys, 0, keyLength)
    state.ICustomTabsCallback = 0
    // Nothing else in the loop body assigns the index, so it advances only through the reflective
    // call at the end of each pass.
    while (state.ICustomTabsCallback < data.size) {
        // shr 16 then toChar keeps the high 16 bits and toChar alone keeps the low 16, so
        // 0x00410042 gives block chars 0x0041 and 0x0042.
        block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
        block[1] = data[state.ICustomTabsCallback].toChar()
        block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
        block[3] = data[state.ICustomTabsCallback + 1].toChar()
        // Joining the two chars again rebuilds the original 32-bit value of each half before the
        // rounds start.
        state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
        state.a = (block[2].code shl 16) + block[3].code
        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
        // This is a Feistel round: the left half is XORed with a round key, and the reflective
        // call combines the mixed value with the state into a new right half.
        for (round in 0 until 16) {
            state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
            val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
            val result = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    val first: Byte = 5
                    val second = (first - 5).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.lastIndexOf("", '0', 0) + 30,
                        Process.getElapsedCpuTime().compareTo(0L) + 1753,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        240249545,
                        false,
                        decodeName(first, second, second),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The old right half becomes the new left half, the usual Feistel swap.
            state.ArtificialStackFrames = state.a
            state.a = result
        }
        // The swap after the last round undoes the final exchange, and roundKeys[16] and
        // roundKeys[17] are then XORed into the two halves.
        val swap = state.ArtificialStackFrames
        state.ArtificialStackFrames = state.a
        state.a = swap
        state.a = state.a xor roundKeys[16]
        state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
        block[0] = (state.ArtificialStackFrames ushr 16).toChar()
        block[1] = state.ArtificialStackFrames.toChar()
        block[2] = (state.a ushr 16).toChar()
        block[3] = state.a.toChar()
        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
        // Four output chars are written from index times two, matching the two ints read from data
        // for this block.
        chars[state.ICustomTabsCallback * 2] = block[0]
        chars[state.ICustomTabsCallback * 2 + 1] = block[1]
        chars[state.ICustomTabsCallback * 2 + 2] = block[2]
        chars[state.ICustomTabsCallback * 2 + 3] = block[3]
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
            if (method == null) {
                val first = (nameSeed and 0x17).toByte()
                val second: Byte = 0
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    24 - (KeyEvent.getMaxKeyCode() shr 16),
                    View.resolveSizeAndState(0, 0, 0) + 914,
                    (Color.green(0) + 51742).toChar(),
                    1629930826,
                    false,
                    decodeName(first, second, second),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val tick = decodeCounter + 25
        decodeToggle = tick % 128
    }
    // Only the first length chars become the result, so the caller's length trims the padding of
    // the last block.
    out[0] = String(chars, 0, length)
}

/** Builds a method name from [nameBytes]; each byte maps to the char of the same unsigned value. */
private fun decodeName(first: Byte, second: Byte, third: Byte): String {
    val source = nameBytes
    // The result holds third * 3 + 1 bytes, so when third is 0 the first pass stores one byte and
    // returns before nameBytes is read.
    val last = third * 3
    // Reading nameBytes starts at offset 4 - second * 2, which is 4 for every call in decode
    // because second is always 0 there.
    var position = 4 - second * 2
    var value = first + 110
    val result = ByteArray(last + 1)
    var index = -1
    if (source == null) {
        value = -value + position++
        index = -1
    }
    // Each later byte is the previous value minus the next nameBytes entry, and the loop returns
    // as soon as the index reaches last.
    while (true) {
        index++
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val step = source!![position]
        position++
        value = -step + value
    }
}
