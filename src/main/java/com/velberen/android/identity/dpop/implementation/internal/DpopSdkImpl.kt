/*
 * Builds DPoP proofs as a pair of header name and signed token, creating and caching a key pair on
 * first use. generateProof makes sure a key result is cached, builds a payload through the
 * injected serializer factory from the request data, server date, client name and the key's
 * enabled flag, then signs it with the injected JWS function. Success and failure are reported
 * through the timed event handler. When signing times out, the stored key named keyPairName is
 * deleted, a new key is generated and generateProofInternal runs the same flow once more without a
 * further retry. The header string comes from the companion's decrypt routine applied to a fixed
 * pair of ints.
 */
package com.velberen.android.identity.dpop.implementation.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.Jws
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.utils.deleteKey
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.dpop.implementation.internal.payload.DpopPayloadSerializer
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDate
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDateHelper
import com.velberen.android.identity.dpop.sdk.AdditionalClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.dpop.sdk.MessageIntegrityField
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.lang.reflect.Method
import java.util.concurrent.TimeoutException
import runtime.CipherState
import runtime.MethodCache

/**
 * Key generation, payload building and signing are injected as function values. keyPairName is
 * used only to delete the stored key after a signing timeout.
 */
internal class DpopSdkImpl(
    private val serverDate: ServerDate,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val timedEventHandling: KeyPairTimedEventHandling,
    private val generateJwsFromKeyPair: (KeyPairWrapper, DpopPayloadSerializer) -> Result<Jws>,
    private val serverDateHelper: ServerDateHelper,
    private val dpopPayloadSerializerGenerator: (
        method: String,
        url: String,
        serverDate: ServerDate,
        accessToken: String,
        enabled: Boolean,
        clientName: String,
        messageIntegrityFields: Map<MessageIntegrityField, String>,
        additionalClaims: Map<AdditionalClaims, Any>) -> DpopPayloadSerializer,
    private val generateDpopKeyPair: () -> Result<KeyPairWrapper>,
    private val clientName: String,
    private val keyPairName: String

) : DpopSdk {
    /**
     * Null means no generation has been attempted yet. A failed Result is kept as well, so a
     * failed generation is not retried until the timeout branch clears this field.
     */
    private var cachedKeyPair: Result<KeyPairWrapper>? = null

    /**
     * Ensure a key pair is available for the SDK
     */
    private fun ensureKeyPair() {
        // The check is for null, not for success, so a cached failure counts as present and makes
        // generateProof return null without trying again.
        if (cachedKeyPair != null) {
            return
        }
        cachedKeyPair = generateDpopKeyPair()
    }

    /**
     * Internal method to generate the DPoP proof and returns the signed parameters
     */
    private fun generateProofInternal(
        method: String,
        url: String,
        accessToken: String,
        messageIntegrityFields: Map<MessageIntegrityField, String>,
        additionalClaims: Map<AdditionalClaims, Any>): Pair<String, String>? {

        // see if you even have a key
        cachedKeyPair?.let { keyPairResult ->
            val keyPair = keyPairResult.getOrNull()
            // If the cached result is a failure, keyPair is null and the method falls through to
            // return null without emitting any event.
            keyPair?.let {
                val payload = dpopPayloadSerializerGenerator(
                    method,
                    url,
                    serverDate,
                    accessToken,
                    keyPair.enabled,
                    clientName,
                    messageIntegrityFields,
                    additionalClaims)

                // Signing is expected to report problems in the Result; a TimeoutException in it
                // is the only error that gets its own event.
                val jwsResult = generateJwsFromKeyPair(
                   keyPair,
                    payload)

                val jwsError = jwsResult.exceptionOrNull()
                if (jwsError == null) {
                    // jwsError is null here, so the Result holds a value and getOrThrow returns
                    // it.
                    val jws = jwsResult.getOrThrow()
                    timedEventHandling.eventHandler()
                        .handle(DpopEvents.ProofGeneration.success())
                    val token = jws.label()
                    // complexToFraction of the complex value 0 is 0.0f, so the conditional below
                    // yields 0 and headerLength is 4 - 0 = 4.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val headerLength = 4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    // decrypt returns the first headerLength chars decoded from the two ints;
                    // intern hands back the canonical instance of that string.
                    val header = decrypt(headerLength, intArrayOf(527657148, -2138572926)).intern()
                    return Pair(header, token)
                } else {
                    // The signing error is wrapped in a new Exception before it is passed to the
                    // failure event.
                    timedEventHandling.eventHandler().handle(
                        DpopEvents.ProofGeneration.failure(
                            Exception(jwsError)))

                    // This version only reports the timeout and returns null, which is what limits
                    // generateProof to a single retry.
                    if (jwsError is TimeoutException) {
                        timedEventHandling.eventHandler().handle(
                            DpopEvents.GenerateJwsTimeout.create())
                    }
                }
            }
        }
        return null
    }

    /**
     * Generate the DPoP proof in the format: PROOF_HEADER:PROOF_VALUE
     */
    override fun generateProof(
        method: String,
        url: String,
        accessToken: String,
        messageIntegrityFields: Map<MessageIntegrityField, String>,
        additionalClaims: Map<AdditionalClaims, Any>): Pair<String, String>? {

        // see if you even have a key, if not generate them (block until they exist)
        ensureKeyPair()
        // This block mirrors generateProofInternal and adds recovery from a signing timeout.
        cachedKeyPair?.let { keyPairResult ->
            val keyPair = keyPairResult.getOrNull()
            keyPair?.let {
                val payload = dpopPayloadSerializerGenerator(
                    method,
                    url,
                    serverDate,
                    accessToken,
                    keyPair.enabled,
                    clientName,
                    messageIntegrityFields,
                    additionalClaims)

                val jwsResult = generateJwsFromKeyPair(
                    keyPair,
                    payload)

                val jwsError = jwsResult.exceptionOrNull()
                if (jwsError == null) {
                    val jws = jwsResult.getOrThrow()
                    timedEventHandling.eventHandler().handle(DpopEvents.ProofGeneration.success())
                    val token = jws.label()
                    // Linux thread ids stay below 2^22, so the shift gives 0 and headerLength is
                    // 4, the same value generateProofInternal computes.
                    val headerLength = (Process.myTid() shr 22) + 4
                    val header = decrypt(headerLength, intArrayOf(527657148, -2138572926)).intern()
                    return Pair(header, token)
                } else {
                    timedEventHandling.eventHandler().handle(
                        DpopEvents.ProofGeneration.failure(Exception(jwsError)))
                    if (jwsError is TimeoutException) {
                        timedEventHandling.eventHandler().handle(DpopEvents.GenerateJwsTimeout.create())
                        // The order matters: the stored key is deleted and the cache cleared
                        // first, so ensureKeyPair really generates a new pair instead of returning
                        // early with the old result.
                        deleteKey(keyPairName)
                        cachedKeyPair = null
                        ensureKeyPair()
                        // The retry event is sent after the new key result is cached and before
                        // the second signing attempt.
                        timedEventHandling.eventHandler().handle(DpopEvents.GenerateJwsRetry.create())
                        return generateProofInternal(
                            method,
                            url,
                            accessToken,
                            messageIntegrityFields,
                            additionalClaims
                        )
                    }
                }
            }
        }

        // Reached when the key result is a failure, or when signing fails with an error other than
        // a timeout.
        return null
    }

    companion object {
        /**
         * Each entry is passed through a reflectively loaded method, and the results become the
         * round keys used by decrypt.
         */
        private val KEY_SCHEDULE: IntArray = intArrayOf()
        /**
         * Byte source that decodeName reads when it builds names longer than one character.
         */
        private val NAME_BYTES: ByteArray = byteArrayOf()

        /**
         * Decodes an encoded string constant of the given length
         */
        private fun decrypt(length: Int, data: IntArray): String {
            // The state object carries index, left and right, and it is passed as arguments to the
            // reflectively loaded round and step methods.
            val state = CipherState()
            val block = CharArray(4)
            // Two chars are produced per input int. For the two-int data used above, output has 4
            // chars.
            val output = CharArray(data.size * 2)

            val firstPass = IntArray(KEY_SCHEDULE.size)
            for (i in KEY_SCHEDULE.indices) {
                firstPass[i] = try {
                    // Methods are looked up by id and loaded only on a miss. Both key loops use
                    // the same id, and their leading load arguments both evaluate to 15 and 597,
                    // because the zero-input Android calls return 0.
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val fraction = TypedValue.complexToFloat(0)
                        method = MethodCache.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 15,
                            View.MeasureSpec.getSize(0) + 597,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException. Rethrowing its cause surfaces the original
                    // exception, and other failures are rethrown unchanged.
                    throw e.cause ?: e
                }
            }

            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(KEY_SCHEDULE.size)
            for (i in KEY_SCHEDULE.indices) {
                secondPass[i] = try {
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        method = MethodCache.load(
                            15 - View.resolveSize(0, 0),
                            597 - Drawable.resolveOpacity(0, 0),
                            (Color.alpha(0) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)

            state.index = 0
            // The loop position lives in state.index and is moved on only by the reflective step
            // call at the end of each block.
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit halves and then reassembled, so
                // left ends up equal to data[index] and right to data[index + 1].
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.shuffle(keys)
                // Sixteen Feistel-style rounds follow. Each round XORs left with a round key,
                // mixes it, combines it through the reflective method, then shifts right into left
                // and the result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val result = try {
                        var method = MethodCache.lookup(-359089511)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.load(
                                30 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                1802 - AndroidCharacter.getMirror('0').code,
                                View.getDefaultSize(0, 0).toChar(),
                                240249545,
                                false,
                                decodeName(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // The final round swap is undone, then the halves are XORed with keys[16] and
                // keys[17]. keys therefore needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr is used so the high half is taken without sign extension before narrowing
                // each half to a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.shuffle(keys)
                // Because output has two chars per input int, positions index*2 through index*2+3
                // hold the four chars of this two-int block.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // moves the state on to the next block
                try {
                    var method = MethodCache.lookup(-2047896294)
                    if (method == null) {
                        method = MethodCache.load(
                            24 - ExpandableListView.getPackedPositionGroup(0L),
                            914 - Drawable.resolveOpacity(0, 0),
                            (51742 - View.resolveSize(0, 0)).toChar(),
                            1629930826,
                            false,
                            decodeName(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output is cut to length. With two ints and length 4, the whole decoded block is
            // returned.
            return String(output, 0, length)
        }

        /**
         * Decodes the name of a method loaded by reflection
         */
        private fun decodeName(first: Short, second: Short, third: Short): String {
            // With the arguments (0, 0, n) used above, index starts at 3, count and last are 0,
            // and out has one byte. The first pass therefore writes n + 110 and returns at once,
            // without reading NAME_BYTES.
            var index = 3 - first * 2
            val count = second * 3
            var value = third + 110
            val source = NAME_BYTES
            // out holds 1 - second * 3 bytes, so second must not be positive. A negative second
            // yields more bytes, each read forward from NAME_BYTES starting after index 3.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                out[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                val current = source[index]
                position = next
                // Each following byte value is the previous value minus the next source byte, so
                // every char depends on all the bytes read before it.
                value = -current + value
            }
        }
    }
}
