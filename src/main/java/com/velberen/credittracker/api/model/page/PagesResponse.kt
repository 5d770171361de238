/*
 * Holds the top-level pages payload: five optional sections and a boolean flag. These are filled
 * either by Jackson's own property binding or by mapping, which routes one raw key and value to
 * one typed property. The keys that mapping compares against are stored encoded in the companion
 * and rebuilt by decode while the companion initialises. decode relies on resolveInt, resolveByte
 * and appendFirst, each of which fetches a static helper through MethodCache and calls it
 * reflectively. Property initializers run top to bottom, so the seeds and tables must stay
 * declared above the key constants.
 */
package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.lang.reflect.Method
import kotlinx.serialization.Serializable
import o.DecoderState
import o.MethodCache

@Serializable
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class PagesResponse {
    var forYou: Page? = null

    var summary: Page? = null

    var postAuthExperience: Experience? = null

    var metadata: PagesMetadata? = null

    var navPanel: NavPanel? = null

    /**
     * Pins the JSON name to the is-prefixed form, instead of leaving the name to Jackson's getter
     * naming for a Kotlin is-property.
     */
    @field:JsonProperty("isFicoEnabled")
    var isFicoEnabled: Boolean = false

    @JsonAnyGetter
    fun mapping(key: String, value: Any) {
        when (key) {
            SUMMARY_KEY -> summary =
                jacksonObjectMapper().convertValue(value, object : TypeReference<Page?>() {})

            FOR_YOU_KEY -> forYou =
                jacksonObjectMapper().convertValue(value, object : TypeReference<Page?>() {})

            POST_AUTH_EXPERIENCE_KEY -> postAuthExperience =
                jacksonObjectMapper().convertValue(value, object : TypeReference<Experience?>() {})

            META_DATA_KEY -> metadata =
                jacksonObjectMapper().convertValue(value, object : TypeReference<PagesMetadata?>() {})

            NAV_PANEL_KEY -> navPanel =
                jacksonObjectMapper().convertValue(value, object : TypeReference<NavPanel?>() {})

            IS_FICO_ENABLED -> isFicoEnabled =
                jacksonObjectMapper().convertValue(value, object : TypeReference<Boolean>() {})
        }
    }

    companion object {
        /**
         * Each seed and table entry is XORed with this 64-bit key and then narrowed to Int, Short
         * or Byte, so only the low bits of the result take effect.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        // Tables and seeds for the encoded key strings below.
        private val startOffset = 2314126
        private val lengthSeed = 200541945
        private val charSeed = -1528388747
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        private val nameBytes = byteArrayOf()

        // The keys are kept encoded and decoded when the class is loaded.
        private val FOR_YOU_KEY = decode(0, -198658328, 0, 1357732532, -56).intern()
        private val SUMMARY_KEY = decode(0, -198658377, 0, 1357732545, -55).intern()
        private val POST_AUTH_EXPERIENCE_KEY = decode(0, -198658371, 0, 1357732542, -44).intern()
        private val META_DATA_KEY = decode(0, -198658347, 0, 1357732539, -54).intern()
        private val NAV_PANEL_KEY = decode(0, -198658354, 0, 1357732540, -54).intern()
        private val IS_FICO_ENABLED = decode(0, -198658340, 0, 1357732535, -49).intern()

        /**
         * Rebuilds a string one character at a time, where each character is the previous one plus
         * a decoded delta. If the resolved length is zero or negative, it returns an empty string.
         */
        private fun decode(mask: Byte, start: Int, shift: Short, firstCharKey: Int, lengthKey: Int): String {
            val state = DecoderState()
            val builder = StringBuilder()
            var length = resolveInt(lengthKey, lengthSeed)
            // A resolved length of -1 means the real length is stored in a table rather than given
            // by lengthKey.
            val tableEncoded = length == -1
            if (tableEncoded) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = resolveByte(table[index].toInt())
                    }
                    table = decoded
                }
                length = if (table != null) {
                    val index = resolveInt(start, startOffset)
                    ((byteTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![start + (startOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Points state.index at the last entry of this string, because the loop below
                // reads the table backwards with state.index--.
                state.index = start + length - 2 + (startOffset.toLong() xor XOR_KEY).toInt() +
                    (if (tableEncoded) 1 else 0)
                (appendFirst(state, firstCharKey, charSeed, builder) as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // Starts at 1 because the first character is already in the builder.
                state.position = 1
                while (state.position < length) {
                    if (useBytes) {
                        val encoded = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // The delta is (encoded + shift), narrowed to a byte and XORed with mask,
                        // then added to the previous code. For example, previous 97 plus a delta
                        // of 1 with mask 0 gives 98.
                        state.current =
                            (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        /**
         * Looks up the helper in MethodCache by id and loads it on a miss, then invokes it
         * statically, with a null receiver, on value and seed.
         */
        private fun resolveInt(value: Int, seed: Int): Int {
            try {
                val method = MethodCache.find(-1843677316)
                    ?: MethodCache.load(
                        41, 1218, '\u0000', 1993533228, false, methodName(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                return (method as Method).invoke(null, value, seed) as Int
            } catch (e: Throwable) {
                // Reflection wraps a failure inside the helper, so the cause is rethrown when
                // present to surface the helper's own exception.
                throw e.cause ?: e
            }
        }

        private fun resolveByte(value: Int): Byte {
            try {
                val method = MethodCache.find(821933093)
                    ?: MethodCache.load(
                        34, 1983, Char(8567), -734731147, false, methodName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                return (method as Method).invoke(null, value) as Byte
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun appendFirst(state: DecoderState, key: Int, seed: Int, builder: StringBuilder): Any? {
            try {
                val method = MethodCache.find(1530849184)
                    ?: MethodCache.load(
                        21, 2043, Char(12290), -1074284560, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                return (method as Method).invoke(null, state, key, seed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds an array whose first byte is 111 - third; each further byte adds the next
         * nameBytes entry, starting at index 4 - first * 3.
         */
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            var value = 111 - third
            var index = 4 - first * 3
            // Every call here passes second = 0, so size is 1 and the loop returns after one byte
            // without reading nameBytes.
            val size = 1 - second * 4
            val source = nameBytes
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // The bytes become chars with a zero high byte, giving one char per byte.
                    return java.lang.String(out, 0).toString()
                }
                value += source[index]
                index++
                position = next
            }
        }
    }
}
