/*
 * Converts arbitrary Kotlin values to and from kotlinx JsonElement trees so that a property typed
 * Any? can be serialized. Encoding runs the value through convertValue, which recurses into
 * iterables, arrays and maps. Decoding runs unwrapJson, which sends each primitive to
 * parsePrimitive. parsePrimitive recovers a type from the text content by checking, in order, a
 * null marker built by decodeString, then booleans, then numbers. decodeString rebuilds that
 * marker by resolving helper methods through ReflectionCache and reading pairs of chars against a
 * grid, and decodeName supplies the method names it resolves.
 */
package com.velberen.onetag.utils

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import runtime.DecoderState
import runtime.ReflectionCache

/**
 *
 * Serializer unpacks / packs objects within an `Any` property.
 * This can be used directly, or by annotating a field like so:
 *
 * ```
 * `@Serializable`(with = AnySerializer::class)
 * val `field`: Any
 * ```
 */
object AnySerializer : KSerializer<Any?> {
    private val jsonElementSerializer = JsonElement.serializer()
    /**
     * The descriptor is borrowed from JsonElement's serializer, so this serializer works only with
     * the Json format, whose encoder and decoder that serializer requires.
     */
    override val descriptor: SerialDescriptor
        get() = jsonElementSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Any?) {
        // The value is first turned into a JsonElement tree, so any type that convertValue rejects
        // fails here with a SerializationException.
        return encoder.encodeSerializableValue(jsonElementSerializer, value.toJsonElement())
    }

    override fun deserialize(decoder: Decoder): Any? {
        // Reads a whole JsonElement and then unwraps it, so objects come back as Map, arrays as
        // List and primitives as whatever parsePrimitive infers.
        return decoder.decodeSerializableValue(jsonElementSerializer).unwrapJson()
    }
}

/**
 * Supplies the byte deltas that decodeName adds up, starting at index 4 - second * 2.
 */
private val nameBytes = byteArrayOf()
/**
 * The lookup grid that decodeString reads from, kept row-major with keyChar.code columns; when it
 * is null the grid is not rebuilt.
 */
private var cipherChars: CharArray? = charArrayOf()
private var cipherKey = '\ucfc8'

// Decodes an encoded string literal of the given length into out[0]
private fun decodeString(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
    // The shared state carries index, the current pair of chars and their row and column slots
    // between the reflected helpers and this loop.
    val state = DecoderState()
    var table = cipherChars
    if (table != null) {
        val decodedTable = CharArray(table.size)
        // Each grid char is passed through the same reflected Int-to-Char method before use, so
        // the stored table is never read directly.
        for (i in table.indices) {
            val entry = table[i]
            val decodedChar = try {
                var method = ReflectionCache.lookup(-1302920988)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        View.MeasureSpec.getSize(0) + 41,
                        1218 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        TextUtils.getTrimmedLength("").toChar(),
                        1453215924,
                        false,
                        decodeName(0, 0, nameBytes.size.toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, entry.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the helper's own exception.
                throw e.cause ?: e
            }
            decodedTable[i] = decodedChar
        }
        table = decodedTable
    }
    // The grid width comes from passing cipherKey through the same reflected method that decodes
    // the table entries.
    val keyChar = try {
        var method = ReflectionCache.lookup(-1302920988)
        if (method == null) {
            method = ReflectionCache.resolve(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 41,
                1218 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                1453215924,
                false,
                decodeName(0, 0, nameBytes.size.toByte().toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, cipherKey.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val ascii = CharArray(length)
    val pairLength: Int
    // For an odd length the last char has no partner, so it is only shifted back and the pair loop
    // stops one char short; for example, length 5 gives pairLength 4.
    if (length % 2 != 0) {
        pairLength = length - 1
        ascii[pairLength] = (input[pairLength].code - shift).toChar()
    } else {
        pairLength = length
    }
    if (pairLength > 1) {
        with(state) {
            index = 0
            while (index < pairLength) {
                firstChar = input[index]
                secondChar = input[index + 1]

                // A pair of identical chars is never looked up in the grid; both chars are only
                // shifted back.
                if (firstChar == secondChar) {
                    ascii[index] = (firstChar.code - shift).toChar()
                    ascii[index + 1] = (secondChar.code - shift).toChar()
                } else {
                    // The reflected helper fills the row and column slots in state for both chars
                    // and returns the first char's column.
                    val column = try {
                        var method = ReflectionCache.lookup(655524774)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                KeyEvent.keyCodeFromString("") + 23,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1926,
                                (4345 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -1009003530,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, keyChar.code,
                            state, state, keyChar.code,
                            state, state, keyChar.code,
                            state, state, keyChar.code,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same column: a second helper works out the first char's index, and the
                    // second char keeps its row and column in the grid.
                    if (column == secondColumn) {
                        val firstIndex = try {
                            var method = ReflectionCache.lookup(41266691)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    Gravity.getAbsoluteGravity(0, 0) + 68,
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1151,
                                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 41096).toChar(),
                                    -423821741,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, keyChar.code, keyChar.code,
                                state, state, keyChar.code, keyChar.code,
                                state, keyChar.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Grid positions are flattened as row * width + column; with width 5, row
                        // 2 column 3 gives index 13.
                        val secondIndex = secondRow * keyChar.code + secondColumn
                        ascii[index] = table!![firstIndex]
                        ascii[index + 1] = table[secondIndex]
                    } else if (firstRow == secondRow) {
                        firstColumn = (firstColumn + keyChar.code - 1) % keyChar.code
                        secondColumn = (secondColumn + keyChar.code - 1) % keyChar.code
                        val firstIndex = firstRow * keyChar.code + firstColumn
                        val secondIndex = secondRow * keyChar.code + secondColumn
                        ascii[index] = table!![firstIndex]
                        ascii[index + 1] = table[secondIndex]
                    } else {
                        // Different row and column: the chars trade columns and keep their rows,
                        // taking the opposite corners of their rectangle.
                        val firstIndex = firstRow * keyChar.code + secondColumn
                        val secondIndex = secondRow * keyChar.code + firstColumn
                        ascii[index] = table!![firstIndex]
                        ascii[index + 1] = table[secondIndex]
                    }
                }
                index += 2
            }
        }
    }
    for (i in 0 until length) {
        // Every output char, including shifted ones and the odd tail, is XORed with 0x359a as the
        // last step.
        ascii[i] = (ascii[i].code xor 0x359a).toChar()
    }

    // The result goes out through the caller's one-slot array rather than as a return value.
    out[0] = String(ascii)
}

// Builds a reflective method name from nameBytes
private fun decodeName(first: Int, second: Int, third: Int): String {
    // Builds a string of the given length whose first char comes from value; each later char is
    // the previous one plus the next byte of nameBytes.
    var sourceIndex = 4 - second * 2
    // With first = 0 the length is 1, so the loop returns after one byte and reads nothing from
    // nameBytes.
    val length = 1 - first * 2
    var value = 121 - third * 2
    val source = nameBytes
    val result = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
            // each byte becomes the char with the same low eight bits
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source[sourceIndex]
        sourceIndex++
        position = next
        value += delta
    }
}

/**
 * Only args[0] is read, and any other arguments are ignored.
 */
private fun convertValue(vararg args: Any?): JsonElement {
    val value: Any? = args[0]
    when {
        value == null -> return JsonNull
        value is JsonElement -> return value
        // Numbers and booleans are stored as string content, so 42 is written as the JSON string
        // "42" and parsePrimitive turns it back into Int on reading.
        value is Number -> return JsonPrimitive(value.toString())
        value is Boolean -> return JsonPrimitive(value.toString())
        value is String -> return JsonPrimitive(value)
        value is Iterable<*> -> return JsonArray(value.map { it.asJsonElement() })
        value is Array<*> -> return JsonArray(value.map { it.asJsonElement() })
        // Keys are stringified; when two keys give the same text, toMap keeps the later entry.
        value is Map<*, *> -> return JsonObject(value.map {
            it.key.toString() to it.value.asJsonElement()
        }.toMap())
        else -> throw SerializationException("Exception serializing: ${value::class}=${value}}")
    }
}

private fun Any?.asJsonElement(): JsonElement = convertValue(this)

private fun parsePrimitive(p: JsonPrimitive): Any? {
    // On decoding, a String such as "42" or "true" comes back as Int or Boolean, because only the
    // content is checked and the quoting is ignored.
    val seed = p.content
    // content equal to the decoded marker maps to null
    val marker = arrayOfNulls<Any>(1)
    // The marker is decoded again on every call, and the marker comparison runs before any other
    // check.
    decodeString(
        ExpandableListView.getPackedPositionGroup(0L) + 4,
        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 21).toByte(),
        charArrayOf(),
        marker
    )
    return when {
        seed.equals(
            (marker[0] as String).intern(),
            ignoreCase = true) -> null
        seed.equals("true", ignoreCase = true) -> true
        seed.equals("false", ignoreCase = true) -> false
        else -> seed.toIntOrNull() ?: seed.toLongOrNull() ?: seed.toDoubleOrNull()
            ?: if (p.isString) seed else throw SerializationException("Exception deserializing value of：${seed}")
    }
}
/**
 * Public entry points let callers convert without going through a serializer; both recurse through
 * nested collections.
 */
public fun Any?.toJsonElement(): JsonElement = convertValue(this)
public fun JsonElement.toPlain(): Any? = unwrapJson()
private fun JsonElement.unwrapJson(): Any? = 
    when (this) {
        is JsonNull -> null
        is JsonPrimitive -> parsePrimitive(this)
        is JsonObject -> this.map { it.key to it.value.unwrapJson() }.toMap()
        is JsonArray -> this.map { it.unwrapJson() }
    }
