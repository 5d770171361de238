/*
 * Holds a feature flag's variables as a map from name to JSON element and plugs into
 * kotlinx.serialization through a nested serializer that can only read. Equality and hashing go by
 * the map alone. Text that the class needs, such as the toString prefix, the serial name and the
 * serialize error message, is rebuilt at run time from tables and helper methods looked up by
 * reflection. Each rebuild writes its result into a one-slot array that the caller reads right
 * after the call. Each reflective call unwraps the invocation wrapper, so callers see the helper's
 * own exception.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import runtime.ByteDecodeState
import runtime.CharDecodeState
import runtime.ReflectionCache

/**
 * Immutable holder whose JSON form is read by Serializer rather than by the generated serializer;
 * the map defaults to empty.
 */
@Serializable(with = FeatureFlagVariables.Serializer::class)
class FeatureFlagVariables(
    val variables: Map<String, JsonElement> = emptyMap()
) {

    override fun toString(): String {
        // compareTo yields -1, 0 or 1, so xorKey is always 50, 51 or 52; a positive uptime gives
        // 51.
        val uptimeMillis = SystemClock.uptimeMillis()
        val xorKey = (51 - uptimeMillis.compareTo(0L)).toByte()
        val start = ImageFormat.getBitsPerPixel(0) + 476358956
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The timeout compared with 0 gives -1, 0 or 1, so addKey falls in -60..-58, for example
        // -58 for a positive timeout.
        val addKey = (globalActionKeyTimeout.compareTo(0L) - 59).toShort()
        val seed = (Process.myTid() shr 22) - 543613262
        val lengthSeed = (ViewConfiguration.getEdgeSlop() shr 16) - 30
        val out = arrayOfNulls<Any>(1)
        // decodeBytes returns nothing and stores its string in out[0], which is why a one-element
        // array is passed in.
        decodeBytes(xorKey, start, addKey, seed, lengthSeed, out)
        val prefix = (out[0] as String).intern()
        // The result is the rebuilt prefix, then the map's own toString, then ')'; with prefix P
        // and variables {a=1} this gives P{a=1}).
        return StringBuilder(prefix).append(variables).append(')').toString()
    }

    /**
     * Hashes the map only, so two instances that are equal under equals below always share a hash
     * code.
     */
    override fun hashCode(): Int {
        return variables.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final by Kotlin default, so this check matches exactly this type and
        // equality stays symmetric.
        if (other !is FeatureFlagVariables) {
            return false
        }
        return variables == other.variables
    }

    companion object {
        /**
         * Table entries and keys are XORed with this mask as a Long and then narrowed with toInt,
         * toByte or toShort, so only its low 32, 8 or 16 bits affect any result.
         */
        private const val XOR_MASK = 0x386a4e3d0bf406c7L

        private val positionKey: Int = -395358190
        private val lengthKey: Int = 200541914
        private val seedKey: Int = 731047763
        /**
         * Which table is read depends only on whether this one is null; when it is null the short
         * table is used instead.
         */
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherShorts: ShortArray? = null
        private val methodNameBytes: ByteArray = byteArrayOf()

        // Rebuilds an obfuscated string from the byte or short cipher tables, using reflectively resolved helpers.
        private fun decodeBytes(
            xorKey: Byte,
            start: Int,
            addKey: Short,
            seed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            val state = ByteDecodeState()
            val builder = StringBuilder()
            var length: Int
            try {
                // Fetches the helper by numeric id and, when lookup returns null, has resolve find
                // it from these arguments and a name built by methodName.
                var method = ReflectionCache.lookup(-1843677316)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = ReflectionCache.resolve(
                        elapsedRealtime.compareTo(0L) + 40,
                        1218 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // The helper maps lengthSeed and lengthKey to the string length; a result of -1
                // means the length must be read from the table instead.
                length = (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown to keep the real exception type.
                throw e.cause ?: e
            }
            val fromCipher = length == -1
            if (fromCipher) {
                var bytes = cipherBytes
                if (bytes != null) {
                    // Each byte passes through a one-argument helper into a fresh array, so
                    // cipherBytes itself is never altered.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        try {
                            var method = ReflectionCache.lookup(821933093)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 35,
                                    TextUtils.getCapsMode("", 0, 0) + 1983,
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    methodName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            decoded[index] = (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val index: Int
                    try {
                        var method = ReflectionCache.lookup(-1843677316)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                                1218 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1993533228,
                                false,
                                methodName(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        // A second call to the same two-int helper turns start and positionKey
                        // into the table index that holds the length.
                        index = (method as Method).invoke(null, start, positionKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored entry and lengthKey are unmasked, added and narrowed to a byte,
                    // so this length always lies in -128..127.
                    length = ((cipherBytes!![index].toLong() xor XOR_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Short-table branch: the index is start plus the unmasked positionKey, and
                    // the sum is narrowed to a short.
                    length = ((cipherShorts!![start + (positionKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all reading, so out[0] receives the empty builder.
            if (length > 0) {
                // Sets the read position to the end of this string's run in the table; the loop
                // below then walks backward with position--.
                state.position = start + length - 2 + (positionKey.toLong() xor XOR_MASK).toInt() +
                    (if (fromCipher) 1 else 0)
                val result: Any?
                try {
                    var method = ReflectionCache.lookup(1530849184)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = ReflectionCache.resolve(
                            21 - fraction.compareTo(0.0f),
                            2043 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (12290 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1074284560,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    // The helper receives the state, seed, seedKey and builder and must leave the
                    // first character in state.current, which is appended next.
                    result = (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Every later character is built relative to the one before it, so the first
                // character seeds the running value.
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Decides the table for the loop from null-ness alone; the loop re-reads
                // cipherBytes and applies the mask itself.
                val fromBytes = bytes != null
                state.count = 1
                // count starts at 1 because the first character is already appended, so exactly
                // length - 1 more characters are added.
                while (state.count < length) {
                    if (fromBytes) {
                        val value = (cipherBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each char equals the previous code plus the narrowed (entry + addKey)
                        // XOR xorKey; for example previous 100, entry 5, addKey -58 and xorKey 51
                        // give -53 XOR 51 = -8, so the next code is 92.
                        state.current =
                            (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Always writes a string, even an empty one, so callers can cast out[0] without a null
            // check.
            out[0] = builder.toString()
        }

        // Builds a reflective member name from the name table; each byte maps to one char.
        private fun methodName(count: Short, offset: Int, base: Byte): String {
            var value = 111 - base
            var index = 4 - offset * 4
            val source = methodNameBytes
            val last = count * 3
            // The result holds count * 3 + 1 bytes; with count 0 the loop stores only the first
            // value and returns before reading the table.
            val result = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                var next = index
                next++
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same code 0..255, so every
                    // byte yields exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val step = source[index]
                index++
                value += step
            }
        }
    }

    /**
     * Read-only serializer: deserialize accepts a JSON object, while serialize always throws.
     */
    class Serializer : KSerializer<FeatureFlagVariables> {

        override val descriptor: SerialDescriptor

        /**
         * Builds the descriptor once per serializer instance, naming it with a string rebuilt by
         * decodeChars.
         */
        init {
            val kind = PrimitiveKind.STRING
            val rotation = 4 - Color.blue(0)
            val source = charArrayOf()
            val length = 88 - ExpandableListView.getPackedPositionGroup(0L)
            val offset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            decodeChars(rotation, source, length, false, offset, out)
            descriptor = PrimitiveSerialDescriptor((out[0] as String).intern(), kind)
        }

        /**
         * Writing is not supported: every call builds the message and throws NotImplementedError
         * without touching the encoder.
         */
        override fun serialize(encoder: Encoder, value: FeatureFlagVariables) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val rotation = 36 - uptimeMillis.compareTo(0L)
            val source = charArrayOf()
            val length = TextUtils.getOffsetAfter("", 0) + 52
            val offset = 120 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(rotation, source, length, true, offset, out)
            val message = (out[0] as String).intern()
            throw NotImplementedError(message)
        }

        override fun deserialize(decoder: Decoder): FeatureFlagVariables {
            // Only works with the JSON format; any other decoder type fails this cast with
            // ClassCastException.
            val element = (decoder as JsonDecoder).decodeJsonElement()
            // An array, primitive or null element fails here with ClassCastException rather than
            // producing an empty map.
            val jsonObject = element as JsonObject
            // buildMap keeps insertion order, so {"b":1,"a":2} yields keys b then a with their
            // JsonElement values unchanged.
            return FeatureFlagVariables(buildMap<String, JsonElement> {
                for (entry in jsonObject.entries) {
                    put(entry.key, entry.value)
                }
            })
        }

        private companion object {
            private val methodNameBytes: ByteArray = byteArrayOf()
            /**
             * Second argument of the per-character helper, the same for every character.
             */
            private val charKey: Int = 1474948437

            // Rebuilds an obfuscated string from a char table, optionally rotated and reversed.
            private fun decodeChars(
                rotation: Int,
                source: CharArray,
                length: Int,
                reverse: Boolean,
                offset: Int,
                out: Array<Any?>
            ) {
                val state = CharDecodeState()
                var chars = CharArray(length)
                state.index = 0
                // Nothing in this loop increments state.index itself; it ends only because the
                // helper invoked below advances the shared state.
                while (state.index < length) {
                    state.current = source[state.index]
                    // Shifts the source char by offset, then replaces it with the helper's output
                    // for that code and charKey.
                    chars[state.index] = (offset + state.current.code).toChar()
                    val index = state.index
                    val encoded = chars[index]
                    val decoded: Char
                    try {
                        var method = ReflectionCache.lookup(492690937)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val base = methodNameBytes[2]
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 68,
                                1151 - scrollFriction.compareTo(0.0f),
                                (View.combineMeasuredStates(0, 0) + 41096).toChar(),
                                -107704919,
                                false,
                                methodName(base, base, base.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        decoded = (method as Method).invoke(null, encoded.code, charKey) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[index] = decoded
                    // The same state object is passed as both arguments; this call is what moves
                    // state.index forward.
                    try {
                        var method = ReflectionCache.lookup(491453738)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val base = methodNameBytes[2]
                            method = ReflectionCache.resolve(
                                32 - TextUtils.indexOf("", '0', 0),
                                elapsedRealtime.compareTo(0L) + 2063,
                                (elapsedCpuTime.compareTo(0L) + 20750).toChar(),
                                -108810886,
                                false,
                                methodName(base, (base + 1).toByte(), base.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation; for example length 5, rotation 2 turns abcde into
                // cdeab by copying the first two chars to the end and the rest to the front.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reverses after the rotation, so with both steps abcde becomes baedc; this loop
                // also depends on the helper to advance state.index.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = ReflectionCache.lookup(491453738)
                            if (method == null) {
                                val base = methodNameBytes[2]
                                method = ReflectionCache.resolve(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 33,
                                    2064 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20751).toChar(),
                                    -108810886,
                                    false,
                                    methodName(base, (base + 1).toByte(), base.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                // Always sets out[0], leaving a string of exactly length chars.
                out[0] = String(chars)
            }

            // Builds a reflective member name from the name table; each byte maps to one char.
            private fun methodName(first: Byte, second: Byte, count: Int): String {
                val source = methodNameBytes
                val doubled = count * 2
                // The first byte is second * 2 + 112, and the table is read from index first * 2 +
                // 4, adding one entry per later byte.
                var value = second * 2 + 112
                var index = first * 2 + 4
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = -1
                if (source == null) {
                    value = index++ + value
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val step = source[index]
                    index++
                    value += step
                }
            }
        }
    }
}
