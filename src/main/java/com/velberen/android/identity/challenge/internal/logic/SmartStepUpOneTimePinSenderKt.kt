/*
 * Turns smart step-up initiate results into the two PIN-sending result types, and contact point
 * types into delivery mediums. A successful initiate becomes a success only when the masked target
 * from its OTP challenge response is non-empty. A failure is classified by comparing its error
 * code with the errorCodes collection and with strings produced by decryptString. decryptString
 * runs a 16-round block loop whose key words and round steps come from static methods fetched
 * through MethodCache. When a cache lookup misses, decodeMethodName builds the method name passed
 * to MethodCache.load.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.network.smartStepUp.OtpInitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyInitiate
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import java.lang.reflect.Method
import obfuscation.BlockCipherState
import obfuscation.MethodCache

/**
 * Delegates to onDemandResponseFor, which maps failures differently from toSendPinResponse even
 * though both start from the same response type.
 */
fun SmartStepUpInitiateResponse.toSendPinOnDemandResponse(): SendPinOnDemandResponse = onDemandResponseFor(this)

/**
 * The failure checks run in a fixed order: the first decoded code, then errorCodes, then the
 * second decoded code, then NumberCheckDenied. A code that is in errorCodes and also equals the
 * second decoded string therefore yields DeviceConfidenceRateLimitError.
 */
private fun onDemandResponseFor(response: SmartStepUpInitiateResponse): SendPinOnDemandResponse {
    return when (response) {
        is SmartStepUpInitiateResponse.Success -> {
            val sessionId = response.getSessionId()
            val note = response.getNote()
            val oneTimePinType = response.getOneTimePinType()

            // An empty masked target counts as unusable even though the call succeeded, so the
            // result is HitASnag rather than a success with nothing to show.
            if (note.isNotEmpty()) {
                SendPinOnDemandResponse.Success(sessionId, note, oneTimePinType)
            } else {
                SendPinOnDemandResponse.HitASnag
            }
        }
        is SmartStepUpInitiateResponse.Failure -> {
            val code = response.errorInfo.code()

            // decryptString writes its result into slot 0 of this one-element array. The length
            // argument is 6 whenever the platform value is below 65536, because shr 16 then gives
            // 0.
            val expiredPolicyCode = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getFadingEdgeLength() shr 16) + 6, intArrayOf(), expiredPolicyCode)
            // Kotlin == on strings calls equals, so the match is by content; intern only returns
            // the canonical instance.
            if (code == (expiredPolicyCode[0] as String).intern()) {
                SendPinOnDemandResponse.ExpiredPolicyProcessIdError
            } else if (errorCodes.contains(code))
                SendPinOnDemandResponse.DeviceConfidenceRateLimitError
            else {
                // getPackedPositionGroup(0L) is 0, so the length is again 6. The four ints form
                // two blocks, which give 8 chars, and the first 6 of those become the string.
                val limitCode = arrayOfNulls<Any>(1)
                decryptString(
                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                    intArrayOf(-2064504312, 726959679, 1080931980, 1116371894),
                    limitCode
                )
                if (code == (limitCode[0] as String).intern())
                    SendPinOnDemandResponse.VerificationLimitReached
                else {
                    // Any failure code that matches none of the checks above ends here.
                    SendPinOnDemandResponse.NumberCheckDenied
                }
            }
        }
    }
}

/**
 * Has the same shape as onDemandResponseFor, but both errorCodes and the second decoded code lead
 * to VerificationLimitReached, and unmatched codes become HitASnag.
 */
private fun sendPinResponseFor(response: SmartStepUpInitiateResponse): SendPinResponse {
    return when (response) {
        is SmartStepUpInitiateResponse.Success -> {

            val sessionId = response.getSessionId()
            val note = response.getNote()
            val oneTimePinType = response.getOneTimePinType()

            if (note.isNotEmpty()) {
                SendPinResponse.Success(sessionId, note, oneTimePinType)
            } else {
                SendPinResponse.HitASnag
            }
        }
        is SmartStepUpInitiateResponse.Failure -> {
            val code = response.errorInfo.code()

            val expiredPolicyCode = arrayOfNulls<Any>(1)
            // complexToFraction with a zero value returns 0, so the sign expression is 0 and the
            // length is 6, matching the on-demand flow.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            decryptString(
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                intArrayOf(),
                expiredPolicyCode
            )
            if (code == (expiredPolicyCode[0] as String).intern()) {
                SendPinResponse.ExpiredPolicyProcessIdError
            } else if (errorCodes.contains(code))
                SendPinResponse.VerificationLimitReached
            else {
                // getPackedPositionForChild sets the type flag in the top bit, so the value is
                // negative and 5 - (-1) gives a length of 6.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val limitCode = arrayOfNulls<Any>(1)
                decryptString(
                    5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    intArrayOf(-2064504312, 726959679, 1080931980, 1116371894),
                    limitCode
                )
                if (code == (limitCode[0] as String).intern())
                    SendPinResponse.VerificationLimitReached
                else {
                    SendPinResponse.HitASnag
                }
            }
        }
    }
}

/**
 * Each of these getters casts the body's challenge response through otpResponse, so a body holding
 * any other response type throws ClassCastException here.
 */
private fun SmartStepUpInitiateResponse.Success.getNote(): String {
    return this.body.otpResponse().maskedTarget
}

private fun SmartStepUpInitiateResponse.Success.getSessionId(): String {
    return this.body.otpResponse().challengeId
}

private fun SmartStepUpInitiateResponse.Success.getOneTimePinType(): OneTimePinType {
    return this.body.otpResponse().pinType
}

/** The OTP answer an OTP initiate carries (read with the OTP response adapter). */
private fun PolicyResponseBodyInitiate<*>.otpResponse(): OtpInitiateChallengeResponse =
    challengeResponse.value as OtpInitiateChallengeResponse

/**
 * Entry point for the standard send-PIN flow. It differs from toSendPinOnDemandResponse only in
 * how failures are mapped.
 */
fun SmartStepUpInitiateResponse.toSendPinResponse(): SendPinResponse = sendPinResponseFor(this)


fun ContactPointType.getDeliveryMediums(): DeliveryMediums = mediumsFor(this)

/**
 * The when has no else branch and covers all four ContactPointType values, so adding a value
 * forces a change here. All three phone kinds are sent by SMS.
 */
private fun mediumsFor(type: ContactPointType): DeliveryMediums {
    return when (type) {
        ContactPointType.EMAIL -> DeliveryMediums(email = true)
        ContactPointType.SMS -> DeliveryMediums(sms = true)
        ContactPointType.HOMEPHONE -> DeliveryMediums(sms = true)
        ContactPointType.WORKPHONE -> DeliveryMediums(sms = true)
    }
}

/**
 * Byte table read by decodeMethodName, starting at the position that function computes from its
 * start argument.
 */
private val nameBytes = byteArrayOf()

/**
 * Every offset and count passed to decodeMethodName is derived from NAME_SEED; for example,
 * NAME_SEED - 2 is 0 and NAME_SEED + 4 is 6.
 */
private const val NAME_SEED = 2

/**
 * Both the key and the round key are built from these words, and each word passes through a
 * looked-up method before use.
 */
private val stringKey = intArrayOf()

// Decrypts an embedded string with a 16-round Feistel cipher; the key words and the
// per-round steps come from reflectively loaded helper methods.
private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
    // state carries index, left and right through the block loop and is also handed to the
    // looked-up round and block methods.
    val state = BlockCipherState()
    val block = CharArray(4)
    val chars = CharArray(data.size * 2)

    var key = stringKey
    val decodedKey = IntArray(key.size)
    // Each word goes through a cached static method that takes one Int. MethodCache.lookup is
    // tried first, and load runs only when the lookup returns null.
    for (i in key.indices) {
        val word = try {
            var method: Any? = MethodCache.lookup(-1091570964)
            if (method == null) {
                // count is 0, so decodeMethodName returns a name of length 1 and reads nothing
                // from nameBytes.
                val count = (NAME_SEED - 2).toByte()
                method = MethodCache.load(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15,
                    TextUtils.lastIndexOf("", '0') + 598,
                    (TextUtils.indexOf("", "") + 54782).toChar(),
                    1512481468,
                    false,
                    decodeMethodName((NAME_SEED + 4).toByte().toInt(), count, count.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, key[i]) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the method's own exception.
            throw e.cause ?: e
        }
        decodedKey[i] = word
    }
    key = decodedKey

    val roundKey = IntArray(key.size)
    // Second pass over stringKey with the same method. Its output fills roundKey, while the first
    // pass only sets key, whose size fixes how many words are copied.
    var source = stringKey
    val decodedSource = IntArray(source.size)
    for (i in source.indices) {
        val word = try {
            var method: Any? = MethodCache.lookup(-1091570964)
            if (method == null) {
                val count = (NAME_SEED - 2).toByte()
                method = MethodCache.load(
                    Color.blue(0) + 15,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 597,
                    (Color.red(0) + 54782).toChar(),
                    1512481468,
                    false,
                    decodeMethodName((NAME_SEED + 4).toByte().toInt(), count, count.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, source[i]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decodedSource[i] = word
    }
    source = decodedSource
    System.arraycopy(source, 0, roundKey, 0, key.size)

    state.index = 0
    // Each iteration consumes two ints, one block, and emits four chars, so data must have an even
    // size.
    while (state.index < data.size) {
        // Each int is split into its high and low 16-bit halves as chars and then recombined; for
        // example, 0x12345678 gives 0x1234 and 0x5678 and rebuilds 0x12345678.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // roundKey is transformed before and after every block, so its state carries across blocks
        // and the order of blocks affects the output.
        BlockCipherState.transformKey(roundKey)
        for (round in 0 until 16) {
            state.left = state.left xor roundKey[round]
            // left, after XOR with this round's key word, is mixed by roundFunction. The
            // four-argument method then combines that with state to give the new right half.
            val mixed = BlockCipherState.roundFunction(state.left)
            val result = try {
                var method: Any? = MethodCache.lookup(-359089511)
                if (method == null) {
                    val offset = (NAME_SEED - 1).toByte()
                    // offset is 1 and count is 0, so this name also has length 1.
                    val count = (offset - 1).toByte()
                    method = MethodCache.load(
                        77 - AndroidCharacter.getMirror('0').code,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1754,
                        View.MeasureSpec.getSize(0).toChar(),
                        240249545,
                        false,
                        decodeMethodName(offset.toInt(), count, count.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
        }
        // Undoes the final half swap, then XORs the halves with roundKey[16] and roundKey[17], so
        // roundKey needs at least 18 words.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKey[16]
        state.left = state.left xor roundKey[17]
        // ushr keeps the high half unsigned when it is split back into chars.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.transformKey(roundKey)
        // Nothing shown here advances state.index; the loop depends on the two-argument method
        // below to move it forward.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        try {
            var method: Any? = MethodCache.lookup(-2047896294)
            if (method == null) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val seed = (NAME_SEED - 2).toByte()
                method = MethodCache.load(
                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 23,
                    Color.green(0) + 914,
                    (51742 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                    1629930826,
                    false,
                    decodeMethodName(seed.toInt(), seed, seed.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so trailing block output is dropped.
    out[0] = String(chars, 0, length)
}

// Rebuilds a helper method name from the embedded byte table.
private fun decodeMethodName(offset: Int, count: Byte, start: Int): String {
    // Starts from 116 - offset and writes that byte, then subtracts successive nameBytes entries
    // from position 4 - start*3 onward. The length is count*3 + 1, so a count of 0 writes a single
    // byte without reading the table.
    var value = 116 - offset
    val length = count * 3 + 1
    var position = 4 - start * 3
    val source = nameBytes
    val result = ByteArray(length)
    var written = 0
    while (true) {
        val next = written + 1
        result[written] = value.toByte()
        if (next == length) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as
            // bytes were written.
            return String(result, Charsets.ISO_8859_1)
        }
        val current = source[position]
        position++
        value = -current + value
        written = next
    }
}
