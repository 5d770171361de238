/*
 * Converts an OtpInitiateChallengeResponse to and from JSON text for the JsonAdapter contract.
 * toJson puts the challenge id, masked target and pin type value into a JSONObject and passes it
 * to serialize, and fromJson builds a JSONObject through JsonObjectFactory.create and reads the
 * same three keys back. Every key string is rebuilt at call time by decrypt. decrypt maps
 * cipherTable and encodedWidth through a reflectively resolved static method, walks the input in
 * pairs with shared state held in one ICustomTabsService instance, and finally XORs every char
 * with a fixed key. decodeKeyString supplies the names used for those reflective lookups.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.smartStepUp.OtpInitiateChallengeResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

internal class OtpInitiateChallengeResponseJsonAdapter : JsonAdapter<OtpInitiateChallengeResponse> {
    /**
     * The adapter has no instance fields, so one instance can serve any number of toJson and
     * fromJson calls.
     */
    override fun toJson(data: OtpInitiateChallengeResponse): String {
        return serializeResponse(data)
    }

    override fun fromJson(json: String): OtpInitiateChallengeResponse {
        return parseResponse(json)
    }

    companion object {
        private val encodedKey: ByteArray? = byteArrayOf()
        /**
         * Substitution table for decrypt; when not null, each entry is mapped through the
         * reflective char method and then indexed by the row and column values computed there.
         */
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * Mapped the same way to give key2 in decrypt, whose code is both the row width in row *
         * width + column and the modulus for column wraparound.
         */
        private val encodedWidth: Char = '\ucfcf'

        /**
         * Builds a lookup name from [encodedKey].
         */
        private fun decodeKeyString(seed: Byte, begin: Int, end: Byte): String {
            var cursor = begin + 4
            val last = end * 2
            val input = encodedKey
            var current = seed * 2 + 113
            val output = ByteArray(last + 1)
            var index = -1
            if (input == null) {
                current += cursor
                index = -1
            }
            // Each pass writes the running value as the next byte and then adds the next input
            // byte, so output[i] is the starting value plus the first i input bytes read; with end
            // 0, last is 0 and the loop returns after one byte without reading input.
            while (true) {
                index++
                output[index] = current.toByte()
                cursor++
                if (index == last) {
                    // every byte becomes the char with the same low byte and a zero high byte
                    return String(output, Charsets.ISO_8859_1)
                }
                // cursor was already incremented, so the first byte read is at begin + 5.
                current += input!![cursor]
            }
        }

        /**
         * Decodes [length] chars of [cipherInput] and stores the result in output[0].
         */
        private fun decrypt(length: Int, a: Byte, cipherInput: CharArray, output: Array<Any?>): String {
            // s carries the pair loop state: ICustomTabsCallbackStub is the pair offset,
            // CoroutineDebuggingKt and ICustomTabsCallback hold the current pair, and a,
            // ArtificialStackFrames, ICustomTabsService and ICustomTabsCallbackStubProxy are read
            // as row and column positions; s is also passed to the reflective calls.
            val s = ICustomTabsService()
            var key = cipherTable
            if (key != null) {
                val mapped = CharArray(key.size)
                // Writes the converted chars into a new array, so cipherTable itself keeps its
                // contents.
                for (index in key.indices) {
                    mapped[index] = try {
                        // A lookup by numeric id is tried first; if it yields null, the method is
                        // resolved from a decodeKeyString name with one int parameter, and
                        // invoke(null, ...) calls it as static.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(41, 1218, 0.toChar(), 1453215924, false,
                                decodeKeyString(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, key[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so rethrowing its cause
                        // surfaces the real error to the caller.
                        throw e.cause ?: e
                    }
                }
                key = mapped
            }
            val key2 = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(41, 1218, 0.toChar(), 1453215924, false,
                        decodeKeyString(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val buffer = CharArray(length)
            val begin: Int

            // Pairs need two chars, so for an odd length the last char is shifted alone by
            // subtracting a; for length 5, begin is 4, buffer[4] comes from cipherInput[4], and
            // pairs cover 0..1 and 2..3. For length 22, begin is 22 and eleven pairs are walked.
            if (length % 2 != 0) {
                begin = length - 1
                buffer[begin] = (cipherInput[begin].code - a).toChar()
            } else {
                begin = length
            }
            if (begin > 0x1) {
                s.ICustomTabsCallbackStub = 0x0

                while (s.ICustomTabsCallbackStub < begin) {
                    s.CoroutineDebuggingKt = cipherInput[s.ICustomTabsCallbackStub]
                    s.ICustomTabsCallback = cipherInput[s.ICustomTabsCallbackStub + 0x1]

                    // A pair of equal chars skips the table and is shifted by a at the else branch
                    // below.
                    if (s.CoroutineDebuggingKt != s.ICustomTabsCallback) {
                        val position = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(23, 1926, 4345.toChar(), -1009003530,
                                    false, decodeKeyString(3, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, s, s, key2.code, s, s, key2.code, s, s, key2.code,
                                s, s, key2.code, s) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the reflective result equals s.ICustomTabsService, the first char
                        // takes its index from a second reflective call and the second char uses
                        // ArtificialStackFrames * width + ICustomTabsService.
                        if (position == s.ICustomTabsService) {
                            val row = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(68, 1150, 41096.toChar(),
                                        -423821741, false, decodeKeyString(0, -5, -4),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, s, s, key2.code, key2.code, s, s, key2.code,
                                    key2.code, s, key2.code, s) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val col = s.ArtificialStackFrames * key2.code + s.ICustomTabsService
                            buffer[s.ICustomTabsCallbackStub] = key!![row]
                            buffer[s.ICustomTabsCallbackStub + 0x1] = key[col]

                        } else if (s.a == s.ArtificialStackFrames) {
                            // When both row values match, each column moves back one with
                            // wraparound via (x + width - 1) % width; for width 5, column 0
                            // becomes 4 and column 3 becomes 2.
                            s.ICustomTabsCallbackStubProxy = (s.ICustomTabsCallbackStubProxy + key2
                            .code - 1) %key2
                                .code
                            s.ICustomTabsService = (s.ICustomTabsService + key2.code - 1) %
                                    key2.code

                            val row = (s.a*  key2.code) + s.ICustomTabsCallbackStubProxy
                            val col = 
                            s.ArtificialStackFrames * key2.code+
                            s.ICustomTabsService

                            buffer[s.ICustomTabsCallbackStub] = key!![row]
                            buffer[s.ICustomTabsCallbackStub + 0x1] = key[col]

                        } else {
                            // Otherwise the columns are swapped: each char keeps its own row and
                            // takes the other one's column.
                            val row = (s.a*  key2.code) +
                            s.ICustomTabsService
                            val col = s.ArtificialStackFrames   *
                                    key2.code + s
                                .ICustomTabsCallbackStubProxy
                            buffer[s.ICustomTabsCallbackStub] = key!![row]
                            buffer[s.ICustomTabsCallbackStub + 0x1] = key[col]

                        }
                    } else {
                        buffer[s.ICustomTabsCallbackStub] = (s.CoroutineDebuggingKt.code - a).toChar()
                        buffer[s.ICustomTabsCallbackStub + 0x1] = (s.ICustomTabsCallback.code - a).toChar()

                    }
                    // Advances to the next pair; the loop stops once the offset reaches begin, so
                    // an odd trailing char is never read as part of a pair.
                    s.ICustomTabsCallbackStub += 0x2
                }
            }
            // The XOR covers all length chars, including the odd trailing char and the chars taken
            // from the table.
            val xorKey = 0x359a
            var xorIndex = 0
            while (xorIndex < length) {
                buffer[xorIndex] = (buffer[xorIndex].code xor xorKey).toChar()
                xorIndex++
            }
            
            // The result goes both into output[0] and into the return value, so a caller may read
            // either.
            output[0x0] = String(buffer)
            return output[0x0] as String
        }
    }

    /**
     * Writes the Challenge Id, encoded bytes and key seed of the response into a JSON string.
     */
    private fun serializeResponse(data: OtpInitiateChallengeResponse): String {
        // Keys are rebuilt on each call and interned, so equal key text shares one String
        // instance; the same three decrypt calls appear in parseResponse, which keeps writer and
        // reader keys matched.
        return JSONObject().run {
            put(decrypt(22, 99, charArrayOf(), arrayOfNulls(1)).intern(),
                data.challengeId)
            put(decrypt(22, 65, charArrayOf(), arrayOfNulls(1)).intern(),
                data.maskedTarget)
            // The pin type is stored by its value, which parseResponse turns back through
            // OneTimePinType.fromValue.
            put(decrypt(14, 16, charArrayOf(), arrayOfNulls(1)).intern(),
                data.pinType.value)
        }.let {
            // serialize receives the object wrapped in a one-element array, two constants that are
            // each other's negation, and the current time truncated to Int, and its result is cast
            // to String.
            serialize(arrayOf<Any?>(it), 571741040, -571741040, System.currentTimeMillis().toInt()) as String
        }
    }

    /**
     * Reads the Challenge Id, encoded bytes and pin type from the JSON response.
     */
    private fun parseResponse(json: String): OtpInitiateChallengeResponse {
        // create receives the raw text twice around a 4-char decrypted string, and its result is
        // cast to JSONObject.
        val jsonObj = JsonObjectFactory.create(
            arrayOf<Any?>(json, decrypt(4, 31, charArrayOf(), arrayOfNulls(1)).intern(), json),
            612501907, -612501907, System.currentTimeMillis().toInt()) as JSONObject
        // The challenge id is read with getString, so a missing key throws JSONException; the
        // masked target is read with optString and ends up empty when the key is absent or its
        // value is empty.
        return OtpInitiateChallengeResponse(
            jsonObj.getString(
                decrypt(22, 99, charArrayOf(), arrayOfNulls(1)).intern()),
            jsonObj.optString(
                decrypt(22, 65, charArrayOf(), arrayOfNulls(1)).intern())
                .let { if (it.isNullOrEmpty()) "" else it },
            jsonObj.optString(
                decrypt(14, 16, charArrayOf(), arrayOfNulls(1)).intern()).run {
                // An empty pin type falls back to NORMAL; any other text is passed to fromValue.
                if (isNotEmpty()) OneTimePinType.fromValue(this) else OneTimePinType.NORMAL
            },
        )
    }
}
