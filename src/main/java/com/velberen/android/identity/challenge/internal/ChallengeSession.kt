/*
 * Holds the data for one identity challenge: its id, the requested methods, event, process,
 * platform and device identifiers, optional transaction, context and reference data, extra
 * headers, a reassignable endpoint type and ACR info. sessionId is copied from challengeId when
 * the object is built. equals and hashCode walk the constructor properties in declaration order,
 * while toString joins the property values with labels that the companion decodes at call time. To
 * do that, the companion resolves helper methods through ReflectiveMethodCache, invokes them
 * statically, and reads private tables that every instance shares.
 */
package com.velberen.android.identity.challenge.internal

import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo
import protection.PairDecoderState
import protection.ReflectiveMethodCache
import protection.XorDecoderState
import java.lang.reflect.Method

/**
 * Because equals, hashCode and toString are written out in the body, Kotlin does not generate
 * them, so a new property must be added to all three by hand; copy and componentN are still
 * generated.
 */
data class ChallengeSession(
   val challengeId: String,
   val requestedMethods: List<ChallengeMethod>,
   val authenticatorParams: AuthenticatorParams? = null, val eventName: String, val fullyQualifiedEventName: String? = null, val processId: String, val servicingPlatformCode: String, val universalDeviceIdentifier: String, val transactionInfo: String?, val policyProcessId: String? = null, val inAuthTransactionId: String? = null, val clientContextName: String? = null,
   val clientContextData: String? = null, val additionalHeaders: Map<String, String>,
   val additionalReferenceIds: Map<String, String>? = null, var endpointType: ChallengeEndpointType? = null,
   val acrInfo: AcrInfo? = null
) {

    // Derived from the fully initialized session.
    val sessionId: String = createSessionId(this)

    /**
     * Everything here is static to the class, so the byte table, the character table and the
     * cached method lookups are shared by every session and every toString call.
     */
    companion object {
        /** A session's id: the id of the challenge it belongs to, which its graph is keyed by. */
        private fun createSessionId(session: ChallengeSession): String = session.challengeId

        private val encodedBytes = byteArrayOf()
        // Masked with a different constant for each helper lookup to give it its own seed, e.g. 27
        // and 0x2c is 8, 27 and 0x2e is 10, 27 and 5 is 1.
        private val encodingKey:Int=27
        // Used twice in decodeXor: XORed with a constant to seed the expansion, and passed
        // unchanged to the mix helper.
        private val decodeMask:Long=6477319067691354977L
        // Passed through the character mapper in decodePairs, and the mapped value becomes the row
        // width of the pair table.
        private val decodeKey:Char='\u26FD'
        // Source table for decodePairs; it is var, yet decodePairs maps a fresh copy on each call
        // and never writes back to it.
        private var decodedChars = charArrayOf()

        // Builds the name of a reflectively resolved helper method from the encoded byte table.
        private fun buildMethodName(seed: Short, start: Int, count: Int): String {
            // Reading starts at start * 3 + 4, e.g. start 2 begins at byte 10.
            var source = start * 3 + 4
            val last = count * 4
            val bytes = encodedBytes
            var current = 114 - seed
            // Index runs from 0 to last inclusive, so the name has count * 4 + 1 bytes, e.g. count
            // 3 yields 13.
            val name = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, so current may drift below 0 or above 255 and
                // still fits one byte.
                name[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same value from 0 to 255, so
                    // no byte is dropped or merged as UTF-8 could.
                    return String(name, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table byte, so every
                // character depends on all bytes before it.
                current -= bytes[source]
                source++
                index++
            }
        }

        // Invokes a static helper method, rethrowing the underlying cause of a failure.
        private fun invokeStatic(method: Any, vararg args: Any?): Any? {
            try {
                // The null receiver means the resolved method must be static; a bad cast to Method
                // also lands in the catch and is rethrown as itself, having no cause.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // unwrapping shows callers the helper's real error.
                throw e.cause ?: e
            }
        }

        // Checks the cache before resolving a helper that takes one Int; decodePairs calls this
        // once per table character plus once for the width.
        private fun charMapper(): Any =
            ReflectiveMethodCache.cached(-1303040152)
                ?: ReflectiveMethodCache.resolve(
                    41, 60273.toChar(), 961, 667963805, false,
                    buildMethodName(5, encodedBytes[1].toInt(), encodedBytes[1].toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )

        // Decodes a label whose characters are mixed with a rolling key.
        private fun decodeXor(length: Int, encoded: CharArray): String {
            val state = XorDecoderState()
            // The expanded array holds four key characters ahead of the payload, which is why the
            // loop starts at 4 and the result drops them.
            val chars = XorDecoderState.expand(decodeMask xor 0x2d7ad3d184ac39ceL, encoded, length)
            state.index = 4
            while (state.index < chars.size) {
                // offset is the payload position and is passed as the step, e.g. index 6 gives
                // offset 2.
                state.offset = state.index - 4
                val position = state.index
                // Each payload char is XORed with key char index % 4 before mixing, e.g. index 9
                // uses key char 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val step = state.offset.toLong()
                val mixMethod = ReflectiveMethodCache.cached(533475008)
                    ?: ReflectiveMethodCache.resolve(
                        22, '\u0000', 1952, -1974906827, false,
                        buildMethodName((encodingKey and 0x2c).toShort(), encodedBytes[1].toInt(), encodedBytes[1].toInt()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                // The mixed char overwrites its slot in place; position was saved beforehand so
                // the write stays on the right slot.
                chars[position] = invokeStatic(mixMethod, mixed, step, decodeMask) as Char
                val advanceMethod = ReflectiveMethodCache.cached(1815059025)
                    ?: ReflectiveMethodCache.resolve(
                        29, '\u0001', 1529, -106240860, false,
                        buildMethodName((encodingKey and 0x2e).toShort(), encodedBytes[1].toInt(), encodedBytes[1].toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                // The loop has no increment of its own, so it depends on this helper moving
                // state.index forward.
                invokeStatic(advanceMethod, state, state)
            }
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a label by substituting character pairs through the mapped character table.
        private fun decodePairs(key: Byte, length: Int, encoded: CharArray): String {
            val state = PairDecoderState()
            var table = decodedChars
            val mapped = CharArray(table.size)
            // Mapping into a new array leaves decodedChars unmapped, so the next call starts from
            // the same table.
            for (index in table.indices) {
                mapped[index] = invokeStatic(charMapper(), table[index].code) as Char
            }
            table = mapped
            val width = (invokeStatic(charMapper(), decodeKey.code) as Char).code
            val result = CharArray(length)
            var pairLength = length
            // An odd length leaves the last char unpaired, and it is only shifted down by key,
            // e.g. length 29 pairs indices 0 to 27 and shifts index 28 alone.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (encoded[pairLength].code - key).toChar()
            }
            // With fewer than two paired chars the loop is skipped and only the final XOR runs.
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.firstChar = encoded[state.position]
                    state.secondChar = encoded[state.position + 1]
                    // Two equal chars bypass the table and are each shifted down by key.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - key).toChar()
                        result[state.position + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val locateMethod = ReflectiveMethodCache.cached(1318008602)
                            ?: ReflectiveMethodCache.resolve(
                                28, '\u0000', 933, -620082705, false,
                                buildMethodName(encodedBytes[1].toShort(), encodedBytes[1].toInt(), encodedBytes[1].toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        // The locate helper gets state and width; the branches below then read the
                        // row and column fields of state.
                        val column = invokeStatic(
                            locateMethod, state, state, width, state, state, width, state, state, width,
                            state, state, width, state
                        ) as Int
                        // When the located column matches secondColumn, the shift helper gives the
                        // first index and the second comes from secondRow * width + secondColumn,
                        // e.g. width 8, row 2, column 3 gives 19.
                        if (column == state.secondColumn) {
                            val shiftMethod = ReflectiveMethodCache.cached(-1161230839)
                                ?: ReflectiveMethodCache.resolve(
                                    30, 58468.toChar(), 568, 793540860, false,
                                    buildMethodName((encodingKey and 5).toShort(), encodedBytes[1].toInt(), encodedBytes[1].toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                )
                            val firstIndex = invokeStatic(
                                shiftMethod, state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one to the left and wrap; adding width
                            // before % keeps the value non-negative, e.g. column 0 with width 8
                            // becomes 7.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            result[state.position] = table[state.firstRow * width + state.firstColumn]
                            result[state.position + 1] = table[state.secondRow * width + state.secondColumn]
                        } else {
                            // Different rows and columns: each char takes the other's column in
                            // its own row.
                            result[state.position] = table[state.firstRow * width + state.secondColumn]
                            result[state.position + 1] = table[state.secondRow * width + state.firstColumn]
                        }
                    }
                    state.position += 2
                }
            }
            // Every char, paired or not, is XORed with 0x359a last, after the key shift or table
            // lookup.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }

    /**
     * Each label is decoded on every call, which also repeats the cache checks, and intern returns
     * the pooled String for equal text; null properties append as the text null.
     */
    override fun toString(): String {
        var sb = StringBuilder(decodePairs(75, 29, charArrayOf()).intern())
        sb.append(challengeId)
        sb.append(decodePairs(108, 19, charArrayOf()).intern())
        sb.append(requestedMethods)
        sb.append(decodePairs(67, 22, charArrayOf()).intern())
        sb.append(authenticatorParams)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(eventName)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(fullyQualifiedEventName)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(processId)
        sb.append(decodePairs(60, 24, charArrayOf()).intern())
        sb.append(servicingPlatformCode)
        sb.append(decodePairs(6, 28, charArrayOf()).intern())
        sb.append(universalDeviceIdentifier)
        sb.append(decodePairs(66, 18, charArrayOf()).intern())
        sb.append(transactionInfo)
        sb.append(decodePairs(34, 18, charArrayOf()).intern())
        sb.append(policyProcessId)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(inAuthTransactionId)
        sb.append(decodePairs(69, 20, charArrayOf()).intern())
        sb.append(clientContextName)
        sb.append(decodePairs(24, 20, charArrayOf()).intern())
        sb.append(clientContextData)
        sb.append(decodePairs(96, 20, charArrayOf()).intern())
        sb.append(additionalHeaders)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(additionalReferenceIds)
        sb.append(decodeXor(1, charArrayOf()).intern())
        sb.append(endpointType)
        sb.append(decodePairs(47, 10, charArrayOf()).intern())
        sb.append(acrInfo)
        // The closing parenthesis is appended literally after acrInfo.
        sb.append(')')
        return sb.toString()
    }

    /**
     * Folds the properties in declaration order with multiplier 31, e.g. two fields give 31 * h1 +
     * h2; a null contributes 0 through ?: 0 or Kotlin's Any?.hashCode extension, and sessionId is
     * left out since it always equals challengeId.
     */
    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = 31 * result + requestedMethods.hashCode()
        result = 31 * result + (authenticatorParams?.hashCode() ?: 0)
        result = 31 * result + eventName.hashCode()
        result = 31 * result + fullyQualifiedEventName.hashCode()
        result = 31 * result + processId.hashCode()
        result = 31 * result + servicingPlatformCode.hashCode()
        result = 31 * result + universalDeviceIdentifier.hashCode()
        result = 31 * result + transactionInfo.hashCode()
        result = 31 * result + policyProcessId.hashCode()
        result = 31 * result + inAuthTransactionId.hashCode()
        result = 31 * result + clientContextName.hashCode()
        result = 31 * result + clientContextData.hashCode()
        result = 31 * result + additionalHeaders.hashCode()
        result = 31 * result + additionalReferenceIds.hashCode()
        // endpointType is a var, so reassigning it changes the hash of a session already stored as
        // a set element or map key.
        result = 31 * result + (endpointType?.hashCode() ?: 0)
        result = 31 * result + acrInfo.hashCode()
        return result
    }

    /**
     * Compares the same properties hashCode uses, so equal sessions hash alike; == calls each
     * property's equals and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            // The identity check short-circuits, and the is check rejects null and smart-casts
            // other for the comparisons below.
            this === other -> return true
            other !is ChallengeSession -> return false
        }

        if (challengeId != other.challengeId) return false
        if (requestedMethods != other.requestedMethods) return false
        if (authenticatorParams != other.authenticatorParams) return false
        if (eventName != other.eventName) return false
        if (fullyQualifiedEventName != other.fullyQualifiedEventName) return false
        if (processId != other.processId) return false
        if (servicingPlatformCode != other.servicingPlatformCode) return false
        if (universalDeviceIdentifier != other.universalDeviceIdentifier) return false
        if (transactionInfo != other.transactionInfo) return false
        if (policyProcessId != other.policyProcessId) return false
        if (inAuthTransactionId != other.inAuthTransactionId) return false
        if (clientContextName != other.clientContextName) return false
        if (clientContextData != other.clientContextData) return false
        if (additionalHeaders != other.additionalHeaders) return false
        if (additionalReferenceIds != other.additionalReferenceIds) return false
        if (endpointType != other.endpointType) return false
        if (acrInfo != other.acrInfo) return false

        return true
    }

}
