/*
 * Converts a policy eligibility response between JSON text and PolicyResponseBodyEligibility,
 * passing each available-methods entry to an injected adapter. Object keys are built at run time
 * by decrypt, which runs a 16-round block cipher whose key transform, round step and advance are
 * looked up reflectively through ReflectionCache. fromJson and toJson request each key with the
 * same decrypt arguments, so both directions use the same names. Reading logs and drops bad method
 * entries, but a missing risk assessment status fails the whole parse.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.AvailableMethods
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility
import com.velberen.android.identity.networking.smartstepup.data.toPrettyString
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject
import protection.CipherBlock
import protection.ReflectionCache

/**
 * One methodsAdapter serves both directions: fromJson reaches it through parseCatching, and toJson
 * calls its toJson for each entry.
 */
internal class PolicyResponseBodyEligibilityJsonAdapter(
    private val methodsAdapter: JsonAdapter<AvailableMethods>,
    logger: IdentityLogger
) : JsonAdapter<PolicyResponseBodyEligibility> {
    /**
     * Wraps each element parse in a Result so that one malformed entry cannot abort the list
     * around it.
     */
    private val parser: (String) -> Result<AvailableMethods> = { it.parseCatching() }

    private val logger = logger.classLogger(PolicyResponseBodyEligibilityJsonAdapter::class)

    override fun fromJson(json: String): PolicyResponseBodyEligibility {
        // decrypt(4, ...) consumes one two-word block, which yields exactly the four characters it
        // keeps.
        val decoded = JsonObjectParser.parseObject(json, decrypt(4, intArrayOf(-1552118386, -1268655436)).intern(), json)

        // optJSONArray yields null when the key is absent or is not an array, so methods is left
        // null rather than empty.
        val methodsJson = decoded.optJSONArray(decrypt(16, intArrayOf()).intern())
        // Elements are turned back into text with toString and parsed one by one; failures are
        // logged at verbose level and dropped, so three entries whose second fails give a
        // two-element list.
        val methods = methodsJson?.let { methodsJsonArray ->
            (0 until methodsJsonArray.length())
                .map { parser(methodsJsonArray[it].toString()) }
                .mapNotNull { result ->
                    result.fold(
                        onSuccess = { methods ->
                            methods
                        },
                        onFailure = { throwable ->
                            logger.verbose(throwable, decrypt(39, intArrayOf()).intern())
                            null
                        }
                    )
                }
        }

        // optString with a null fallback, followed by !!, makes the status mandatory: a missing
        // key throws NullPointerException out of fromJson.
        val riskAssessmentStatus = PolicyResponseBodyEligibility.RiskAssessmentStatus.fromStatus(
            decoded.optString(decrypt(20, intArrayOf()).intern(), null)!!
        )
        // Optional, and stays null when the key is absent.
        val challengeExceptionId = decoded.optString(decrypt(15, intArrayOf()).intern(), null)
        // No fallback is given to optString here, so an absent key does not throw; fromType alone
        // decides the result.
        val authenticatorDecision = PolicyResponseBodyEligibility.AuthenticatorDecision.fromType(
            decoded.optString(decrypt(21, intArrayOf()).intern())
        )

        return PolicyResponseBodyEligibility(
            methods,
            riskAssessmentStatus,
            authenticatorDecision,
            challengeExceptionId
        )
    }

    override fun toJson(data: PolicyResponseBodyEligibility): String {
        val methodsJson = JSONArray()
        // A null methods list still writes an empty array, which reads back as an empty list
        // rather than null. Each entry is parsed into a JSONObject so that it nests as an object,
        // not as a quoted string.
        data.methods?.forEach { methods ->
            methodsJson.put(JSONObject(methodsAdapter.toJson(methods)))
        }
        return JSONObject().apply {
            put(decrypt(16, intArrayOf()).intern(), methodsJson)
            put(decrypt(20, intArrayOf()).intern(), data.riskAssessmentStatus.status)
            // org.json removes a key that is put with null, so a null challengeExceptionId or
            // authenticatorDecision leaves its key out of the output.
            put(decrypt(15, intArrayOf()).intern(), data.challengeExceptionId)
            put(decrypt(21, intArrayOf()).intern(), data.authenticatorDecision?.type)
        }.toPrettyString()
    }

    /** Attempts to decode to [AvailableMethods], wrapping the result in [Result] */
    private fun String.parseCatching(): Result<AvailableMethods> = runCatching {
        // runCatching turns any Throwable from the delegate, errors included, into a failure.
        methodsAdapter.fromJson(this)
    }

    companion object {
        // Key words for the embedded-string cipher
        private val cipherKey = intArrayOf()

        // Source bytes for the names of the reflectively resolved cipher steps
        private val methodNameBytes = byteArrayOf()

        /** Decrypts [length] characters of an embedded string from the 32-bit words in [data]. */
        private fun decrypt(length: Int, data: IntArray): String {
            // Each pass takes two 32-bit words as one block, splits them into four 16-bit chars
            // and writes four output chars at twice the word position; length then trims, so two
            // words with length 4 keep all four chars.
            val state = CipherBlock()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // The rounds read roundKeys[0] through roundKeys[17], so cipherKey must hold at least
            // 18 words. transformKey runs once to get the size and again to get the copied
            // contents.
            val keyLength = transformKey(cipherKey).size
            val roundKeys = IntArray(keyLength)
            System.arraycopy(transformKey(cipherKey), 0, roundKeys, 0, keyLength)
            state.position = 0
            while (state.position < data.size) {
                block[0] = Char((data[state.position] shr 16).toUShort())
                block[1] = Char(data[state.position].toUShort())
                block[2] = Char((data[state.position + 1] shr 16).toUShort())
                block[3] = Char(data[state.position + 1].toUShort())
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // A pair of reverseKeys calls on roundKeys surrounds each block.
                CipherBlock.reverseKeys(roundKeys)
                // In each round the left half is keyed and mixed, runRound derives the new right
                // half, and the old right half moves to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherBlock.mix(state.left)
                    val next = runRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                // Undoes the exchange made by the last round before output keys 16 and 17 are
                // applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr shifts in zeros, so the top 16 bits of each half come out unsigned.
                block[0] = Char((state.left ushr 16).toUShort())
                block[1] = Char(state.left.toUShort())
                block[2] = Char((state.right ushr 16).toUShort())
                block[3] = Char(state.right.toUShort())
                CipherBlock.reverseKeys(roundKeys)
                chars[state.position * 2] = block[0]
                chars[state.position * 2 + 1] = block[1]
                chars[state.position * 2 + 2] = block[2]
                chars[state.position * 2 + 3] = block[3]
                // The loop never increments position itself; moving on to the next word pair
                // depends on this call.
                advance(state)
            }
            return String(chars, 0, length)
        }

        private fun transformKey(key: IntArray): IntArray {
            val result = IntArray(key.size)
            for (i in key.indices) {
                result[i] = transformKeyWord(key[i])
            }
            return result
        }

        private fun transformKeyWord(word: Int): Int = try {
            // Reuses a cached Method when ReflectionCache.get returns one; otherwise load resolves
            // it, using a name built by methodName.
            val method = ReflectionCache.get(-1091570964)
                ?: ReflectionCache.load(
                    15, 597, Char(54782), 1512481468, false,
                    methodName(0, -1, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            (method as Method).invoke(null, word) as Int
        } catch (e: Throwable) {
            // Reflective calls wrap thrown exceptions, and rethrowing the cause lets callers see
            // the invoked method's own exception.
            throw e.cause ?: e
        }

        private fun runRound(state: CipherBlock, mixed: Int): Int = try {
            // The same CipherBlock fills three argument slots next to the mixed left half, and the
            // Int returned becomes the next right half.
            val method = ReflectionCache.get(-359089511)
                ?: ReflectionCache.load(
                    29, 1754, Char(0), 240249545, false,
                    methodName(5, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, state, mixed, state, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Moves the cipher state on to the next block
        private fun advance(state: CipherBlock) {
            try {
                // Uses the same lookup-then-load steps as transformKeyWord, with two arguments,
                // and ignores any return value.
                val method = ReflectionCache.get(-2047896294)
                    ?: ReflectionCache.load(
                        24, 914, Char(51742), 1629930826, false,
                        methodName(6, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The first byte is first + 110, and each later byte subtracts the next methodNameBytes
         * entry, starting at offset + 5, until index reaches -3 * count. Every call passes count
         * 0, so the result is one byte (first 5 gives 115) and the table is never read.
         */
        private fun methodName(first: Byte, offset: Byte, count: Int): String {
            val last = count * 3
            val bytes = methodNameBytes
            var position = offset + 4
            var value = first + 110
            val result = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == end) {
                    // ISO-8859-1 maps each byte to one char, so the string has as many chars as
                    // the array has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = -bytes[position] + value
            }
        }
    }
}
