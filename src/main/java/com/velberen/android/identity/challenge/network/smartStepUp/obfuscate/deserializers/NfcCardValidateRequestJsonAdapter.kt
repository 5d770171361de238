/*
 * Converts an NFC card validation request to and from a JSON string with a security code, a PIN
 * and a PAN suffix. Neither direction stores its JSON key names as literals: each key is produced
 * at run time by canonicalMethodString from a length, a byte offset and a char array, and the
 * length and offset are worked out from Android framework calls. canonicalMethodString finds
 * helper methods by reflection and shares its pair cursor and row/column state with them through
 * one ICustomTabsService object. decode builds the name strings passed to that reflective lookup.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardValidateRequest
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import o.ICustomTabsService
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Stateless adapter: it has no instance fields, and all key derivation sits in companion
 * functions.
 */
class NfcCardValidateRequestJsonAdapter : JsonAdapter<NfcCardValidateRequest> {
    /**
     * Parses through parseRequest; fields missing from the JSON come back as empty strings, not
     * nulls.
     */
    override fun fromJson(s: String): NfcCardValidateRequest {
        val request = parseRequest(s)

        return request
    }

    override fun toJson(o1: NfcCardValidateRequest): String {
        val request = o1 as NfcCardValidateRequest
        return buildJson(request)
    }

    /**
     * Holds the key-derivation helpers and the inputs they share: the alphabet table, the width
     * char and the byte table read by decode.
     */
    companion object {
        /**
         * Byte table read by decode, and its size is also passed as decode's third argument at
         * each reflective lookup.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Source alphabet; canonicalMethodString maps every char of it through a reflective call
         * before it uses the table for lookups.
         */
        private val cipherAlphabet = charArrayOf()

        /**
         * Mapped through the same reflective call as the alphabet, and the result is the row width
         * for indexing the table (index = row * width + column).
         */
        private val cipherWidth = '\ucfcf'

        /**
         * Derives the key that selects the parsed object, then reads the three fields with keys
         * derived the same way. The cast at the end fails with ClassCastException if
         * JsonObjectFactory.create returns anything other than a JSONObject.
         */
        @JvmStatic
        private fun parseRequest(str: String): NfcCardValidateRequest {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout is subtracted from 5, so a positive timeout gives length 4
            // and zero gives 5.
            val sourceKeyLength =
                5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            // getMode(0) masks off the mode bits of 0, which is 0, so the offset is 40.
            val sourceKeyOffset = (40 - View.MeasureSpec.getMode(0)).toByte()
            val sourceKey = arrayOfNulls<Any>(1)
            canonicalMethodString(sourceKeyLength, sourceKeyOffset, charArrayOf(), sourceKey)
            // The raw input string goes in twice, around the decoded key, together with fixed int
            // arguments and the current time truncated to an int.
            val jSONObject = JsonObjectFactory.create(
                arrayOf<Any?>(
                    str,
                    (sourceKey[0] as String).intern(),
                    str
                ), 612501907, -612501907,
                System.currentTimeMillis().toInt()
            ) as JSONObject

            val firstKeyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 21
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The sign of elapsed realtime is added to 79, so any positive uptime gives 80.
            val firstKeyOffset =
                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 79).toByte()
            val firstKey = arrayOfNulls<Any>(1)
            canonicalMethodString(firstKeyLength, firstKeyOffset, charArrayOf(), firstKey)
            // optString returns an empty string, not null, when the key is absent, so securityCode
            // is never null here.
            val optString = jSONObject.optString((firstKey[0] as String).intern())

            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, which makes the sign 0, so the length stays 21.
            val secondKeyLength =
                21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val secondKeyOffset = ((ViewConfiguration.getScrollBarSize() shr 8) + 39).toByte()
            val secondKey = arrayOfNulls<Any>(1)
            canonicalMethodString(secondKeyLength, secondKeyOffset, charArrayOf(), secondKey)
            val optString2 = jSONObject.optString((secondKey[0] as String).intern())

            val thirdKeyLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 12
            val thirdKeyOffset = ((ViewConfiguration.getPressedStateDuration() shr 16) + 104).toByte()
            val thirdKey = arrayOfNulls<Any>(1)
            canonicalMethodString(thirdKeyLength, thirdKeyOffset, charArrayOf(), thirdKey)
            // All three fields come from optString, so a missing field becomes "".
            return (NfcCardValidateRequest(
                securityCode = optString,
                pin = optString2,
                panSuffix = jSONObject.optString((thirdKey[0] as String).intern())
            ))
        }

        /**
         * Writes the security code and PIN every time, and the PAN suffix only when it is
         * non-empty. The JSONObject is then handed to serialize, and the result is cast to String.
         */
        @JvmStatic
        private fun buildJson(nfcCardValidateRequest: NfcCardValidateRequest): String {
            val jSONObject = JSONObject()
            // normalizeMetaState(0) is 0, so the length is 21.
            val firstKeyLength = 21 - KeyEvent.normalizeMetaState(0)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val firstKeyOffset =
                (81 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toByte()
            val firstKey = arrayOfNulls<Any>(1)
            canonicalMethodString(firstKeyLength, firstKeyOffset, charArrayOf(), firstKey)
            jSONObject.put(
                (firstKey[0] as String).intern(),
                nfcCardValidateRequest.getSecurityCode()
            )
            // The PIN may be null, and org.json's put with a null value removes the key rather
            // than writing JSON null.
            val str: String? = nfcCardValidateRequest.getPin()
            // Color.green(0) is 0 and packed position 0 has type 0, so this key uses length 12 and
            // offset 104.
            val secondKeyLength = Color.green(0) + 12
            val secondKeyOffset = (104 - ExpandableListView.getPackedPositionType(0L)).toByte()
            val secondKey = arrayOfNulls<Any>(1)
            canonicalMethodString(secondKeyLength, secondKeyOffset, charArrayOf(), secondKey)
            jSONObject.put(
                (secondKey[0] as String).intern(),
                str
            )
            // An empty suffix is left out entirely. On parsing, optString turns the absent key
            // back into "", so an empty suffix survives a round trip.
            if (nfcCardValidateRequest.getPanSuffix().length > 0) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val thirdKeyLength =
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 21
                // argb(0,0,0,0) is 0, so the offset is 39; complexToFraction of 0 gives sign 0, so
                // the length is 21.
                val thirdKeyOffset = (39 - Color.argb(0, 0, 0, 0)).toByte()
                val thirdKey = arrayOfNulls<Any>(1)
                canonicalMethodString(thirdKeyLength, thirdKeyOffset, charArrayOf(), thirdKey)
                jSONObject.put((thirdKey[0] as String).intern(), nfcCardValidateRequest.getPanSuffix())
            }
            // The result must be a String, or the cast throws ClassCastException.
            return serialize(
                arrayOf<Any?>(jSONObject), 571741040, -571741040,
                System.currentTimeMillis().toInt()
            ) as String
        }

        // Decodes an obfuscated string of the given length into out[0].
        @JvmStatic
        private fun canonicalMethodString(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
            // One holder object carries the pair cursor and the row/column fields between this
            // loop and the reflectively invoked helpers that receive it as arguments.
            val service = ICustomTabsService()
            var table = cipherAlphabet
            val tableLength = table.size
            val decodedTable = CharArray(tableLength)
            // Every table char goes through the same single-int reflective method, and the mapped
            // char replaces it in a new array, so the original cipherAlphabet array is never
            // written.
            for (index in 0 until tableLength) {
                val c = table[index]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // Looks the method up by numeric id first. Only if that returns null is the
                    // lookup rebuilt from a name length, offset, key char, a name from decode and
                    // the int parameter type.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val nameLength = TextUtils.indexOf("", '0', 0, 0) + 42
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val nameOffset =
                            1218 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val zero = 0.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, 1453215924, false,
                            decode(zero.toShort(), zero, nameBytes.size.toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // Invoked with a null receiver, so the target must be static; a result that is
                    // not a Char throws ClassCastException.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown when there is one, and the original throwable
                    // otherwise.
                    val cause = e.cause ?: throw e
                    throw cause
                }
                decodedTable[index] = charValue
            }
            table = decodedTable

            // Mapped through the same reflective char method as the table, and the result is used
            // as the row width below.
            val c = cipherWidth
            val width: Char
            try {
                val args = arrayOf<Any?>(c.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameLength = Color.red(0) + 41
                    val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1218
                    // axisFromString("") does not match any axis name and so returns -1; adding 1
                    // makes the key char 0.
                    val nameKey = (MotionEvent.axisFromString("") + 1).toChar()
                    val zero = 0.toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, nameKey, 1453215924, false,
                        decode(zero.toShort(), zero, nameBytes.size.toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause ?: throw e
                throw cause
            }

            // For odd lengths, the last char is decoded alone by subtracting the offset. For
            // example, length 5 decodes index 4 directly and the loop covers indices 0 to 3 as two
            // pairs.
            val result = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (data[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                service.ICustomTabsCallbackStub = 0
                // Walks the chars two at a time; the cursor lives on service so the helper calls
                // can see it.
                while (service.ICustomTabsCallbackStub < pairedLength) {
                    service.CoroutineDebuggingKt = data[service.ICustomTabsCallbackStub]
                    service.ICustomTabsCallback = data[service.ICustomTabsCallbackStub + 1]
                    // A pair of identical chars is not looked up in the table; each char is just
                    // shifted down by the offset.
                    if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                        result[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - offset).toChar()
                        result[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        val intValue: Int
                        try {
                            // The 13 arguments interleave the shared service object with the width
                            // code in the order the looked-up method's parameter types list them.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = service
                            args[11] = width.code
                            args[10] = service
                            args[9] = service
                            args[8] = width.code
                            args[7] = service
                            args[6] = service
                            args[5] = width.code
                            args[4] = service
                            args[3] = service
                            args[2] = width.code
                            args[1] = service
                            args[0] = service
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameLength = 22 - TextUtils.lastIndexOf("", '0')
                                val nameOffset = 1926 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val nameKey = (-16772871 - Color.rgb(0, 0, 0)).toChar()
                                val zero = 0.toByte()
                                val nameSeed = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, -1009003530, false,
                                    decode(zero.toShort(), nameSeed, (nameSeed + 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause ?: throw e
                            throw cause
                        }
                        // The helper's result is compared with the ICustomTabsService field. If
                        // they match, the first index comes from a second helper call and the
                        // second index is worked out here from the ArtificialStackFrames row and
                        // the ICustomTabsService column.
                        if (intValue == service.ICustomTabsService) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = service
                                args[9] = width.code
                                args[8] = service
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = service
                                args[4] = service
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = service
                                args[0] = service
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameLength = 68 - (KeyEvent.getMaxKeyCode() shr 16)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val nameOffset =
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1150
                                    val nameKey = (41095 - Process.getGidForName("")).toChar()
                                    val zero = 0.toByte()
                                    val nameSeed = zero
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        nameLength, nameOffset, nameKey, -423821741, false,
                                        decode(zero.toShort(), nameSeed, nameSeed.toShort()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause ?: throw e
                                throw cause
                            }
                            // Row-major index: for example, row 2, column 1 with width 5 gives 11.
                            val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table[firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (service.a == service.ArtificialStackFrames) {
                            // Adding width - 1 instead of subtracting 1 keeps the value
                            // non-negative: column 0 with width 5 becomes (0 + 4) % 5 = 4.
                            service.ICustomTabsCallbackStubProxy =
                                (service.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            service.ICustomTabsService = (service.ICustomTabsService + width.code - 1) % width.code
                            val firstIndex = service.a * width.code + service.ICustomTabsCallbackStubProxy
                            val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table[firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            val firstIndex = service.a * width.code + service.ICustomTabsService
                            val secondIndex =
                                service.ArtificialStackFrames * width.code + service.ICustomTabsCallbackStubProxy
                            result[service.ICustomTabsCallbackStub] = table[firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Moves past both chars of the pair; an odd tail was already written before
                    // the loop.
                    service.ICustomTabsCallbackStub += 2
                }
            }
            // Every char, including the odd tail and the equal-pair chars, is XORed with the same
            // constant after the pair step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result goes out through the one-element array; callers read index 0 and cast it
            // to String.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun decode(s: Short, b: Byte, s2: Short): String {
            // The output has 1 - 3b bytes, so b = 0 gives a one-byte string and a negative b makes
            // it longer.
            val count = b * 3
            var index = 3 - s * 2
            val bytes = nameBytes
            // The first byte is 121 - 2 * s2. Each later byte adds the next nameBytes entry to the
            // previous value, starting at index 4 - 2s because the index is incremented before it
            // is read.
            var value = 121 - s2 * 2
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                decoded[position] = value.toByte()
                val next = position + 1
                // Stops after writing the byte at the last position, so with b = 0 it returns at
                // once without reading nameBytes.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length always
                    // equals the array length.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                value = bytes[index] + value
                position = next
            }
        }
    }
}
