/*
 * Converts a HeadValidate to a JSON object string and back, keyed by three field names for the
 * challenge type and two string values. The key names are not literals: decodeString rebuilds each
 * one at run time from a slice of a shared character table, calling methods that MethodResolver
 * looks up and that are invoked by reflection. Parsing goes through JsonObjectParser and
 * ChallengeType.fromString, while writing fills a JSONObject and hands it to serializeDispatch for
 * the final text. Counters held in the companion object are updated on every call and checked for
 * parity before a result is returned.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch

import java.lang.reflect.Method

import o.IntBox
import runtime.MethodResolver

import org.json.JSONObject

/**
 * Json adapter for a [HeadValidate] to (and from) [String].
 */
class HeadValidateJsonAdapter : JsonAdapter<HeadValidate> {

private companion object {
    /**
     * Decodes four keys from back-to-back slices of the table, given as length and offset: root 4
     * at 0, type 20 at 4, primary 15 at 24, secondary 9 at 39. Together they cover table positions
     * 0 through 47.
     */
    private fun parseHeadValidate(string: String): HeadValidate {
        val rootKey = arrayOfNulls<Any>(1)
        decodeString('\u0000', 4, 0, rootKey)
        val obj = JsonObjectParser.parseObject(string, (rootKey[0] as String).intern(), string)
        val typeKey = arrayOfNulls<Any>(1)
        decodeString('\u0000', 20, 4, typeKey)
        val challengeType = ChallengeType.fromString(obj.getString((typeKey[0] as String).intern()))
        val primaryKey = arrayOfNulls<Any>(1)
        decodeString('\u0000', 15, 24, primaryKey)
        val primaryValue = obj.getString((primaryKey[0] as String).intern())
        val secondaryKey = arrayOfNulls<Any>(1)
        decodeString('\u0000', 9, 39, secondaryKey)
        val secondaryValue = obj.getString((secondaryKey[0] as String).intern())
        val headValidate = HeadValidate(challengeType, primaryValue, secondaryValue)
        // With stateCounter at 0, step is 119, so stateValue becomes 119.
        val step = stateCounter + 119
        stateValue = step % 128
        // The counters keep this parity odd, so this branch is never taken.
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return headValidate
    }

    /**
     * Writes the same type, primary and secondary keys with the same length and offset pairs as
     * parseHeadValidate, so the names written match the names read. The root key at offset 0 is
     * not used here.
     */
    private fun HeadValidate.toJsonString(): String {
        val result = JSONObject().let {
            val typeKey = arrayOfNulls<Any>(1)
            decodeString('\u0000', 20, 4, typeKey)
            it.put((typeKey[0] as String).intern(), this.getChallengeType())
            val primaryKey = arrayOfNulls<Any>(1)
            decodeString('\u0000', 15, 24, primaryKey)
            it.put((primaryKey[0] as String).intern(), this.getFirst())
            val secondaryKey = arrayOfNulls<Any>(1)
            decodeString('\u0000', 9, 39, secondaryKey)
            it.put((secondaryKey[0] as String).intern(), this.getSecond())

            // serializeDispatch gets the filled object wrapped in an array, two constants that are
            // negatives of each other, and the low 32 bits of the current time. Its result is cast
            // to String.
            serializeDispatch(arrayOf<Any?>(it), 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
        }
        // With stateCounter at 0, step is 59, which is odd, so the result is returned.
        val step = stateCounter + 59
        stateValue = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private val encodedBytes: ByteArray? = byteArrayOf()
    private val keyLength = 86

    // Counters driving the opaque parity checks.
    private var cursorA = 0
    private var cursorB = 1
    /**
     * These live in the companion object, so every adapter instance shares and changes the same
     * values.
     */
    private var stateCounter = 0
    private var stateValue = 1

    private var keyChars: CharArray = charArrayOf()
    /**
     * Passed unchanged to the mixing method for every decoded character.
     */
    private var keySeed = -3568179372958802473L

    /**
     * Builds a string of 1 - third * 4 bytes read as ISO-8859-1. The first byte comes from 117 -
     * second * 52, and each later byte adds the next entry of encodedBytes, starting at 4 - first
     * * 4. With third 0 the size is 1, so it returns after one byte without reading the array.
     */
    private fun decodeBytes(first: Byte, second: Int, third: Int): String {
        var position = 4 - first * 4
        val bytes = encodedBytes
        val size = 1 - third * 4
        var value = 117 - second * 52
        val out = ByteArray(size)
        var written = 0
        if (bytes == null) {
            value = position + value
            position++
        }
        while (true) {
            out[written] = value.toByte()
            if (++written == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            value += bytes!![position]
            position++
        }
    }

    @JvmStatic
    private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
        val cursor = IntBox()
        val values = LongArray(length)
        cursor.value = 0
        while (cursor.value < length) {
            val step = cursorA + 75
            cursorB = step % 128
            val index = cursor.value
            // On an odd step the character comes from offset + index; for example, offset 24 and
            // index 3 read keyChars[27].
            val keyChar = if (step % 2 == 0) keyChars[offset % index] else keyChars[offset + index]
            try {
                // Each lookup tries the cache by its id first and resolves the method only when
                // the cache returns null.
                var method: Any? = MethodResolver.getCached(660603269)
                if (method == null) {
                    method = MethodResolver.resolve(
                        30, 771, 38418.toChar(), -1012313643, false,
                        decodeBytes(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                val mixed = (method as Method).invoke(null, keyChar.code) as Long
                method = MethodResolver.getCached(-2045371220)
                if (method == null) {
                    method = MethodResolver.resolve(
                        32, 192, 65160.toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                values[index] = (method as Method).invoke(null, mixed, index.toLong(), keySeed, seed.code) as Long
                method = MethodResolver.getCached(-1967682321)
                if (method == null) {
                    method = MethodResolver.resolve(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeBytes(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Advances the cursor.
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // Reflection wraps errors from the called method in InvocationTargetException, so
                // the cause is rethrown to surface the real error.
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        cursor.value = 0
        while (cursor.value < length) {
            val step = cursorA + 3
            cursorB = step % 128
            // toInt().toChar() keeps only the low 16 bits of each mixed value.
            chars[cursor.value] = values[cursor.value].toInt().toChar()
            try {
                var method: Any? = MethodResolver.getCached(-1967682321)
                if (method == null) {
                    method = MethodResolver.resolve(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeBytes(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = cursorB + 93
            cursorA = next % 128
        }
        out[0] = String(chars)
    }
}

    /**
     * The object is serialized before the parity check. With stateValue at 1, step is 18, which is
     * even, so the JSON is returned.
     */
    override fun toJson(data: HeadValidate): String {
        val step = stateValue + 17
        stateCounter = step % 128
        val parity = step % 2
        val json = (data as HeadValidate).toJsonString()
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return json
    }

    /**
     * After that toJson call stateCounter is 18, giving a step of 59, which is odd, so the input
     * is parsed once.
     */
    override fun fromJson(jsonString: String): HeadValidate {
        val step = stateCounter + 41
        stateValue = step % 128
        if (step % 2 == 0) {
            parseHeadValidate(jsonString)
            throw NullPointerException()
        }
        return parseHeadValidate(jsonString)
    }
}
