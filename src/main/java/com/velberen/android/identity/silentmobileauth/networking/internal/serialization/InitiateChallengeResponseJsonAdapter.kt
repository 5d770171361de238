/*
 * Converts InitiateChallengeResponse values that carry an SmaInitiateChallengeResponse to and from
 * JSON text with org.json. fromJson and toJson hand off to the companion's deserialize and
 * serialize, which write or read a root object holding a type string and a nested challenge object
 * with an integer subtype and a string value. No JSON key appears as a literal; decodeString
 * builds each one at run time from a length and a mask derived from platform calls, and returns it
 * through a one-element array. The companion also holds counters that every fromJson and toJson
 * call advances modulo 128, so all adapter instances share one mutable state.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse

import java.lang.reflect.Method

import kotlin.NoWhenBranchMatchedException

import o.ICustomTabsService
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Holds no instance state; all fields live in the companion, so separate instances read and write
 * the same counters and grid.
 */
internal class InitiateChallengeResponseJsonAdapter : JsonAdapter<InitiateChallengeResponse<SmaInitiateChallengeResponse>> {
    /**
     * The return type is nullable, but deserialize always returns an object or throws, so
     * malformed or incomplete JSON reaches the caller as an exception from org.json, not as null.
     */
    override fun fromJson(jsonString: String): InitiateChallengeResponse<SmaInitiateChallengeResponse>? {
        // callCount and callSeed leapfrog: each new value is the other counter plus a constant,
        // taken modulo 128, so both stay in 0..127. For example, callSeed 1 gives callCount (1 +
        // 23) % 128 = 24.
        val step = callSeed + 23
        callCount = step % 128
        val response = deserialize(jsonString)
        val nextStep = callCount + 5
        callSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            81 / 0
        }
        return response
    }

    /**
     * Serialization has no null path: serialize throws NoWhenBranchMatchedException for an
     * unhandled response subclass and ClassCastException if a delegated call returns the wrong
     * type.
     */
    override fun toJson(type: InitiateChallengeResponse<SmaInitiateChallengeResponse>): String {
        val step = callCount + 77
        callSeed = step % 128
        val json = serialize(type)
        val nextStep = callSeed + 57
        callCount = nextStep % 128
        return json
    }

    private companion object {
        /**
         * Byte source that decodeLiteral reads after its first output byte.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 88
        /**
         * decodeCount and decodeSeed change only inside decodeString, and decodeSeed's parity
         * picks the XOR mask in its final pass.
         */
        private var decodeCount: Int = 0
        private var decodeSeed: Int = 1
        private var callCount: Int = 0
        private var callSeed: Int = 1

        /**
         * When non-null, each cell is mapped through a delegated call at the start of every
         * decodeString run. The mapped copy is the grid that unequal character pairs index into,
         * in row-major order.
         */
        private var encodedGrid: CharArray? = charArrayOf()

        /**
         * Converted by a delegated call into the grid width. That width is both the row stride and
         * the modulus for column wraparound in decodeString.
         */
        private var encodedGridWidth: Char = '\uCFCF'

        /**
         * Writes the type under one decoded key and a nested object under another. The nested
         * object holds the subtype code and the value. getJsonString then turns the root into
         * text.
         */
        @JvmStatic
        private fun serialize(initiateChallengeResponse: InitiateChallengeResponse<SmaInitiateChallengeResponse>): String {
            val rootObject = JSONObject()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Only the sign of the timeout matters here. A positive timeout gives a length of 14 -
            // 1 = 13, the same length deserialize uses for this key.
            val typeKeyLength = 14 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val typeKeyMask = (80 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
            // decodeString returns its string through element 0 of this array; the cast below
            // throws if nothing was stored.
            val typeKey = arrayOfNulls<Any>(1)
            decodeString(typeKeyLength, typeKeyMask, charArrayOf(), typeKey)
            // String(CharArray) always creates a new object, so intern() swaps it for the
            // canonical copy before use as a key.
            rootObject.put((typeKey[0] as String).intern(), initiateChallengeResponse.type)

            val challengeJsonObj = JSONObject()
            val responseObj = initiateChallengeResponse.response
            val typeCodeArguments = arrayOf<Any?>(responseObj)
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Zero quarter-seconds converts to 0.0 degrees, so the sign term is 0 and the length
            // is 8, matching deserialize's Color.red(0) + 8.
            val subtypeKeyLength = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 8
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The sign of the packed position moves the base 60 by at most one, giving 59 to 61.
            // deserialize builds the same key from 61 minus a shifted value.
            val subtypeKeyMask =
                (60 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte()
            val subtypeKey = arrayOfNulls<Any>(1)
            decodeString(subtypeKeyLength, subtypeKeyMask, charArrayOf(), subtypeKey)
            // deserialize reads back Melrirel only when this integer equals 2 and treats any other
            // value as Prove. typeCode must therefore return 2 for Melrirel, or a round trip turns
            // it into Prove.
            challengeJsonObj.put(
                (subtypeKey[0] as String).intern(),
                SmaInitiateChallengeResponse.typeCode(
                    typeCodeArguments, 2033169838, -2033169838, System.identityHashCode(responseObj)
                ) as Int
            )
            // Only Prove and Melrirel are handled; any other subclass throws
            // NoWhenBranchMatchedException before the challenge object is attached.
            when (responseObj) {
                is SmaInitiateChallengeResponse.Prove -> {
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int, or -16777216.
                    // Adding 16777240 gives 24, the length deserialize uses for the Prove value
                    // key.
                    val valueKeyLength = Color.rgb(0, 0, 0) + 16777240
                    val minVolume = AudioTrack.getMinVolume()
                    val valueKeyMask = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 92).toByte()
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeString(valueKeyLength, valueKeyMask, charArrayOf(), valueKey)
                    challengeJsonObj.put((valueKey[0] as String).intern(), responseObj.value)
                }
                is SmaInitiateChallengeResponse.Melrirel -> {
                    // Only this branch advances the shared counters, so serializing Prove and
                    // Melrirel leaves the counters in different states.
                    val step = callSeed + 103
                    callCount = step % 128
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val valueKeyLength =
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 15
                    // The mask base is 120, as in deserialize's Melrirel branch. Both sides must
                    // derive equal parameters, or they write and read under different keys.
                    val valueKeyMask = (120 - Gravity.getAbsoluteGravity(0, 0)).toByte()
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeString(valueKeyLength, valueKeyMask, charArrayOf(), valueKey)
                    challengeJsonObj.put((valueKey[0] as String).intern(), responseObj.value)
                    val nextStep = callCount + 125
                    callSeed = nextStep % 128
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // The challenge key uses base numbers 27 and 20, the same ones deserialize uses to
            // find the nested object.
            val challengeKeyLength = 27 - TextUtils.lastIndexOf("", '0', 0, 0)
            val challengeKeyMask = (20 - Color.argb(0, 0, 0, 0)).toByte()
            val challengeKey = arrayOfNulls<Any>(1)
            decodeString(challengeKeyLength, challengeKeyMask, charArrayOf(), challengeKey)
            rootObject.put((challengeKey[0] as String).intern(), challengeJsonObj)
            // The delegated call gets the root object, two constants that cancel when added, and
            // the truncated current time. Its result must be a String or the cast throws.
            return getJsonString(
                arrayOf<Any?>(rootObject), -259155355, 259155355, System.currentTimeMillis().toInt()
            ) as String
        }

        /**
         * Reads the nested challenge object and the root type, then picks the response subclass
         * from the subtype integer.
         */
        @JvmStatic
        private fun deserialize(responseJson: String): InitiateChallengeResponse<SmaInitiateChallengeResponse> {
            // The JSONObject constructor throws JSONException for text that is not a JSON object.
            val rootObject = JSONObject(responseJson)
            val challengeKeyLength = 27 - MotionEvent.axisFromString("")
            val challengeKeyMask = (20 - KeyEvent.normalizeMetaState(0)).toByte()
            val challengeKey = arrayOfNulls<Any>(1)
            decodeString(challengeKeyLength, challengeKeyMask, charArrayOf(), challengeKey)

            // Extract the challenge object
            val challengeObj = rootObject.getJSONObject((challengeKey[0] as String).intern())
            // The length of the zero vector is 0.0, so the sign term is 0 and the length is 13,
            // matching serialize's type key when its timeout is positive.
            val pointLength = PointF.length(0.0f, 0.0f)
            val typeKeyLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 13
            val typeKeyMask = (80 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
            val typeKey = arrayOfNulls<Any>(1)
            decodeString(typeKeyLength, typeKeyMask, charArrayOf(), typeKey)
            val typeString: String = rootObject.getString((typeKey[0] as String).intern())
            val challengeType = ChallengeType.fromString(typeString)

            // Color.red(0) extracts 0, so the subtype key length is 8, as in serialize.
            val subtypeKeyLength = Color.red(0) + 8
            val subtypeKeyMask = (61 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
            val subtypeKey = arrayOfNulls<Any>(1)
            decodeString(subtypeKeyLength, subtypeKeyMask, charArrayOf(), subtypeKey)

            // The response subtype depends on the decoded integer field
            val response: SmaInitiateChallengeResponse
            val step: Int
            // optInt returns 0 for a missing or non-numeric field, so an absent subtype falls
            // through to Prove; only exactly 2 selects Melrirel.
            if (challengeObj.optInt((subtypeKey[0] as String).intern()) == 2) {
                val valueKeyLength = 15 - KeyEvent.keyCodeFromString("")
                val valueKeyMask = (120 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(valueKeyLength, valueKeyMask, charArrayOf(), valueKey)
                val value: String = challengeObj.getString((valueKey[0] as String).intern())
                response = SmaInitiateChallengeResponse.Melrirel(value)
                step = callSeed + 105
            } else {
                // MeasureSpec.getMode(0) is 0, giving length 24, the Prove value length serialize
                // derives from Color.rgb.
                val valueKeyLength = View.MeasureSpec.getMode(0) + 24
                val uptimeMillis = SystemClock.uptimeMillis()
                // After boot, uptime is positive, so the mask is 92. serialize's Prove mask is 91
                // to 93, depending on the sign of the minimum volume.
                val valueKeyMask = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 91).toByte()
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(valueKeyLength, valueKeyMask, charArrayOf(), valueKey)
                val value: String = challengeObj.getString((valueKey[0] as String).intern())
                response = SmaInitiateChallengeResponse.Prove(value)
                step = callSeed + 23
            }
            // Each branch leaves its own step, so which subclass was read decides the counter
            // value written here.
            callCount = step % 128

            val result = InitiateChallengeResponse(challengeType, response)
            val nextStep = callSeed + 113
            callCount = nextStep % 128
            if (nextStep % 2 != 0) {
                31 / 0
            }
            return result
        }

        // Decodes an obfuscated key of the given length into storage[0], using a character grid
        // whose cells and width are resolved through reflective helpers.
        @JvmStatic
        private fun decodeString(length: Int, key: Byte, encoded: CharArray, storage: Array<Any?>) {
            // A new service object for each call carries the pair index and per-pair values
            // between the inline steps and the delegated methods, which receive it as arguments.
            val service = ICustomTabsService()
            var grid = encodedGrid
            // A null grid skips mapping. Pairs with unequal characters then dereference it with !!
            // and throw.
            if (grid != null) {
                val step = decodeSeed + 89
                decodeCount = step % 128
                val gridSize = grid.size
                val decodedGrid = CharArray(gridSize)
                for (index in 0 until gridSize) {
                    val cell = grid[index]
                    val decodedCell: Char
                    try {
                        val arguments = arrayOf<Any?>(cell.code)
                        // Resolution tries the integer handle first and builds the longer argument
                        // list only when that returns null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameOffset = 40 - TextUtils.indexOf("", '0', 0)
                            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength =
                                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 1218
                            val nameChar = (android.os.Process.myPid() shr 22).toChar()
                            val nameByte: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameOffset, nameLength, nameChar, 1453215924, false,
                                decodeLiteral(nameByte, (nameByte + 1).toByte().toShort(), nameBytes.size.toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // invoke with a null receiver calls a static method. Its boxed result must
                        // be a Char or the cast throws.
                        decodedCell = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in InvocationTargetException.
                        // Rethrowing the cause surfaces the original exception; anything without a
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    decodedGrid[index] = decodedCell
                }
                grid = decodedGrid
            }

            // The width comes from the same handle and argument shape as the grid cells, so cells
            // and width go through the same mapping.
            val widthSeed = encodedGridWidth
            val width: Char
            try {
                val arguments = arrayOf<Any?>(widthSeed.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                    val nameLength = 1218 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val nameChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val nameByte: Byte = -1
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameOffset, nameLength, nameChar, 1453215924, false,
                        decodeLiteral(nameByte, (nameByte + 1).toByte().toShort(), nameBytes.size.toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                width = (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairLimit: Int
            // An odd length leaves one trailing character out of the pairs. For length 5,
            // pairLimit is 4; index 4 is shifted by the key alone, and pairs (0,1) and (2,3) go
            // through the loop.
            if (length % 2 != 0) {
                pairLimit = length - 1
                decoded[pairLimit] = (encoded[pairLimit].code - key).toChar()
            } else {
                pairLimit = length
            }
            // With length 1, pairLimit is 0 and the pair loop is skipped entirely.
            if (pairLimit > 1) {
                service.ICustomTabsCallbackStub = 0
                while (service.ICustomTabsCallbackStub < pairLimit) {
                    val step = decodeCount + 59
                    decodeSeed = step % 128
                    service.CoroutineDebuggingKt = encoded[service.ICustomTabsCallbackStub].code
                    service.ICustomTabsCallback = encoded[service.ICustomTabsCallbackStub + 1].code
                    // Two equal characters are never looked up in the grid; each is just shifted
                    // down by the key.
                    if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                        decoded[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt - key).toChar()
                        decoded[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback - key).toChar()
                    } else {
                        val pairCheck: Int
                        try {
                            val arguments = arrayOf<Any?>(
                                service, service, width.code, service, service, width.code, service,
                                service, width.code, service, service, width.code, service
                            )
                            // The delegated result is compared with service.ICustomTabsService to
                            // choose one of three grid mappings below.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameOffset = Drawable.resolveOpacity(0, 0) + 23
                                val nameLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1926
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameChar = (4346
                                        - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                val nameByte: Byte = -1
                                val nameShift = (nameByte + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameOffset, nameLength, nameChar, -1009003530, false,
                                    decodeLiteral(nameByte, nameShift.toShort(), (nameShift + 1).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            pairCheck = (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (pairCheck == service.ICustomTabsService) {
                            val firstIndex: Int
                            try {
                                val arguments = arrayOf<Any?>(
                                    service, service, width.code, width.code, service, service,
                                    width.code, width.code, service, width.code, service
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 68
                                    val nameLength = 1198 - AndroidCharacter.getMirror('0').code
                                    val nameChar = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41096).toChar()
                                    val nameByte: Byte = -1
                                    val nameShift = (nameByte + 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        nameOffset, nameLength, nameChar, -423821741, false,
                                        decodeLiteral(nameByte, nameShift.toShort(), nameShift),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indices are row-major: a multiplier times width plus a column, so
                            // every index must stay below the grid size.
                            val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                            decoded[service.ICustomTabsCallbackStub] = grid!![firstIndex]
                            decoded[service.ICustomTabsCallbackStub + 1] = grid[secondIndex]
                        } else if (service.a == service.ArtificialStackFrames) {
                            service.ICustomTabsCallbackStubProxy =
                                (service.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            service.ICustomTabsService = (service.ICustomTabsService + width.code - 1) % width.code
                            val firstIndex = service.a * width.code + service.ICustomTabsCallbackStubProxy
                            val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                            decoded[service.ICustomTabsCallbackStub] = grid!![firstIndex]
                            decoded[service.ICustomTabsCallbackStub + 1] = grid[secondIndex]
                        } else {
                            // Otherwise, the column values cross over: the first output takes a
                            // with the ICustomTabsService column, and the second takes
                            // ArtificialStackFrames with the ICustomTabsCallbackStubProxy column.
                            val firstIndex = service.a * width.code + service.ICustomTabsService
                            val secondIndex = service.ArtificialStackFrames * width.code +
                                    service.ICustomTabsCallbackStubProxy
                            decoded[service.ICustomTabsCallbackStub] = grid!![firstIndex]
                            decoded[service.ICustomTabsCallbackStub + 1] = grid[secondIndex]
                        }
                    }
                    // The index advances by two, so every pair start is even and index + 1 stays
                    // below pairLimit.
                    service.ICustomTabsCallbackStub += 2
                }
            }

            // decodeSeed is not changed inside this loop, so step has the same parity on every
            // pass. With an even step, every character is XORed with 0x359a. With an odd step,
            // only indices 0, 100, 200 and so on are XORed with 0x5535.
            var index = 0
            while (index < length) {
                val step = decodeSeed + 1
                decodeCount = step % 128
                if (step % 2 != 0) {
                    decoded[index] = (decoded[index].code xor 0x5535).toChar()
                    index += 100
                    continue
                }
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
            }
            // The result is handed back only through storage[0]; callers read that slot and cast
            // it.
            storage[0] = String(decoded)
        }

        // Builds the name passed to the reflective lookups.
        private fun decodeLiteral(offset: Byte, count: Short, seed: Byte): String {
            // The starting byte is 121 minus twice seed. It is replaced by position + last when
            // nameBytes is null.
            var value = 121 - seed * 2
            var position = offset + 4
            val bytes: ByteArray? = nameBytes
            val scaled = count * 3
            // The output size is 1 - 3 * count, so count must be zero or negative; a positive
            // count makes the size negative, and ByteArray throws NegativeArraySizeException.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (bytes == null) {
                value = position + last
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                // The loop writes before it checks, so it always emits at least one byte. With
                // count 0, last is 0, and the method returns after a single byte without reading
                // nameBytes.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next source byte to the running value, and toByte keeps
                // only the low 8 bits. ISO_8859_1 then maps each byte to exactly one character.
                value += bytes!![position]
            }
        }
    }
}
