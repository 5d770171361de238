/*
 * Converts a PIN-validation request payload to and from JSON text, with each JSON key name built
 * at run time by decodeBytes rather than written as a literal. Reading passes the text to
 * JsonObjectFactory.create to get a JSONObject and then pulls out four string fields. Writing
 * fills a new JSONObject with the same four fields and hands it to serialize for the final text.
 * decodeBytes reads the companion's array, keyChar and strFlags without changing them, and maps
 * characters through methods that MediaBrowserCompat.CoroutineDebuggingKt supplies and that are
 * then called by reflection. Every key is decoded again on each conversion.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.ValidatePinNetworkRequestPayload
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * Holds no fields of its own; both directions go straight to companion functions, so one instance
 * can serve any number of calls.
 */
internal class ValidatePinPayloadAdapter : JsonAdapter<ValidatePinNetworkRequestPayload> {

    /**
     * Fails with whatever JsonObjectFactory.create or JSONObject.getString throws, for example a
     * JSONException when one of the four keys is absent or its value is not a string.
     */
    override fun fromJson(payload: String): ValidatePinNetworkRequestPayload {
        return parsePayload(payload)
    }

    /**
     * The returned text is whatever serialize produces for the filled JSONObject.
     */
    override fun toJson(payloadData: ValidatePinNetworkRequestPayload): String {
        return toJsonString(payloadData)
    }

    companion object {
        /**
         * Bytes that buildName reads by position; with lengthSeed 0 buildName returns before
         * reading any of them.
         */
        private val strFlags: ByteArray = byteArrayOf()
        /**
         * Character table that decodeBytes maps entry by entry before indexing into it; when null,
         * that mapping step is skipped.
         */
        private var array: CharArray? = charArrayOf()
        /**
         * Mapped through the same reflective method as the table, and the mapped code becomes the
         * table width in decodeBytes.
         */
        private var keyChar: Char = '\ucfcf'

        /**
         * Each key comes from a decodeBytes call whose length and shift are computed from platform
         * values, and the writer computes the same pair for the same field.
         */
        private fun parsePayload(payload: String): ValidatePinNetworkRequestPayload {
            val uptimeMillis = SystemClock.uptimeMillis()
            val parseKey = arrayOfNulls<Any>(1)
            // Uptime cannot be negative, so the sign term is 0 or 1; with positive uptime and a
            // long-press timeout under 65536 ms, the shift by 16 gives 0, so the call gets length
            // 4 and shift 54.
            decodeBytes(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                (55 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
                charArrayOf(),
                parseKey
            )
            // The decoded key goes in between two copies of the payload, and a non-JSONObject
            // result fails at the cast with ClassCastException.
            val jsonObject: JSONObject = JsonObjectFactory.create(
                arrayOf<Any?>(payload, (parseKey[0] as String).intern(), payload),
                612501907, -612501907, System.currentTimeMillis().toInt()
            ) as JSONObject

            // Color.argb(0, 0, 0, 0) is 0, giving length 3, and a positive friction gives shift
            // 118, the same pair toJsonString uses for the first key.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val firstKey = arrayOfNulls<Any>(1)
            decodeBytes(
                Color.argb(0, 0, 0, 0) + 3,
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 117).toByte(),
                charArrayOf(),
                firstKey
            )
            val firstValue: String = jsonObject.getString((firstKey[0] as String).intern())

            // With key-repeat and jump-tap timeouts under 65536 ms this gives length 22 and shift
            // 113, matching the writer's fourth key.
            val fourthKey = arrayOfNulls<Any>(1)
            decodeBytes(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22,
                (113 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                charArrayOf(),
                fourthKey
            )
            val fourthValue: String = jsonObject.getString((fourthKey[0] as String).intern())

            val thirdKey = arrayOfNulls<Any>(1)
            decodeBytes(
                15 - TextUtils.getCapsMode("", 0, 0),
                (90 - TextUtils.getOffsetBefore("", 0)).toByte(),
                charArrayOf(),
                thirdKey
            )
            val thirdValue: String = jsonObject.getString((thirdKey[0] as String).intern())

            // View.getDefaultSize(0, 0) returns 0 because spec 0 has UNSPECIFIED mode and size 0,
            // so the length is 9; the shift is 98 for tap timeouts under 65536 ms, matching the
            // writer's second key.
            val secondKey = arrayOfNulls<Any>(1)
            decodeBytes(
                9 - View.getDefaultSize(0, 0),
                (98 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                charArrayOf(),
                secondKey
            )
            val secondValue: String = jsonObject.getString((secondKey[0] as String).intern())

            // Fields are read in the order first, fourth, third, second, but are passed here in
            // constructor order; the reads are independent of each other, so their order does not
            // change the result.
            return ValidatePinNetworkRequestPayload(firstValue, secondValue, thirdValue, fourthValue)
        }

        private fun toJsonString(payloadData: ValidatePinNetworkRequestPayload): String {
            val jsonObject = JSONObject()

            // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 3.
            val complexToFloat = TypedValue.complexToFloat(0)
            val firstKey = arrayOfNulls<Any>(1)
            decodeBytes(
                3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 118).toByte(),
                charArrayOf(),
                firstKey
            )
            jsonObject.put((firstKey[0] as String).intern(), payloadData.firstValue())

            // complexToFraction with value 0 is 0.0, so the length stays at 22.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fourthKey = arrayOfNulls<Any>(1)
            decodeBytes(
                22 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                (113 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                charArrayOf(),
                fourthKey
            )
            jsonObject.put((fourthKey[0] as String).intern(), payloadData.fourthValue())

            // Thread CPU time is never below -1, so the term is 1 and the length is 15;
            // lastIndexOf on an empty string returns -1, which gives shift 90.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val thirdKey = arrayOfNulls<Any>(1)
            decodeBytes(
                16 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                (89 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                charArrayOf(),
                thirdKey
            )
            jsonObject.put((thirdKey[0] as String).intern(), payloadData.thirdValue())

            // indexOf on an empty string returns -1, giving length 9, and a positive maximum
            // volume gives shift 98.
            val maxVolume = AudioTrack.getMaxVolume()
            val secondKey = arrayOfNulls<Any>(1)
            decodeBytes(
                8 - TextUtils.indexOf("", '0', 0, 0),
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 97).toByte(),
                charArrayOf(),
                secondKey
            )
            jsonObject.put((secondKey[0] as String).intern(), payloadData.secondValue())

            // The object goes in wrapped in an array together with numeric arguments, and the
            // result is cast to String.
            val str = serialize(
                arrayOf<Any?>(jsonObject),
                571741040, -571741040, System.currentTimeMillis().toInt()
            ) as String
            return str
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeBytes(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
            // Created fresh on each call, so pair state never carries over between decodes; the
            // reflective helpers below receive it, and the branches then read its fields.
            val state = ICustomTabsService()
            // Working on a local reference means the mapped table replaces only this local and
            // never the companion's array.
            var table: CharArray? = array
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    decodedTable[index] = try {
                        // The method is looked up by a numeric id; if that returns null, it is
                        // resolved from a longer description whose name comes from buildName and
                        // whose only parameter is an int. It is then called statically with the
                        // character code, and the result is cast to Char.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameLength = strFlags.size.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1218 - View.getDefaultSize(0, 0),
                                View.MeasureSpec.getMode(0).toChar(),
                                1453215924,
                                false,
                                buildName(0, nameLength.toInt(), (nameLength - 4).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // failure; a throwable with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }

            // Uses the same lookup id as the table mapping, applied to keyChar; the code of the
            // result is the row length in every index below.
            val width: Char = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameLength = strFlags.size.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        1218 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        1453215924,
                        false,
                        buildName(0, nameLength.toInt(), (nameLength - 4).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Characters are decoded in pairs, and an odd length leaves the last one without a
            // partner, so it gets only the shift: length 5 gives pairedLength 4, index 4 alone,
            // and pairs (0,1) and (2,3).
            val array2 = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                array2[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // A pairedLength of 0, from length 0 or 1, skips pair processing entirely.
            if (pairedLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairedLength) {
                    state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                    // Two identical characters bypass the table and each just has the shift
                    // subtracted.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        array2[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        array2[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                    } else {
                        // This helper gets the state and the width four times each; its int
                        // result, compared with state.ICustomTabsService, picks which of the three
                        // index rules below applies.
                        val firstColumn: Int = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 - TextUtils.getOffsetBefore("", 0),
                                    KeyEvent.keyCodeFromString("") + 1926,
                                    (4345 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    -1009003530,
                                    false,
                                    buildName(0, 1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, a second helper supplies the first table index, and only the
                        // second index is computed here.
                        if (firstColumn == state.ICustomTabsService) {
                            val firstIndex: Int = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        68 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        1150 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        buildName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indices are row-major: a row value times width plus a column, so
                            // width 5, row 2, column 3 gives 13.
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            array2[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            array2[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Adding width before subtracting 1 keeps the operand non-negative, so
                            // the result steps back one column with wraparound: width 5 and column
                            // 0 give 4.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                            val firstIndex = state.a * width.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            array2[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            array2[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // In the remaining case the two column fields trade places between the
                            // first and second output characters.
                            val firstIndex = state.a * width.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * width.code +
                                state.ICustomTabsCallbackStubProxy
                            array2[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            array2[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Steps one whole pair; pairedLength is even, so the loop ends exactly at it.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // A final XOR with 0x359a runs over all length characters, the odd tail included, and
            // acts on the full 16-bit code.
            for (index in 0 until length) {
                array2[index] = (array2[index].code xor 0x359a).toChar()
            }
            // The result goes back through out because the function returns Unit; callers cast
            // out[0] to String.
            out[0] = String(array2)
        }

        // Builds the name of a reflectively resolved method from strFlags.
        private fun buildName(lengthSeed: Byte, valueSeed: Int, offsetSeed: Byte): String {
            // Each call in this class passes lengthSeed 0, so size is 1.
            val size = 1 - lengthSeed * 3
            var value = 121 - valueSeed * 2
            val source = strFlags
            var position = 4 - offsetSeed * 3
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                val previous = position
                position++
                value = -value + previous
            }
            // The byte is written before the size check, so a size of 1 returns after the first
            // byte.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to one character, and negative bytes become
                    // characters 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // For larger sizes, each following byte is the previous value minus the next
                // source byte, with position moving forward by one.
                val step = source[position]
                position++
                value = -step + value
                index = next
            }
        }
    }
}
