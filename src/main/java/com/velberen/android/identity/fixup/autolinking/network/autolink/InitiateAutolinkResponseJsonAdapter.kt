/*
 * Converts InitiateAutolinkResult.Success to and from a JSON object with four top-level keys, one
 * of which holds a nested object carrying the user id. Every key name is produced at run time by
 * the companion's decode, which reads a slice of a character table and passes each character
 * through reflectively resolved methods. serialize and parse call decode with matching arguments
 * for each field, so the two directions stay symmetric only while those argument triples agree.
 * Accounts are parsed one array element at a time through AccountJsonAdapter.parseAccount.
 */
package com.velberen.android.identity.fixup.autolinking.network.autolink

import com.velberen.android.identity.fixup.autolinking.network.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import org.json.JSONObject
import o.IntBox
import runtime.MethodCache

internal class InitiateAutolinkResponseJsonAdapter(private val accountAdapter: AccountJsonAdapter) :
    JsonAdapter<InitiateAutolinkResult.Success> {

    /**
     * Delegates to parse, so malformed JSON or a missing key surfaces as the org.json exception
     * thrown there.
     */
    override fun fromJson(json: String): InitiateAutolinkResult.Success {
        return parse(json)
    }

    override fun toJson(data: InitiateAutolinkResult.Success): String {
        return serialize(data)
    }

    private fun serialize(data: InitiateAutolinkResult.Success): String {
        // The user id is written inside its own nested object rather than at the top level,
        // mirroring how parse reads it back through getJSONObject.
        val nestedObject = JSONObject().apply {
            put(
                decode(
                    tableSize = 11,
                    encodedCharacter = 0.toChar(),
                    decoderSeed = 53
                ).intern(), data.userId
            )
        }
        // Each put uses the same decode arguments as the matching read in parse; changing one
        // triple without the other breaks round-tripping. The finished object is rendered with
        // toPrettyString.
        return JSONObject().apply {
            put(
                decode(
                    tableSize = 19,
                    encodedCharacter = 0.toChar(),
                    decoderSeed = 0
                ).intern(), data.describeIdentity
            )
            put(
                decode(
                    tableSize = 19,
                    encodedCharacter = 0.toChar(),
                    decoderSeed = 19
                ).intern(), data.enabled
            )
            put(
                decode(
                    tableSize = 15,
                    encodedCharacter = 11682.toChar(),
                    decoderSeed = 38
                ).intern(), nestedObject
            )
            put(
                decode(
                    tableSize = 16,
                    encodedCharacter = 0.toChar(),
                    decoderSeed = 64
                ).intern(), data.accounts
            )
        }.toPrettyString()
    }

    /**
     * Fields are read in a fixed order, and org.json getters throw JSONException when a key is
     * absent, so any missing field aborts the whole parse rather than yielding a partial result.
     */
    fun parse(json: String): InitiateAutolinkResult.Success {
        val jsonObject = JSONObject(json)
        val describeIdentity = jsonObject.getString(
            decode(
                tableSize = 19,
                encodedCharacter = 0.toChar(),
                decoderSeed = 0
            ).intern()
        )

        val enabled = jsonObject.getBoolean(
            decode(
                tableSize = 19,
                encodedCharacter = 0.toChar(),
                decoderSeed = 19
            ).intern()
        )

        val nestedObject = jsonObject.getJSONObject(
            decode(
                tableSize = 15,
                encodedCharacter = 11682.toChar(),
                decoderSeed = 38
            ).intern()
        )
        // userId is looked up in the nested object, not the top-level one, under the same key
        // triple that serialize writes it with.
        val userId = nestedObject.getString(
            decode(
                tableSize = 11,
                encodedCharacter = 0.toChar(),
                decoderSeed = 53
            ).intern()
        )

        val accountsJsonArray = jsonObject.getJSONArray(
            decode(
                tableSize = 16,
                encodedCharacter = 0.toChar(),
                decoderSeed = 64
            ).intern()
        )

        // Each array element is turned back into JSON text with toString and handed to
        // parseAccount; an empty array yields an empty list.
        val accountsList = (0 until accountsJsonArray.length()).map { index ->
            AccountJsonAdapter.parseAccount(accountsJsonArray.get(index).toString())
        }.toList()

        return InitiateAutolinkResult.Success(
            describeIdentity = describeIdentity,
            userId = userId,
            enabled = enabled,
            accounts = accountsList
        )
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        /**
         * Source table for decode: each call reads tableSize characters starting at decoderSeed,
         * so the table must hold at least decoderSeed + tableSize entries, which reaches index 79
         * for the call with seed 64 and size 16.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third long argument to the per-character method in decode.
         */
        private var seedLong = 7927085830194202624L

        // Rebuilds a string from the encoded character table; the counter is advanced by a reflectively resolved method.
        private fun decode(encodedCharacter: Char, tableSize: Int, decoderSeed: Int): String {
            // counter is an IntBox rather than a local Int because it is handed by reference to
            // the reflective method that moves the loop forward.
            val counter = IntBox()
            val outputLongs = LongArray(tableSize)
            counter.value = 0

            // Example: tableSize 19 with decoderSeed 19 reads encodedChars[19] through
            // encodedChars[37].
            while (counter.value < tableSize) {
                val targetIndex = counter.value
                val encodedChar = encodedChars[decoderSeed + targetIndex]

                val decodedDecoderSeed = try {
                    // The cache is consulted first; resolveMethod runs only when lookupMethod
                    // returns null.
                    var method = MethodCache.lookupMethod(660603269)
                    if (method == null) {
                        method = MethodCache.resolveMethod(
                            30, 771, 38418.toChar(), -1012313643, false,
                            buildString(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception, so the cause is rethrown
                    // when present to surface the original failure.
                    throw e.cause ?: e
                }

                val decodedTargetIndex = targetIndex.toLong()

                // The per-character result combines the first step's value, the position, seedLong
                // and the encodedCharacter argument, so the same source character can yield
                // different output at different positions or with a different encodedCharacter.
                val decodedCharacter = try {
                    var method = MethodCache.lookupMethod(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolveMethod(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method)
                        .invoke(
                            null,
                            decodedDecoderSeed,
                            decodedTargetIndex,
                            seedLong,
                            encodedCharacter.code
                        ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                outputLongs[targetIndex] = decodedCharacter
                try {
                    // counter is passed as both arguments; the loop ends only if this call changes
                    // counter.value, since nothing else in the body does.
                    var method = MethodCache.lookupMethod(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolveMethod(
                            17, 2183, 32849.toChar(), 1853807807, false,
                            buildString(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val outputChars = CharArray(tableSize)
            // The reset is needed because the first loop leaves counter at its exit value.
            counter.value = 0
            while (counter.value < tableSize) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                outputChars[counter.value] = outputLongs[counter.value].toInt().toChar()
                try {
                    var method = MethodCache.lookupMethod(-1967682321)
                    if (method == null) {
                        method = MethodCache.resolveMethod(
                            17, 2183, 32849.toChar(), 1853807807, false,
                            buildString(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            return String(outputChars)
        }

        // Builds a method name from the encoded byte table.
        private fun buildString(b: Byte, i: Int, s: Short): String {
            val encodedBytes = encodedBytes
            // i shifts the starting value down by 52 per unit, so buildString(0, 1, 0) starts 52
            // lower than buildString(0, 0, 0).
            var counter: Int = 117 - i * 52
            // token is s * 3, so s = 0, which both callers pass, makes out a single byte and skips
            // the loop, leaving the byte table unread.
            val token: Int = s * 3
            var index: Int = 4 - b * 4
            val out = ByteArray(token + 1)
            var position = 0
            out[position] = counter.toByte()
            while (position != token) {
                val step: Int = encodedBytes[index].toInt()
                index++
                counter -= step
                position++
                out[position] = counter.toByte()
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals out.size.
            return String(out, 0, out.size, Charsets.ISO_8859_1)
        }
    }
}
