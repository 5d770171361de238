/*
 * Converts an NfcCardInitiateChallengeRequest to a JSON string and back, storing its token and
 * flag under two keys built at runtime by decodeString. toJson hands the request to
 * serializeRequest, which fills a JSONObject and passes it in a one-element array to the internal
 * serialize function; fromJson hands the text to parseRequest, which gets a JSONObject from
 * JsonObjectFactory and reads both fields back. Both paths derive the same decodeString arguments
 * for each key, so a string written by toJson is read under the same names. Every call also
 * advances stateSeed and stateCounter, which live in the companion object and are therefore shared
 * by all instances and calls.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.serialize as serializeJson
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardInitiateChallengeRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sign

/**
 * Holds no instance state, so all of its mutable values are the companion counters.
 */
class NfcCardInitiateChallengeRequestJsonAdapter : JsonAdapter<NfcCardInitiateChallengeRequest> {
    override fun toJson(objectToMarshal: NfcCardInitiateChallengeRequest): String {
        // The sum is reduced mod 128, which keeps stateSeed in 0..127; for example, stateCounter 0
        // gives next 25, stateSeed 25, and the odd value leads to the return on the last line.
        val next = stateCounter + 25
        stateSeed = next % 128
        val request = objectToMarshal as NfcCardInitiateChallengeRequest
        if (next % 2 == 0) {
            serializeRequest(request)
            throw NullPointerException()
        }
        return serializeRequest(request)
    }

    override fun fromJson(serialized: String): NfcCardInitiateChallengeRequest {
        val next = stateSeed + 47
        stateCounter = next % 128
        val request = parseRequest(serialized)
        val after = stateCounter + 65
        stateSeed = after % 128
        if (after % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 65 / 0
        }
        return request
    }

    private fun serializeRequest(request: NfcCardInitiateChallengeRequest): String {
        // The parameter type is non-null, but callers from Java can still pass null, which this
        // check rejects with a NullPointerException.
        Intrinsics.checkNotNullParameter(request, "")
        val serializeArgs = arrayOfNulls<Any>(1)
        val json = JSONObject()
        serializeArgs[0] = json
        val identifierKey = arrayOfNulls<Any>(1)
        // Gravity.getAbsoluteGravity(0, 0) is 0 and TextUtils.indexOf on an empty string is -1, so
        // this passes seed 1742537644 and mask char 0, the same values parseRequest computes for
        // this key.
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 1742537644, charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), charArrayOf(), charArrayOf(), identifierKey)
        // intern returns the canonical instance of the decoded key, and put stores the token under
        // it.
        json.put((identifierKey[0] as String).intern(), request.token)
        val uptimeMillis = SystemClock.uptimeMillis()
        // uptimeMillis is positive, so its sign is 1 and the seed is -652774170; parseRequest
        // reaches the same seed from complexToFloat(0), whose sign is 0.
        val flagSeed = uptimeMillis.sign - 652774171
        val maxVolume = AudioTrack.getMaxVolume()
        val flagKey = arrayOfNulls<Any>(1)
        // AudioTrack.getMaxVolume() is positive, so the mask is 1 - 1 = 0, matching the 0 that
        // parseRequest derives for the flag key.
        decodeString(flagSeed, charArrayOf(), ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), charArrayOf(), charArrayOf(), flagKey)
        json.put((flagKey[0] as String).intern(), request.flag)
        val serialized = serializeJson(serializeArgs, 571741040, -571741040, System.currentTimeMillis().toInt()) as String
        val next = stateSeed + 53
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return serialized
    }

    private fun parseRequest(serialized: String): NfcCardInitiateChallengeRequest {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val parseArgs = arrayOfNulls<Any>(3)
        parseArgs[0] = serialized
        val parseKey = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos is positive, so the seed passed here is 1 - 1 = 0.
        decodeString(elapsedRealtimeNanos.sign - 1, charArrayOf(), (32479 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), charArrayOf(), charArrayOf(), parseKey)
        parseArgs[1] = (parseKey[0] as String).intern()
        parseArgs[2] = serialized
        val unserialized = JsonObjectFactory.create(parseArgs, 612501907, -612501907, System.currentTimeMillis().toInt()) as JSONObject
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val identifierKey = arrayOfNulls<Any>(1)
        decodeString(1742537644 - packedPositionForGroup.sign, charArrayOf(), ExpandableListView.getPackedPositionType(0L).toChar(), charArrayOf(), charArrayOf(), identifierKey)
        // optString with a null fallback leaves identifier null when the key is absent, so a
        // missing token does not stop parsing.
        val identifier = unserialized.optString((identifierKey[0] as String).intern(), null)
        val complexToFloat = TypedValue.complexToFloat(0)
        val flagKey = arrayOfNulls<Any>(1)
        decodeString((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 652774170, charArrayOf(), (TextUtils.indexOf("", '0', 0) + 1).toChar(), charArrayOf(), charArrayOf(), flagKey)
        // Unlike the token, the flag is required: getBoolean throws JSONException when the key is
        // missing or its value cannot be read as a boolean.
        val flag = unserialized.getBoolean((flagKey[0] as String).intern())
        val deserialized = NfcCardInitiateChallengeRequest(identifier, flag)
        val next = stateSeed + 125
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return deserialized
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Together with stateCounter, this is updated by every toJson, fromJson and helper call,
         * with each update reduced mod 128.
         */
        private var stateSeed: Int = 1
        private var stateCounter: Int = 0
        private val keyMask = 0x81
        private var decodeKeyChar: Char = '\uda4d'
        /**
         * Used with decodeKeyInt and decodeKeyChar only in the final XOR of each decoded
         * character.
         */
        private var decodeKey: Long = -2211835783358727520L
        private var decodeKeyInt: Int = -412632416
        private var loopCounter: Int = 0
        private var loopSeed: Int = 1

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Int, encoded: CharArray, mask: Char, offsets: CharArray, keys: CharArray, out: Array<Any?>) {
            val parcel = ICustomTabsService_Parcel()
            val keysLength = keys.size
            val keyTable = CharArray(keysLength)
            val offsetsLength = offsets.size
            val offsetTable = CharArray(offsetsLength)
            // Working copies are made so that the writes inside the loop change only these tables
            // and never the caller's arrays.
            System.arraycopy(keys, 0, keyTable, 0, keysLength)
            System.arraycopy(offsets, 0, offsetTable, 0, offsetsLength)
            keyTable[0] = (keyTable[0].code xor mask.code).toChar()
            // Char arithmetic is done in Int and truncated back by toChar, so the shifted value
            // wraps to 16 bits.
            offsetTable[2] = (offsetTable[2].code + seed).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            // A field of the parcel serves as the loop index, so each reflected helper that
            // receives the parcel sees the current position.
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < length) {
                val loopNext = loopSeed + 111
                loopCounter = loopNext % 128
                val offsetIndex = try {
                    // The Method is first looked up by number; if that yields null, it is resolved
                    // with the extra arguments, then invoked statically with a null receiver to
                    // give an index into offsetTable.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val first = Color.blue(0) + 16
                        val second = 2247 - ExpandableListView.getPackedPositionGroup(0L)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                (59294 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = zoomControlsTimeout.sign + 14
                        val second = View.getDefaultSize(0, 0) + 597
                        val marker = (54781 - TextUtils.lastIndexOf("", '0')).toChar()
                        val start = (encodedBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 2052617870, false,
                                assembleString(start, start.toInt(), (start + 2).toByte()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index taken mod 4 cycles through keyTable[0..3], so keyTable must hold at
                // least four entries; at position 5, for example, keyTable[1] is used.
                val mixed = keyTable[parcel.CoroutineDebuggingKt % 4].code * 32718
                val offsetChar = offsetTable[offsetIndex]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val first = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val second = 801 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val base = encodedBytes[1]
                        val start = (base - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1676170234, false,
                                assembleString(start, start.toInt(), base), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, parcel, mixed, offsetChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is chosen by the helper-supplied keyIndex, not by the loop
                // position.
                val keyMix = keyTable[keyIndex].code * 32718
                val nextOffsetChar = offsetTable[offsetIndex]
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val first = 43 - ExpandableListView.getPackedPositionType(0L)
                        val second = 1259 - ExpandableListView.getPackedPositionType(0L)
                        val marker = (View.getDefaultSize(0, 0) + 16855).toChar()
                        val start = (encodedBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1857473474, false,
                                assembleString(start, start.toInt(), start), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, keyMix, nextOffsetChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The two tables are written back at keyIndex, and parcel.ArtificialStackFrames is
                // read only after the reflected calls that were given the parcel.
                offsetTable[keyIndex] = charValue
                keyTable[keyIndex] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val encodedChar = encoded[parcel.CoroutineDebuggingKt]
                // The key character and the encoded character are XORed with three terms built
                // from the companion constants, and the final toInt().toChar() keeps the low 16
                // bits.
                decoded[position] = (keyTable[keyIndex].code.toLong() xor encodedChar.code.toLong() xor
                        (decodeKey xor -0x1eb204ed18984560L) xor
                        (decodeKeyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                        (decodeKeyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                // The index advances by exactly one per pass, so each position of decoded is
                // written once.
                parcel.CoroutineDebuggingKt++
                val loopEnd = loopCounter + 105
                loopSeed = loopEnd % 128
            }
            // The result goes into out[0], because the callers read it from the one-element array
            // they passed in.
            out[0] = String(decoded)
        }

        // Builds a reflection member name from encodedBytes.
        private fun assembleString(start: Byte, half: Int, base: Byte): String {
            // The output length is always odd; half 3, for example, gives 7 bytes.
            val length = half * 2 + 1
            val bytes = encodedBytes
            // The read position in encodedBytes depends on start; start 1, for example, begins at
            // index 1.
            var index = 4 - start * 3
            // Each output byte after the first is a running sum: base 2 gives a first byte of 67,
            // and a following delta of 3 gives 70.
            var current = 69 - base
            val result = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the length computed above.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = bytes[index]
                index++
                position = next
                // Byte plus Int is computed as an Int, and the toByte at the next write keeps only
                // its low 8 bits.
                current = delta + current
            }
        }
    }
}
