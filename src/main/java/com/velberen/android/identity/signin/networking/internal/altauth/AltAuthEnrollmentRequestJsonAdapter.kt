/*
 * Serializes alt-auth enrollment payloads into JSON text; reading JSON back is not supported and
 * throws. Each payload variant writes its authentication method value and its device info JSON,
 * and some variants add a third field, all under keys produced by decryptString. decryptString
 * runs a 16-round Feistel-style routine over pairs of ints, with round keys built from keyTable by
 * mapKey. mixRound and advance step the shared ICustomTabsServiceStub state, and methodName builds
 * the names used to look up those helpers reflectively.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.deviceinfo.deviceInfoToJson
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject

internal class AltAuthEnrollmentRequestJsonAdapter : JsonAdapter<AltAuthEnrollmentRequestPayload> {
    /**
     * Delegates to parsePayload, which always throws, so callers can rely only on toJson.
     */
    override fun fromJson(json: String): AltAuthEnrollmentRequestPayload {
        return parsePayload(json)
    }

    override fun toJson(payload: AltAuthEnrollmentRequestPayload): String {
        return payloadToJson(payload)
    }

    private fun parsePayload(json: String): AltAuthEnrollmentRequestPayload {
        throw NotImplementedError(decryptString(25, intArrayOf()).intern())
    }

    private fun payloadToJson(payload: AltAuthEnrollmentRequestPayload): String {
        val json = JSONObject()
        when (payload) {
            is AltAuthEnrollmentRequestPayload.BiometricEnrollmentPayload -> {
                // Every branch writes the method value under the key from decryptString(20, …) and
                // the device info under the key from decryptString(6, …).
                json.put(decryptString(20, intArrayOf()).intern(), payload.authenticationMethod.value)
                json.put(decryptString(6, intArrayOf()).intern(), deviceInfoToJson(payload.deviceInfo))
            }
            is AltAuthEnrollmentRequestPayload.SureswipeEnrollmentPayload -> {
                json.put(decryptString(20, intArrayOf()).intern(), payload.authenticationMethod.value)
                json.put(decryptString(6, intArrayOf()).intern(), deviceInfoToJson(payload.deviceInfo))
                json.put(decryptString(7, intArrayOf()).intern(), payload.stringValue)
            }
            is AltAuthEnrollmentRequestPayload.SureswipeDeviceEnrollmentPayload -> {
                json.put(decryptString(20, intArrayOf()).intern(), payload.authenticationMethod.value)
                json.put(decryptString(6, intArrayOf()).intern(), deviceInfoToJson(payload.deviceInfo))
                // The key is still present, but with an empty value, unlike the Sureswipe payload,
                // which sends its own stringValue here.
                json.put(decryptString(7, intArrayOf()).intern(), "")
            }
            is AltAuthEnrollmentRequestPayload.LlaDeviceEnrollmentPayload -> {
                json.put(decryptString(20, intArrayOf()).intern(), payload.authenticationMethod.value)
                json.put(decryptString(6, intArrayOf()).intern(), deviceInfoToJson(payload.deviceInfo))
                json.put(decryptString(7, intArrayOf()).intern(), "")
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Goes through the New Relic agent's JSONObject wrapper to produce the JSON text.
        return JSONObjectInstrumentation.toString(json)
    }

    companion object {
        private val nameTable = byteArrayOf()
        /**
         * Source of the round keys: each entry passes through mapKey before use, and decryptString
         * reads entries 0 to 17.
         */
        private val keyTable = intArrayOf()

        // Block-cipher decoding of an embedded string; each input int pair yields four chars.
        private fun decryptString(length: Int, data: IntArray): String {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            // The key table is mapped twice; the first pass only fixes the length of the round keys.
            var keys = keyTable
            val firstPass = IntArray(keys.size)
            for (index in keys.indices) {
                firstPass[index] = mapKey(keys[index])
            }
            keys = firstPass
            val roundKeys = IntArray(keys.size)
            val source = keyTable
            val secondPass = IntArray(source.size)
            for (index in source.indices) {
                secondPass[index] = mapKey(source[index])
            }
            // Both passes map the same keyTable, so the copy fills roundKeys entry for entry with
            // the second pass.
            System.arraycopy(secondPass, 0, roundKeys, 0, keys.size)

            // This field is the read index into data; advance moves it forward after each block.
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Each Int is split into a high and a low 16-bit char, then rejoined into the two
                // 32-bit halves; for example, 0x00010002 gives chars 0x0001 and 0x0002 and rejoins
                // to 0x00010002.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each round XORs the left half with that round's key, mixes it with the state,
                // and swaps the halves.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = mixRound(state, mixed)
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // Undoes the swap from the final round before the closing XORs with keys 16 and
                // 17.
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
                // Data index k fills output slots 2k to 2k+3, so k = 2 writes slots 4 to 7.
                output[state.ICustomTabsCallback * 2] = block[0]
                output[state.ICustomTabsCallback * 2 + 1] = block[1]
                output[state.ICustomTabsCallback * 2 + 2] = block[2]
                output[state.ICustomTabsCallback * 2 + 3] = block[3]
                advance(state)
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2.
            return String(output, 0, length)
        }

        // The cipher steps below are resolved and invoked reflectively; failures rethrow their cause.
        private fun mapKey(value: Int): Int {
            try {
                // The Method is first requested by one int; when that returns null, it is
                // requested again with the full argument set and then invoked as a static method.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        15, 597, 54782.toChar(), 1512481468, false,
                        methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws, so the cause is rethrown to surface
                // the real error; an exception with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        private fun mixRound(state: ICustomTabsServiceStub, value: Int): Int {
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        29, 1754, 0.toChar(), 240249545, false,
                        methodName(0, 5, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                // The same state object fills three of the four parameter slots, with value in the
                // second.
                return (method as Method).invoke(null, state, value, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Updates state in place, including the read index that ends the loop in decryptString.
         */
        private fun advance(state: ICustomTabsServiceStub) {
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        24, 914, 51742.toChar(), 1629930826, false,
                        methodName(0, 6, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective lookup name from the embedded byte table.
        private fun methodName(start: Int, base: Int, count: Int): String {
            // The first byte is base + 110, and each later byte adds the next nameTable entry,
            // reading from index 4 - 2 * start onward.
            var value = base + 110
            val table = nameTable
            var index = 3 - start * 2
            // The result has count * 4 + 1 bytes, so a count of 0 returns after the first byte
            // without reading the table.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += table[index]
            }
        }
    }
}
